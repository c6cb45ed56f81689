/*
 * Keeps one shared, process-wide state holder for the agent SDK: the screen in front, the open
 * task, the queue of offered new tasks, cached fleet info, and settings kept through Prefs.
 * Activity resume and pause calls feed it the current activity and the foreground flag, which
 * later calls rely on for a context, for dialogs and for routing pushes; resume also reapplies the
 * language, replays a saved push and checks time and location settings. A push is either shown on
 * screen (dialogs, the new-task screen, duty changes) or stored and posted to the system tray.
 * Fleet tracking starts and stops a Meter and activity-recognition updates as online status, login
 * and location mode change, and logout resets all of it. It also uploads files to S3, compares
 * faces through Rekognition and marks nearby tasks arrived on its own.
 */
package obvalin.appdata;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.rekognition.AmazonRekognitionClient;
import com.amazonaws.services.rekognition.model.CompareFacesMatch;
import com.amazonaws.services.rekognition.model.CompareFacesRequest;
import com.amazonaws.services.rekognition.model.CompareFacesResult;
import com.amazonaws.services.rekognition.model.ComparedFace;
import com.amazonaws.services.rekognition.model.Image;
import com.amazonaws.services.rekognition.model.InvalidParameterException;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.util.IOUtils;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import obvalin.activities.HomeActivity;
import obvalin.activities.LauncherActivity;
import obvalin.activities.NewTaskActivity;
import obvalin.activities.TaskDetailsActivity;
import obvalin.activities.TaxiActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.Codes.StatusCode;
import obvalin.appdata.Constants.AppStatus;
import obvalin.appdata.Constants.LocationMode;
import obvalin.appdata.Constants.TaskStatus;
import obvalin.appdata.Keys.Setting;
import obvalin.database.NotificationOperations;
import obvalin.database.RealmOperations;
import obvalin.dialog.NotificationDialog;
import obvalin.dialog.OptionsDialog;
import obvalin.dialog.TaskNotificationDialog;
import obvalin.listener.AWSUploadListener;
import obvalin.listener.OtpListener;
import obvalin.location.LocationAccess;
import obvalin.location.LocationUtils;
import obvalin.metering.Meter;
import obvalin.metering.MeteringAlarmReceiver;
import obvalin.metering.utils.MapUtils;
import obvalin.model.AppNotification;
import obvalin.model.ChildItem;
import obvalin.model.CustomField;
import obvalin.model.FleetInfo;
import obvalin.model.LoginData;
import obvalin.model.NewTask;
import obvalin.model.NewTaskData;
import obvalin.model.Task;
import obvalin.model.Translation;
import obvalin.receiver.NotificationReceiver;
import obvalin.receiver.UserActivityRecognitionReceiver;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.sdk.models.ObvalinActivityLifecycleCallback;
import obvalin.sdk.models.ObvalinAgentConfig;
import obvalin.services.GeanieView;
import com.sydedex.utils.customROM.AutoStartPermissionHelper;
import obvalin.utility.DateUtils;
import obvalin.utility.Log;
import obvalin.utility.NetworkUtils;
import obvalin.utility.Prefs;
import obvalin.utility.Utils;

/**
 * Instance fields are plain fields read and written from UI-thread runnables, lifecycle calls and
 * network callbacks; logoutAndRedirect is the only synchronized method. Most methods that take no
 * context use currentActivity instead, so they depend on a prior onActivityResumed,
 * onActivityPaused or registerActivity call.
 */
public class AppManager {

    /**
     * Created on the first getInstance call and never replaced, so every caller in the process
     * sees the same fields.
     */
    private static AppManager instance = null;
    /**
     * Set by onActivityResumed, onActivityPaused and registerActivity and never cleared, so after
     * a pause it still points at the paused screen. Dialogs, snackbars, Realm writes and network
     * calls use it as their context.
     */
    public Activity currentActivity;
    /**
     * Consulted first by getTaskById and by the two network-error checks; setCurrentTask also
     * writes the task to Realm.
     */
    private Task currentTask;
    /**
     * Groups of offered tasks, one inner list per push; showNotification fills or merges it,
     * openNewTaskActivity counts its timers down and drops expired groups, and it is cleared when
     * a task push carries no tasks.
     */
    private NewTaskData newTaskData;
    /**
     * In-memory override; while null, both getFleetInfo overloads read Dependencies on each call.
     */
    private FleetInfo fleetInfo;
    /**
     * True between a resume and the next pause; it decides whether a push is shown at once or
     * stored and posted, and backs getAppStatus.
     */
    private boolean isInForeground;
    private boolean isOnlineStatusSet;
    private obvalin.dialog.AlertDialog networkTimeDialog;
    private NotificationDialog notificationDialog;
    private obvalin.dialog.AlertDialog mockLocationDialog;

    /**
     * Created lazily by whichever of startFleetTracker or stopFleetTracker runs first, with that
     * call's context, then kept for the process.
     */
    private Meter meter;
    /**
     * Static guard that is true while a markTaskArrived request is in flight, so checkAutoArrival
     * does not send a second arrival for the same or another task before the first answers.
     */
    private static boolean isSendingLocation;
    /**
     * The S3 client and its TransferUtility are built together on the first upload from the
     * fleet's keys at that time; later fleet info changes do not rebuild them.
     */
    private static TransferUtility transferUtility;
    private static AmazonS3Client s3Client;
    /**
     * Built once on the first compareFaces call from the fleet's Rekognition keys and reused
     * afterwards.
     */
    private static AmazonRekognitionClient rekognitionClient;
    /**
     * Refreshed from the SDK agent data on each resume; uploadFile reads the agent data itself
     * rather than this field.
     */
    public static boolean isDeveloperMode;
    private boolean isLocationSyncing = false;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Passed to Rekognition as the similarity threshold, so only face matches scoring at least 70
     * come back in the result.
     */
    private Float faceMatchThreshold = 70f;

    /**
     * Static and created once with the first activity that needs it; later calls reuse and re-show
     * the same dialog.
     */
    private static AlertDialog backgroundPermissionDialog;


    /**
     * Lazy creation with no lock: every caller shares the single instance once it exists.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * The flag is written only through setLoginStatus; a fresh install reads false.
     */
    public boolean isLoggedIn(Context baseContext) {
        return Prefs.with(baseContext).getBoolean("login_status", false);
    }

    public boolean isInVoiceEnabled(Context baseContext) {
        return Prefs.with(baseContext).getBoolean("is_inVoice_enabled", false);
    }

    public void setInVoiceEnabled(Context baseContext, boolean isEnabled) {
        Prefs.with(baseContext).putBoolean("is_inVoice_enabled", isEnabled);
    }

    public void setUdpEnabled(Context baseContext, boolean isEnabled) {
        Prefs.with(baseContext).putBoolean("is_udp_enabled", isEnabled);
    }

    public boolean isUdpEnabled(Context baseContext) {
        return Prefs.with(baseContext).getBoolean("is_udp_enabled", false);
    }

    /**
     * A request that failed for want of a network is kept for the offline sync when the fleet has
     * offline caching on.
     */
    public boolean shouldSaveOffline(Context baseContext, int statusCode) {
        return isCachingEnabled(baseContext) && Codes.StatusCode.get(statusCode) == Codes.StatusCode.NETWORK_ERROR;
    }

    public boolean isRoutingEnabled(Context baseContext) {
        return Prefs.with(baseContext).getBoolean("is_routing_enabled", false);
    }

    public void setRoutingEnabled(Context baseContext, boolean isEnabled) {
        Prefs.with(baseContext).putBoolean("is_routing_enabled", isEnabled);
    }

    public boolean isAutoTimeEnabled(Context baseContext) {
        // AUTO_TIME is 1 when the device takes its clock from the network; a missing setting reads
        // as 0 and counts as off, which makes checkNetworkTime show its dialog.
        int autoTimeSetting = Settings.Global.getInt(baseContext.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        return autoTimeSetting == 1;
    }

    public boolean isCachingEnabled(Context baseContext) {
        return Prefs.with(baseContext).getBoolean("is_caching_enabled", false);
    }

    public void setCachingEnabled(Context baseContext, boolean isEnabled) {
        Prefs.with(baseContext).putBoolean("is_caching_enabled", isEnabled);
    }

    public boolean isNetworkUnavailable(Context baseContext) {
        // True only when caching is on and the device is offline; with caching off it is always
        // false, so callers such as checkInternetConnection then fall back on the plain
        // connectivity check.
        boolean networkErrorOnTask = isCachingEnabled(baseContext) && !NetworkUtils.isConnected(baseContext);
        // A task assigned to someone else is not covered by offline caching, so the answer drops
        // to false while such a task is open; with no task open the caching rule alone decides.
        return networkErrorOnTask && (currentTask == null || currentTask.isAssignedToCurrentUser());
    }

    public boolean isNetworkErrorOnTask(Context baseContext, int errorCode) {
        // Same gate as isNetworkUnavailable, but fed by a request's status code, so it answers
        // whether a failed call on the open task can be kept for later.
        boolean networkErrorOnTask = isCachingEnabled(baseContext) && StatusCode.get(errorCode) == StatusCode.NETWORK_ERROR;
        return networkErrorOnTask && (currentTask == null || currentTask.isAssignedToCurrentUser());
    }

    public boolean isDefaultLanguage(Context baseContext) {
        // Compares the stored language with the LANGUAGE setting's default, so a user who never
        // picked one counts as default.
        return getLanguage(baseContext).equals((String) Keys.Setting.LANGUAGE.getDefaultValue());
    }

    public void setLanguage(Context baseContext, String language) {
        // The language is persisted first so getLanguage returns it on the next resume, where
        // onActivityResumed calls this method again to reapply it.
        Prefs.with(baseContext).putString(Keys.Setting.LANGUAGE.getKey(), language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // The fresh Configuration carries only the new locale and is applied to this context's
        // Resources alone; other contexts keep their locale until their own resume reapplies it.
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources currentResources = baseContext.getResources();
        currentResources.updateConfiguration(configuration, currentResources.getDisplayMetrics());
    }

    public String getLanguage(Context baseContext) {
        Setting language = Keys.Setting.LANGUAGE;
        return Prefs.with(baseContext).getString(language.getKey(), (String) language.getDefaultValue());
    }

    public void setLanguageWithTranslation(Context baseContext, Translation translation, String language) {
        setLanguage(baseContext, language);
        // The locale is switched before the translation's strings are cached, so the cache matches
        // the language now in force.
        Restring.cacheStrings(baseContext, translation);
    }

    public void setNotificationsToneName(Context baseContext, String name) {
        Prefs.with(baseContext).putString(Keys.Setting.NOTIFICATIONS_TONE_NAME.getKey(), name);
    }

    public String getNotificationsToneName(Context baseContext) {
        Setting localizedToneName = Keys.Setting.NOTIFICATIONS_TONE_NAME;
        // The default is the localized tone name looked up from the string resource id held as the
        // setting's default value, so it follows the current language.
        return Prefs.with(baseContext).getString(localizedToneName.getKey(), Restring.getLocalizedString(baseContext, (Integer) localizedToneName.getDefaultValue()));
    }

    public void setNotificationsTone(Context baseContext, String tone) {
        Prefs.with(baseContext).putString(Keys.Setting.NOTIFICATIONS_TONE.getKey(), tone);
    }

    public void setVibrationLevel(Context baseContext, int vibrationLevel) {
        Prefs.with(baseContext).putInt(Keys.Setting.NOTIFICATIONS_VIBRATION_LEVEL.getKey(), vibrationLevel);
    }

    public int getNotificationsVibrationLevel(Context baseContext) {
        Setting vibrationLevel = Keys.Setting.NOTIFICATIONS_VIBRATION_LEVEL;
        return Prefs.with(baseContext).getInt(vibrationLevel.getKey(), (Integer) vibrationLevel.getDefaultValue());
    }

    public Constants.LocationMode getLocationMode(Context baseContext) {
        // A missing preference reads as 1, which LocationMode.getLocationMode maps to the default
        // mode.
        int locationModePref = Prefs.with(baseContext).getInt("obvalin_location_mode", 1);
        return Constants.LocationMode.getLocationMode(locationModePref);
    }

    public void setLocationMode(Context baseContext, int locationMode) {
        Prefs.with(baseContext).putInt("obvalin_location_mode", locationMode);
    }

    public int getMapStyle(Context baseContext) {
        Setting mapStyle = Keys.Setting.MAP_STYLE;
        return Prefs.with(baseContext).getInt(mapStyle.getKey(), (Integer) mapStyle.getDefaultValue());
    }

    public void setMapStyle(Context baseContext, int mapStyle) {
        Setting mapStylePreference = Keys.Setting.MAP_STYLE;
        Prefs.with(baseContext).putInt(mapStylePreference.getKey(), mapStyle);
    }

    public int getNavigationApp(Context baseContext) {
        Setting navigationAppPreference = Keys.Setting.NAVIGATION_APP;
        return Prefs.with(baseContext).getInt(navigationAppPreference.getKey(), (Integer) navigationAppPreference.getDefaultValue());
    }

    public void setNavigationApp(Context baseContext, int navigationApp) {
        Setting navigationAppPreference = Keys.Setting.NAVIGATION_APP;
        Prefs.with(baseContext).putInt(navigationAppPreference.getKey(), navigationApp);
    }

    public boolean getBooleanSetting(Context baseContext, Keys.Setting booleanSetting) {
        return Prefs.with(baseContext).getBoolean(booleanSetting.getKey(), (Boolean) booleanSetting.getDefaultValue());
    }

    public void setSettingBoolean(Context baseContext, Keys.Setting booleanSetting, boolean value) {
        Prefs.with(baseContext).putBoolean(booleanSetting.getKey(), value);
    }

    public boolean isOnlineStatus(Context baseContext) {
        return Prefs.with(baseContext).getBoolean("obvalin_fleet_online_status", true);
    }

    public void setOnlineStatus(Context baseContext, boolean isOnline) {
        if (isOnline) {
            // Going online needs both coarse and fine location; the loop stops at the first
            // permission that is missing.
            String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            boolean isPermissionGranted = true;
            for (String permission : permissions) {
                isPermissionGranted = ContextCompat.checkSelfPermission(baseContext, permission) == PackageManager.PERMISSION_GRANTED;
                if (!isPermissionGranted)
                    break;
            }
            if (!isPermissionGranted) {
                // The context is cast to Activity for the snackbar, so when a permission is
                // missing the caller must pass an Activity or the cast throws before anything is
                // stored.
                Utils.showSnackbar((Activity) baseContext, Restring.getLocalizedString(baseContext, R.string.please_grant_permission_location_text), 0);
                isOnline = false;
            }
        }
        // The stored value is the one after the permission check, so a denied request is saved as
        // offline and then stops the tracker.
        Prefs.with(baseContext).putBoolean("obvalin_fleet_online_status", isOnline);
        if (isOnline)
            startFleetTracker(baseContext);
        else
            stopFleetTracker(baseContext);
    }

    public boolean isLocationSyncing() {
        return isLocationSyncing;
    }

    public void setLocationSyncing(boolean stopLocation) {
        // The argument is stored as the flag unchanged; true means a sync of locations is under
        // way.
        isLocationSyncing = stopLocation;
    }

    public LoginData getLoginData(Context context) {
        return Prefs.with(context).getObject("login_data", LoginData.class);
    }

    public Task getTaskById(Context context, String taskId) {
        // The open task wins when its id text matches case-insensitively; otherwise the task is
        // read from the local Realm store, which may return null.
        if (currentTask != null && currentTask.getTaskIdText().equalsIgnoreCase(taskId))
            return currentTask;
        return RealmOperations.getTaskById(context, taskId);
    }

    public void setCurrentTask(Task task) {
        currentTask = task;
        // The task is also written locally with currentActivity as the context, so a screen must
        // have been registered first.
        RealmOperations.updateTaskLocal(currentActivity, task);
    }

    public NewTaskData getNewTaskData() {
        return newTaskData;
    }

    public void setNewTaskData(NewTaskData newTaskData) {
        this.newTaskData = newTaskData;
    }

    public void setLoginStatus(Context baseContext, boolean isLoggedIn) {
        Prefs.with(baseContext).putBoolean("login_status", isLoggedIn);
    }

    public void saveLoginData(Context baseContext, LoginData loginData) {
        Prefs.with(baseContext).putObject("login_data", loginData);
    }


    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        // Leaving the background for an SDK screen stops the GeanieView service.
        activity.stopService(new Intent(activity, GeanieView.class));
        isInForeground = true;
        Log.d("AppManager", activity.getClass().getSimpleName() + ": RESUMED");
        // Reapplies the saved language to each screen as it comes up, since setLanguage only
        // updates the Resources of the context it is given.
        setLanguage(activity, getLanguage(activity));
        // The launcher screen is skipped, so a pending push waits for the first real screen; the
        // auto-time check runs only in release builds.
        if (!(activity instanceof LauncherActivity)) {
            showPendingNotification(activity);
            if (Config.isReleaseBuild())
                checkNetworkTime(activity);
        }
        // Only the map and task screens insist on location services; other screens resume without
        // the prompt.
        if (activity instanceof HomeActivity || activity instanceof TaskDetailsActivity || activity instanceof TaxiActivity) {
            checkLocationServices(activity);
        }
        if (Dependencies.getSdkAgentData(activity) != null) {
            // The agent data is read twice; both reads must return an object for the developer
            // flag to be refreshed.
            isDeveloperMode = Dependencies.getSdkAgentData(activity).isDeveloperMode();
        }
    }

    public void onActivityPaused(Activity activity) {
        // The paused screen stays as currentActivity, so calls made while in the background still
        // have a context to use.
        currentActivity = activity;
        isInForeground = false;

        // Tracking runs only in the background modes and only while logged in; in foreground mode
        // or after logout, leaving a screen stops it.
        if (getLocationMode(activity) == LocationMode.FOREGROUND_MODE || !isLoggedIn(activity)) {
            stopFleetTracker(activity);
        }
        Log.d("AppManager", activity.getClass().getSimpleName() + ": PAUSED");
    }

    /**
     * A push the host hands on with its own context, kept as an unseen row if about a task: shown
     * at once while an SDK screen is up, otherwise saved for showPendingNotification and posted.
     */
    public void handleNotification(Context context, AppNotification notification) {
        // On screen, the push goes to the in-app path and the tray is bypassed; the stored row is
        // then written by that path.
        if (isInForeground && currentActivity != null) {
            handleNotification(notification);
            return;
        }
        // Order here: the row is saved for the notifications list, the push is kept in Prefs so
        // showPendingNotification can replay it on the next resume, and then it is posted to the
        // tray.
        new NotificationOperations(context).addNotification(notification);
        notification.saveToPrefs(context);
        postNotification(context, notification);
    }

    /**
     * Posted under the job id, which NotificationReceiver cancels; a tap opens Home, and a new
     * task's actions are the receiver's as its accept button calls for them (NewTask reads 1 as
     * accept or decline, 0 as acknowledge, 2 as ok).
     */
    private void postNotification(Context context, AppNotification notification) {
        // Fixed channel id; creating a channel that already exists is allowed on Android, so
        // calling this for each push is harmless.
        final String id = "obvalin_notification";
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(new NotificationChannel(id, Restring.getLocalizedString(context, R.string.obvalin_notification), NotificationManager.IMPORTANCE_HIGH));
        // Pushes without a message fall back to the localized notification title for both the
        // collapsed and the expanded text.
        String message = Utils.defaultIfNullOrEmpty(notification.getMessage(), Restring.getLocalizedString(context, R.string.obvalin_notification));
        Intent home = new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The content intent uses the job id as request code with FLAG_UPDATE_CURRENT, so a second
        // push for the same job reuses that PendingIntent with the newer intent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id)
                .setSmallIcon(R.mipmap.ic_tkn_notif)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, notification.getJobId(), home, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Only new-task pushes get action buttons; an acceptButton value other than 0, 1 or 2
        // posts a plain notification.
        if (notification.getFlag() == 1) {
            if (notification.getAcceptButton() == 1) {
                addNotificationAction(context, builder, notification, "accept", TaskStatus.ACCEPTED);
                addNotificationAction(context, builder, notification, "decline", TaskStatus.DECLINED);
            } else if (notification.getAcceptButton() == 0) {
                addNotificationAction(context, builder, notification, "acknowledge", TaskStatus.ACKNOWLEDGED);
            } else if (notification.getAcceptButton() == 2) {
                addNotificationAction(context, builder, notification, "ok", TaskStatus.OK);
            }
        }
        // Notifying under the job id replaces an earlier notification for the same job instead of
        // stacking a second one.
        notificationManager.notify(notification.getJobId(), builder.build());
    }

    private void addNotificationAction(Context context, NotificationCompat.Builder builder, AppNotification notification, String action, TaskStatus status) {
        // The notification travels as a Parcelable extra keyed by the receiver's class name, and
        // the button's word goes in the intent action.
        Intent intent = new Intent(context, NotificationReceiver.class).setAction(action).putExtra(NotificationReceiver.class.getName(), notification);
        // All buttons of one push share the job id as request code, but Android matches
        // PendingIntents on the intent action too, so accept and decline stay separate. The button
        // label is the status's active wording.
        builder.addAction(0, status.getActive(context), PendingIntent.getBroadcast(context, notification.getJobId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    public void handleNotification(final AppNotification notification) {
        // Without a registered screen the push is dropped here, not stored, so callers that may
        // run before any resume use the context overload.
        if (currentActivity == null)
            return;
        new NotificationOperations(currentActivity).addNotification(notification);
        showNotification(notification);
    }

    /**
     * Switches on the push flag on the UI thread: 1 offers tasks, 7 changes duty status, 8 is only
     * forwarded to the screen, and every other flag opens the notification dialog and refreshes
     * home.
     */
    private void showNotification(final AppNotification notification) {
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("AppManager", "GLOBAL TASK DATA :: " + new Gson().toJson(newTaskData));
                switch (notification.getFlag()) {
                    case 1:
                        // A task push with acceptButton 2 needs only an acknowledgement dialog;
                        // the home screen is told to refresh so the task shows up there.
                        if (notification.getAcceptButton() == 2) {
                            showNotificationDialog(notification);
                            if (currentActivity instanceof HomeActivity)
                                sendHomeRefreshBroadcast(currentActivity, "home_refresh_push_job_assign_accept_button_2");
                        } else {
                            try {
                                if (notification.getTasks() != null && !notification.getTasks().isEmpty()) {
                                    // When offers are already queued, the incoming group is merged
                                    // with them; otherwise the queue is rebuilt from this push
                                    // alone.
                                    if (newTaskData != null && Utils.isNotEmpty(newTaskData.getTasks())) {
                                        for (NewTask task : notification.getTasks()) {
                                            // Each offered task takes its countdown from the
                                            // push's validity timer in both end and due time, and
                                            // the push's acceptButton becomes its status code so
                                            // the new-task screen knows which buttons to show.
                                            task.setCompletionCode(1);
                                            task.setEndTime(notification.getValidityTimer());
                                            task.setStatusCode(notification.getAcceptButton());
                                            task.setVehicleType(notification.isVertical() ? 1 : 0);
                                            task.setDueTime(notification.getValidityTimer());
                                            Log.d("AppManager", "Task Timer : 1 :: " + notification.getValidityTimer());
                                            // A task without an id, or with id "0", takes the
                                            // push's job id so it can be matched in mergeNewTasks
                                            // and answered by id.
                                            if (Utils.isBlank(task.getTaskIdAsString()) || task.getTaskIdAsString().equals("0"))
                                                task.setTaskId(notification.getJobId());
                                            // A start time of 0 marks the timer as relative:
                                            // openNewTaskActivity only counts down tasks with
                                            // start 0, and getRemainingTime then returns the due
                                            // time unchanged.
                                            task.setStartTime(0L); // SCRATCH-LOCAL
                                            task.setReference(task.getReference() == null ? notification.getAdditionalFields() : task.getReference());

                                            // Appointment and workforce tasks show a time window
                                            // and addresses: the end address falls back to a
                                            // localized placeholder, and the fallback address is
                                            // the task's location or, when blank, the customer's
                                            // name.
                                            if (notification.getTaskType() == Constants.TaskType.APPOINTMENT || notification.getTaskType() == Constants.TaskType.MOBILE_WORKFORCE) {
                                                task.pickupDateTime = notification.getStartTime();
                                                task.deliveryDateTime = notification.getEndTimeFormatted();
                                                task.deliveryAddress = Utils.defaultIfNullOrEmpty(notification.getEndAddress(), Restring.getLocalizedString(currentActivity, R.string.no_address_specified));
                                                task.fallbackAddress = Utils.isBlank(task.getLocation()) ? Utils.nullToEmpty(notification.getCustomerDisplayName()) : task.getLocation();
                                            }
                                        }
                                        mergeNewTasks(newTaskData, notification);
                                    } else {
                                        List<List<NewTask>> newTasks = new ArrayList<List<NewTask>>();
                                        for (NewTask task : notification.getTasks()) {
                                            task.setCompletionCode(1);
                                            task.setEndTime(notification.getValidityTimer());
                                            task.setDueTime(notification.getValidityTimer());
                                            task.setStatusCode(notification.getAcceptButton());
                                            task.setVehicleType(notification.isVertical() ? 1 : 0);
                                            Log.d("AppManager", "Task Timer : 2 :: " + notification.getValidityTimer());
                                            task.setReference(task.getReference() == null ? notification.getAdditionalFields() : task.getReference());
                                            task.setStartTime(0L); // SCRATCH-LOCAL
                                            if (Utils.isBlank(task.getTaskIdAsString()) || task.getTaskIdAsString().equals("0"))
                                                task.setTaskId(notification.getJobId());
                                            if (notification.getTaskType() == Constants.TaskType.APPOINTMENT || notification.getTaskType() == Constants.TaskType.MOBILE_WORKFORCE) {
                                                task.pickupDateTime = notification.getStartTime();
                                                task.deliveryDateTime = notification.getEndTimeFormatted();
                                                task.deliveryAddress = Utils.defaultIfNullOrEmpty(notification.getEndAddress(), Restring.getLocalizedString(currentActivity, R.string.no_address_specified));
                                                task.fallbackAddress = Utils.isBlank(task.getLocation()) ? Utils.nullToEmpty(notification.getCustomerDisplayName()) : task.getLocation();
                                            }
                                        }
                                        // The whole push becomes one inner list, so tasks offered
                                        // together are accepted or expire together.
                                        newTasks.add(notification.getTasks());
                                        newTaskData = new NewTaskData();
                                        newTaskData.setTasks(newTasks);
                                    }
                                } else {
                                    // A task push with no tasks clears the queue through the
                                    // singleton; instance and this are the same object.
                                    instance.setNewTaskData(null);
                                }
                            } catch (Exception e) {
                                // Any failure while building the queue is only printed, so the
                                // screen below is still updated or opened.
                                e.printStackTrace();
                            }
                            // An open new-task screen is told to reload; the taxi screen is left
                            // alone; any other screen opens the new-task screen.
                            if (currentActivity instanceof NewTaskActivity) {
                                ((TaskNotificationDialog.Listener) currentActivity).onNotificationAction(notification.getFlag(), null);
                            } else if (!(currentActivity instanceof TaxiActivity)) {
                                openNewTaskActivity();
                            }
                        }
                        break;

                    case 7:
                        // Availability flag 1 means on duty and any other value off duty;
                        // setOnlineStatus stores it and starts or stops tracking.
                        boolean isOnline = notification.getAvailableFlag() == 1;
                        setOnlineStatus(currentActivity, isOnline);
                        // The duty switches and the snackbar use the flag as pushed, not the value
                        // setOnlineStatus stored after its permission check.
                        if (currentActivity != null && currentActivity instanceof HomeActivity && !currentActivity.isFinishing()) {
                            try {
                                ((HomeActivity) currentActivity).updateDutySwitches(isOnline);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        String statusText = Restring.getLocalizedString(currentActivity, isOnline ? R.string.on_duty : R.string.off_duty);
                        Utils.showSnackbar(currentActivity, Utils.defaultIfNullOrEmpty(Utils.defaultIfNullOrEmpty(notification.getMessage(), Restring.getLocalizedString(currentActivity, R.string.obvalin_notification)), Restring.getLocalizedString(currentActivity, R.string.your_status_was_changed_to_text) + statusText), 2);
                        break;
                    case 8:
                        // Flag 8 shows nothing itself; only a screen that implements the listener
                        // reacts, and it gets no bundle.
                        if (currentActivity instanceof TaskNotificationDialog.Listener) {
                            ((TaskNotificationDialog.Listener) currentActivity).onNotificationAction(notification.getFlag(), null);
                        }
                        break;
                    default:
                        showNotificationDialog(notification);
                        try {
                            // Other flags hand the whole push to the listening screen in a bundle
                            // keyed by the AppNotification class name.
                            Bundle bundle = new Bundle();
                            bundle.putParcelable(AppNotification.class.getName(), notification);
                            if (currentActivity instanceof TaskNotificationDialog.Listener) {
                                ((TaskNotificationDialog.Listener) currentActivity).onNotificationAction(notification.getFlag(), bundle);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The check is by simple class name; on the home screen no refresh
                        // broadcast is sent.
                        if (!currentActivity.getClass().getSimpleName().equals("HomeActivity")) {
                            sendHomeRefreshBroadcast(currentActivity, "home_refresh_default_flag");
                        }
                        break;
                }
            }
        });
    }

    public boolean checkInternetConnection(Activity activity) {
        // Counts as connected when actually online or when offline caching covers the moment.
        // Example: offline, caching on, no task open gives true and no snackbar; offline with
        // caching off gives false and the snackbar.
        boolean isConnectedToNetwork = isNetworkUnavailable(activity) || NetworkUtils.isConnected(activity);
        if (!isConnectedToNetwork) {
            Utils.showSnackbar(activity, Restring.getLocalizedString(activity, R.string.not_connected_to_internet_text), 0);
        }
        return isConnectedToNetwork;
    }

    public boolean checkLocationServices(final Activity activity) {
        boolean isGpsOn = LocationUtils.isGpsEnabled(activity);
        boolean isNetworkOn = LocationUtils.isNetworkLocationEnabled(activity);
        boolean isGpsRequiredMode = getLocationMode(activity).requireGps();
        // Fails when GPS is off in a mode that needs it, or when both providers are off. Example:
        // GPS off, network location on, a mode not needing GPS passes; the same in a GPS mode
        // prompts and returns false.
        if ((!isGpsOn && isGpsRequiredMode) || (!isNetworkOn && !isGpsOn)) {
            LocationAccess.requestLocationAccess(activity);
            return false;
        }
        return true;
    }

    public void stopFleetTracker(Context context) {
        Log.d("AppManager", "stopFleetTracker");
        if (meter == null) {
            // The Meter is created even just to stop it, so stopping works before any start in
            // this process.
            meter = new Meter(context);
        }
        meter.stopMetering();
        // Any location-off alert raised by the metering receiver is cleared along with the
        // metering.
        MeteringAlarmReceiver.clearLocationAlert(context);
        // Activity-recognition updates are removed only when tracking is not meant to resume:
        // foreground mode, off duty or logged out. The PendingIntent uses the same request code 0
        // and receiver intent as startActivityRecognition so it refers to the registered one;
        // errors are ignored.
        if (getLocationMode(context) == LocationMode.FOREGROUND_MODE || !isOnlineStatus(context) || !isLoggedIn(context)) {
            try {
                ActivityRecognition.getClient(ObvalinActivityLifecycleCallback.getAppContext())
                        .removeActivityUpdates(
                                PendingIntent.getBroadcast(ObvalinActivityLifecycleCallback.getAppContext(), 0,
                                        new Intent(ObvalinActivityLifecycleCallback.getAppContext(), UserActivityRecognitionReceiver.class),
                                        0));
            } catch (Exception ignored) {
            }
        }
    }

    public void startFleetTracker(Context context) {
        Log.d("AppManager", "startFleetTracker");
        // Refuses to track in foreground mode or when logged out and makes sure everything is
        // stopped instead.
        if (getLocationMode(context) == LocationMode.FOREGROUND_MODE || !isLoggedIn(context)) {
            stopFleetTracker(context);
            return;
        }
        if (meter == null) {
            meter = new Meter(context);
        }
        meter.startMetering();
        // Records when metering started, in epoch milliseconds.
        Prefs.with(context).putLong("timestamp_battery_meter_started", System.currentTimeMillis());
        // The service is found by class name string. Renaming obvalin.metering.MeteringService
        // makes this check always false.
        if (!isMeteringServiceRunning(context)) {
            // When the metering service is not among the running services, metering is started
            // again and activity recognition is requested, with a fresh start time.
            if (isLoggedIn(context)) {
                if (meter == null) {
                    meter = new Meter(context);
                }
                meter.startMetering();
                AppManager.getInstance().startActivityRecognition(context);
                Prefs.with(context).putLong("timestamp_battery_meter_started", System.currentTimeMillis());
            }
        }
    }


    public void startActivityRecognition(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Without an accelerometer, gyroscope and magnetometer the method returns without
        // registering, and tracking then runs without activity transitions.
        if (sensorManager == null || sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null || sensorManager.getDefaultSensor(
                Sensor.TYPE_GYROSCOPE) == null || sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            return;
        }
        List<ActivityTransition> transitions = new ArrayList<>();
        // Registers entry into and exit from STILL, plus entry into running, cycling, on foot, in
        // vehicle and walking; UserActivityRecognitionReceiver gets these.
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.STILL).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.STILL).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.RUNNING).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.ON_BICYCLE).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.ON_FOOT).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.IN_VEHICLE).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.WALKING).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        ActivityRecognition.getClient(context)
                .requestActivityTransitionUpdates(new ActivityTransitionRequest(transitions),
                        PendingIntent.getBroadcast(context, 0,
                                new Intent(context, UserActivityRecognitionReceiver.class),
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0))
                .addOnSuccessListener(aVoid -> logSuccess(aVoid));
        Log.d("AppManager", "Activity Recognition Called");
    }

    private static void logSuccess(Void voids) {
        Log.v("ActivityRecognition", "success");
    }

    public boolean isMeteringServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            Log.d("AppManager", "Running Services:: ");
            // The running-services list is scanned for the metering service's class name; true on
            // the first match, false when none or no ActivityManager.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
                    Integer.MAX_VALUE)) {
                Log.d("AppManager", service.service.getClassName());
                if ("obvalin.metering.MeteringService".equals(
                        service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void restartFleetTracker(Context context) {
        // The login check reads currentActivity while the other checks use the given context, so a
        // screen must already be registered.
        if (getLocationMode(context) == LocationMode.FOREGROUND_MODE || !isLoggedIn(currentActivity)) {
            stopFleetTracker(context);
        } else {
            // Off duty, nothing is started or sent; on duty, tracking restarts only with both
            // location permissions, else the user is asked with a snackbar.
            if (isOnlineStatus(context)) {
                String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                boolean isPermissionGranted = true;
                for (String permission : permissions) {
                    isPermissionGranted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
                    if (!isPermissionGranted)
                        break;
                }
                if (isPermissionGranted) {
                    startFleetTracker(context);
                    Log.i("AppManager", "Service restart");
                } else
                    Utils.showSnackbar(currentActivity, Restring.getLocalizedString(currentActivity, R.string.please_grant_permission_location_text), 0);
                // The last known location is sent even when tracking could not restart.
                sendLocationData(context);
            }
        }
    }

    public ArrayList<Task> getTaskList(Context baseContext, Task selectedTask) {
        return RealmOperations.getPendingTaskList(baseContext, selectedTask);
    }

    private void showPendingNotification(Activity activity) {
        // Replays the push that handleNotification kept while the app was in the background.
        if (!AppNotification.isNotificationAvailable(activity))
            return;
        AppNotification pendingNotification = AppNotification.loadFromPrefs(activity);
        if (pendingNotification != null) {
            showNotification(pendingNotification);
        }
        // Prefs are cleared even when the saved push fails to load, so a saved push is replayed at
        // most once.
        AppNotification.clearNotificationPrefs(activity);
    }

    private void checkNetworkTime(final Activity activity) {
        try {
            if (!isAutoTimeEnabled(activity)) {
                // Only one dialog at a time; it sends the user to the date settings and is
                // dismissed on a later resume once auto time is on.
                if (networkTimeDialog == null || !networkTimeDialog.isShowing()) {
                    networkTimeDialog = new obvalin.dialog.AlertDialog.Builder(activity).setMessage(Restring.getLocalizedString(activity, R.string.app_needs_network_time)).setButtonText(Restring.getLocalizedString(activity, R.string.go_to_settings_text)).setListener(new obvalin.dialog.AlertDialog.Listener() {
                        @Override
                        public void performPostAlertAction(int purpose, Bundle backpack) {
                            activity.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                        }
                    }).build();
                    networkTimeDialog.show();
                }
            } else {
                if (networkTimeDialog != null && networkTimeDialog.isShowing())
                    networkTimeDialog.dismiss();
            }
        } catch (Exception e) {
            // Dialog errors, such as a finishing screen, are only printed.
            e.printStackTrace();
        }
    }

    public void setEmailText(Activity activity, EditText textView) {
        // Prefills the field with the last saved email, or empty, and moves the cursor to its end.
        textView.setText(Prefs.with(activity).getString("obvalin_user_email", ""));
        Utils.moveCursorToEnd(textView);
    }

    public void setUserEmail(Activity activity, String userEmail) {
        Prefs.with(activity).putString("obvalin_user_email", userEmail);
    }

    public boolean checkBackgroundLocationPermission(final Activity activity) {
        // Without coarse location all three location permissions are requested together with
        // request code 12, and the method returns false.
        boolean isPermissionGranted = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!isPermissionGranted) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    12);

        } else {
            // Below Android 10 there is no separate background permission, so foreground access is
            // enough.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return true;
            }
            try {
                boolean isBackgroundPermissionGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
                if (isBackgroundPermissionGranted) {
                    // Once background access is granted, any explanation dialog still up is
                    // closed.
                    if (backgroundPermissionDialog != null && backgroundPermissionDialog.isShowing())
                        backgroundPermissionDialog.dismiss();
                    return true;
                }
                // The explanation dialog is shown only once per install; after that each call just
                // shows a toast and returns false.
                if (Prefs.with(activity).getBoolean("background_permission", false)) {
                    Utils.showToast(activity, Restring.getLocalizedString(activity, R.string.background_location_error));
                    return false;
                }
                if (backgroundPermissionDialog == null) {
                    backgroundPermissionDialog = new AlertDialog.Builder(activity)
                            .setTitle(Restring.getLocalizedString(activity, R.string.location_permission))
                            .setMessage(Restring.getLocalizedString(activity, R.string.background_location_error))
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> requestBackgroundLocation(activity, dialog, which))
                            .setNegativeButton(android.R.string.cancel, null)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setCancelable(false)
                            .show();
                } else {
                    if (!backgroundPermissionDialog.isShowing())
                        backgroundPermissionDialog.show();
                }
                // Marks the explanation as shown, so the toast branch handles later calls.
                Prefs.with(activity).putBoolean("background_permission", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private static void requestBackgroundLocation(Activity activity, DialogInterface dialog, int which) {
        // Uses the same request code 12 as the combined request, so the screen handles both
        // results in one place.
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                12
        );
    }

    public void dismissNotificationDialog() {
        // Closes the push dialog if one was ever created; safe to call before any push.
        if (notificationDialog != null) {
            notificationDialog.cancelAndDismiss();
        }
    }

    public void dismissMockLocationDialog() {
        try {
            if (mockLocationDialog != null && mockLocationDialog.isShowing()) {
                mockLocationDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showMockLocationDialog() {
        // No dialog before a screen is registered or on the launcher, and never a second one while
        // the first is up.
        if (currentActivity == null || currentActivity instanceof LauncherActivity)
            return;
        if (mockLocationDialog != null && mockLocationDialog.isShowing()) {
            return;
        }
        // The message is built from three localized parts; the settings path text differs for
        // Android 6 and later.
        String message = Restring.getLocalizedString(currentActivity, R.string.fake_locations_text) + " " + Restring.getLocalizedString(currentActivity, R.string.app_name) + ". " + Restring.getLocalizedString(currentActivity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? R.string.mock_locations_setting_path : R.string.mock_locations_setting_path_below_m);
        mockLocationDialog = new obvalin.dialog.AlertDialog.Builder(currentActivity).setMessage(message).setButtonTextRes(R.string.go_to_settings_text).setListener(new obvalin.dialog.AlertDialog.Listener() {
            @Override
            public void performPostAlertAction(int purpose, Bundle backpack) {
                try {
                    currentActivity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                } catch (Exception e) {
                    // If the developer settings screen cannot be opened, the error and the path to
                    // the setting are shown so the user can go there by hand.
                    Utils.showSnackbar(currentActivity, e.getMessage() + " " + Restring.getLocalizedString(currentActivity, R.string.mock_locations_setting_path), 0);
                }
            }
        }).build();
        mockLocationDialog.show();
    }

    private void showNotificationDialog(AppNotification notification) {
        // One dialog is reused: the earlier push is cancelled and dismissed before the next is
        // shown, so only the newest push stays on screen.
        if (notificationDialog != null) {
            notificationDialog.cancelAndDismiss();
            notificationDialog.show(currentActivity, notification);
        } else {
            notificationDialog = new NotificationDialog();
            notificationDialog.show(currentActivity, notification);
        }
    }

    /**
     * Returns the seconds left on the parent job timer, marking the task expired once it has run out.
     */
    public long getRemainingTime(NewTask task) {
        Log.d("AppManager", "Job ID :: " + task.getTaskIdAsString() + " Parent Job Timer :: " + task.getDueTime());
        Log.d("AppManager", "Time Left In Seconds :: " + task.getEndTime());
        Log.d("AppManager", "Push Time :: " + task.getStartTime());
        // Start time is the push time in epoch milliseconds and due time is in seconds; counting
        // happens only when both are above 0, so a task from showNotification, with start 0,
        // returns its due time unchanged.
        if (task.getStartTime() > 0 && task.getDueTime() > 0) {
            long now = System.currentTimeMillis();
            // Integer division truncates. Example: pushed 25.4 s ago with a due time of 60 gives
            // elapsed 25 and a return of 35; at 60 s or later the task is marked mandatory and 60
            // is returned.
            long elapsedSeconds = (now - task.getStartTime()) / 1000;
            Log.d("AppManager", "Current Time :: " + now);
            Log.d("AppManager", "Difference :: " + elapsedSeconds);
            if (task.getDueTime() == 0) {
                task.setMandatory(true);
                Log.d("AppManager", "Timer Expired");
            } else if (elapsedSeconds > 0) {
                if (elapsedSeconds < task.getDueTime()) {
                    Log.d("AppManager", "Timer Less");
                    return task.getDueTime() - elapsedSeconds;
                }
                if (elapsedSeconds >= task.getDueTime()) {
                    Log.d("AppManager", "Timer Greater");
                    task.setMandatory(true);
                }
            }
        }
        // Reached when no count was made, when elapsed is 0 or less (a clock set back), or after
        // expiry; each returns the stored due time.
        return task.getDueTime();
    }

    public void openNewTaskActivity() {
        if (currentActivity != null) {
            // Seconds since the time Dependencies last recorded, truncated; a gap under one second
            // skips the countdown.
            long timeDiff = (System.currentTimeMillis() - Dependencies.getLastTimeInMillis(currentActivity)) / 1000;
            if (timeDiff > 0) {
                List<List<NewTask>> tasksToDelete = new ArrayList<>();
                if (newTaskData != null && !Utils.isEmptyList(newTaskData.getTasks())) {
                    for (List<NewTask> tasks : newTaskData.getTasks()) {
                        for (NewTask task : tasks) {
                            // Only tasks timed from the push (start 0, end above 0) are counted
                            // down. Example: end 90 with a gap of 30 becomes 60 in both end and
                            // due time; a gap of 100 queues the task's whole group for removal.
                            if (task.getEndTime() > 0 && task.getStartTime() == 0) {
                                long updatedTimer = task.getEndTime() - timeDiff;
                                if (updatedTimer > 0) {
                                    task.setEndTime(updatedTimer);
                                    task.setDueTime(updatedTimer);
                                } else {
                                    tasksToDelete.add(tasks);
                                }
                            }
                        }
                    }
                    // Groups are removed after the loop so the lists are not changed while being
                    // iterated; a group queued more than once is still removed only once.
                    newTaskData.getTasks().removeAll(tasksToDelete);
                }
            }
            // An open new-task screen just reloads from the queue; otherwise it is started with
            // request code 540, told whether it came from home, and slides up.
            if (currentActivity instanceof NewTaskActivity) {
                try {
                    ((NewTaskActivity) currentActivity).refreshTasks(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.d("AppManager", "Open New Task Activity");
                Intent intent = new Intent(currentActivity, NewTaskActivity.class);
                intent.putExtra("is_from_home", currentActivity instanceof HomeActivity);
                currentActivity.startActivityForResult(intent, 540);
                currentActivity.overridePendingTransition(R.anim.tkn_slide_in_up, R.anim.tkn_stay);
            }
        }
    }

    private void mergeNewTasks(NewTaskData newTaskData, AppNotification notification) {
        boolean isTaskFound = false;
        label:
        for (int i = 0; i < newTaskData.getTasks().size(); i++) {
            for (NewTask task : newTaskData.getTasks().get(i)) {
                List<NewTask> newTasks = notification.getTasks();
                for (NewTask newTask : newTasks) {
                    if (task.getTaskIdAsString().equalsIgnoreCase(newTask.getTaskIdAsString())) {
                        isTaskFound = true;
                        newTaskData.getTasks().set(i, newTasks);
                        break label;
                    }
                }
            }
        }
        // No match puts the incoming group first. Example: queue [[A,B],[C]] with incoming [B',D]
        // becomes [[B',D],[C]]; incoming [E] makes it [[E],[A,B],[C]].
        if (!isTaskFound)
            newTaskData.getTasks().add(0, notification.getTasks());
        Log.d("AppManager", "IS TASK FOUND :: " + isTaskFound);
    }

    public void sendHomeRefreshBroadcast(Context context, String flag) {
        // Local broadcast within this app; the home_refresh extra names the cause and is left out
        // when the flag is blank.
        Intent broadcast = new Intent("home_refresh_data");
        if (Utils.isNotBlank(flag))
            broadcast.putExtra("home_refresh", flag);
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
    }

    public void showLogoutDialog(final Activity activity) {
        AppManager.getInstance().logEvent("task_list_action_icon_logout");
        // With caching on and no network, logout is refused, so data kept offline is not lost by
        // logging out.
        if (isNetworkUnavailable(activity)) {
            Utils.showToast(activity, Restring.getLocalizedString(activity, R.string.not_connected_to_internet_text));
            return;
        }
        new OptionsDialog.Builder(activity).setListener(new OptionsDialog.Listener() {
            @Override
            public void onPositiveAction(int optionsDialogId, Bundle args) {
                // Pending offline work is synced first, tagged "logout", and this tap does not log
                // out; the user confirms again after the sync.
                if (NetworkUtils.isConnected(activity) && RealmOperations.hasPendingTasks(activity)) {
                    RealmOperations.syncPendingData(activity, false, "logout");
                    return;
                }
                AppManager.getInstance().logEvent("task_list_action_icon_logout_yes");
                // In access-token mode the user is logged out locally without a server call.
                if (Dependencies.isAccessTokenEnabled(activity)) {
                    AppManager.getInstance().logoutAndRedirect(activity, false);
                    return;
                }
                CommonParams params = new CommonParams.Builder().add("access_token", Dependencies.getAccessToken((activity))).build();
                // The server logout must succeed before local data is cleared; a failed call
                // leaves the user logged in.
                RestClient.getClient(activity).logoutFleet(params.getParams()).enqueue(new ResponseResolver<CommonResponse>(activity, true, true) {
                    @Override
                    public void onSuccess(CommonResponse commonResponse) {
                        AppManager.getInstance().logoutAndRedirect(activity, false);
                    }

                    @Override
                    public void handleFailure(APIError error) {

                    }
                });
            }

            @Override
            public void onNegativeAction(int optionsDialogId, Bundle args) {
                AppManager.getInstance().logEvent("task_list_action_icon_logout_no");
            }
        }).build().show();
    }

    public synchronized void logoutAndRedirect(Activity activity, boolean isSessionExpired) {
        // Returns at once when already logged out, so a repeated trigger after the login flag is
        // cleared does nothing.
        if (!AppManager.getInstance().isLoggedIn(activity)) {
            return;
        }
        // Login data and the SDK access token are cleared before either branch, so no further
        // request carries the old token.
        AppManager.getInstance().saveLoginData(activity, null);
        if (Dependencies.getSdkAgentData(activity) != null) {
            Dependencies.getSdkAgentData(activity).setAccessToken("");
            Dependencies.setSdkAgentData(activity, Dependencies.getSdkAgentData(activity));
        }
        // An expired session waits for the user to confirm before logging out; a normal logout
        // clears and closes the screen at once.
        if (isSessionExpired)
            showSessionExpiredDialog(activity);
        else {
            logoutUser(activity, isSessionExpired);
            finishActivity(activity);
        }
    }

    private void showSessionExpiredDialog(final Activity activity) {
        new obvalin.dialog.AlertDialog.Builder(activity).setMessageRes(R.string.please_re_login_session_expired).setButtonTextRes(R.string.ok_text)
                .setListener((purpose, backpack) -> onReloginConfirmed(activity, purpose, backpack)).build().show();
    }

    private void finishActivity(Activity activity) {
        // The screen is closed with a slide-back animation unless the SDK config status is 1.
        if (ObvalinAgentConfig.status != 1) {
            activity.finish();
            activity.overridePendingTransition(R.anim.tkn_left_in, R.anim.tkn_right_out);
        }
    }

    public void logoutUser(Activity activity, boolean isSessionExpired) {
        // The login flag is cleared first so the stopFleetTracker call below sees a logged-out
        // user and also removes the activity-recognition updates.
        AppManager.getInstance().setLoginStatus(activity, false);
        // Remembers whether this logout came from an expired session, and resets the floating
        // tutorial so it shows again after the next login.
        Prefs.with(activity).putBoolean("is_session_expired", isSessionExpired);
        Prefs.with(activity).putBoolean("is_floating_tutorial_showed", false);
        Dependencies.setAccessToken(activity, "");
        AppManager.getInstance().saveLoginData(activity, null);
        Dependencies.setAccessTokenEnabled(activity, false);
        Dependencies.setFleetId(activity, null);
        Dependencies.setSkipStripeConnect(activity, false);
        Dependencies.setSessionFlag(activity, false);
        // Stored notifications and any pending push in Prefs are dropped so they are not shown to
        // the next user.
        NotificationOperations notificationOperations = new NotificationOperations(activity);
        notificationOperations.clearNotifications();
        AppNotification.clearNotificationPrefs(activity);
        AppManager.getInstance().stopFleetTracker(activity);
        Dependencies.setHomeFilters(activity, null);
        Prefs.with(activity).putBoolean("hit_in_progress", false);
        Prefs.with(activity).putInt("path_summary_counts", 0);
        // Local task data is wiped last, after tracking has stopped.
        RealmOperations.clearAllLocalData(activity);
    }

    private void onReloginConfirmed(Activity activity, int res, Bundle args) {
        // The dialog's purpose and bundle are ignored; confirming always runs the expired-session
        // logout and closes the screen.
        logoutUser(activity, true);
        finishActivity(activity);
    }

    public void logEvent(String event) {
        // Analytics are sent only from release builds, with an empty parameter bundle; failures
        // are printed and swallowed.
        if (Config.isReleaseBuild()) {
            Bundle bundle = new Bundle();
            try {
                getFirebaseAnalytics().logEvent(event, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void logEventWithBundle(String event, Bundle bundle) {
        if (Config.isReleaseBuild()) {
            try {
                getFirebaseAnalytics().logEvent(event, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public FleetInfo getFleetInfo() {
        // The fallback read is not cached, so each call without an override reads Dependencies
        // again using the current screen.
        return fleetInfo == null ? Dependencies.getFleetInfo(getCurrentActivity()) : fleetInfo;
    }

    public void setFleetInfo(FleetInfo fleetInfo) {
        this.fleetInfo = fleetInfo;
    }

    public FleetInfo getFleetInfo(Context context) {
        return fleetInfo == null ? Dependencies.getFleetInfo(context) : fleetInfo;
    }

    public void updateLocation(final Activity activity) {
        // A missing or destroyed screen sends nothing.
        if (activity == null || activity.isDestroyed())
            return;
        LatLng location = LocationUtils.getLastLatLng(activity);
        // Sends the last known position with the access token; success and failure are both
        // ignored.
        CommonParams params = new CommonParams.Builder().add("access_token", Dependencies.getAccessToken(activity)).add("latitude", location.latitude).add("longitude", location.longitude).build();
        RestClient.getClient(activity).updateFleetLocation(params.getParams()).enqueue(new ResponseResolver<CommonResponse>(activity) {
            @Override
            protected void onSuccess(CommonResponse commonResponse) {

            }

            @Override
            protected void handleFailure(APIError error) {

            }
        });
    }

    private void sendLocationData(final Context context) {
        JSONArray locationDataArr = new JSONArray();
        try {
            // Builds a one-entry array only when neither coordinate is exactly 0.0; otherwise
            // nothing is sent. The entry holds latitude and longitude as text, battery level, GPS
            // state as 1 or 0, and a fixed d_acc of 1.
            if (LocationUtils.latitude != 0.0 && LocationUtils.longitude != 0.0) {
                JSONObject locationData = new JSONObject();
                locationData.put("lat", Double.toString(LocationUtils.latitude));
                locationData.put("lng", Double.toString(LocationUtils.longitude));
                locationData.put("bat_lvl", Utils.getBatteryLevel(context));
                locationData.put("gps", LocationUtils.isGpsEnabled(context) ? 1 : 0);
                locationData.put("d_acc", 1);
                locationDataArr.put(locationData);
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("AppManager", "locationDataArr" + locationDataArr.toString());
        // In access-token mode the location is logged but not sent.
        if (Dependencies.isAccessTokenEnabled(context)) {
            return;
        }
        CommonParams commonParams = new CommonParams.Builder().add("access_token", Dependencies.getAccessToken(context)).add("location", locationDataArr).add("fleet_id", Dependencies.getFleetId(context)).build();
        RestClient.getClient(context).updateFleetLocation(commonParams.getParams()).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                try {
                    // An invalid-token status stops tracking and runs the expired-session logout
                    // on the current screen; a missing body throws and is only printed.
                    if (response.body().getStatus() == StatusCode.INVALID_ACCESS_TOKEN.getStatusCode()) {
                        AppManager appManager = getInstance();
                        if (appManager != null) {
                            appManager.stopFleetTracker(context);
                            Activity activity = appManager.getCurrentActivity();
                            if (activity != null)
                                appManager.logoutAndRedirect(activity, true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

            }
        });
    }

    public boolean isOnlineStatusSet() {
        return isOnlineStatusSet;
    }

    public void setOnlineStatusSet(boolean isOnlineStatusSet) {
        this.isOnlineStatusSet = isOnlineStatusSet;
    }


    public boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean requestPermissions(Activity activity, String[] permissions, String rationaleMessage, int requestCode) {
        // The request is non-silent, with the caller's rationale and request code.
        return AppManager.getInstance().requestPermissionsInternal(activity, permissions, rationaleMessage, requestCode, false);
    }

    public boolean requestPermissionsInternal(Activity activity, String[] permissions, String rationaleMessage, int requestCode, boolean isSilentRequest) {
        // Finds the first permission not yet granted; if all are granted it returns true and asks
        // for nothing.
        String firstPermissionNotGranted = null;
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                firstPermissionNotGranted = permission;
                break;
            }
        }
        if (firstPermissionNotGranted == null) {
            return true;
        }
        if (!isSilentRequest) {
            if (rationaleMessage == null) {
                rationaleMessage = Restring.getLocalizedString(activity, R.string.please_grant_permission);
            }
            // On Android 10 and later, when a location permission is the first one missing, coarse
            // access already counts as enough; without it the location request goes out with
            // background access moved to the end.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (firstPermissionNotGranted.equalsIgnoreCase(
                        android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        || firstPermissionNotGranted.equalsIgnoreCase(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        || firstPermissionNotGranted.equalsIgnoreCase(
                        android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    boolean isPermissionGranted = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                    if (isPermissionGranted) {
                        return true;
                    } else {
                        ActivityCompat.requestPermissions(activity, addBackgroundLocationPermission(permissions), requestCode);
                    }
                } else {
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                }
            } else {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        } else {
            // A silent request skips the rationale handling and asks for the given list as it is.
            Log.d("AppManager", "Request permissions");
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
        // False means a request was sent; the answer comes later through the screen's permission
        // result callback under the given request code.
        return false;
    }

    private String[] addBackgroundLocationPermission(String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // Checks against currentActivity, not the caller's screen, so a screen must be
                // registered.
                boolean isForegroundPermissionGranted =
                        ContextCompat.checkSelfPermission(
                                currentActivity,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED;
                if (!isForegroundPermissionGranted) {
                    List<String> newPermissionList = new ArrayList<>(Arrays.asList(permissions));
                    List<String> oldPermissionList = new ArrayList<>(Arrays.asList(permissions));
                    // Drops every background-location entry and then appends one. Example:
                    // [BACKGROUND, FINE, COARSE] becomes [FINE, COARSE, BACKGROUND], and [FINE]
                    // becomes [FINE, BACKGROUND].
                    for (int i = 0; i < oldPermissionList.size(); i++) {
                        if (oldPermissionList.get(i).equalsIgnoreCase(
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                            newPermissionList.remove(oldPermissionList.get(i));
                        }
                    }
                    newPermissionList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                    permissions = newPermissionList.toArray(new String[newPermissionList.size()]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return permissions;
    }

    public void onStateChanged(Constants.StateChange changeReason, boolean isEnabled) {
        String message;
        switch (changeReason) {
            case GPS_STATE_CHANGED:
                message = "Location settings changed: GPS " + (isEnabled ? "Enabled" : "Disabled");
                // Turning GPS off while a screen is in front also raises the location
                // notification.
                if (!isEnabled) {
                    if (currentActivity != null && getAppStatus() == AppStatus.IN_FOREGROUND) {
                        MeteringAlarmReceiver.showLocationNotification(currentActivity);
                    }
                }
                break;
            case NETWORK_STATE_CHANGED:
                message = "Internet status: " + (isEnabled ? "Connected" : "Disconnected");
                break;
            default:
                message = null;
                break;
        }
        // The message is shown only in the foreground; for other causes the message is null.
        if (currentActivity != null && getAppStatus() == AppStatus.IN_FOREGROUND) {
            Utils.showSnackbar(currentActivity, message, 2);
        }
    }

    public AppStatus getAppStatus() {
        return isInForeground ? AppStatus.IN_FOREGROUND : AppStatus.IN_BACKGROUND;
    }


    public void compareFaces(byte[] sourceImageBytes, String targetImagePath, final OnFaceCompareResult compareResult) {
        try {
            // Timeouts of 150 seconds and up to four retries; the client is built on the first
            // call and reused.
            if (rekognitionClient == null) {
                ClientConfiguration clientConfiguration = new ClientConfiguration();
                clientConfiguration.setConnectionTimeout(150 * 1000);
                clientConfiguration.setSocketTimeout(150 * 1000);
                clientConfiguration.setMaxErrorRetry(4);
                rekognitionClient = new AmazonRekognitionClient(new BasicAWSCredentials(getFleetInfo().getAws().getRekognitionCredentials().getAccessKey(), getFleetInfo().getAws().getRekognitionCredentials().getSecretKey()), clientConfiguration);
            }
            Float similarityThreshold = faceMatchThreshold;
            ByteBuffer sourceImageByteBufferNew = null;
            ByteBuffer targetImageByteBufferNew = null;
            // A null or failed source, or an unreadable target file, leaves its buffer null; the
            // request then fails in the call below and is reported through onError.
            try {
                sourceImageByteBufferNew = ByteBuffer.wrap(sourceImageBytes);
            } catch (Exception ignored) {
            }
            try (FileInputStream targetImageStream = new FileInputStream(new File(targetImagePath))) {
                targetImageByteBufferNew = ByteBuffer.wrap(IOUtils.toByteArray(targetImageStream));
            } catch (Exception ignored) {
            }
            Image source = new Image()
                    .withBytes(sourceImageByteBufferNew);
            Image target = new Image()
                    .withBytes(targetImageByteBufferNew);
            CompareFacesRequest compareFacesRequest = new CompareFacesRequest()
                    .withSourceImage(source)
                    .withTargetImage(target)
                    .withSimilarityThreshold(similarityThreshold);
            // Reports the highest face confidence among the returned matches. Example: matches at
            // 99.1 and 97.4 give 99.1; no match above the threshold gives 0.
            Float sim = 0f;
            try {
                // The call is synchronous over the network, so this method must be called off the
                // main thread.
                CompareFacesResult compareFacesResult = rekognitionClient.compareFaces(compareFacesRequest);
                List<CompareFacesMatch> faceDetails = compareFacesResult.getFaceMatches();
                for (CompareFacesMatch match : faceDetails) {
                    ComparedFace face = match.getFace();
                    if (sim < face.getConfidence()) {
                        sim = face.getConfidence();
                    }
                }
                if (compareResult != null) {
                    compareResult.onFaceCompared(sim);
                }
            } catch (InvalidParameterException e) {
                e.printStackTrace();
                if (compareResult != null) {
                    compareResult.onFaceCompared(sim);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (compareResult != null) {
                    compareResult.onError(e.getMessage());
                }
            }
        } catch (Exception e) {
            // Setup failures, for example missing fleet or AWS info, reach onError and also show a
            // generic snackbar on the current screen.
            e.printStackTrace();
            if (compareResult != null) {
                compareResult.onError(e.getMessage());
            }
            if (getInstance().getCurrentActivity() != null) {
                Utils.showSnackbar(getInstance().getCurrentActivity(), Restring.getLocalizedString(getInstance().getCurrentActivity(), R.string.some_error_occurred), 0);
            }
        }
    }

    public void uploadFile(final Activity activity, String filePath, final String folderName, final AWSUploadListener listener) {
        try {
            // Offline uploads fail at once with the not-connected message and no transfer is
            // started.
            if (!NetworkUtils.isConnected(activity)) {
                listener.onError(activity.getString(R.string.not_connected_to_internet_text));
                return;
            }
            if (Dependencies.getSdkAgentData(activity).isDeveloperMode()) {
                activity.runOnUiThread(() -> showUploadingToast(activity));
            }
            // The S3 client and TransferUtility are created together from the fleet's keys on the
            // first upload; the weak reference is read back at once, so the builder gets this
            // activity.
            if (transferUtility == null || s3Client == null) {
                Reference<Activity> activityReference = new WeakReference<>(activity);
                ClientConfiguration clientConfiguration = new ClientConfiguration();
                clientConfiguration.setConnectionTimeout(150 * 1000);
                clientConfiguration.setSocketTimeout(150 * 1000);
                clientConfiguration.setMaxErrorRetry(4);
                s3Client = new AmazonS3Client(new BasicAWSCredentials(getFleetInfo().getAws().getAccessKey(), getFleetInfo().getAws().getSecretKey()), clientConfiguration);
                transferUtility = TransferUtility.builder().context(activityReference.get()).s3Client(s3Client).build();
            }
            final File file = new File(filePath);
            // Objects are stored under the folder name plus a sanitized, randomized file name so
            // uploads of the same file do not overwrite each other.
            final String key = folderName + "/" + buildUniqueFileName(file.getName());
            TransferObserver observer;
            try {
                // Uploaded publicly readable; an invalid argument, for example a missing file,
                // reports the file path as the error.
                observer = transferUtility.upload("obvalin", key, file, CannedAccessControlList.PublicRead);
            } catch (IllegalArgumentException e) {
                listener.onError(filePath);
                return;
            }
            observer.setTransferListener(new TransferListener() {

                @Override
                public void onStateChanged(int id, TransferState state) {
                    Log.d("AppManager", "Transfer State :: " + state.name());
                    if (TransferState.COMPLETED == state) {
                        String fileUrl;
                        // The file URL is the fleet's base URL plus the key when one is set, else
                        // the S3 resource URL for the bucket and key.
                        if (!Utils.isBlank(getFleetInfo().getAws().getBaseUrl())) {
                            fileUrl = getFleetInfo().getAws().getBaseUrl() + "/" + key;
                        } else {
                            fileUrl = s3Client.getResourceUrl("obvalin", key);
                        }
                        try {
                            // An exception thrown by the caller's onUploaded is turned into a
                            // retry error on the same listener.
                            listener.onUploaded(fileUrl);
                        } catch (Exception e) {
                            listener.onError(activity.getString(R.string.some_error_occurred_please_retry));
                        }
                        Log.d("AppManager", "URL :: " + fileUrl);
                        if (Dependencies.getSdkAgentData(activity).isDeveloperMode()) {
                            activity.runOnUiThread(() -> showUploadedToast(activity));
                        }
                    } else if (TransferState.FAILED == state || TransferState.CANCELED == state) {
                        listener.onError(activity.getString(R.string.slow_internet));
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    // Progress is logged only, as a whole percentage of the bytes sent.
                    int percentage = (int) (bytesCurrent / (float) bytesTotal * 100);
                    Log.v("YourActivity", "ID:" + id + " bytesCurrent: " + bytesCurrent + " bytesTotal: " + bytesTotal + " " + percentage + "%");
                }

                @Override
                public void onError(int id, Exception ex) {
                    Log.d("AppManager", "AWS ERROR :: ");
                    ex.printStackTrace();
                    if (Dependencies.getSdkAgentData(activity).isDeveloperMode()) {
                        activity.runOnUiThread(() -> showErrorToast(activity));
                    }
                    // Transfer errors show a toast in developer mode and pass the exception
                    // message to the listener.
                    listener.onError(ex.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Any other failure, such as missing agent data or fleet info, reports the generic
            // error.
            listener.onError(activity.getString(R.string.some_error_occurred));
        }
    }

    private static void showUploadedToast(Activity activity) {
        Toast.makeText(activity, activity.getString(R.string.uploaded), Toast.LENGTH_SHORT).show();
    }

    private static void showErrorToast(Activity activity) {
        Toast.makeText(activity, activity.getString(R.string.error), Toast.LENGTH_SHORT).show();
    }

    private static void showUploadingToast(Activity activity) {
        Toast.makeText(activity, activity.getString(R.string.uploading), Toast.LENGTH_SHORT).show();
    }

    private String buildUniqueFileName(String originalFileName) {
        String name = originalFileName;
        String extension = "";
        // The extension is everything from the last dot and is kept as it is; a name with no dot
        // gets no extension.
        if (name.contains(".")) {
            extension = name.substring(name.lastIndexOf('.'));
            name = name.substring(0, name.lastIndexOf('.'));
        }
        // Spaces become underscores, then the regex drops characters outside its allowed class.
        // Example: "My Photo.jpg" gives "My_Photo-" followed by four random letters or digits, the
        // epoch milliseconds, and ".jpg".
        name = name.replace(" ", "_");
        name = name.replaceAll("[^a-zA-Z0-9_.[-]]", "");
        int randomLength = 4;
        long now = System.currentTimeMillis();
        String possibleKeyChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < randomLength; i++) {
            stringBuilder.append(possibleKeyChars.charAt((int) Math.floor(Math.random() * possibleKeyChars.length())));
        }
        return (name + "-" + stringBuilder.toString() + now + extension);
    }

    public boolean requestStoragePermission(final Activity activity, String permission, String message, final int requestCode) {
        // Storage write is always asked for along with the given permission, under the caller's
        // message and request code.
        return requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, permission}, message, requestCode);
    }

    @Nullable
    private JSONArray getUpdatableCustomFields(int status, Task task) {
        Log.d("AppManager", "getUpdatableCustomFields");
        // Only the SUCCESSFUL status produces fields; any other, including the ARRIVED value
        // markTaskArrived passes, returns null.
        if (status != TaskStatus.SUCCESSFUL.value) return null;
        JSONArray jobFieldsArray = new JSONArray();
        if (task.hasCustomFields()) {
            List<CustomField> customFields = task.getFields().getCustomFields();
            for (CustomField customField : customFields) {
                if (customField.isNeedsUpdate()) {
                    String label = customField.getLabel();
                    // Posts the edited value unless it is the empty string, else the fleet's
                    // stored value, else the field's data string; the chosen value is also saved
                    // as the field's fleet data.
                    String dataToPost = Utils.defaultIfEquals(customField.getUpdatedValue(), "",
                            Utils.defaultIfNullOrEmpty(customField.getFleetDataString(), customField.getDataString()));
                    JSONObject jsonCustomField = new JSONObject();
                    customField.appendToJson(jsonCustomField, dataToPost);
                    customField.setFleetData(dataToPost);
                    jobFieldsArray.put(jsonCustomField);
                }
                // Conditional dropdowns and checkboxes also send the fields of the branch the user
                // picked.
                if (customField.getDataType().equals("Conditional-Dropdown") || customField.getDataType().equals("Conditional-Checkbox")) {
                    collectChildFields(status, jobFieldsArray, customField);
                }
            }
        }
        Log.d("AppManager", "getUpdatableCustomFields: Pending Custom Fields: " + jobFieldsArray);
        // An empty result returns null so the request leaves custom_fields out.
        return jobFieldsArray.length() == 0 ? null : jobFieldsArray;
    }

    /**
     * True when the fleet names its tasks with its own word instead of the default "task".
     */
    public boolean isCustomTaskNameEnabled(Context context) {
        String taskTitle = getTaskTitle(context);
        return taskTitle != null && !taskTitle.equalsIgnoreCase(Restring.getLocalizedString(context, R.string.task));
    }

    @Nullable
    public String getTaskTitle(Context context) {
        // The fleet's own task label when fleet info is available, otherwise the localized word
        // "task"; any exception also gives the localized word.
        String TASK_TITLE = null;
        try {
            if (getFleetInfo() != null) {
                TASK_TITLE = getFleetInfo().getTaskLabel(context);
            } else {
                TASK_TITLE = Restring.getLocalizedString(context, R.string.task);
            }
        } catch (Exception e) {
            TASK_TITLE = Restring.getLocalizedString(context, R.string.task);
        }

        return TASK_TITLE;
    }

    private void collectChildFields(int jobStatus, JSONArray customFields, CustomField parent) {
        // Nothing is collected until the parent has a value, since that value picks which child
        // branch applies.
        if (Utils.isNotBlank(parent.getFleetDataString())) {
            for (int i = 0; i < parent.getChildItems().size(); i++) {
                ChildItem childItem = (ChildItem) parent.getChildItems().get(i);
                // The branch whose label equals the parent's value, ignoring case, supplies the
                // fields to check.
                if (childItem.getLabel().equalsIgnoreCase(parent.getFleetDataString())) {
                    for (CustomField customField : childItem.getCustomFields()) {
                        if (customField.isNeedsUpdate()) {
                            // A successful task sends the changed child fields without the flag;
                            // any other status sends the changed fields with it. Each sent field
                            // is marked as no longer needing an update, so it is not sent twice.
                            if (jobStatus == Constants.TaskStatus.SUCCESSFUL.value) {
                                if (!customField.isFlagSet()) {
                                    String parentLabel = Utils.defaultIfNullOrEmpty(customField.getParentLabel(), customField.getLabel());
                                    String dataToPost = Utils.defaultIfNullOrEmpty(customField.getUpdatedValue(), Utils.defaultIfNullOrEmpty(customField.getFleetDataString(), customField.getDataString()));
                                    JSONObject reqParamfield = new JSONObject();
                                    customField.appendToJson(reqParamfield, dataToPost);
                                    customField.setFleetData(dataToPost);
                                    customField.setNeedsUpdate(false);
                                    customFields.put(reqParamfield);
                                }
                            } else {
                                if (customField.isFlagSet()) {
                                    String parentLabel = Utils.defaultIfNullOrEmpty(customField.getParentLabel(), customField.getLabel());
                                    String dataToPost = Utils.defaultIfNullOrEmpty(customField.getUpdatedValue(), Utils.defaultIfNullOrEmpty(customField.getFleetDataString(), customField.getDataString()));
                                    JSONObject reqParamfield = new JSONObject();
                                    customField.appendToJson(reqParamfield, dataToPost);
                                    customField.setFleetData(dataToPost);
                                    customField.setNeedsUpdate(false);
                                    customFields.put(reqParamfield);
                                }
                            }
                        }
                        // Nested conditional fields recurse, so branches of any depth are
                        // collected.
                        if (customField.getDataType().equals("Conditional-Dropdown") || customField.getDataType().equals("Conditional-Checkbox")) {
                            collectChildFields(jobStatus, customFields, customField);
                        }
                    }
                }
            }
        }
    }

    public void enableAutoStart(Context context) {
        // Runs once per install: the flag is set afterwards even when the device has no auto-start
        // setting or opening it fails.
        if (Prefs.with(context).getBoolean("background_auto_enable", false)) return;
        try {
            if (AutoStartPermissionHelper.getInstance().isAutoStartSupported(context)) {
                AutoStartPermissionHelper.getInstance().openAutoStartSettings(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Prefs.with(context).putBoolean("background_auto_enable", true);
    }

    public void checkAutoArrival(LatLng latLng) {
        try {
            if (currentActivity instanceof HomeActivity) {
                ArrayList<Task> taskList = ((HomeActivity) currentActivity).getTasks();
                if (taskList == null || taskList.size() == 0)
                    return;
                for (Task task : taskList) {
                    // Eligible tasks are accepted tasks in appointment mode and started tasks with
                    // arrival enabled outside appointment mode.
                    if ((task.getStatus() == TaskStatus.ACCEPTED && task.isAppointmentMode()) || (task.isArrived() && task.getStatus() == TaskStatus.STARTED && !task.isAppointmentMode())) {
                        Log.d("AppManager", "Auto Arrival Distance ::" + task.getAutoArrivalDistance());
                        Log.d("AppManager", "Current Distance ::" + MapUtils.distanceMeters(latLng, task.getLatLng()));
                        // Arrival fires only when the task sets a positive radius and the fix is
                        // strictly inside it. Example: radius 100 at 80 m fires; a radius of 0
                        // never does.
                        if (task.getAutoArrivalDistance() > 0 && MapUtils.distanceMeters(latLng,
                                task.getLatLng()) < task.getAutoArrivalDistance()) {
                            // Skips while an arrival is in flight or when the fleet's job status
                            // is already arrived; after the first task in this loop is sent,
                            // isSendingLocation makes the loop skip the rest.
                            if (!isSendingLocation && fleetInfo.getJobStatus() != TaskStatus.ARRIVED.value)
                                markTaskArrived(task, taskList);
                        }
                    }
                }
            } else if (currentActivity instanceof TaskDetailsActivity) {
                Task task = ((TaskDetailsActivity) currentActivity).getTask();
                if (task == null)
                    return;
                if ((task.getStatus() == TaskStatus.ACCEPTED && task.isAppointmentMode()) || (task.isArrived() && task.getStatus() == TaskStatus.STARTED && !task.isAppointmentMode())) {
                    Log.d("AppManager", "Auto Arrival Distance ::" + task.getAutoArrivalDistance());
                    Log.d("AppManager", "Current Distance ::" + MapUtils.distanceMeters(latLng, task.getLatLng()));
                    if (task.getAutoArrivalDistance() > 0 && MapUtils.distanceMeters(latLng,
                            task.getLatLng()) < task.getAutoArrivalDistance()) {
                        // On the details screen an OTP must be verified first: with no OTP dialog
                        // up, one is opened and verification marks the task arrived, while
                        // cancelling resets and closes the dialog.
                        if (!isSendingLocation)
                            if (((TaskDetailsActivity) currentActivity).otpDialog != null && ((TaskDetailsActivity) currentActivity).otpDialog.isShowing()) {
                                if (fleetInfo.getJobStatus() != TaskStatus.ARRIVED.value && !((TaskDetailsActivity) currentActivity).otpDialog.isShowing())
                                    markTaskArrived(task, null);
                            } else {
                                ((TaskDetailsActivity) currentActivity).showOtpDialog(true, "", false, new OtpListener() {
                                    @Override
                                    public void onCancel() {
                                        if (((TaskDetailsActivity) currentActivity).otpDialog != null) {
                                            ((TaskDetailsActivity) currentActivity).otpDialog.reset();
                                            ((TaskDetailsActivity) currentActivity).otpDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onVerified(Task task) {
                                        markTaskArrived(task, null);
                                    }
                                });
                            }
                    }
                }
            }
        } catch (Exception e) {
            // Errors in the check, such as missing fleet info, are printed and the position is
            // ignored.
            e.printStackTrace();
        }
    }

    private void markTaskArrived(final Task task, final ArrayList<Task> tasks) {
        // The old status is kept so a failed request can put it back; the task is marked arrived
        // locally before the server answers.
        final int jobStatus = task.getStatus().value;
        task.setStatusCode("" + TaskStatus.ARRIVED.value);
        RealmOperations.updateTaskLocal(currentActivity, task);
        isSendingLocation = true;
        // Sends the arrival with the current position, is_auto_arrival_status 1 and version v2.
        CommonParams params = new CommonParams.Builder().add("access_token",
                Dependencies.getAccessToken(currentActivity)).add("job_status",
                TaskStatus.ARRIVED.value).add("job_id",
                task.getTaskIdText()).add("reason", "").add("custom_fields", getUpdatableCustomFields(TaskStatus.ARRIVED.value, task)).add("lat",
                LocationUtils.getLatitude(currentActivity)).add("is_auto_arrival_status", 1).add("version", "v2").add("lng",
                LocationUtils.getLongitude(currentActivity)).build();
        RestClient.getClient(currentActivity).changeJobStatusFleet(params.getParams()).enqueue(new ResponseResolver<CommonResponse>(currentActivity) {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                isSendingLocation = false;
                // On success the details screen reloads the task, or the home list gets the
                // updated task by id; the list is passed only from the home path.
                if (currentActivity instanceof TaskDetailsActivity) {
                    ((TaskDetailsActivity) currentActivity).refreshTask(task);
                } else if (currentActivity instanceof HomeActivity) {
                    for (int i = 0; i < tasks.size(); i++) {
                        if (task.getTaskIdText().equalsIgnoreCase(tasks.get(i).getTaskIdText())) {
                            tasks.set(i, task);
                            ((HomeActivity) currentActivity).setTasks(tasks);
                            break;
                        }
                    }
                }
            }

            @Override
            public void handleFailure(APIError error) {
                // On failure the old status is restored locally and on the details screen, and the
                // guard is cleared so a later fix can try again.
                task.setStatusCode("" + jobStatus);
                RealmOperations.updateTaskLocal(currentActivity, task);
                if (currentActivity instanceof TaskDetailsActivity) {
                    ((TaskDetailsActivity) currentActivity).refreshTask(task);
                }
                isSendingLocation = false;
            }
        });
    }

    /**
     * onFaceCompared gets the highest confidence among matches, or 0 when none or the image is
     * invalid; onError gets the exception message, which may be null.
     */
    public interface OnFaceCompareResult {
        void onFaceCompared(Float similarity);

        void onError(String errorMessage);
    }

    public void logAnalyticsEvent(Context context, String key) {
        if (Config.isReleaseBuild()) {
            Bundle bundle = new Bundle();
            try {
                // Same as logEvent, but the analytics instance, if not yet created, uses the given
                // context.
                getFirebaseAnalytics(context).logEvent(key, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private FirebaseAnalytics getFirebaseAnalytics(Context context) {
        // One shared analytics field for both getters; whichever runs first picks the context it
        // is created with.
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        return firebaseAnalytics;
    }

    private FirebaseAnalytics getFirebaseAnalytics() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(currentActivity);
        }
        return firebaseAnalytics;
    }

    private int locationState;

    public void registerActivity(Activity activity) {
        // Only sets the current screen; unlike onActivityResumed it leaves the foreground flag and
        // resume checks alone.
        currentActivity = activity;
    }

    public void setLocationState(int locationState) {
        this.locationState = locationState;
    }

    /**
     * The task and the tasks linked to it (pickup and delivery), as stored locally; the task alone
     * when it has no links.
     */
    public ArrayList<Task> getRelatedTasks(Context context, Task task) {
        ArrayList<Task> relatedTasks = new ArrayList<>();
        if (task == null)
            return relatedTasks;
        // With no links the list holds just the task; with links it holds only the linked tasks
        // found, so the task itself appears only if its own id is linked.
        if (Utils.isEmptyList(task.getRelatedTaskIds())) {
            relatedTasks.add(task);
            return relatedTasks;
        }
        for (Integer id : task.getRelatedTaskIds()) {
            // Ids are looked up through getTaskById, so the open task is used when it matches;
            // missing tasks are skipped. Example: links [12, 13] where 13 is not stored gives
            // [task 12].
            Task relatedTask = getTaskById(context, String.valueOf(id));
            if (relatedTask != null)
                relatedTasks.add(relatedTask);
        }
        return relatedTasks;
    }

    /**
     * Whether finished related tasks keep their place in the list instead of moving to its end.
     */
    public boolean shouldKeepTaskOrder(Context context) {
        return Prefs.with(context).getBoolean("obvalin_keep_task_order", false);
    }

    /**
     * A change to a task can be made now: the network is there, or caching keeps it for later.
     */
    public boolean isOperationAllowed(Activity activity) {
        // Example: offline with caching on is allowed; offline with caching off is not.
        return NetworkUtils.isNetworkAvailable(activity) || isCachingEnabled(activity);
    }
}
