package obvalin.activities;

import android.Manifest;
import android.animation.Animator;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.database.RealmOperations;
import obvalin.dialog.ProgressDialog;
import obvalin.dialog.TaskNotificationDialog;
import obvalin.listener.CalenderListener;
import obvalin.location.LocationFetcher;
import obvalin.location.LocationUtils;
import obvalin.model.FleetInfo;
import obvalin.model.LoginData;
import obvalin.model.NewTask;
import obvalin.model.NewTaskData;
import obvalin.model.PathHistory;
import obvalin.model.PathHistoryData;
import obvalin.model.Task;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.sdk.floatingbutton.FloatingActionMenu;
import obvalin.structure.BaseActivity;
import obvalin.utility.DateUtils;
import obvalin.utility.Log;
import obvalin.utility.NetworkUtils;
import obvalin.utility.Transition;
import obvalin.utility.Utils;
import obvalin.utility.ViewUtils;

public class HomeActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        View.OnClickListener, TaskNotificationDialog.Listener, CompoundButton.OnCheckedChangeListener, CalenderListener, LocationFetcher.OnLocationChangedListener {
    private final String logTag6 = HomeActivity.class.getName();
    private final int clearSortingId = R.id.rlClearSorting;
    private ScrollView filterScrollView;
    private View divider;
    private View statusView;
    private RelativeLayout clearStatusLayout, clearKeywordLayout, clearTemplateLayout, clearSortingLayout;
    // Clear layouts for : Status, Keyword, Template, Sorting functionalities respectively
    private ImageView burgerButtonImage, tutorialMenuImage;
    private Button newOrderButton,  applyFilterButton, clearButton, filterButton;
    private Boolean filtersActive = false;
    private ArrayList<Task> filteredTasks;

    private View dateStripView, calendarLayout;
    private ImageView calendarOverlayImage;
    private FloatingActionButton bottomFab, fabSecondary;
    private BottomSheetBehavior bottomSheetBehavior;
    private TextView dateHeaderLabel;
    private TextView dayNameLabel, dateTextTop, dateText2;
    private TextView distanceCoveredText, countText, dateSummaryText, menuTutorialLabel;
    private TextView calendarTitleLabel;
    private ProgressBar travelSummaryProgressBar;
    private String currentDate; // Current date of calendar
    private int calendarYear;

    private TextView failedCountText, canceledCountText, successfulCountText// Task status counts
            , allCountText, historyText;
    private TextView acceptedCountText;
    private TextView arrivedCountText;
    private TextView assignedCountText;
    private TextView startedCountText;// Task status counts end

    private TextView arrivedLabel, startedLabel, acceptedLabel, completedLabel;
    private ImageView arrivedIcon, startedIcon;
    private CoordinatorLayout.LayoutParams currentLocationFabParams;
    //This variable is layout params of Current location FAB
    private LocationFetcher locationFetcher;
    private FloatingActionButton navigationFab, currentLocationFab;
    private GoogleMap googleMap;
    private RelativeLayout filterLayout, templateArrowLayout, statusArrowLayout;
    private LinearLayout templateParentLayout;
    private ArrayList<Marker> taskMarkers;
    //Corresponds to list of marker for each task with task id as its title
    //If any task is not in map, its position relative to task list is added as null value.
    private ArrayList<Task> taskList;
    private CoordinatorLayout.LayoutParams bottomSheetParams;
    private AppManager appManager;
    FleetInfo fleetInfo;

    /**
     * This method hides or show sorting layout on click on filter status text
     */
    private void toggleFilterPanel() {
        AppManager.getInstance().logEvent("filter_status");
        int visibility = statusView.getVisibility();
        boolean isVisible = visibility == View.VISIBLE;
        statusView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        // The arrow rotates to 180 degrees when the panel closes and back to 0 when it opens.
        statusArrowLayout.setRotation(isVisible ? 180 : 0);
        Utils.hideKeyboard(this);
    }

    /**
     * Hide clear button if no views in filter pane are visible
     */
    private void hideClearButtonIfEmpty() {
        // The apply button is hidden only when all four clear rows are GONE; a single visible row
        // keeps it shown.
        boolean hide = clearKeywordLayout.getVisibility() == View.GONE && clearStatusLayout.getVisibility() == View.GONE
                && clearSortingLayout.getVisibility() == View.GONE && clearTemplateLayout.getVisibility() == View.GONE;
        if (hide) {
            applyFilterButton.setVisibility(View.GONE);
        }
    }

    /**
     * this method is used to animate calender view
     *
     * @param isForClose if this param is true than it closes the open state else
     *                   it opens the calender view.
     */
    private void animateCalendar(boolean isForClose) {
        if (!isForClose) {
            // Counts are reset and the month data is refetched before the open animation, so the
            // calendar never shows stale totals.
            resetCounts();

            YoYo.with(Techniques.BounceInDown).duration(500).
                    withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            currentLocationFab.hide();
                            navigationFab.hide();
                            calendarLayout.setVisibility(View.VISIBLE);
                            calendarOverlayImage.setVisibility(View.VISIBLE);
                            dateStripView.setVisibility(View.GONE);
                            bottomFab.hide();
                            YoYo.with(Techniques.FadeIn).duration(550).playOn(calendarOverlayImage);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            AppManager.getInstance().logEvent("open_calendar");
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {/*Do Nothing*/}

                        @Override
                        public void onAnimationRepeat(Animator animator) {/*Do Nothing*/}
                    }).
                    playOn(calendarLayout);

        } else {
            YoYo.with(Techniques.SlideOutUp).duration(300).
                    withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            YoYo.with(Techniques.FadeOut).duration(350).playOn(calendarOverlayImage);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            calendarLayout.setVisibility(View.GONE);
                            calendarOverlayImage.setVisibility(View.GONE);
                            AppManager.getInstance().logEvent("close_calendar");
                            // The map FABs come back only when the sheet is collapsed with a peek
                            // height above 30dp. Otherwise the date strip and filter state decide
                            // which FAB is shown.
                            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED && bottomSheetBehavior.getPeekHeight() > Utils.dpToPx(HomeActivity.this, 30)) {
                                navigationFab.show();
                                currentLocationFab.show();
                            } else {
                                if (dateStripView.getVisibility() == View.VISIBLE) {
                                    bottomFab.hide();
                                } else {
                                    // While filters are active, the bottom FAB is left hidden when
                                    // the calendar closes.
                                    if (!filtersActive) {
                                        bottomFab.show();
                                        fabSecondary.hide();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {/*Do Nothing*/}

                        @Override
                        public void onAnimationRepeat(Animator animator) {/*Do Nothing*/}

                    }).
                    playOn(calendarLayout);

        }
    }

    /**
     * Opens the task creation screen if the device is connected to the internet
     */
    private void openCreateTask() {
        // Without a network, the user sees a snackbar and the screen is not opened.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Utils.showSnackbar(this, Restring.getLocalizedString(this, R.string.not_connected_to_internet_text), 0);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(FleetInfo.class.getName(), fleetInfo);
        AppManager.getInstance().logEvent("hamburger_create_new_task");
        // The result comes back under request code 519.
        Transition.startActivityForResult(this, CreateTaskActivity.class, 519, bundle);
    }

    private void toggleTemplatePanel() {
        AppManager.getInstance().logEvent("filter_template");
        int vis = templateParentLayout.getVisibility();
        boolean isVisible = vis == View.VISIBLE;
        templateParentLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        templateArrowLayout.setRotation(isVisible ? 180 : 0);
        if (!isVisible) {
            // The 300ms delay lets the expanded template layout be laid out before scrolling, so
            // the scroll reaches the new bottom.
            filterScrollView.postDelayed(() -> scrollToBottom(), 300);
        }
        Utils.hideKeyboard(this);
    }

    /**
     * @param listener notified once a valid location has been fetched
     */
    private void requestLocation(final LocationFetcher.OnLocationChangedListener listener) {
        boolean granted = checkLocationPermission();
        if (!granted) {
            return;
        }

        // Any running fetcher is stopped before being replaced, so two fetchers never report at
        // the same time.
        if (locationFetcher != null) {
            locationFetcher.stop();
        }

        locationFetcher = new LocationFetcher(this, 1000L, 2,
                (location, locationState) -> onLocationFetched(listener, location, locationState));
    }

    private void onLocationFetched(LocationFetcher.OnLocationChangedListener listener, Location location, int locationState) {
        // A fix at exactly 0.0 latitude or longitude is treated as invalid, so it is neither saved
        // nor reported.
        if (location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
            LocationUtils.saveLocation(this, location);
            if (listener != null) {
                // The listener always receives state 2, regardless of the locationState the
                // fetcher reported.
                listener.onLocationChanged(location, 2);
            }
        }
        // The fetcher is stopped after the first callback, whether or not the location was valid,
        // so this acts as a one-shot request.
        if (locationFetcher != null) {
            locationFetcher.stop();
        }
    }

    /**
     * Reset counts
     */
    private void resetCounts() {
        updateMonthTitle();
        allCountText.setText("0");
        historyText.setText("0");
        buildCalendarDates();
        fetchTasksForMonth();
    }

    /**
     * checks if location permission is granted
     *
     * @return true if granted else asks if it is a denial.
     */
    private boolean checkLocationPermission() {
        String[] neededPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        return AppManager.getInstance().requestPermissions(this, neededPermissions,
                Restring.getLocalizedString(this, R.string.please_grant_permission_location_text),
                1);
    }

    /**
     * Initializes the floating action menu and the click listeners of its buttons and navigation items
     */
    private void setupFloatingMenu() {
        final FloatingActionMenu floatingActionMenu = (FloatingActionMenu) findViewById(R.id.menuFAM);

        // The menu button starts hidden without animation and is then shown by openMenu.
        floatingActionMenu.hideMenuButton(false);
        floatingActionMenu.setClosedOnTouchOutside(true);

        // Menus shown one after another with a growing delay
        final List<FloatingActionMenu> menus = new ArrayList<>();
        menus.add(floatingActionMenu);
        floatingActionMenu.setOnMenuButtonClickListener(v -> expandFabMenu(floatingActionMenu, v));
        final obvalin.sdk.floatingbutton.FloatingActionButton programFab1 = (obvalin.sdk.floatingbutton.FloatingActionButton) findViewById(R.id.fab1);
        final obvalin.sdk.floatingbutton.FloatingActionButton programFab2 = (obvalin.sdk.floatingbutton.FloatingActionButton) findViewById(R.id.fab2);
        final obvalin.sdk.floatingbutton.FloatingActionButton programFab3 = (obvalin.sdk.floatingbutton.FloatingActionButton) findViewById(R.id.fab3);
        int delay = 400;
        // Each menu opens 150ms after the previous one, starting at 400ms. With a single menu, it
        // opens once after 400ms.
        for (final FloatingActionMenu menu : menus) {
            new Handler().postDelayed(() -> openMenu(menu), delay);
            delay += 150;
        }
        Utils.setOnClickListeners(this::onFabClicked, programFab1, programFab2, programFab3);
        final LinearLayout historyLinearLayout = (LinearLayout) findViewById(R.id.nv_historyLL);
        final ImageView historyImageView = (ImageView) findViewById(R.id.nv_historyIV);
        final TextView historyTextView = (TextView) findViewById(R.id.nv_historyTV);
        final LinearLayout notificationLinearLayout = (LinearLayout) findViewById(R.id.nv_notificationLL);
        final ImageView notificationImageView = (ImageView) findViewById(R.id.nv_notificationIV);
        final TextView notificationTextView = (TextView) findViewById(R.id.nv_notificationTV);

        final LinearLayout moreLinearLayout = (LinearLayout) findViewById(R.id.nv_moreLL);
        final LinearLayout moreOptionLinearLayout = (LinearLayout) findViewById(R.id.moreOptionLL);
        final TextView moreTextView = (TextView) findViewById(R.id.nv_moreTV);
        LinearLayout tutorialLL = (LinearLayout) findViewById(R.id.nv_tutorialLL);
        LinearLayout supportLL = (LinearLayout) findViewById(R.id.nv_supportLL);
        LinearLayout profileLL = (LinearLayout) findViewById(R.id.nv_profileLL);
        View hippoLL = findViewById(R.id.nv_hippoLL);

        Utils.setOnClickListeners(v -> onNavItemClicked(moreOptionLinearLayout, moreTextView, v),
                historyLinearLayout, notificationLinearLayout, moreLinearLayout, tutorialLL, supportLL, profileLL, hippoLL);
    }

    private void openIncentives() {
        Transition.startActivity(this, AgentIncentivesActivity.class);
    }

    private void handleLoginData2(LoginData loginData) {
        AppManager manager = AppManager.getInstance();
        manager.setLoginStatus(this, true);
        try {
            // Any exception here, including an empty fleet list, is caught. The success log below
            // still runs.
            FleetInfo fleetData = loginData.getFleetInfo().get(0);
            loginData.getPopup().show();
            // A fleet without an access token stops setup after the login status and popup have
            // already been applied.
            if (fleetData.getAccessToken() == null) {
                return;
            }

            // The fleet name is stored as the fleet id.
            Dependencies.setFleetId(this, fleetData.getName());

            Dependencies.setAccessToken(this, fleetData.getAccessToken());

            AppManager.getInstance().setFleetInfo(fleetData);
            Dependencies.addFleetInfo(this, fleetData);


            manager.setLocationMode(this, fleetData.getLocationMode());
            // Server flags are stored as true only when their value is exactly 1.
            manager.setRoutingEnabled(this, fleetData.getRoutingEnabled() == 1);
            manager.setInVoiceEnabled(this, fleetData.getInVoiceEnabled() == 1);
            manager.setCachingEnabled(this, fleetData.getCachingEnabled() == 1);
            manager.setUdpEnabled(this, fleetData.getUdpEnabled());

            Bundle bundle = new Bundle();
            bundle.putParcelable(FleetInfo.class.getName(), fleetData);
            bundle.putInt("button_type", 0);
            bundle.putBoolean("is_login_sdk_success", true);
            bundle.putBoolean("is_first_time_home_open", true);
            setupViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.debug(logTag6, "LOGIN PHASE COMPLETED SUCCESSFULLY");
    }

    private void startLocationUpdates() {
        boolean grant = requestLocationPermission();
        if (!grant) {
            return;
        }
        // The progress dialog is shown only when permission is already granted; otherwise the
        // method returns first.
        ProgressDialog.show(this);

        // The fetcher is reused if one already exists. It is created only once, with this activity
        // as its listener.
        if (locationFetcher == null) {
            locationFetcher = new LocationFetcher(this, 1000L, 2, this);
        } else {
            locationFetcher.start();
        }
    }

    private void openWallet() {
        Transition.startActivity(this, AgentWalletActivity.class);
    }

    /**
     * This method shows the path summary and draws the path through all path points as latlng objects
     *
     */
    private void drawPathHistory(PathHistoryData pathHistoryData) {
        if (googleMap != null) {
            // The map is cleared before drawing, which also removes any task markers already on
            // it.
            googleMap.clear();
            // Animate the summary values
            animateFloatText(0, pathHistoryData.getDistance(), distanceCoveredText);
            animateFloatText(0, pathHistoryData.getTimeInHours(), countText);
            animateIntText(0, pathHistoryData.getCompletedTasks(), dayNameLabel);

            List<PathHistory> points = pathHistoryData.getPathHistory();
            if (points.size() > 0) {
                PolylineOptions polylineOptions = new PolylineOptions()
                        .width(10)
                        .color(ContextCompat.getColor(this, R.color.tkn_light_blue))
                        .geodesic(true);

                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                for (PathHistory point : points) {
                    // Points at (0, 0) are skipped. They are left out of both the bounds and the
                    // line.
                    if (point.getLatitudeValue() == 0 && point.getLongitudeValue() == 0) {
                        continue;
                    }
                    // Extend the bounds of the map for each point
                    LatLng latLng = new LatLng(point.getLatitudeValue(), point.getLongitudeValue());
                    boundsBuilder.include(latLng);
                    polylineOptions.add(latLng);
                }
                // LatLngBounds.Builder.build() throws if nothing was included, so this guard is
                // needed when every point is (0, 0).
                if (polylineOptions.getPoints().size() > 0) {

                    LatLngBounds bounds = boundsBuilder.build();
                    // Animate the camera to fit the path with a padding of 40dp.
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, Utils.dpToPx(this, 40f));
                    googleMap.animateCamera(cu);
                    // Draw polyline on map
                    googleMap.addPolyline(polylineOptions);
                }
            }
        }
    }

    /**
     * This method sets the count to the text views corresponding to respective task status
     */
    private void updateTaskCounts() {
        int assigned = 0, successful = 0, canceled = 0, started = 0, arrived = 0, accepted = 0, failed = 0;
        if (taskList != null && taskList.size() > 0) {
            for (Task task : taskList) {
                // Statuses without a case here are left out of every count.
                switch (task.getStatus()) {
                    case FAILED:
                        failed++;
                        break;
                    case ACCEPTED:
                    // Acknowledged tasks are counted together with accepted ones.
                    case ACKNOWLEDGED:
                        accepted++;
                        break;
                    case ASSIGNED:
                        assigned++;
                        break;
                    case STARTED:
                        started++;
                        break;
                    case ARRIVED:
                        arrived++;
                        break;
                    case CANCELED:
                        canceled++;
                        break;
                    case SUCCESSFUL:
                        successful++;
                        break;
                }
            }
        }
        acceptedCountText.setText(String.format(Locale.getDefault(), "%d", accepted));
        arrivedCountText.setText(String.format(Locale.getDefault(), "%d", arrived));
        assignedCountText.setText(String.format(Locale.getDefault(), "%d", assigned));
        startedCountText.setText(String.format(Locale.getDefault(), "%d", started));
        successfulCountText.setText(String.format(Locale.getDefault(), "%d", successful));
        failedCountText.setText(String.format(Locale.getDefault(), "%d", failed));
        canceledCountText.setText(String.format(Locale.getDefault(), "%d", canceled));
    }

    /**
     * Update task status to local DB and call API to update those.
     */
    private void updateTaskStatus(final Task task, final int position, final ArrayList<Task> deliveryTaskList) {
        final int updatingStatus = Constants.TaskStatus.STARTED.value;
        // The previous status is captured before the local change, so a failed request can restore
        // it.
        final int previousStatus = task.getStatus().value;
        task.setStatusCode(String.valueOf(updatingStatus));


        RealmOperations.updateTaskLocal(this, task);
        if (taskList != null && !taskList.isEmpty()) {
            //update local taskList also.
            for (int i = 0; i < taskList.size(); i++) {
                if (taskList.get(i).getTaskIdText().equalsIgnoreCase(task.getTaskIdText())) {
                    taskList.set(i, task);
                }
            }
        }


        // The local database, the in-memory task list and the delivery list are all updated before
        // the request is sent, so the UI shows STARTED at once.
        deliveryTaskList.set(position, task);
        updateTaskList(deliveryTaskList);
        // When the status is stored offline, no network call is made at all.
        final boolean isSaved = saveOfflineTaskStatus(updatingStatus, task);
        if (isSaved) {
            return;
        }
        CommonParams commonParams = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(HomeActivity.this))
                .add("job_status", updatingStatus)
                .add("job_id", task.getTaskIdText())
                .add("reason", "")
                .add("custom_fields", "")
                .add("lat", LocationUtils.getLatitude(this))
                .add("version", "v2")
                .add("lng", LocationUtils.getLongitude(this)).build();
        RestClient.getClient(HomeActivity.this).updateTaskStatus(commonParams.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(HomeActivity.this, false, true) {
                    @Override
                    public void success(CommonResponse commonResponse) {
                        appManager.checkAutoArrival(LocationUtils.getLatLng(HomeActivity.this));
                    }

                    @Override
                    public void failure(APIError error) {
                        // Revert to the previous status unless the update was stored offline.
                        if (!saveOfflineTaskStatus(updatingStatus, task)) {
                            task.setStatusCode(String.valueOf(previousStatus));
                            RealmOperations.updateTaskLocal(HomeActivity.this, task);
                            for (int i = 0; i < taskList.size(); i++) {
                                // taskList is dereferenced in the loop condition before this null
                                // check, so the check here cannot prevent a null dereference.
                                if (taskList != null && taskList.get(i).getTaskIdText().equalsIgnoreCase(task.getTaskIdText())) {
                                    taskList.set(i, task);
                                }
                            }
                            deliveryTaskList.set(position, task);
                            updateTaskList(deliveryTaskList);
                        }
                    }
                });
    }

    /**
     * Fetch history details on UI
     *
     * @param date Date for which path to be fetched
     */
    private void fetchPathHistory(String date) {
        if (date == null) {
            // A null date falls back to today. Only the part of the current date-time before the
            // first space is used as the date.
            date = DateUtils.getInstance().getCurrentDateTime().split(" ")[0];
        }
        currentDate = date;
        setHeaderDate(date);

        Log.debug("getPathFromServer: ", currentDate);
        final CommonParams commonParams = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("date", currentDate)
                .add("fleet_id", Dependencies.getFleetId(this))
                .add("timezone", -Dependencies.getTimeZoneOffsetMinutes())
                .build();
        travelSummaryProgressBar.setVisibility(View.VISIBLE);

        RestClient.getClient(HomeActivity.this).getPathHistory(commonParams.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, false, true) {
                    @Override
                    public void success(CommonResponse commonResponse) {
                        PathHistoryData pathHistoryData = commonResponse.parseData(PathHistoryData.class);
                        drawPathHistory(pathHistoryData);
                        // The current-location FAB is moved 170dp above the bottom so it stays
                        // clear of the travel summary panel.
                        currentLocationFabParams.setMargins(Utils.dpToPx(HomeActivity.this, 28), 0, 0, Utils.dpToPx(HomeActivity.this, 170));
                        currentLocationFab.setLayoutParams(currentLocationFabParams);
                        if (ViewUtils.isVisible(divider) && ViewUtils.isVisible(filterLayout)) {
                            currentLocationFab.show();
                        }
                        travelSummaryProgressBar.setVisibility(View.INVISIBLE);
                        dateText2.setText(pathHistoryData.getDistanceLabel(HomeActivity.this));
                    }

                    @Override
                    public void failure(APIError error) {
                        travelSummaryProgressBar.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Open the floating action menu
     *
     * @param mFab floating action menu which will be opened
     */
    private static void openMenu(FloatingActionMenu mFab) {
        mFab.showMenuButton(true);
    }

    /**
     * Adds a marker for each task that has a location; tasks without one get a null entry
     *
     * @param taskList tasks to show on the map
     */
    private void addTaskMarkers(ArrayList<Task> taskList) {
        if (googleMap == null || taskList == null) {
            return;
        }
        // The marker list is rebuilt from scratch on every call, so its size always equals the
        // size of the task list passed in.
        taskMarkers = new ArrayList<>();
        for (Task task : taskList) {
            if (task.getLatLng() != null) { //checking if current task has no latlng available, thus not adding task to map
                MarkerOptions options = new MarkerOptions()
                        .position(task.getLatLng())
                        .title(task.getTaskIdText())
                        .snippet(task.getPickupLabelText())
                        .icon(BitmapDescriptorFactory.fromResource(task.getMarkerResourceId()));
                Marker marker = googleMap.addMarker(options);
                taskMarkers.add(marker);
            } else {
                // A null entry keeps taskMarkers index-aligned with the task list, so the marker
                // at index i always belongs to task i; dropping it would shift every later marker
                // onto the wrong task.
                taskMarkers.add(null);
            }
        }
    }

    /**
     * Check if any new task is recieved while app was in background or closed.
     */
    private boolean processNewTasks() {
        if (getAppManager().isOnlineStatusSet()) {
            NewTaskData newTaskDataObj = getAppManager().getNewTaskData();
            if (newTaskDataObj != null && !Utils.isEmptyList(newTaskDataObj.getTasks())) {

                ArrayList<List<NewTask>> removeTaskGroup = new ArrayList<>();
                for (List<NewTask> newTasks : newTaskDataObj.getTasks()) {
                    boolean mandatoryFieldFound = false;
                    for (NewTask newTask : newTasks) {
                        // The end time is recomputed from the remaining timer on every pass, so it
                        // reflects the time elapsed while the app was in the background or closed.
                        newTask.setEndTime(getAppManager().getRemainingTimer(newTask));
                        Log.debug(logTag6, "After Calculation :: " + newTask.getTaskIdAsString() + "  " + newTask.getMandatory());
                        if (newTask.getMandatory()) {
                            mandatoryFieldFound = true;
                        }
                    }
                    if (mandatoryFieldFound) {
                        removeTaskGroup.add(newTasks);
                    }
                }
                // Groups containing at least one mandatory task are removed from the pending data
                // and are not counted as new tasks here. A group of three tasks with one mandatory
                // task is removed as a whole.
                newTaskDataObj.getTasks().removeAll(removeTaskGroup);
                getAppManager().setNewTaskData(newTaskDataObj);
                // Returns true only when at least one non-mandatory group is still pending after
                // the removal; an empty or null task list yields false.
                return !(getAppManager().getNewTaskData() == null || getAppManager().getNewTaskData().getTasks() == null
                        || getAppManager().getNewTaskData().getTasks().size() <= 0);
            }
        } else if (getAppManager().getNewTaskData() != null
                && (getAppManager().getNewTaskData().getTasks() != null
                && getAppManager().getNewTaskData().getTasks().size() > 0)) {
            String label;
            // Exactly one pending group uses the singular label; any larger count falls through to
            // the plural label.
            if (getAppManager().getNewTaskData().getTasks() != null && getAppManager().getNewTaskData().getTasks().size() == 1) {
                label = getAppManager().isDefaultLanguage(this) ?
                        Restring.getLocalizedString(this, R.string.one_new) + " " + getAppManager().getTaskTitle(this) :
                        Restring.getLocalizedString(this, R.string.one_new_task_text);
            } else {
                label = getAppManager().isDefaultLanguage(this) ?
                        Restring.getLocalizedString(this, R.string.new_text) + " " +
                                getAppManager().getTaskTitle(this) + Restring.getLocalizedString(this, R.string.s_word) :
                        Restring.getLocalizedString(this, R.string.new_tasks);
                // The count is prefixed only in the plural branch. For example, four pending
                // groups give "4 " followed by the localized plural label.
                label = getAppManager().getNewTaskData().getTasks().size() + " " + label;

            }
            newOrderButton.setText(label);
            newOrderButton.setEnabled(true);
            newOrderButton.setVisibility(View.VISIBLE);
        } else {
            newOrderButton.setVisibility(View.GONE);
        }
        return false;
    }
}
