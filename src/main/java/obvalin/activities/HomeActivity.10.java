package obvalin.activities;
import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.zxing.integration.android.IntentIntegrator;
import java.util.ArrayList;

import obvalin.adapter.CalendarAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Keys;
import obvalin.appdata.Restring;
import obvalin.dialog.TaskNotificationDialog;
import obvalin.listener.CalenderListener;
import obvalin.location.LocationFetcher;
import obvalin.location.LocationUtils;
import obvalin.model.Filters;
import obvalin.model.FleetInfo;
import obvalin.model.Task;
import obvalin.model.Template;
import obvalin.structure.BaseActivity;
import obvalin.utility.Log;
import obvalin.utility.NetworkUtils;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

public class HomeActivity extends BaseActivity implements
        OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        View.OnClickListener, TaskNotificationDialog.Listener, CompoundButton.OnCheckedChangeListener,
        CalenderListener,LocationFetcher.OnLocationChangedListener
{

private final String logTag6 = HomeActivity.class.getName();

    private Button newOrderButton;
    private Button applyFilterButton;
    private GoogleMap googleMap;
    private TextView notificationBadge;
    FleetInfo fleetInfo;
    private Task selectedTask;
    private int scrollOffset;
    private Filters filters;
    private ImageView startedIcon, arrivedIcon, successfulIcon, canceledIcon, failedIcon,
            acceptedIcon, assignTickImage, sortingTimeImage, poolSortIcon,
            distanceTickImage;

    private TextView
            startedCountText, assignedCountText, arrivedCountText, successfulCountText,
            canceledCountText, failedCountText, acceptedCountText, hintLabel,
            startedLabel, assignLabel, arrivedLabel, completedLabel, canceledLabel,
            failedLabel, acceptedLabel, timeSortLabel, distanceSortLabel;


    private EditText searchEditText;
    private BottomSheetBehavior bottomSheetBehavior;
    private AppManager appManager;
    private ArrayList<Task> filteredTasks;
    private Marker selectedMarker;
    /**
     * Kept as a field so the clear-sorting branch in onClick compares against it.
     */
    private final int clearSortingId = R.id.rlClearSorting;
    private int tutorialStep = 0;
    /**
     * Handlers created here bind to the thread that constructs the activity.
     */
    private Handler uiHandler = new Handler();
    private TextView dateText;
    private View divider;
    private RelativeLayout clearTemplateLayout, clearSortingLayout, clearStatusLayout,
            clearKeywordLayout;
    private ImageView nextTaskImage;
    private TextView menuTutorialLabel;
    private boolean isCreating;
    private boolean isInBackground;
    private CalendarAdapter calendarAdapter;
    private View dateStripView;
    private String currentDate;
    private ArrayList<Template> templates;
    private RelativeLayout tutorialsParentLayout;
    private Boolean isTagFilter = false;
    private boolean filtersApplied =false;
    private String selectedDate;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obvalin_home);
        // Location updates start before the views are bound. Login data is handled last, once the
        // views and floating menu exist.
        startLocationUpdates();
        bindViews();
        setupFloatingMenu();
        handleLoginData(AppManager.getInstance().getLoginData(this));
    }

    private Handler handler = new Handler();
    private int refreshDelayMs = 1000;

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Prefers currentDate and falls back to selectedDate, so a refresh reloads the day
            // whose tasks were last viewed. The false flag is passed through to fetchTasks
            // unchanged.
            fetchTasks(currentDate != null ? currentDate : selectedDate,false);
        }
    };





    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.llAvailable) {
            Bundle bundle = new Bundle();
            // The chosen calendar date travels under "selected_date". The result returns with
            // request code 553.
            bundle.putString("selected_date", selectedDate);
            Transition.startActivityForResult(this, FreeLancerTaskActivity.class, 553, bundle);
        } else if (viewId == R.id.llBack) {
            onBackPressed();
        } else if (viewId == R.id.imgNextTask) {
            // Debounce guard that drops rapid repeated taps, so a burst of taps moves scrollOffset
            // by only one.
            if (!Utils.isDebounceElapsed()) {
                return;
            }
            scrollOffset += 1;
            showTaskAtPosition(true);
        } else if (viewId == R.id.imgPreviousTask) {
            if (!Utils.isDebounceElapsed()) {
                return;
            }
            scrollOffset -= 1;
            showTaskAtPosition(true);
        } else if (viewId == R.id.fabNavigation) {
            if (!Utils.isDebounceElapsed()) {
                return;
            }
            // Navigation needs both a selected task and its coordinates. Otherwise a snackbar is
            // shown.
            if (selectedTask != null && selectedTask.getLatLng() != null) {
                Utils.navigateToLocation(this, selectedTask.getLatLng());
            } else {
                Utils.showSnackbar(this, Restring.getLocalizedString(this,R.string.no_location_found), 0);
            }
        } else if (viewId == R.id.btnNewOrder) {
        if (!Utils.isDebounceElapsed()) {
            return;
        }
        // New-task data is cleared before the form opens with request code 540. The extras mark
        // the launch as coming from home via a button.
        appManager.setNewTaskData(null);
        Intent intent = new Intent(this, NewTaskActivity.class);
        intent.putExtra("is_from_home", true);
        intent.putExtra("on_button_click", true);
        startActivityForResult(intent, 540);
        overridePendingTransition(R.anim.tkn_slide_in_up, R.anim.tkn_stay);
        }
            else if (viewId == R.id.llFilterIcon) {
            dateStripView.setVisibility(View.GONE);
            animateFilterPanel(true);
            updateFilterIcons();
            updateSortingIcons();
            renderTemplates();
            // The apply button stays hidden when the panel opens; the filter update helpers decide
            // when it reappears.
            applyFilterButton.setVisibility(View.GONE);
        } else if (viewId == R.id.llFilter || viewId == R.id.llCloseFilters) {
            resetFilters();
        }else if (viewId == R.id.llStatusBar) {
        toggleFilterPanel();
        } else if (viewId == R.id.llSortingBar) {
        toggleSortPanel();
        }else if (viewId == R.id.llTemplateHeader) {
        toggleTemplatePanel();
        }else if (viewId == R.id.rlSlide) {
        toggleBottomSheet();
        }else if (viewId == R.id.llBurgerButton) {
        collapseBottomSheet();
        } else if (viewId == R.id.llCloseMenu) {
        toggleMapCircularReveal(false);
        } else if (viewId == R.id.llProfile) {
        openProfile();
        }else if (viewId == R.id.tvSupport) {
            if (!Utils.isDebounceElapsed()) {
                return;
            }
            openSupport();
        } else if (viewId == R.id.tvTutorialSideMenu) {
        initBottomSheetState();
        } else if (viewId == R.id.llEarnings) {
        openEarningsScreen();
        }else if (viewId == R.id.llHippoChat){
            if (!Utils.isDebounceElapsed()) {
                return;
            }
            openHelpChat();
        } else if (viewId == R.id.tvSettings) {
            if (!Utils.isDebounceElapsed()) {
                return;
            }
            openSettings();
        } else if (viewId == R.id.tvSchedules) {
            if (!Utils.isDebounceElapsed()) {
                return;
            }
            AppManager.getInstance().logEvent("hamburger_schedule");
            Bundle bundle = new Bundle();
            bundle.putParcelable(FleetInfo.class.getName(), fleetInfo);
            Transition.startActivityForResult(this, ScheduleActivity.class, 529, null);
        } else if (viewId == R.id.btnCreateTaskSideMenu) {
            if (!Utils.isDebounceElapsed()) {
                return;
            }
            openCreateTask();
        } else if (viewId == R.id.btnScanTasks) {
            if (!Utils.isDebounceElapsed()) {
                return;
            }
            new IntentIntegrator(HomeActivity.this).k(false).setCaptureActivity(CustomScannerActivity.class).f();
        } else if (viewId == R.id.rlNotifications) {
            if (!Utils.isDebounceElapsed()) {
                return;
            }
            // Notifications need a connection. When offline, the sheet is not shown and only a
            // snackbar appears.
            if (!NetworkUtils.isConnected(this)) {
                Utils.showSnackbar(this, Restring.getLocalizedString(this,R.string.not_connected_to_internet_text), 0);
                return;
            }
            showNotificationsSheet();
        } else if (viewId == R.id.llDate) {
        if (!NetworkUtils.isConnected(this)) {
            Utils.showSnackbar(this,Restring.getLocalizedString(this,R.string.not_connected_to_internet_text), 0);
            return;
        }
        animateCalendar(false);

        } else if (viewId == R.id.ivCalendarOverlay || viewId == R.id.llCloseCalender) {

            // The adapter is refreshed only when a date other than the current one was picked, so
            // the strip reverts its highlight on close.
            if(selectedDate!= null &&  !currentDate.equals(selectedDate)){
                calendarAdapter.notifyDataSetChanged();
        }
            animateCalendar(true);
        } else if (viewId == R.id.tvMonthYear) {
        refreshIfMonthChanged();
        }else if (viewId == R.id.btnPrevious) {
        moveToPreviousMonth();
        } else if (viewId == R.id.btnNext) {
        nextCalendarMonth();
        }else if (viewId == R.id.btnViewTasks) {
        AppManager.getInstance().logEvent("calender_view_tasks");
        dateStripView.setVisibility(View.GONE);
        // The picked date becomes currentDate before the refresh, which refreshRunnable then also
        // uses.
        currentDate = selectedDate;
        refreshTasks2();
        } else if (viewId == R.id.llToday) {
        animateCalendar(true);
        // Passing null fetches tasks without an explicit date, which is what the today button
        // uses.
        fetchTasks(null,false);
        calendarAdapter.notifyDataSetChanged();
    } else if (viewId == R.id.rlClearStatus) {
        clearStatusLayout.setVisibility(View.GONE);
            // filtersApplied is reset only when all four clear chips are hidden after removing
            // this one.
            if (clearTemplateLayout.getVisibility() == View.GONE &&
                    clearStatusLayout.getVisibility() == View.GONE &&
                    clearSortingLayout.getVisibility() == View.GONE &&
                    clearKeywordLayout.getVisibility() == View.GONE) {
                filtersApplied = false;
            }
        if (filters != null) {
            // isTagFilter decides whether the status filter is stored as tags or as names. Only
            // that list is cleared.
            if (isTagFilter) filters.setTags(null);
            else filters.setNames(null);
            updateFilterIcons();
            saveFilters();
        }
        hideClearButtonIfEmpty();
        }else if (viewId == clearSortingId) {
        clearSortingLayout.setVisibility(View.GONE);
            if (clearTemplateLayout.getVisibility() == View.GONE &&
                    clearStatusLayout.getVisibility() == View.GONE &&
                    clearSortingLayout.getVisibility() == View.GONE &&
                    clearKeywordLayout.getVisibility() == View.GONE) {
                filtersApplied = false;
            }
        if (filters != null) {
            // Sorting falls back to the DEFAULT sorting code rather than to null.
            filters.setType(Constants.TaskSortingFilter.DEFAULT.code);
            updateSortingIcons();
            saveFilters();
        }
        hideClearButtonIfEmpty();
        }else if (viewId == R.id.rlClearTemplate) {
        if (templates != null && filters != null) {
            // Here the reset checks only the template, status and sorting chips.
            if (clearTemplateLayout.getVisibility() == View.GONE &&
                    clearStatusLayout.getVisibility() == View.GONE &&
                    clearSortingLayout.getVisibility() == View.GONE) {
                filtersApplied = false;
            }

            // Every template is deselected, and the filters keep the same list instance.
            for (Template t : templates) {
                t.setSelected(0);
                filters.setTemplates(templates);
            }
            renderTemplates();
            saveFilters();
        }
        hideClearButtonIfEmpty();
        } else if (viewId == R.id.rlClearKeyword) {
        searchEditText.setText("");
            // Here the reset checks only the status, sorting and keyword chips.
            if (
                    clearStatusLayout.getVisibility() == View.GONE &&
                    clearSortingLayout.getVisibility() == View.GONE &&
                    clearKeywordLayout.getVisibility() == View.GONE) {
                filtersApplied = false;
            }
            if(filters != null){
                filters.setQuery("");
                saveFilters();
            }
        hideClearButtonIfEmpty();
        }else if (viewId == R.id.fabCurrentLocation) {
        moveCameraToCurrentLocation();
    }else if (viewId == R.id.rlFilterAssign) {
        AppManager.getInstance().logEvent("filter_status_assigned");
        // Passes true when the tick is hidden, so each tap toggles that status on or off.
        updateFilterItem(assignTickImage.getVisibility() != View.VISIBLE, assignTickImage, assignLabel, assignedCountText);
        updateFilterPanelVisibility();
    }else if (viewId == R.id.rlFilterAccepted) {
        AppManager.getInstance().logEvent("filter_status_accepted");
        updateFilterItem(acceptedIcon.getVisibility() != View.VISIBLE, acceptedIcon, acceptedLabel, acceptedCountText);
        updateFilterPanelVisibility();
    } else if (viewId == R.id.rlFilterArrived) {
        AppManager.getInstance().logEvent("filter_status_arrived");
        updateFilterItem(arrivedIcon.getVisibility() != View.VISIBLE, arrivedIcon, arrivedLabel, arrivedCountText);
        updateFilterPanelVisibility();
    } else if (viewId == R.id.rlFilterStarted) {
        AppManager.getInstance().logEvent("filter_status_started");
        updateFilterItem(startedIcon.getVisibility() != View.VISIBLE, startedIcon, startedLabel, startedCountText);
        updateFilterPanelVisibility();
    } else if (viewId == R.id.rlFilterSuccessful) {
        AppManager.getInstance().logEvent("filter_status_successful");
        updateFilterItem(successfulIcon.getVisibility() != View.VISIBLE, successfulIcon, completedLabel, successfulCountText);
        updateFilterPanelVisibility();
    } else if (viewId == R.id.rlFilterFailed) {
        AppManager.getInstance().logEvent("filter_status_failed");
        updateFilterItem(failedIcon.getVisibility() != View.VISIBLE, failedIcon, failedLabel, failedCountText);
        updateFilterPanelVisibility();
    } else if (viewId == R.id.rlFilterCancelled) {
        AppManager.getInstance().logEvent("filter_status_cancelled");
        updateFilterItem(canceledIcon.getVisibility() != View.VISIBLE, canceledIcon, canceledLabel, canceledCountText);
        updateFilterPanelVisibility();
    }
    else if (viewId == R.id.rlSortingDistance) {
        AppManager.getInstance().logEvent("filter_sorting_distance");
        // The three sort options are exclusive: the other two ticks are hidden before this one is
        // toggled.
        sortingTimeImage.setVisibility(View.INVISIBLE);
        poolSortIcon.setVisibility(View.INVISIBLE);
        updateFilterItem(distanceTickImage.getVisibility() != View.VISIBLE, distanceTickImage, distanceSortLabel, null);
        updateFilterVisibility();
    }else if  (viewId == R.id.rlSortingTime) {
        AppManager.getInstance().logEvent("filter_sorting_time");
        distanceTickImage.setVisibility(View.INVISIBLE);
        poolSortIcon.setVisibility(View.INVISIBLE);
        updateFilterItem(sortingTimeImage.getVisibility() != View.VISIBLE, sortingTimeImage, timeSortLabel, null);
        updateFilterVisibility();
    }
    else if  (viewId == R.id.rlSortingPool) {
        AppManager.getInstance().logEvent("filter_sorting_pool");
        distanceTickImage.setVisibility(View.INVISIBLE);
        sortingTimeImage.setVisibility(View.INVISIBLE);
        updateFilterItem(poolSortIcon.getVisibility() != View.VISIBLE, poolSortIcon, hintLabel, null);
        updateFilterVisibility();
    } else if (viewId == R.id.btnApplyFilter) {
        // filtersApplied becomes true when any clear chip is visible. It is never set back to
        // false here.
        if(clearTemplateLayout.getVisibility() == View.VISIBLE || clearSortingLayout.getVisibility() == View.VISIBLE || clearStatusLayout.getVisibility() == View.VISIBLE || clearKeywordLayout.getVisibility() == View.VISIBLE){
            filtersApplied = true;
        }
        saveFilters();
        animateFilterPanel(false);
        Utils.hideKeyboardFor(this,searchEditText);
    } else if (viewId == R.id.tvTutorialsNext) {
        // Step 5 is the last tutorial step; Next at that point ends the tutorial like Skip.
        if (tutorialStep == 5) {
            resetViews();
        } else {
            updateTutorialStep();  }
        } else if (viewId == R.id.tvTutorialSkip) {
        resetViews();
    }
    else if (viewId == R.id.btnTravelSummary) {
        showBottomSheetAnimated();
}
        else if (viewId == R.id.llHistory) {
        if (NetworkUtils.isConnected(this)) {
            // The bottom sheet is passed 30 dp through F0 before the history screen opens,
            // matching onResume.
            bottomSheetBehavior.F0(Utils.dpToPx(this, 30.0F));
            openHomeWithFleet();
        } else {
            Utils.showToast(this, Restring.getLocalizedString(this,R.string.not_connected_to_internet_text));
        }
    }

        else if (viewId == R.id.tvAgentWallet){
            openWallet();
        }
        else if (viewId == R.id.tvAgentIncentives){
        openIncentives();
        }
        else if (viewId == R.id.tvPaymentDetails){
            if (NetworkUtils.isConnected(this)) {
                Bundle bundle = new Bundle();
                bundle.putParcelable(FleetInfo.class.getName(), fleetInfo);
                bundle.putBoolean("is_from_side_menu", true);
                // A payout setup requirement, or a Stripe status other than 1, opens the setup
                // screen with button_type 1. Otherwise the history screen opens. Both use request
                // code 548.
                if (fleetInfo.isPayoutSetupRequired() || fleetInfo.getStripeDetails().getStatus() != 1) {
                    bundle.putInt("button_type", 1);
                    Transition.startActivityForResult(this, StripeActivity.class, 548, bundle);
                } else {
                    Transition.startActivityForResult(this, StripeHistoryActivity.class, 548, bundle);
                }
            } else {
                Utils.showToast(this, Restring.getLocalizedString(this,R.string.not_connected_to_internet_text));
            }
}
        else if (viewId == R.id.tvCapacityManagement){
        openCapacityScreen();
        }
        else if (viewId == R.id.llPaymentPayout){
        openPayouts();
        }
        else if (viewId == R.id.createTaskFAB) {
        if (!Utils.isDebounceElapsed()) {
            return;
        }
        toggleMapCircularReveal(true);
        }
   else if (viewId == R.id.closeMenuFAB) {
        if (!Utils.isDebounceElapsed()) {
            return;
        }
   toggleMapCircularReveal(false);
    }
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    protected void onDestroy() {
        // Unregisters the receiver registered in onStart.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    private static final int PERMISSIONS_REQUEST = 1;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (googleMap != null) {
            if (checkLocationPermission()) {
                try {
                    // SecurityException is caught because the permission can be revoked between
                    // the check and this call.
                    googleMap.setMyLocationEnabled(true);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
            applyMapTheme();
            // Built from the static LocationUtils coordinates as they stand when the map becomes
            // ready, which may be before any fix has arrived.
            LatLng currentLatlng = new LatLng(LocationUtils.latitude, LocationUtils.longitude);
            googleMap.getUiSettings().setCompassEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            // If neither fine nor coarse location is granted, the method returns here. The marker
            // listener, traffic setting and initial camera position are then never applied for
            // this map.
            if (ContextCompat.checkSelfPermission(HomeActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(HomeActivity.this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {

                return;
            }
            googleMap.setMyLocationEnabled(true);
            googleMap.setOnMarkerClickListener(this);
            googleMap.setTrafficEnabled(AppManager.getInstance()
                    .getBooleanSetting(this, Keys.Setting.TRAFFIC_ON_MAP));
            // Opens at zoom 13 with a 41.25 degree tilt, centred on the coordinates read above.
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(currentLatlng).zoom(13).tilt(41.25f).build()));
        }
    }





    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map apply its default marker-click handling when no task has
        // been selected yet.
        if (selectedTask == null) {
            return false;
        }
        /**
         * restore the default icon on the previously selected marker
         */
        if (selectedMarker != null) {
            // This runs before selectedTask is reassigned, so the previous marker gets back the
            // icon of the previously selected task.
            selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(selectedTask.getMarkerResourceId()));
        }

        // change selected task if user clicked on marker
        String markerTaskId = marker.getTitle();
        int position = 0;
        // A null list means nothing can be selected, so the default handling is left to the map.
        if (filteredTasks == null) {
            return false;
        }
        // Matches the marker title against each task's id text. If nothing matches, position stays
        // 0 and selectedTask keeps its previous value.
        for (int i = 0; i < filteredTasks.size(); i++) {
            Task task = filteredTasks.get(i);
            if (task.getTaskIdText().equals(markerTaskId)) {
                selectedTask = task;
                position = i;
                break;
            }
        }

        /**
         * set a selection marker icon when a task is selected
         */
        selectedMarker = marker;
        // The icon is set from selectedTask, which is now the matched task, or still the old one
        // when no id matched.
        selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(selectedTask.getSelectedMarkerResourceId()));

        // Redraws the task card only when the tapped marker's task sits at a different position
        // from the one already shown. This avoids a redundant scroll when the same marker is
        // tapped again.
        if (position != scrollOffset) {
            scrollOffset = position;
            showTaskAtPosition(false);
        }
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(selectedMarker.getPosition()));
        }
        return true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        Utils.hideKeyboard(this);
        dismissSnackbar();
        Log.d(logTag6, HomeActivity.class.getName() + " :: onPause");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.d(logTag6, "onRequestPermissionsResult: " + requestCode);
        // For PERMISSIONS_REQUEST, location updates restart only when the first result is granted.
        // Any other outcome returns silently.
        if (requestCode == PERMISSIONS_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            }
            return;
        }

        if(!(permissions.length > 0)){
            return;
        }
        // Starts true, so an empty grantResults array counts as granted. The loop stops at the
        // first denial.
        boolean granted = true;
        if (grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                } else {
                    granted = true;
                }
            }
        }

        if (granted) {
            // Request code 12 only logs success; no further action is tied to it here.
            if (requestCode == 12) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(logTag6, "Permission granted successfully");
                }
            }
        } else {
            // On denial, each permission is logged as denied with rationale, already allowed, or
            // set to never ask again. The last case is inferred when no rationale is shown and the
            // permission is still not held.
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    Log.d("denied", permission);
                } else {
                    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                        Log.d("allowed", permission);
                    } else {
                        Log.d("set to never ask again", permission);
                    }
                }
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while isCreating is set, so this resume work only runs when an existing instance
        // returns to the foreground.
        if (!isCreating) {
            AppManager.getInstance().checkBackgroundLocationPermission(this);
            setDutyStatus2(getAppManager().isOnlineStatus(this));
            if (divider.getVisibility() == View.VISIBLE) {
                // When the divider is visible, the bottom sheet is passed 30 dp through F0, as the
                // history button also does.
                bottomSheetBehavior.F0(Utils.dpToPx(this, 30.0F));
            }
            Log.d(logTag6, HomeActivity.class.getName() + " :: onResume");
            boolean newTask = processNewTasks();
            if (newTask) {
                // The online-status flag is cleared before the new-order screen is opened.
                getAppManager().setOnlineStatusSet(false);
                // Triggers the new-order button's click handler as if the user had tapped it.
                newOrderButton.performClick();
                isInBackground = true;
            }
            // isInBackground may have just been set above, so a new task always schedules a
            // refresh. removeCallbacks runs first so repeated resumes never queue two refreshes.
            if (isInBackground) {
                try {
                    handler.removeCallbacks(refreshRunnable);
                    isInBackground = false;
                    if (newTask) {
                        // With a new task the refresh waits refreshDelayMs + 2000 = 3000 ms, after
                        // the new-order screen has been opened. Otherwise it waits refreshDelayMs
                        // / 2 = 500 ms.
                        handler.postDelayed(refreshRunnable, refreshDelayMs+2000);
                    } else {
                        handler.postDelayed(refreshRunnable, refreshDelayMs / 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Utils.hideKeyboard(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match whatever reads the saved state back: "current_date" and the
        // FleetInfo class name.
        outState.putString("current_date", currentDate);
        outState.putParcelable(FleetInfo.class.getName(), fleetInfo);
        super.onSaveInstanceState(outState);
    }


    protected void onStart() {
        super.onStart();
        // Listens for "home_refresh_data" broadcasts from the start of the visible lifetime. The
        // receiver is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("home_refresh_data"));
    }
}
