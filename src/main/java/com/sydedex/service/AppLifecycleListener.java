/*
 * Watches an app lifecycle owner and records foreground state in a static flag. On each stop, if a
 * timed session is stored, it starts AdvanceSpecService with the stored message and the
 * session-time flag, so the service reports how long the session lasted.
 */
package com.sydedex.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.sydedex.database.CommonData;

public class AppLifecycleListener implements LifecycleEventObserver {
    /**
     * This is static, so any code can read it. It stays true until the first ON_RESUME, and every
     * ON_STOP sets it back to true.
     */
    public static boolean killedApp = true;
    /**
     * Used to start the service, so it must still be usable when ON_STOP arrives.
     */
    Context context;

    public AppLifecycleListener(Context context) {
        this.context = context;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                killedApp = false;
                Log.i("LIFECYCLE", "OnResume");
                Log.i("Killed app", String.valueOf(killedApp));
                break;

            case ON_PAUSE:

                Log.i("LIFECYCLE", "OnPause");
                break;

            case ON_STOP:

                killedApp = true;
                Log.i("LIFECYCLE", "OnStop");
                Log.i("Killed app", String.valueOf(killedApp));
                try {
                    // A start time above 0 marks a session being timed. The service resets it to 0
                    // after reporting.
                    if (CommonData.getAdvanceSpecInfo() != null && CommonData.getAdvanceSpecInfo().getStartTimeMilis() > 0) {
                        Intent intent = new Intent(context, AdvanceSpecService.class);
                        intent.putExtra("messageJson", CommonData.getAdvanceSpecInfo().getMessage());
                        intent.putExtra("isCtrSessionTime", true);
                        // From API 26 on, the service must be started with startForegroundService,
                        // and it then calls startForeground itself.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(intent);
                        } else {
                            context.startService(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ON_DESTROY:
                Log.i("LIFECYCLE", "OnDestroy");
                break;

            case ON_ANY:
                Log.i("LIFECYCLE", "OnDestroy");
                break;

            default:
                break;
        }
    }
}
