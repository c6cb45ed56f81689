/*
 * Takes a login response, stores the first fleet entry's token, identity and feature flags, and
 * then decides which screen the agent lands on. processLoginData persists everything and then
 * calls routeAfterLogin. routeAfterLogin branches on getFleetId, background-check state,
 * payment-setup state and active tasks. For an agent with assigned tasks it first fetches the
 * day's task list through loadFullDayTasks and chooses the screen from that answer. When the SDK
 * finishes login without opening a screen, completeLogin reloads the login data saved by
 * processLoginData and starts a LocationFetcher whose callback, handleLocation, keeps the first
 * nonzero fix and stops the fetcher.
 */
package obvalin.appdata;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import obvalin.activities.BackgroundCheckActivity;
import obvalin.activities.HomeActivity;
import obvalin.activities.OTPActivity;
import obvalin.activities.StripeActivity;
import obvalin.activities.TaxiActivity;
import obvalin.activities.VerificationActivity;
import obvalin.agent.sdk.R;
import obvalin.dialog.ProgressDialog;
import obvalin.listener.OnLoginFailedListener;
import obvalin.location.LocationFetcher;
import obvalin.location.LocationUtils;
import obvalin.model.FleetInfo;
import obvalin.model.FullDayTaskData;
import obvalin.model.LoginData;
import obvalin.model.Task;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.sdk.models.ObvalinAgentConfig;
import obvalin.utility.DateUtils;
import obvalin.utility.Log;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

public class LoginDataParser {

    private final String tag = LoginDataParser.class.getSimpleName();
    /**
     * Created on the first completeLogin call and reused afterwards; later calls restart it
     * instead of building a second fetcher, and handleLocation stops it once a fix is saved.
     */
    private LocationFetcher locationFetcher;
    /**
     * Host activity used as the Context for preferences, network calls and transitions, and
     * checked for OnLoginFailedListener when login fails.
     */
    private Activity activity;

    public LoginDataParser(Activity activity){
        this.activity = activity;
    }

    /**
     * Callback for the LocationFetcher built in completeLogin. A fix at exactly 0.0, 0.0 is
     * ignored and fetching goes on; any other value is saved through LocationUtils and the fetcher
     * is stopped, so only the first usable fix is kept.
     */
    private void handleLocation(Context context, Location location, int failureCode) {
        if (location != null && (location.getLatitude() == 0.0 && location.getLongitude() == 0.0)) {
            return;
        }
        LocationUtils.saveLocation(context, location);
        if (locationFetcher != null) {
            locationFetcher.stop();
        }
    }

    /**
     * Asks the server for today's tasks and picks the landing screen from the answer. Only one
     * case differs: when the combined list holds exactly one task that is in appointment mode and
     * active, TaxiActivity opens on it. Every other outcome, including a parse exception or a
     * failed request, goes to StripeActivity when Stripe and KYC are both required and Stripe
     * Connect is not skipped, or else to HomeActivity with ObvalinAgentConfig.loginMode.
     */
    private void loadFullDayTasks(final FleetInfo info) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("access_token", Dependencies.getAccessToken(activity));
        // Keeps the text before the first space of the formatted date-time, which is the date
        // part, so the request covers the whole current day.
        builder.add("date", DateUtils.now().formatDateTime().split(" ")[0]);
        builder.add("version", "v2");
        Call<CommonResponse> call = RestClient.getClient(activity).viewTasksForDate(builder.build().getParams());
        call.enqueue(new ResponseResolver<CommonResponse>(activity, false, false) {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                ProgressDialog.dismiss();
                try {
                    FullDayTaskData response = commonResponse.parseData(FullDayTaskData.class);
                    ArrayList<List<Task>> dataList = new ArrayList<>();
                    ArrayList<Task> taskList = new ArrayList<>();

                    // Both otherTasks and tasks are lists of task groups; null or empty ones are
                    // skipped and all groups are flattened into taskList. Example: otherTasks with
                    // one group of two tasks plus tasks with one group of one task gives a
                    // taskList of size 3, so the single-task shortcut is not taken.
                    if (response.getOtherTasks() != null
                            && !response.getOtherTasks().isEmpty()) {
                        dataList.addAll(response.getOtherTasks());
                    }

                    if (response.getTasks() != null && !response.getTasks().isEmpty()) {
                        dataList.addAll(response.getTasks());
                    }

                    for (List<Task> tasks : dataList) {
                        taskList.addAll(tasks);
                    }

                    if (taskList.size() == 1 && taskList.get(0).isAppointmentMode() && taskList.get(0).isActive()) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_from_notification", true);
                        bundle.putBoolean("is_login_sdk_success", true);
                        bundle.putParcelable(Task.class.getName(), taskList.get(0));
                        Transition.startActivityAndFinishWithBundle(activity, TaxiActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(FleetInfo.class.getName(), info);
                        // The same extras are built in the catch branch, in handleFailure and in
                        // routeAfterLogin, so every route to Stripe or Home carries an identical
                        // bundle.
                        bundle.putInt("button_type", 0);
                        bundle.putBoolean("is_login_sdk_success", true);
                        bundle.putBoolean("is_first_time_home_open", true);

                        if(info.isStripeRequired()
                                && info.isKycRequired()
                                && !Dependencies.isSkipStripeConnect(activity)) {

                            Transition.startActivityAndFinishWithBundle(activity, StripeActivity.class, bundle);
                        } else {
                            Transition.startActivityForResult(activity, HomeActivity.class, ObvalinAgentConfig.loginMode, bundle);
                        }
                    }
                } catch (Exception e) {
                    // A parsing failure, such as a null group inside a task list, still opens the
                    // Stripe or Home screen by the same rule, as if no single active appointment
                    // had been found.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(FleetInfo.class.getName(), info);
                    bundle.putInt("button_type", 0);
                    bundle.putBoolean("is_login_sdk_success", true);
                    bundle.putBoolean("is_first_time_home_open", true);

                    if(info.isStripeRequired()
                            && info.isKycRequired()
                            && !Dependencies.isSkipStripeConnect(activity)) {

                        Transition.startActivityAndFinishWithBundle(activity, StripeActivity.class, bundle);
                    } else {
                        Transition.startActivityForResult(activity, HomeActivity.class, ObvalinAgentConfig.loginMode, bundle);
                    }
                }
            }

            @Override
            public void handleFailure(APIError commonResponse) {

                Bundle bundle = new Bundle();
                bundle.putParcelable(FleetInfo.class.getName(), info);
                bundle.putInt("button_type", 0);
                bundle.putBoolean("is_login_sdk_success", true);
                bundle.putBoolean("is_first_time_home_open", true);

                if(info.isStripeRequired()
                        && info.isKycRequired()
                        && !Dependencies.isSkipStripeConnect(activity)) {

                    Transition.startActivityAndFinishWithBundle(activity, StripeActivity.class, bundle);
                } else {
                    Transition.startActivityForResult(activity, HomeActivity.class, ObvalinAgentConfig.loginMode, bundle);
                }
            }
        });
    }

    /**
     * Returns the first task in list order whose status is STARTED or ARRIVED, or null when none
     * matches. routeAfterLogin uses it both as a test and to pick the task handed to TaxiActivity.
     */
    private Task findActiveTask(FleetInfo info) {
        for (Task task : info.getTasks()) {
            if (task.getStatus() == Constants.TaskStatus.STARTED
                    || task.getStatus() == Constants.TaskStatus.ARRIVED) {
                return task;
            }
        }

        return null;
    }

    /**
     * Finishes login inside the SDK without opening a screen. It marks the user logged in, stores
     * the first fleet entry's name as the fleet id, stores its access token and feature flags, and
     * starts or restarts location fetching. The login flag is set before the try block, so it
     * stays true when the token is missing and the method returns early, and also when an
     * exception is caught and only printed.
     */
    private void completeLogin(Context context, LoginData loginData){
        AppManager.getInstance().setLoginStatus(context, true);
        try {
            FleetInfo fleetInfo = loginData.getFleetInfo().get(0);
            loginData.getPopup().getData();
            if (fleetInfo.getAccessToken() == null) {
                return;
            }
            Dependencies.setFleetId(context, fleetInfo.getName());
            Dependencies.setAccessToken(context, fleetInfo.getAccessToken());
            AppManager.getInstance().setFleetInfo(fleetInfo);

            Dependencies.addFleetInfo(context, fleetInfo);

            AppManager.getInstance().setLocationMode(context, fleetInfo.getLocationMode());
            // Each numeric flag counts as enabled only when it equals 1; for example, a routing
            // flag of 0 or 2 leaves routing disabled.
            AppManager.getInstance().setRoutingEnabled(context, fleetInfo.getRoutingFlag() == 1);
            AppManager.getInstance().setInVoiceEnabled(context, fleetInfo.getInvoiceFlag() == 1);
            AppManager.getInstance().setCachingEnabled(context, fleetInfo.getCachingFlag() == 1);
            AppManager.getInstance().setUdpEnabled(context, fleetInfo.isUdpFlag());

            if (locationFetcher != null){
                locationFetcher.restart();
            } else {
                // The lambda forwards each result to handleLocation, which stops this same fetcher
                // after it saves a nonzero fix.
                locationFetcher = new LocationFetcher(context, 1000L, 2, (locationResult, failureCode) ->
                        handleLocation(context, locationResult, failureCode));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.info(tag, "LOGIN PHASE COMPLETED SUCCESSFULLY");
    }

    /**
     * Only the code reaches the listener. When the activity does not implement
     * OnLoginFailedListener, the failure is dropped without any report.
     */
    private void notifyLoginFailed(int code, String message){
        if (activity instanceof OnLoginFailedListener) {
            ((OnLoginFailedListener) activity).onLoginFailed(code);
        }
    }

    /**
     * Callers must have saved the login data first. The SDK-completion branches below call
     * completeLogin with AppManager.getLoginData, and processLoginData fills that through
     * saveLoginData before it calls here.
     */
    public void routeAfterLogin(FleetInfo fleetInfo){
        // 1: continue into the app, 2: OTP screen, anything else: background check or verification
        int loginType = fleetInfo.getFleetId();
        if (loginType == 1) {
            // The background-check screen opens only when a check is required, still pending, and
            // there are custom fields to fill. With a null or empty field list the agent continues
            // into the app.
            if ((fleetInfo.isBackgroundCheckRequired() && fleetInfo.isBackgroundCheckPending()) && (fleetInfo.getCustomFields() != null && !fleetInfo.getCustomFields().isEmpty())) {

                Transition.startActivityAndFinish(activity, BackgroundCheckActivity.class);
            } else {
                // The agent's duty status at the server: 1 means on duty. Anything unparsable counts
                // as off duty, so the TaxiActivity branch below is taken only for an agent on duty.
                AppManager.getInstance().setOnlineStatus(activity, Utils.parseIntSafe(fleetInfo.getStatusText()) == 1);

                // TaxiActivity needs all three conditions: a pending task notification, a task in
                // STARTED or ARRIVED state, and the online status stored just above. Example: an
                // agent whose status text is "0" and who has an ARRIVED task falls through to the
                // task-list branch.
                if (fleetInfo.hasPendingTaskNotification()
                        && findActiveTask(fleetInfo) != null
                        && AppManager.getInstance().isOnlineStatus(activity)) {

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_from_notification", true);
                    bundle.putParcelable(Task.class.getName(),
                            findActiveTask(fleetInfo));
                    Transition.startActivityAndFinishWithBundle(activity, TaxiActivity.class, bundle);
                } else {
                    // With assigned tasks, the screen is chosen only after the day's task list
                    // arrives in loadFullDayTasks; with none, it is chosen right away below.
                    if (fleetInfo.getTasks() != null && !fleetInfo.getTasks().isEmpty()) {
                        loadFullDayTasks(fleetInfo);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(FleetInfo.class.getName(), fleetInfo);
                        bundle.putInt("button_type", 0);
                        bundle.putBoolean("is_login_sdk_success", true);
                        bundle.putBoolean("is_first_time_home_open", true);

                        if (fleetInfo.isStripeRequired()
                                && fleetInfo.isKycRequired()
                                && !Dependencies.isSkipStripeConnect(activity)) {

                            Transition.startActivityAndFinishWithBundle(activity, StripeActivity.class, bundle);
                        } else {
                            // A status of 1 completes login inside the SDK, but only when
                            // background location permission is granted; the fleet name is then
                            // reported through onLoginSuccess. Without the permission,
                            // onLoginError receives the permission message. No screen opens in
                            // either case, and an exception here shows a snackbar instead of
                            // reaching the listener.
                            if (ObvalinAgentConfig.status == 1) {
                                try {
                                    if (AppManager.getInstance().checkBackgroundLocationPermission(activity)) {
                                        AppManager.getInstance().enableAutoStart(activity);
                                        completeLogin(activity, AppManager.getInstance().getLoginData(activity));
                                        ObvalinAgentConfig.listener.onLoginSuccess(AppManager.getInstance().getFleetInfo().getName());
                                    } else {
                                        ObvalinAgentConfig.listener.onLoginError(activity.getString(R.string.location_permission_necessary));
                                    }
                                } catch(Exception e) {
                                    e.printStackTrace();
                                    Utils.showSnackbar(activity, activity.getString(R.string.obvalin_sdk_error), 0);
                                }
                            } else {
                                int mode = ObvalinAgentConfig.loginMode;
                                // A loginMode of -1 also completes login inside the SDK; the
                                // permission check runs, but its result does not decide the
                                // outcome. Any other mode opens HomeActivity for a result and
                                // passes that mode along.
                                if(mode == -1){
                                    AppManager.getInstance().checkBackgroundLocationPermission(activity);
                                    completeLogin(activity, AppManager.getInstance().getLoginData(activity));
                                    ObvalinAgentConfig.listener.onLoginSuccess(AppManager.getInstance().getFleetInfo().getName());
                                } else {
                                    Transition.startActivityForResult(activity, HomeActivity.class, mode, bundle);
                                }
                            }
                        }
                    }
                }

            }
        } else if (loginType == 2) {
            // A value of 2 sends the agent to OTP entry, with the fleet info in the bundle.
            Bundle bundle = new Bundle();
            bundle.putParcelable(FleetInfo.class.getName(), fleetInfo);
            Transition.startActivityAndFinishWithBundle(activity, OTPActivity.class, bundle);
        } else {
            // Among the remaining values, only 7 and 4 can lead to the background-check screen,
            // and only under the same pending-check and custom-field conditions as value 1. Every
            // other case opens VerificationActivity with the fleet info.
            if ((fleetInfo.getFleetId() == 7 || fleetInfo.getFleetId() == 4) && (fleetInfo.isBackgroundCheckRequired() && fleetInfo.isBackgroundCheckPending()) && (fleetInfo.getCustomFields() != null && !fleetInfo.getCustomFields().isEmpty())) {
                Transition.startActivityAndFinish(activity, BackgroundCheckActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable(FleetInfo.class.getName(), fleetInfo);
                Transition.startActivityAndFinishWithBundle(activity, VerificationActivity.class, bundle);
            }
        }
    }

    /**
     * Entry point for a fresh login response. It validates the first fleet entry, stores its
     * identity, token and flags, and saves the whole LoginData for later completeLogin calls
     * before it routes. Failures report 801 for a null entry, 803 for a missing token, and 802 for
     * any exception in the block, such as an empty fleet list making get(0) throw. The login flag
     * set on the first line stays true in all three cases.
     */
    public void processLoginData(LoginData loginData) {
        AppManager.getInstance().setLoginStatus(activity, true);
        try {
            FleetInfo fleetInfo = loginData.getFleetInfo().get(0);
            loginData.getPopup().getData();

            if (fleetInfo == null) {
                notifyLoginFailed(801, "FleetInfo = null.");
                return;
            }

            if (fleetInfo.getAccessToken() == null) {
                notifyLoginFailed(803, "Access token not found in FleetInfo");
                return;
            }

            Dependencies.setFleetId(activity, fleetInfo.getName());
            Dependencies.setAccessToken(activity, fleetInfo.getAccessToken());
            AppManager.getInstance().setFleetInfo(fleetInfo);

            Dependencies.addFleetInfo(activity, fleetInfo);
            // Resets the raw byte store in Dependencies to null on every parse that gets this far.
            Dependencies.setRawBytes(null);

            AppManager.getInstance().setLocationMode(activity, fleetInfo.getLocationMode());
            AppManager.getInstance().setRoutingEnabled(activity, fleetInfo.getRoutingFlag() == 1);
            AppManager.getInstance().setInVoiceEnabled(activity, fleetInfo.getInvoiceFlag() == 1);
            AppManager.getInstance().setCachingEnabled(activity, fleetInfo.getCachingFlag() == 1);
            AppManager.getInstance().setUdpEnabled(activity, fleetInfo.isUdpFlag());
            AppManager.getInstance().setFleetInfo(fleetInfo);
            AppManager.getInstance().saveLoginData(activity, loginData);

            routeAfterLogin(fleetInfo);
        } catch (Exception e) {
            e.printStackTrace();
            notifyLoginFailed(802,
                    Restring.getLocalizedString(activity, R.string.failed_to_extract_login_data)
            );
        }

        Log.info(tag, "LOGIN PHASE COMPLETED SUCCESSFULLY");
    }
}
