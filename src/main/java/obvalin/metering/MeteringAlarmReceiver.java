/*
 * Watches for stalled location updates. setAlarm schedules a repeating CHECK_LOCATION broadcast
 * one minute apart. On each tick, onReceive measures the time since
 * GpsDistanceCalculator.lastLocationTime and stores a GpsState bucket in the "gps_state"
 * preference. In the middle buckets it also asks the location listener to restart its fetcher. A
 * separate static lastAlertTime, set by clearLocationAlert, controls an ongoing notification with
 * id 2 that clearLocationAlert also cancels. Because these times are static fields, they live per
 * process.
 */
package obvalin.metering;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import obvalin.activities.LauncherActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Restring;
import obvalin.metering.datastructure.GpsState;
import obvalin.utility.Log;
import obvalin.utility.Prefs;

public class MeteringAlarmReceiver extends BroadcastReceiver {

    /**
     * 0 means clearLocationAlert has not run in this process, and while it stays 0 no notification
     * is shown. Afterwards it holds the time of the last clear, not of the last notification.
     */
    private static long lastAlertTime = 0L;

    public static void clearLocationAlert(Context context) {
        try {
            lastAlertTime = System.currentTimeMillis();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the repeating location check once a minute; while one is set, later calls leave it.
     */
    public static void setAlarm(Context context) {
        Intent intent = new Intent(context, MeteringAlarmReceiver.class).setAction("com.mapmeter.CHECK_LOCATION");
        // With FLAG_NO_CREATE the lookup returns null when no matching PendingIntent (same intent,
        // request code 113) exists. The early return keeps the existing schedule rather than
        // pushing the first tick another minute out.
        if (PendingIntent.getBroadcast(context, 113, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null)
            return;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 113, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, and wakes the device.
        // The first tick is 60000 ms from now, then one every 60000 ms.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 60000L, 60000L, pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if ("com.mapmeter.CHECK_LOCATION".equals(intent.getAction())) {
                long diff = System.currentTimeMillis() - GpsDistanceCalculator.lastLocationTime;
                // lastAlertTime is not updated when the notification is posted. So once 300000 ms
                // (five minutes) have passed since the last clear, every one-minute tick posts it
                // again, replacing the earlier one with the same id.
                if (lastAlertTime > 0) {
                    long diff2 = System.currentTimeMillis() - lastAlertTime;
                    Log.i("Time difference", "==" + diff2);
                    if (diff2 >= 300000L) {
                        showLocationNotification(context);
                    }
                }

                // Buckets by age of the last fix. For example, diff = 250000 ms is over 210000 and
                // under 360000, so it gives GREATER_FOUR, with a fetcher restart only if the
                // previous state was not TWO_LESS_FOUR, since entering that bucket already
                // restarted it. At 360000 ms or more the stored location time moves to now, so the
                // next tick measures roughly 60000 ms and falls back to ZERO_TWO.
                if (diff >= 360000L) {
                    Prefs.with(context).putInt("gps_state", GpsState.GREATER_SIX.getOrdinal());
                    GpsDistanceCalculator.lastLocationTime = System.currentTimeMillis();
                    GpsDistanceCalculator.saveLocationTime(context, GpsDistanceCalculator.lastLocationTime);
                } else if (diff > 210000L) {
                    if (Prefs.with(context).getInt("gps_state", GpsState.ZERO_TWO.getOrdinal()) != GpsState.TWO_LESS_FOUR.getOrdinal()) {
                        GpsDistanceCalculator.locationUpdateListener.onFetcherRestart(context);
                    }
                    Prefs.with(context).putInt("gps_state", GpsState.GREATER_FOUR.getOrdinal());
                } else if (diff > 120000L) {
                    // This band is 90000 ms wide and ticks come every 60000 ms, so the fetcher may
                    // be restarted once or twice here before GREATER_FOUR is reached.
                    GpsDistanceCalculator.locationUpdateListener.onFetcherRestart(context);
                    Prefs.with(context).putInt("gps_state", GpsState.TWO_LESS_FOUR.getOrdinal());
                } else {
                    Prefs.with(context).putInt("gps_state", GpsState.ZERO_TWO.getOrdinal());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method shows an ongoing notification telling that locations could not be fetched.
     */
    public static void showLocationNotification(Context context) {
        AppManager appManager = AppManager.getInstance();
        // Nothing is shown when AppManager reports offline or the location mode is
        // FOREGROUND_MODE.
        if (appManager.isOnlineStatus(context) && appManager.getLocationMode(context) != Constants.LocationMode.FOREGROUND_MODE) {
            final String message = Restring.getLocalizedString(context, R.string.error_in_fetching_locations_message);
            Intent intent = new Intent(context.getApplicationContext(), LauncherActivity.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_tkn_notif)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setColor(ContextCompat.getColor(context, R.color.caution_red))
                    .setContentText(message);
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // On O and later the channel is registered on each call; registering an existing
            // channel id does not create a duplicate. Below O, the app name is set as the title
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String id = "some_id";
                NotificationChannel notificationChannel = new NotificationChannel(id, "tkn_notification", NotificationManager.IMPORTANCE_HIGH);
                if (notificationManager != null)
                    notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId(id);
            } else {
                String appName = Restring.getLocalizedString(context, R.string.app_name);
                builder.setContentTitle(appName);
            }


            builder.setContentIntent(pendingIntent);
            Notification mBuilder = builder.build();
            // Assigning flags replaces whatever build() set and marks the notification ongoing, so
            // the user cannot swipe it away; cancel(2) in clearLocationAlert removes it.
            mBuilder.flags = Notification.FLAG_ONGOING_EVENT;
            if (notificationManager != null)
                notificationManager.notify(2, mBuilder);
        }
    }
}
