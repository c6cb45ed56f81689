package obvalin.activities;
import android.content.Intent;
import android.location.Location;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import java.util.ArrayList;
import java.util.Locale;

import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.database.NotificationOperations;
import obvalin.dialog.ProgressDialog;
import obvalin.dialog.TaskNotificationDialog;
import obvalin.listener.CalenderListener;
import obvalin.location.LocationFetcher;
import obvalin.location.LocationUtils;
import obvalin.model.DateTasks;
import obvalin.model.Filters;
import obvalin.model.FleetInfo;
import obvalin.model.Task;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.ImageUtils;
import obvalin.utility.Log;
import obvalin.utility.Toaster;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

public class HomeActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        View.OnClickListener, TaskNotificationDialog.Listener, CompoundButton.OnCheckedChangeListener,
        CalenderListener, LocationFetcher.OnLocationChangedListener {

    private final String logTag = HomeActivity.class.getName();
    FleetInfo fleetInfo;
    private LocationFetcher locationFetcher;
    private final int clearSortingId = R.id.rlClearSorting;
    private Filters filters;
    private Task selectedTask;
    private RelativeLayout filterLayout, clearTemplateLayout;
    private View sortingView, divider, statusView, dateStripView, calendarLayout, fleetStatusLayout, fleetStatusNoTaskLayout;
    private FloatingActionButton navigationFab;
    private TextView earningLabel, menuTutorialLabel, startedLabel, arrivedLabel, allClearText, acceptedCountText, assignedCountText, historyText, allCountText, dateHeaderLabel, dateSummaryText, notificationBadge;
    private SwitchCompat fleetStatusSwitch, assignedSwitch;
    private Boolean filtersActive = false;
    private Button newOrderButton;
    private View closeButton;
    private String currentDate;
    private String selectedDate;
    private ArrayList<Task> taskList;
    private ArrayList<String> pendingTags = new ArrayList<>();
    private SwitchCompat dutySwitchTertiary;
    private ImageUtils imageUtils;
    private SwipeRefreshLayout refreshLayout, noTaskRefreshLayout;
    private ArrayList<Task> filteredTasks;
    private ProgressBar progressBar;
    private boolean hasInitialized = false;
    private int mapStyle;
    private int payoutMethodId = 0;
    private AppManager appManager;
    private Handler uiHandler = new Handler();
    private Runnable pendingCameraRunnable;



    /**
     * Independent tasks match every other independent task. Grouped tasks match by group id,
     * ignoring case. Completed tasks are always left out. Returns an empty list when no tasks are
     * loaded.
     */
    public ArrayList<Task> findSimilarTasks(Task task) {
        ArrayList<Task> similarTasks = new ArrayList<>();
        if (taskList != null && !taskList.isEmpty()) {
            if (task.isIndependent()) {
                for (Task taskToCompare : taskList) {
                    if (taskToCompare.isIndependent() && !taskToCompare.isCompleted())
                        similarTasks.add(taskToCompare);
                }
            } else {
                for (Task taskToCompare : taskList) {
                    if (task.getGroupId().equalsIgnoreCase(taskToCompare.getGroupId()) && !taskToCompare.isCompleted())
                        similarTasks.add(taskToCompare);
                }
            }
        }
        return similarTasks;
    }

    @Override
    public void showDateTasks(DateTasks dateTasks) {
        // A null DateTasks leaves the current title and subtitle unchanged.
        if (dateTasks == null)
            return;
        allCountText.setText(dateTasks.getTitle());
        historyText.setText(dateTasks.getSubtitle());
    }

    public Filters getFilters() {
        return filters;
    }

    /**
     * Sends the on-device face match outcome to the server, with a fixed threshold of 90 and the
     * last saved location. Duty is switched on only when the match passed. A failed match shows an
     * error, or a chat prompt when chat is enabled.
     */
    void compareFace(final String imageName, final float result, final boolean isFace) {

        CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("is_match", isFace ? 1 : 0)
                .add("fleet_image_S3Path", imageName)
                .add("confidence", result)
                .add("threshold", 90)
                .add("latitude", LocationUtils.latitude)
                .add("longitude", LocationUtils.longitude)
                .build();
        RestClient.getApiInterface(HomeActivity.this).faceCompare(params.getMap()).enqueue(new ResponseResolver<CommonResponse>(this, true, true) {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                if (isFace) {
                    Toaster.showSuccess("face compare result  " + result);
                    Utils.showMessage(HomeActivity.this, Restring.getString(HomeActivity.this, R.string.identity_success), 1);
                    setDutyStatus(true);
                } else {
                    Toaster.showError("face compare result  " + result);
                    if (fleetInfo.isChatEnabled()) {
                        // The chat dialog is posted 250 ms later instead of opening inside the
                        // response callback.
                        new Handler().postDelayed(() -> showCompareError(), 250);
                    } else
                        Utils.showMessage(HomeActivity.this, Restring.getString(HomeActivity.this, R.string.face_compare_error), 0);
                }
            }

            private void showCompareError() {
                HomeActivity.this.showStartChatDialog(Restring.getString(HomeActivity.this, R.string.face_compare_error) + " " + Restring.getString(HomeActivity.this, R.string.chat_admin));
            }

            @Override
            public void handleFailure(APIError error) {

            }
        });
    }


    public ArrayList<Task> getTasks() {
        return taskList;
    }

    /**
     * Once filters exist, the new list is shown through the current search query, so the visible
     * list stays filtered after a reload.
     */
    public void setTasks(ArrayList<Task> taskList) {
        this.taskList = taskList;
        if (filters != null)
            searchTasks(filters.getSearchQuery());
        else
            updateTaskList(taskList);
    }

    public void updateNotificationBadge() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Exceptions from reading notifications are caught, so a database error never
                // crashes the UI thread.
                try {
                    NotificationOperations notificationOperations = new NotificationOperations(HomeActivity.this);
                    int notificationCount = notificationOperations.getNotifications().size();
                    if (notificationCount > 0) {
                        // The count is formatted with the default locale so the digits match the
                        // device language.
                        notificationBadge.setText(String.format(Locale.getDefault(), "%d", notificationCount));
                        notificationBadge.setVisibility(View.VISIBLE);
                    } else {
                        notificationBadge.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onNotificationAction(int type, Bundle bundle) {
        // Type 1 opens the new task screen. Types 2, 4, 6 and 8 reload tasks for the current date.
        // Any other type, including 0, does nothing here.
        if (type == 1) {
            appManager.openNewTaskActivity();
        } else if (type == 2 || type == 4 || type == 6 || type == 8)
            fetchTasks(currentDate, false);
    }

    /**
     * Keeps the three duty switches, their track colours and the header label in step. The
     * off-duty banners are shown only when no filter is active, so they don't cover filtered
     * results.
     */
    public void updateDutySwitches(boolean b) {
        boolean isOnDuty = b;
        assignedSwitch.setChecked(isOnDuty);
        fleetStatusSwitch.setChecked(isOnDuty);
        dutySwitchTertiary.setChecked(isOnDuty);
        dutySwitchTertiary.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, isOnDuty ? R.color.green : R.color.separator), android.graphics.PorterDuff.Mode.SRC_IN);
        fleetStatusSwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, isOnDuty ? R.color.green : R.color.separator), android.graphics.PorterDuff.Mode.SRC_IN);
        assignedSwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, isOnDuty ? R.color.green : R.color.separator), android.graphics.PorterDuff.Mode.SRC_IN);
        dateHeaderLabel.setText(Restring.getString(this, isOnDuty ? R.string.on_duty : R.string.off_duty));
        if (isOnDuty) {
            fleetStatusLayout.setVisibility(View.GONE);
            fleetStatusNoTaskLayout.setVisibility(View.GONE);
        } else if (!filtersActive) {
            fleetStatusLayout.setVisibility(View.VISIBLE);
            fleetStatusNoTaskLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Whatever screen returns, both pull-to-refresh spinners are stopped and the keyboard is
        // hidden before the result is handled.
        refreshLayout.setRefreshing(false);
        noTaskRefreshLayout.setRefreshing(false);
        Utils.hideSoftKeyboard(this);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 301:
                    if (Utils.isImageCaptured()) {
                        startFaceComparison();
                    }
                    break;
                case 530: {
                    fleetInfo = intent.getParcelableExtra(FleetInfo.class.getName());
                    Log.e(logTag, "OPEN_PROFILE_ACTIVITY ==" + fleetInfo.hasProfileImage());
                    AppManager.getInstance().setFleetInfo(fleetInfo);
                    break;
                }
                case 534: {
                    restoreTaskList();
                    break;
                }
                case 552: {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        String deleteMessage = bundle.getString("delete_message");
                        // The returned "should_api_hit" flag is stored in hasInitialized. Tasks
                        // are refetched only when the flag is true.
                        hasInitialized = bundle.getBoolean("should_api_hit");
                        // A non-empty "job_status_changed" shows the message as type 1. Otherwise
                        // a non-empty delete message is shown as type 0.
                        if (!Utils.isEmpty(bundle.getString("job_status_changed")))
                            Utils.showMessage(this, deleteMessage, 1);
                        else if (!Utils.isEmpty(deleteMessage))
                            Utils.showMessage(this, deleteMessage, 0);
                        if (hasInitialized) {
                            fetchTasks(selectedDate, false);
                        }
                    }
                    break;
                }
                case 529:
                case 539: {
                    restoreTaskList();
                    break;
                }
                case 540: {
                    if (intent != null && Utils.isNotEmpty(intent.getStringExtra("home_refresh")))
                        AppManager.getInstance().handleHomeRefresh(this, intent.getStringExtra("home_refresh"));
                    // The new order button is shown only when the summary has new order settings
                    // with at least one template.
                    if (getTaskSummary().getNewOrderSettings() != null) {
                        if (Utils.isNullOrEmpty(getTaskSummary().getNewOrderSettings().getTemplates()))
                            newOrderButton.setVisibility(View.GONE);
                        else
                            newOrderButton.setVisibility(View.VISIBLE);
                    } else
                        newOrderButton.setVisibility(View.GONE);

                    Bundle bundle = intent != null ? intent.getExtras() : null;
                    if (bundle != null) {
                        Task task = bundle.getParcelable(Task.class.getName());
                        // The flag is set on the same bundle that is passed on, so the task screen
                        // asks for a refetch when it returns through case 552.
                        bundle.putBoolean("should_api_hit", true);
                        if (task != null) {
                            Log.d(logTag, "Request Code :: OPEN NEW TASK");
                            Transition.transitForResult(this, TaxiActivity.class, 552, bundle);
                        }
                    }
                    break;
                }
                case 508: {
                    BaseBundle bundle = intent.getExtras();
                    fleetInfo = intent.getParcelableExtra(FleetInfo.class.getName());
                    AppManager.getInstance().setFleetInfo(fleetInfo);
                    mapStyle = bundle.getInt("map_style_changed");
                    restoreTaskList();
                    break;
                }
                case 548: {
                    fleetInfo = getTaskSummary().getFleetInfo();
                    restoreTaskList();
                    break;
                }
                case 558:
                    restoreTaskList();
                    break;
                case 507: {
                    Bundle bundle = intent.getExtras();
                    // While filters are active, only the delete message and refetch flag are used.
                    // The current task, reload and return-after-start extras are read only in the
                    // unfiltered branch.
                    if (filtersActive) {
                        if (bundle != null) {
                            String deleteMessage = bundle.getString("delete_message");
                            hasInitialized = bundle.getBoolean("should_api_hit");
                            if (bundle.getString("job_status_changed") != null && !bundle.getString("job_status_changed").isEmpty())
                                Utils.showMessage(this, deleteMessage, 1);
                            else if (!Utils.isEmpty(deleteMessage))
                                Utils.showMessage(this, deleteMessage, 0);
                            if (hasInitialized) {
                                fetchTasks(selectedDate, false);
                            }
                        }
                    } else {
                        if (bundle != null) {
                            boolean isRefresh = bundle.getBoolean("update_all_data", false);
                            String deleteMessage = bundle.getString("delete_message");
                            selectedTask = bundle.getParcelable("current_task");
                            if (bundle.getString("job_status_changed") != null && !bundle.getString("job_status_changed").isEmpty())
                                Utils.showMessage(this, deleteMessage, 1);
                            else if (!Utils.isEmpty(deleteMessage))
                                Utils.showMessage(this, deleteMessage, 0);
                            if (isRefresh) {
                                fetchTasks(selectedDate, false);
                                // A full refresh returns at once. This skips loading offline tasks
                                // and the profile image check at the end of this method.
                                return;
                            } else if (bundle.getBoolean("reload_tasks_list", false)) {
                                // Reuses notification type 0, which falls through every branch of
                                // onNotificationAction.
                                onNotificationAction(0, null);
                            }
                            loadOfflineTasks(selectedDate);
                            if (bundle.getBoolean("return_after_task_start", false))
                                onBackPressed();
                        }
                    }
                    break;
                }
                case 553:
                    restoreTaskList();
                    fetchTasks(selectedDate, false);
                    break;
                case 549: {
                    restoreTaskList();
                    Bundle bundle = intent.getExtras();
                    filters = Dependencies.getFilters(this);
                    if (bundle != null && bundle.getBoolean("should_api_hit")) {
                        fetchTasks(currentDate, false);
                    } else if (bundle != null && !selectedDate.equals(bundle.getString("selected_date"))) {
                        currentDate = bundle.getString("selected_date");
                        fetchTasks(currentDate, false);
                    } else {
                        if (filters != null) {
                            searchTasks(filters.getSearchQuery());
                        } else
                            updateTaskList(taskList);
                    }
                    fetchLayoutType();
                    break;
                }
                case 559: {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        payoutMethodId = bundle.getInt("payout_mode", 0);
                        // Payout ids 0 and -1 both mean no payout method is chosen.
                        if (payoutMethodId == -1 || payoutMethodId == 0)
                            earningLabel.setText(Restring.getString(this, R.string.not_selected));
                        else {
                            Constants.PayoutMethods payoutMethod = Constants.PayoutMethods.PayoutMethods(payoutMethodId);
                            earningLabel.setText(payoutMethod.label);
                        }
                    }
                    restoreTaskList();
                    break;
                }
                case 519: {
                    boolean isRefresh = intent.getExtras().getBoolean("reload_tasks_list", false);
                    Log.e(logTag, "isRefresh ==" + isRefresh);
                    restoreTaskList();
                    if (isRefresh)
                        fetchTasks(selectedDate, false);
                    break;
                }
                // Barcode results come back with request codes not listed above, so anything
                // unmatched is given to the scanner parser. A null parse means the result was not
                // a scan.
                default: {
                    // Any other request code is treated as a possible barcode scan result
                    IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
                    if (scanResult != null) {
                        restoreTaskList();
                        if (null != scanResult.a())
                            searchByBarcode(scanResult.a());
                    }
                    break;
                }
            }
            // Checked after every successful result, so any screen that changes fleetInfo
            // (profile, settings, summary) forces face verification riders to see the missing
            // profile image prompt before they can go on duty.
            if (fleetInfo != null && fleetInfo.isFaceVerificationEnabled() && !fleetInfo.hasProfileImage()) {
                Log.e(logTag, "profileImageError(); ==" + fleetInfo.hasProfileImage());
                showProfileImageError();
            }
            Log.e(logTag, "after if profileImageError(); ==" + fleetInfo.hasProfileImage());
        } else if (requestCode == 519) {
            fetchTasks(selectedDate, false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the innermost open layer, in order: search results, calendar, filter
        // panel, date strip or navigation mode. Only when none is open does it leave the screen.
        if (divider.getVisibility() == View.VISIBLE) {
            restoreTaskList();
        } else if (calendarLayout.getVisibility() == View.VISIBLE) {
            animateCalendar(true);
        } else if (filterLayout.getVisibility() == View.VISIBLE) {
            animateFilterPanel(false);
        } else if (dateStripView.getVisibility() == View.VISIBLE) {
            closeButton.performClick();
        } else if (navigationFab.getVisibility() == View.VISIBLE) {
            closeButton.performClick();
        } else if (findViewById(R.id.llBack).getVisibility() == View.VISIBLE) {
            Bundle bundle = new Bundle();
            bundle.putString("selected_date", selectedDate);
            bundle.putBoolean("should_api_hit", true);
            setResult(RESULT_OK, new Intent().putExtras(bundle));
            Transition.exit(this);
        } else if (!moveTaskToBack(true)) {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            } catch (Exception e) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onLocationChanged(Location location, int requestCode) {
        Log.d(logTag, "onLocationChanged" + LocationUtils.getLocationString(this, location));
        ProgressDialog.dismiss();
        // A fix at exactly 0,0 is treated as no fix. Location is saved, and updates stopped, only
        // for a real position.
        if (location != null && (location.getLatitude() != 0.0 || location.getLongitude() != 0.0)) {
            LocationUtils.saveLocation(this, location);
            if (locationFetcher != null)
                locationFetcher.stopLocationUpdates();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A switch change cancels any camera launch still waiting from an earlier toggle, so two
        // quick toggles never open the camera twice.
        if (uiHandler != null && pendingCameraRunnable != null) {
            uiHandler.removeCallbacks(pendingCameraRunnable);
        }

        if (fleetInfo == null)
            fleetInfo = getFleetInfo();
        // With no fleet info or no face verification, the switch sets duty status directly, in
        // either direction.
        if (fleetInfo == null || !fleetInfo.isFaceVerificationEnabled()) {
            setDutyStatus(isChecked);
        } else {
            // When face verification is on, a switch event that already matches the stored duty
            // state is ignored. This stops the programmatic setChecked calls in updateDutySwitches
            // from re-entering this flow and opening the camera again.
            if (AppManager.getInstance().isOnDuty(this) == isChecked) {
                return;
            } else {
                // All three duty switches are disabled while the verification path decides, so the
                // rider cannot toggle again mid-flow. Every exit below turns them back on.
                assignedSwitch.setEnabled(false);
                fleetStatusSwitch.setEnabled(false);
                dutySwitchTertiary.setEnabled(false);

                if (isChecked) {
                    // Going on duty needs a stored profile image to compare against. Without one,
                    // all three switches are reset to off and the flow stops before the camera
                    // opens.
                    if (!fleetInfo.hasProfileImage()) {
                        showProfileImageError();
                        assignedSwitch.setChecked(false);
                        assignedSwitch.setEnabled(true);
                        fleetStatusSwitch.setChecked(false);
                        fleetStatusSwitch.setEnabled(true);
                        dutySwitchTertiary.setChecked(false);
                        dutySwitchTertiary.setEnabled(true);
                        return;
                    }
                    // The reference fleet image is downloaded only when none is cached, so it is
                    // ready for the comparison after capture.
                    if (fleetInfo.hasFleetImage() && Dependencies.getFleetImageBitmap() == null)
                        ImageUtils.downloadImage(fleetInfo.getFleetImage(), this);

                    Utils.showMessage(this, getString(R.string.redirecting_to_camera), 1);

                    // Request code 301 makes the camera result arrive in onActivityResult case
                    // 301, which then starts the face comparison.
                    imageUtils.cameraRequestCode = 301;

                    // The camera starts one second after the "redirecting" message, so the message
                    // is visible first. The runnable is kept so a later toggle can cancel it.
                    pendingCameraRunnable = () -> releaseImageUtils();
                    uiHandler.postDelayed(pendingCameraRunnable, 1000L);
                } else {
                    setDutyStatus(false);
                }

                assignedSwitch.setEnabled(true);
                fleetStatusSwitch.setEnabled(true);
                dutySwitchTertiary.setEnabled(true);
            }
        }
    }
}
