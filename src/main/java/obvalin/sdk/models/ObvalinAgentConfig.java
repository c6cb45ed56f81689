/*
 * Static entry point for starting SDK sessions. getInstance lazily creates this singleton and, on
 * every call, caches ObvalinDataHandle's singleton; startSession then forwards to that cached
 * handle. Static fields hold a listener, a status value and the login mode, which
 * ObvalinDataHandle.startSession writes.
 */
package obvalin.sdk.models;

import android.app.Activity;

import androidx.lifecycle.LifecycleObserver;

import obvalin.listener.OnObvalinSDKListener;
import obvalin.sdk.ObvalinDataHandle;

public class ObvalinAgentConfig implements LifecycleObserver {

    public static OnObvalinSDKListener listener;
    public static int loginMode;
    public static int status;
    private static ObvalinAgentConfig instance;
    private static ObvalinDataHandle dataHandle;

    private ObvalinAgentConfig() {
    }


    public static ObvalinAgentConfig getInstance() {
        if (instance == null) {
            instance = new ObvalinAgentConfig();
        }
        // Reassigned on every call, but it always gets the same ObvalinDataHandle singleton.
        dataHandle = ObvalinDataHandle.getInstance();
        return instance;
    }

    public static ObvalinDataHandle getDataHandle() {
        return dataHandle;
    }

    /**
     * Forwards to the shared ObvalinDataHandle; calling this before getInstance would throw on a
     * null handle.
     */
    public void startSession(Activity activity, int type) {
        getDataHandle().startSession(activity, type);
    }

}
