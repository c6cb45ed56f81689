/*
 * Reacts to activity-transition updates from Google Play services while the user is logged in.
 * Only the last event in each batch counts. Entering STILL schedules StillEnterWorker to stop
 * tracking after five minutes and records the user as still. Any other last event cancels that
 * pending work, records the user as active and applies the stored online status again. The same
 * unique work name links scheduling and cancelling.
 */
package obvalin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.concurrent.TimeUnit;

import obvalin.appdata.AppManager;
import obvalin.appdata.Dependencies;
import obvalin.utility.Log;

public class UserActivityRecognitionReceiver extends BroadcastReceiver {

    /**
     * Maps an activity type to a short label. TILTING, UNKNOWN and any type not listed all give
     * "Unknown".
     */
    private String describeActivity(ActivityTransitionEvent event) {
        switch (event.getActivityType()) {
            case DetectedActivity.ON_BICYCLE:
                return "Cycle";
            case DetectedActivity.IN_VEHICLE:
                return "Vehicle";
            case DetectedActivity.ON_FOOT:
                return "Foot";
            case DetectedActivity.STILL:
                return "Still";
            case DetectedActivity.RUNNING:
                return "Running";
            case DetectedActivity.WALKING:
                return "Walking";
            case DetectedActivity.TILTING:
            case DetectedActivity.UNKNOWN:
            default:
                return "Unknown";
        }
    }

    private void scheduleStillWorker() {
        Log.d("UserActivityRecognitionReceiver", "Schedule Worker to stop Tracking");
        // Tracking stops only after five minutes, so a non-still event within that window cancels
        // the request before it runs.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(StillEnterWorker.class).setInitialDelay(5, TimeUnit.MINUTES).build();

        // KEEP leaves an already queued request with this name in place, so repeated STILL events
        // do not push the stop time further back.
        WorkManager.getInstance().enqueueUniqueWork("709", ExistingWorkPolicy.KEEP, request);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ActivityTransitionResult.hasResult(intent)) {
            ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
            Log.d("UserActivityRecognitionReceiver", "onReceive:: Activity Recognition");
            if (AppManager.getInstance().isLoggedIn(context)) {
                if (result != null) {
                    // An empty or null event list leaves both the scheduled work and the stored
                    // activity status unchanged.
                    if (result.getTransitionEvents() != null && result.getTransitionEvents().size() > 0) {
                        for (ActivityTransitionEvent event : result.getTransitionEvents()) {
                            describeActivity(event);
                            event.getTransitionType();
                        }

                        // Only the last event in list order decides the outcome. For example, a
                        // batch of [WALKING enter, STILL enter] schedules the stop, while [STILL
                        // enter, WALKING enter] cancels it.
                        ActivityTransitionEvent event = result.getTransitionEvents().get(result.getTransitionEvents().size() - 1);
                        if (event.getActivityType() == DetectedActivity.STILL && event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
                            scheduleStillWorker();
                            Dependencies.setUserActivityStatus(context,true);
                        } else {
                            Log.d("UserActivityRecognitionReceiver", "onReceive:: Cancel Unique Work");
                            // Cancels by the same unique name, which drops a pending stop if the
                            // user moved before it ran.
                            WorkManager.getInstance().cancelUniqueWork("709");
                            Dependencies.setUserActivityStatus(context,false);
                            // Passes the current online status back to setOnlineStatus, applying
                            // it again now that the user is no longer still.
                            AppManager.getInstance().setOnlineStatus(context,AppManager.getInstance().isOnlineStatus(context));
                        }
                    }
                }
            }
        }
    }
}
