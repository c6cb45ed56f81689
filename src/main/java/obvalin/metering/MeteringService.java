/*
 * Keeps location tracking running while metering is on. A start command reaches onStartCommand,
 * whose super call invokes onStart. onStart takes a partial wake lock once, cancels any pending
 * self-restart alarm, starts tracking on the calculator and reschedules the repeating UPLOAD_PATH
 * broadcast handled by PathUploadReceiver. When the service is destroyed or its task removed, it
 * persists calculator state. If DatabaseMM or the "meteringstate" preference still says "on", it
 * schedules itself to start again one second later; otherwise it resets the calculator, clears the
 * database and cancels the upload alarm. The foreground notification is built only on Android O
 * and later.
 */
package obvalin.metering;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import obvalin.activities.LauncherActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.utility.Log;
import obvalin.utility.Prefs;

public class MeteringService extends Service {

    private static final String TAG = MeteringService.class.getSimpleName();
    /**
     * Static, so the channel object is built once per process and reused by later service
     * instances.
     */
    private static NotificationChannel notificationChannel;
    /**
     * Created and acquired by the first onStart of this instance; stays null if onStart never ran.
     */
    private PowerManager.WakeLock wakeLock;

    public MeteringService() {
        Log.d("MeteringService", " instance created");
    }

    public static GpsDistanceCalculator getCalculator(Context context) {
        return GpsDistanceCalculator.getInstance(context);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A service launched with startForegroundService must call startForeground soon after
        // starting. Doing it here covers that before the first command arrives.
        createForegroundNotification();
        Log.d(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        // Release is guarded because onStart may not have run. Only the first onStart creates and
        // acquires the lock, so it is released here.
        if (wakeLock != null)
            wakeLock.release();
        stopForeground(true);
        // Runs after the lock is released, so a service restarted by the alarm is a new instance
        // that takes its own lock in onStart.
        restartServiceViaAlarm();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Log.d(TAG, "onStart");
        PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (wakeLock == null) {
            wakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "OBVALIN_SDK");
            wakeLock.acquire();
        }
        // Removes the one-shot restart scheduled by restartServiceViaAlarm, so a start arriving
        // some other way does not leave a second start queued.
        cancelAlarm();
        getCalculator(this).startTracking();
        startUploadPathAlarm();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        // The default Service.onStartCommand calls onStart. Without this super call, neither
        // tracking nor the upload alarm would start.
        super.onStartCommand(intent, flags, startId);
        createForegroundNotification();
        // START_STICKY asks the system to recreate the service after it is killed while still
        // started.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.d(TAG, "onTaskRemoved");
        // Removing the app's task goes through the same persist-and-maybe-restart path as
        // onDestroy.
        restartServiceViaAlarm();
    }

    private void cancelAlarm() {
        Log.d(TAG, "cancelAlarm");
        try {
            // The intent, request code 1 and flag match those in restartServiceViaAlarm, which
            // lets AlarmManager.cancel find the scheduled restart.
            Intent svc = new Intent(getApplicationContext(), this.getClass());
            svc.setPackage(getPackageName());
            PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 1, svc, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
            if (alarmService != null)
                alarmService.cancel(pendingIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void cancelUploadPathAlarm() {
        Log.d(TAG, "cancelUploadPathAlarm");
        Intent intent = new Intent(this, PathUploadReceiver.class);
        intent.setAction("com.mapmeter.UPLOAD_PATH");
        // Request code 112 and the UPLOAD_PATH action match startUploadPathAlarm. Cancelling the
        // PendingIntent itself as well makes a later FLAG_NO_CREATE lookup return null.
        PendingIntent pendingAlarm = PendingIntent.getBroadcast(this, 112, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingAlarm);
        pendingAlarm.cancel();
    }

    private void restartServiceViaAlarm() {
        Log.d(TAG, "restartServiceViaAlarm");
        try {
            // Kept in its own try so the state is saved even if the restart check below throws.
            getCalculator(this).persistState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String countStr = DatabaseMM.getInstance(this).getMeteringState();
            String countStr2 = Prefs.with(this).getString("meteringstate", "off");
            // Either store saying "on" is enough to schedule a restart; both must be off for the
            // cleanup branch. ELAPSED_REALTIME does not wake a sleeping device, so the restart
            // fires at the next wake after one second.
            if ("on".equalsIgnoreCase(countStr) || "on".equalsIgnoreCase(countStr2)) {
                Intent svc = new Intent(getApplicationContext(), this.getClass());
                svc.setPackage(getPackageName());
                PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 1, svc, PendingIntent.FLAG_ONE_SHOT);
                AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
                alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000, pendingIntent);
            } else {
                getCalculator(this).reset();
                DatabaseMM.getInstance(this).clear();
                cancelUploadPathAlarm();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to create and start the foreground service notification.
     */
    private void createForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String id = "notification_metering";
            Intent intent = new Intent(this, LauncherActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
            Notification notification;

            NotificationManager notificationManager =
                    (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationChannel == null)
                notificationChannel = new NotificationChannel(id, getString(R.string.service_notification), NotificationManager.IMPORTANCE_LOW);

            if (notificationManager != null)
                notificationManager.createNotificationChannel(notificationChannel);

            notificationChannel.setSound(null, null);

            String message = getString(R.string.is_fetching_your_location);

            notification = new NotificationCompat.Builder(this, id)
                    .setSmallIcon(R.mipmap.ic_tkn_notif)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentText(message)
                    .setChannelId(id)
                    .build();

            startForeground(1450, notification);
        }
    }

    private void startUploadPathAlarm() {
        Log.d(TAG, "startUploadPathAlarm");
        // If the FLAG_NO_CREATE lookup finds a PendingIntent, the alarm already exists. It is
        // cancelled and rebuilt so the interval follows the current location mode.
        boolean isWorking = (PendingIntent.getBroadcast(this, 112,
                new Intent(this, PathUploadReceiver.class).setAction("com.mapmeter.UPLOAD_PATH"),
                PendingIntent.FLAG_NO_CREATE) != null);
        if (isWorking) {
            cancelUploadPathAlarm();
        }
        Intent intent1 = new Intent(this, PathUploadReceiver.class);
        intent1.setAction("com.mapmeter.UPLOAD_PATH");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 112, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Constants.LocationMode locationMode = AppManager.getInstance().getLocationMode(this);
            // The interval is getLocationUpdateFrequency() times 1000 ms, so 30 gives a broadcast
            // every 30000 ms. The trigger time is now, so the first broadcast is due at once.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(),
                    locationMode.getLocationUpdateFrequency() * 1000, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
