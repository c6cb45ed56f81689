/*
 * Answers whether the device has a connected active network, through one lazily created shared
 * instance.
 */
package product.clicklabs.jugnoo.driver.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppStatus {

    private static AppStatus instance;

    public static synchronized AppStatus getInstance(Context context) {
        if (instance == null) {
            instance = new AppStatus();
        }
        return instance;
    }

    public boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
