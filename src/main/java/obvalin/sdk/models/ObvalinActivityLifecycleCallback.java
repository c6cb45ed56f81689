/*
 * Holds a static foreground flag and an application Context exposed through a getter.
 */
package obvalin.sdk.models;

import android.content.Context;

public class ObvalinActivityLifecycleCallback {

  public static boolean foreground=false;
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

}
