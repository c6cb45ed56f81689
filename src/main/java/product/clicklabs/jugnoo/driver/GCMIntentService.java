/*
 * Builds the notification manager for posting, first registering a high-importance channel under
 * the given id on Android 8.0 and later, where notifications need a channel.
 */
package product.clicklabs.jugnoo.driver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class GCMIntentService {

    /** The notification manager, with the given channel created where the platform has channels. */
    public static NotificationManager getNotificationManager(Context context, String channelId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A null manager is returned as is, and the id also serves as the channel's visible name.
        if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH));
        }
        return notificationManager;
    }
}
