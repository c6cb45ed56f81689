/*
 * Keeps one ActivityResultLauncher per Activity to open a prepared URL and remembers the callback
 * for that launch; the inner observer removes an Activity's launcher on ON_DESTROY.
 */
package com.sydedex.optless;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashMap;

public class NotpImpl {

    private final HashMap<Activity, ActivityResultLauncher<Uri>> launchers = new HashMap<>();

    private NotpUserDetailCallback callback = null;

    NotpImpl() {}

    void launch(Context context, String url, NotpUserDetailCallback callback) {
        // Context is the map key, so unless it is a registered Activity nothing launches and the
        // callback is not stored.
        ActivityResultLauncher<Uri> launcher = launchers.get(context);

        if (launcher != null) {
            Uri uri = Uri.parse(Utility.prepareUrl(context, url));
            this.callback = callback;
            launcher.launch(uri);
        }
    }

    class NotpObserver implements LifecycleObserver {

        NotpImpl owner;

        Activity activity;

        /**
         * owner and activity must be set before this event arrives.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroyed() {
            owner.launchers.remove(activity);
        }
    }
}
