package obvalin.activities;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.sydedex.AdditionalInfo;
import com.sydedex.CaptureUserData;
import com.sydedex.HippoColorConfig;
import com.sydedex.HippoConfig;
import com.sydedex.HippoConfigAttributes;
import com.sydedex.HippoInitCallback;
import com.sydedex.HippoNotificationConfig;
import com.sydedex.UnreadCount;
import io.realm.RealmResults;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import obvalin.adapter.CalendarAdapter;
import obvalin.adapter.TasksAsListAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.AccessControl;
import obvalin.appdata.AppManager;
import obvalin.appdata.Codes;
import obvalin.appdata.Config;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Keys;
import obvalin.appdata.Restring;
import obvalin.customview.DynamicSideMenuView;
import obvalin.database.NotificationOperations;
import obvalin.database.RealmOperations;
import obvalin.dialog.AlertDialog;
import obvalin.dialog.OptionsDialog;
import obvalin.dialog.ProgressDialog;
import obvalin.dialog.TaskNotificationDialog;
import obvalin.listener.AWSUploadListener;
import obvalin.listener.CalenderListener;
import obvalin.listener.OnSwipeTouchListener;
import obvalin.location.LocationFetcher;
import obvalin.location.LocationUtils;
import obvalin.model.CustomField;
import obvalin.model.DateInfo;
import obvalin.model.DateItem;
import obvalin.model.DateTasks;
import obvalin.model.DynamicMenuOptions;
import obvalin.model.Filters;
import obvalin.model.FleetInfo;
import obvalin.model.FullDayTaskData;
import obvalin.model.LoginData;
import obvalin.model.NewTask;
import obvalin.model.NewTaskData;
import obvalin.model.PathHistory;
import obvalin.model.PathHistoryData;
import obvalin.model.Task;
import obvalin.model.Template;
import obvalin.model.UniversalPojo;
import obvalin.model.offlinedatabase.RealmTask;
import obvalin.model.userdata.RuleDefinationLocal;
import obvalin.model.userdata.RuleDefinition;
import obvalin.plugin.LinearLayoutManagerWithSmoothScroller;
import obvalin.plugin.MyGridView;
import obvalin.metering.utils.MapUtils;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.sdk.floatingbutton.FloatingActionMenu;
import obvalin.structure.BaseActivity;
import obvalin.utility.DateUtils;
import obvalin.utility.ImageUtils;
import obvalin.utility.Log;
import obvalin.utility.NetworkUtils;
import obvalin.utility.Prefs;
import obvalin.utility.Toaster;
import obvalin.utility.Transition;
import obvalin.utility.Utils;
import obvalin.utility.ViewUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hosts every callback the screen needs: map readiness and marker taps, view clicks,
 * notification-dialog actions, duty switch changes, calendar date picks and location fixes. Fields
 * are declared in scattered blocks and several pairs point at one view; for example tvNext and
 * fleetText both bind tvTutorialsNext, and bottomFab and actionFab both bind createTaskFAB, so a
 * change made through one field shows through the other.
 */
public class HomeActivity extends BaseActivity implements
        OnMapReadyCallback, GoogleMap.OnMarkerClickListener, View.OnClickListener, TaskNotificationDialog.Listener, CompoundButton.OnCheckedChangeListener, CalenderListener, LocationFetcher.OnLocationChangedListener {

    private TextView tvArrivedLabel;

    private ImageView ivPreviousMonth;

    /**
     * Set to true when a swipe refresh starts a fetch; the two swipe handlers are its only writers
     * here.
     */
    private boolean isSwipeRefresh;

    /**
     * Raised by refreshReceiver when a refresh broadcast arrives while this screen is not the
     * foreground activity; onResume clears it and schedules refreshRunnable so the missed refresh
     * still happens.
     */
    private boolean pendingRefresh;


    private ImageView ivNextMonth;

    /**
     * While true, both swipe-refresh handlers do nothing, and hideCalendarView stops after hiding
     * the calendar and shows a please-wait snackbar instead of switching layouts.
     */
    private boolean isLoading;

    /**
     * Wall-clock time in milliseconds of the last swipe refresh that actually fetched; compared
     * against minRefreshInterval to drop swipes that come too soon.
     */
    private long lastRefreshTime;

    private TextView tvSuccessfulLabel;

    private ImageView ivStatusArrow;

    private AppManager appManager;

    /**
     * Where the last refresh came from: the home_refresh extra of a broadcast, or
     * home_refresh_swipe for a pull-to-refresh.
     */
    private String refreshSource;


    private ImageView ivSortingArrow;

    /**
     * Adapter of the task list; updateTaskList creates or reuses it, and autoStartNextTask reads
     * its tasks as the list currently shown.
     */
    private TasksAsListAdapter tasksAdapter;


    private ImageView ivTemplateArrow;

    /**
     * Controls the task list sheet; created in setupViews from the FrameLayout two levels above
     * the slide handle, so every method touching it needs setupViews to have run.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    private Runnable pendingRunnable;

    private TextView tvCanceledLabel;

    private ImageView ivPreviousDay;

    private GoogleMap googleMap;

    private TextView tvEarnings;

    private TextView tvFailedLabel;

    private ImageView ivNextDay;

    private ArrayList<Task> tasks;

    private LinearLayout llAvailableTasks;

    private TextView tvCanceledCount;

    private ImageView ivCompass;

    private RecyclerView rvTasks;

    private TextView tvNoTaskTitle;

    private View viewTopColor;

    private boolean isNoTaskViewShown;


    private View viewMapLayout;

    private ArrayList<Marker> markers;

    private FloatingActionButton fabNavigate;


    private View viewListLayout;

    /**
     * Marker currently showing the selected icon; clearMap and updateTaskList reset it,
     * onMarkerClick and showTaskAtPosition move it.
     */
    private Marker selectedMarker;

    private FloatingActionButton fabScan;


    private View viewStatusDivider;

    /**
     * Task whose marker is selected and which the navigation button heads to; updateTaskList sets
     * it to the first shown task, and onMarkerClick returns at once while it is null.
     */
    private Task selectedTask;

    private TextView tvNext;

    private View viewSortingDivider;

    FleetInfo fleetInfo;


    private View viewTemplateDivider;

    /**
     * The last parsed viewTasksForDate response; set to null when a request fails. buildTaskList
     * flattens it and restoreTaskList reads its new-task count.
     */
    private FullDayTaskData fullDayTaskData;

    private TextView tvTutorialStepFive;

    private View viewCalendar;

    /**
     * Holder for the new-task offers of the last fetch; created in setupViews before the first
     * fetchTasks, whose success handler fills it and hands it to AppManager.
     */
    private NewTaskData newTaskData;

    private TextView tvTutorialCalendar;

    private View viewTutorial;

    private SwitchCompat switchDuty;

    private TextView tvTutorialSwipeDown;

    private View viewDutyOff;

    private SwitchCompat switchDutyNoTask;

    private TextView tvTutorialStepThree;

    private RelativeLayout rlStatusHeader;

    private SwitchCompat switchDutyTutorial;

    private TextView tvTutorialStepSix;

    private RelativeLayout rlSortingHeader;


    private TextView tvMonthName;

    private RelativeLayout rlTemplateHeader;


    private TextView tvYear;

    private RelativeLayout rlSearch;

    private DateUtils dateUtils;

    private TextView tvTutorialTaskStatus;

    private RelativeLayout rlTutorialStepThree;


    private RelativeLayout rlTutorialBottom;

    /**
     * The 42 calendar cells of the displayed month, rebuilt by buildCalendarDates and filled with
     * per-day counts by fetchTasksForMonth.
     */
    private ArrayList<DateInfo> calendarDates;

    private TextView tvPendingCount;

    private RelativeLayout rlTutorialParent;

    /**
     * Grid adapter over calendarDates; replaced each time the cells are rebuilt.
     */
    private CalendarAdapter calendarAdapter;

    private TextView tvCompleteCount;

    private RelativeLayout rlNoTask;

    private ShimmerFrameLayout shimmerLayout;

    private TextView tvTimeLabel;

    private RelativeLayout rlFilter;

    /**
     * Saved filter, sort, search and template state read through Dependencies; null means nothing
     * was saved, and the fetch paths then show the task list unfiltered.
     */
    private Filters filters;

    private TextView tvDistanceLabel;

    private RelativeLayout rlTravelSummary;


    private TextView tvHoursWorked;


    /**
     * Template choices for the filter panel, rebuilt by buildTemplateList; each carries a selected
     * flag of 0 or 1.
     */
    private ArrayList<Template> templates;

    private TextView tvTutorialCalendarHighlight;

    private LinearLayout llStatusOptions;

    private ScrollView svFilters;

    private TextView tvMilesCoveredLabel;

    private LinearLayout llSortingOptions;

    private ImageUtils imageUtils;

    private TextView tvMilesCovered;

    private LinearLayout llTemplateOptions;

    private ArrayList<Task> availableTasks;

    private TextView tvHeaderTitle;

    private TextView tvDutyStatus;

    private LinearLayout llTutorialSwipe;

    private SwipeRefreshLayout noTaskRefreshLayout;

    private TextView tvHeaderSubtitle;

    private TextView tvDutyStatusNoTask;

    private LinearLayout llDateHeader;

    private LinearLayout llTravelSummary;

    private TextView tvNotificationCount;

    private ImageView ivMenu;
    private Button scanTasksButton;



    private TextView tvFleetName;

    private ImageView ivCalendar;

    private Button btnApply;

    private Button btnClearFilters;

    private ImageView ivSearch;

    private Button btnTutorialStepSix;

    private TextView tvTravelSummaryDistance;

    private ImageView ivSortTimeTick;

    private ProgressBar pbLoading;

    private TextView tvTravelSummaryTime;

    private ImageView ivSortDistanceTick;

    private ProgressBar pbCalendar;

    private TextView tvTravelSummaryTasks;

    private ImageView ivSortPoolTick;

    private ProgressBar pbTravelSummary;

    /**
     * The single active location fetcher; every new request stops the previous one and replaces
     * it.
     */
    private LocationFetcher locationFetcher;

    private ImageView ivClearSearch;

    /**
     * Date of the day whose tasks are shown, the text before the first space of the current
     * date-time string; set by fetchTasks and fetchPathHistory and read by refreshRunnable,
     * isDateSelected and the offline path.
     */
    private String currentDate;

    private Snackbar snackbar;

    private ImageView ivFilter;

    /**
     * Date picked in the calendar, stored as yyyy-MM-dd by onDateSelected; fetchTasks also sets it
     * to the date it loads, so both dates match after every fetch.
     */
    private String selectedDate;

    private ImageView ivTutorialMenuHighlight;

    /**
     * Zero-based month shown by the calendar, 0 for January to 11 for December, as Calendar uses;
     * fetchTasksForMonth sends it plus one.
     */
    private int calendarMonth;

    private View viewAvailableTasks;

    private ImageView ivNoTask;

    private View viewNoTask;

    private ImageView ivProfile;

    private int currentMonth;

    private Button btnGoOnDuty;

    private ImageView ivTutorialStepFive;

    /**
     * Year shown by the calendar; it starts at 0, so the first refreshIfMonthChanged always sees a
     * change and loads the current month.
     */
    private int calendarYear;

    private LinearLayout llDutyOff;

    private ImageView ivNotifications;

    private int currentYear;

    private TextView tvAvailableTasks;

    private TextView tvAllCount;

    private ImageView ivTutorialArrowMenu;

    private CoordinatorLayout.LayoutParams locationFabParams;

    /**
     * Sync-error dialog, built once by showSyncErrorDialog and reused.
     */
    private AlertDialog alertDialog;

    private TextView tvAssignedLabel;

    private ImageView ivTutorialArrowSwipe;

    private CoordinatorLayout.LayoutParams listFabParams;


    private ImageView ivTutorialArrowCalendar;

    private FrameLayout flCalendarFrame;

    private TextView tvAcceptedLabel;

    private ImageView ivTutorialArrowThree;

    private FrameLayout flBottomFrame;


    private ImageView ivTutorialArrowFive;

    private FloatingActionButton fabLocation;

    private TextView tvStartedLabel;

    ImageView ivTutorialArrowSix;

    private FloatingActionButton fabList;

    private final String TAG = HomeActivity.class.getName();

    /**
     * Id of the clear-sorting row; used both to bind clearSortingLayout and as a branch in
     * onClick.
     */
    private final int clearSortingId = R.id.rlClearSorting;

    /**
     * Index of the tutorial step on screen. showNextTutorialStep and showPreviousTutorialStep read
     * it as 0 to 5, startTutorial sets 1, and updateSwitcherSelection overwrites it with the
     * selected dot position.
     */
    private int tutorialStep = 0;

    private ArrayList<String> selectedStatuses = new ArrayList<>();

    /**
     * When true, swipe refreshes skip the minRefreshInterval check.
     */
    private Boolean forceRefresh = Boolean.FALSE;

    private boolean isMapReady = false;

    private long lastClickTime = 0L;

    /**
     * Posts refreshRunnable for refresh broadcasts; onResume uses the separate handler field for
     * its own delayed refresh.
     */
    private Handler refreshHandler = new Handler();

    /**
     * Delay in milliseconds between a refresh broadcast and the fetch it triggers; each further
     * broadcast within it restarts the wait.
     */
    private int refreshDelay = 1000;

    /**
     * Minimum gap in milliseconds between two swipe refreshes that fetch; a swipe 4000 ms after
     * the last fetch only stops the spinner, one 6500 ms after fetches again.
     */
    private int minRefreshInterval = 6000;

    private boolean isTutorialActive = false;

    private boolean isReceiverRegistered = false;

    private int selectedTabIndex = 0;

    /**
     * Reloads the tasks of the shown day without the foreground loading layout; posted by
     * refreshReceiver and by onResume.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            HomeActivity activity = HomeActivity.this;
            // The day whose tasks were last viewed wins over the date chosen on screen.
            activity.fetchTasks(activity.currentDate != null ? HomeActivity.this.currentDate : HomeActivity.this.selectedDate, false);
        }
    };

    /**
     * Receives home_refresh_data broadcasts; registered in onStart and unregistered in onDestroy.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Kept so the refresh can be traced back to the broadcast's source.
                HomeActivity.this.refreshSource = intent.getStringExtra("home_refresh");
                // Removing the pending run first collapses a burst of broadcasts into one fetch:
                // three broadcasts 300 ms apart lead to a single fetch refreshDelay after the last
                // one.
                HomeActivity.this.refreshHandler.removeCallbacks(HomeActivity.this.refreshRunnable);
                // A refresh runs now only if the app is in the foreground and this activity is the
                // current one; any other activity in front defers it to onResume.
                if (AppManager.getInstance().getAppStatus() == Constants.AppStatus.IN_FOREGROUND
                        && AppManager.getInstance().getCurrentActivity() instanceof HomeActivity) {
                    HomeActivity.this.pendingRefresh = false;
                    HomeActivity.this.refreshHandler.postDelayed(HomeActivity.this.refreshRunnable, HomeActivity.this.refreshDelay);
                } else {
                    // refresh once the screen is back in front
                    HomeActivity.this.pendingRefresh = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handler on which onResume schedules refreshRunnable.
     */
    private Handler handler = new Handler();


    /**
     * Leaves the calendar for the list layout, hiding the map, bottom frame, scan button and
     * location buttons and collapsing the sheet to a 30 dp peek. The calendar is hidden even while
     * a load runs; only the rest is skipped then.
     */
    private void hideCalendarView() {
        viewCalendar.setVisibility(View.GONE);
        if (isLoading) {
            Utils.showSnackbar(this, Restring.getString(this, R.string.please_wait_text), 2);
            return;
        }
        viewListLayout.setVisibility(View.VISIBLE);
        fabLocation.hide();
        fabList.hide();
        viewMapLayout.setVisibility(View.GONE);
        flBottomFrame.setVisibility(View.GONE);
        scanTasksButton.setVisibility(View.GONE);
        // A 30 dp peek leaves only the sheet's handle showing.
        bottomSheetBehavior.setPeekHeight(Utils.dpToPx(this, 30.0F));
        // State 4 is BottomSheetBehavior.STATE_COLLAPSED.
        bottomSheetBehavior.setState(4);
    }


    /**
     * Passes its three arguments on to compareFace as image name, confidence and match flag, first
     * getting a location when none is known. A stored latitude of exactly 0.0 counts as no fix;
     * requestLocation then calls onLocationUpdated, which stores the fix and calls compareFace
     * with the same arguments. Without location permission requestLocation returns and compareFace
     * is not called.
     */
    final void requestLocationUpdate(String source, float value, boolean force) {
        // no known position yet: fetch one first
        if (LocationUtils.latitude == 0.0) {
            HomeActivity activity = this;
            requestLocation((location, locationSource) -> activity.onLocationUpdated(source, value, force, location, locationSource));
            return;
        }
        compareFace(source, value, force);
    }


    /**
     * Orders tasks by straight-line distance from the last known location, nearest first, by
     * repeatedly moving the nearest remaining task out of a working copy; n tasks take n passes of
     * up to n distance checks each. Every distance is measured from the device, not from the
     * previous task. The sorted list is then put on the map and shown.
     */
    private void sortTasksByDistance(ArrayList<Task> list) {
        Log.debug(TAG, "sortTasksAccordingToDistance");
        ArrayList<Task> remaining = new ArrayList<>();
        remaining.addAll(list);
        ArrayList<Task> sorted = new ArrayList<>();
        // All distances use this one origin.
        Location location = LocationUtils.getLastKnownLocation(this);
        // size is read before each removal, so the loop keeps running until the copy is empty:
        // with 3 tasks the values read are 3, 3, 2, 1 and all three tasks are moved.
        int size = remaining.size();
        // repeatedly move the nearest remaining task to the sorted list
        while (size > 1) {
            Task nearest = null;
            size = remaining.size();
            int nearestDistance = -1;
            for (int index = 0; index < size; index++) {
                Task candidate = remaining.get(index);
                // Distances are in metres, truncated to int, so 12.9 m and 12.1 m both count as
                // 12.
                int distance = (int) location.distanceTo(LocationUtils.toLocation(candidate.getLatLng()));
                // -1 marks no candidate yet; with <= a later task wins a tie, so two tasks at
                // equal distance come out in reverse of their input order.
                if (nearestDistance == -1 || distance <= nearestDistance) {
                    nearest = candidate;
                    nearestDistance = distance;
                }
            }
            sorted.add(nearest);
            remaining.remove(nearest);
        }
        addTaskMarkers(sorted);
        updateTaskList(sorted);
    }


    /**
     * Hides one tutorial step's arrow, highlight and text, shows the next step's, and moves on
     * from the given step.
     */
    private void goToNextTutorialStep(View arrow, View highlight, View text, View nextArrow, View nextHighlight, View nextText, int step) {
        Utils.setVisibility(View.GONE, arrow, highlight, text);
        Utils.setVisibility(View.VISIBLE, nextArrow, nextHighlight, nextText);
        // The new step number comes from the argument, so callers pass the current tutorialStep.
        tutorialStep = step + 1;
    }

    /**
     * Mirror of goToNextTutorialStep for going back: hides the current step's three views, shows
     * the previous step's and lowers tutorialStep by one.
     */
    private void goToPreviousTutorialStep(View arrow, View highlight, View text, View previousArrow, View previousHighlight, View previousText, int step) {
        Utils.setVisibility(View.GONE, arrow, highlight, text);
        Utils.setVisibility(View.VISIBLE, previousArrow, previousHighlight, previousText);
        tutorialStep = step - 1;
    }

    /**
     * Undoes what the last step changed: the bottom bar's lift and the "done" label.
     */
    private void resetTutorialViews() {
        // The cast needs rlTutorialBottom to sit in a RelativeLayout; the bar is only lifted when
        // step four advances.
        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTutorialBottom.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        rlTutorialBottom.setLayoutParams(layoutParams);
        tvNext.setText(Restring.getString(this, R.string.next_text));
    }

    /**
     * Collapses the sheet to its current peek height.
     */
    private void collapseBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Expands the sheet fully; used to show the travel summary.
     */
    private void showBottomSheetAnimated() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * dateStripView is bound to the travel-summary layout in bindViews, so this hides the travel
     * summary panel.
     */
    private void closeDateStrip() {
        dateStripView.setVisibility(View.GONE);
    }

    /**
     * Both refresh layouts are stopped because either the list or the empty-state view may be the
     * one that was pulled.
     */
    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
        noTaskRefreshLayout.setRefreshing(false);
    }

    /**
     * Pull-to-refresh handler of the empty-state view, wired in setupViews. It does nothing while
     * isLoading, only stops the spinner when the last fetch was at most minRefreshInterval ago,
     * and otherwise fetches selectedDate with the foreground loading layout. With the last fetch
     * at 10 000 ms, a pull at 14 000 ms stops the spinner and a pull at 16 500 ms fetches.
     */
    private void onTaskListRefresh() {
        if (!isLoading) {
            refreshSource = "home_refresh_swipe";
            if (System.currentTimeMillis() - lastRefreshTime <= minRefreshInterval && !forceRefresh) {
                stopRefreshing();
            } else {
                lastRefreshTime = System.currentTimeMillis();
                isSwipeRefresh = true;
                fetchTasks(selectedDate, true);
            }
        }
    }


    /**
     * Sorts the list by the saved sort type and shows it. DEFAULT sorts by date-time and shows the
     * result; TIME, DISTANCE and POOL sort and show lists of two or more, show shorter lists as
     * they are, and then switch the filter icon and empty-state text to the filtered look. filters
     * must not be null; the shown callers reach here only when it is set.
     */
    private void applyTaskSorting(ArrayList<Task> list) {
        Constants.TaskSortingFilter taskFilterByCode = Constants.TaskSortingFilter.getTaskFilterByCode(filters.getType());
        switch (taskFilterByCode) {
            case DEFAULT:
                // sortTasksByDateTime returns a new list and leaves its argument in its order.
                updateTaskList(sortTasksByDateTime(list));
                break;
            case TIME:
                // The sort helpers show the list themselves, so only lists too short to sort are
                // shown here.
                if (list != null && list.size() > 1) {
                    sortTasksByTime(list);
                } else {
                    updateTaskList(list);
                }
                // Runs after the list is shown, so the empty-state text uses the
                // no-results-for-filters wording.
                updateFilterIndicators(true);
                break;
            case DISTANCE:
                if (list != null && list.size() > 1) {
                    sortTasksByDistance(list);
                } else {
                    updateTaskList(list);
                }
                updateFilterIndicators(true);
                break;
            case POOL:
                if (list != null && list.size() > 1) {
                    sortTasksAccordingToPool(list);
                } else {
                    updateTaskList(list);
                }
                updateFilterIndicators(true);
                break;
            default:
                break;
        }
    }


    /**
     * Fills static labels with strings from Restring so they follow the app's chosen language
     * rather than the layout's text. It runs last in setupViews, after every view it names is
     * bound.
     */
    private void setLocalizedTexts() {
        menuTutorialLabel.setText(Restring.getString(this, R.string.tutorial_message_menu));
        tvTutorialCalendar.setText(Restring.getString(this, R.string.tutorial_message_calendar));
        tvTutorialSwipeDown.setText(Restring.getString(this, R.string.tutorial_message_swipe_down));
        tvTutorialTaskStatus.setText(Restring.getString(this, R.string.tutorial_task_status));
        tvAssignedLabel.setText(Restring.getString(this, R.string.assigned_text));
        tvAcceptedLabel.setText(Restring.getString(this, R.string.accepted_acknowledged_text));
        tvStartedLabel.setText(Restring.getString(this, R.string.started_text));
        tvArrivedLabel.setText(Restring.getString(this, R.string.arrived_text));
        tvSuccessfulLabel.setText(Restring.getString(this, R.string.successful_text));
        tvCanceledLabel.setText(Restring.getString(this, R.string.canceled_text));
        tvFailedLabel.setText(Restring.getString(this, R.string.failed_text));
        tvTimeLabel.setText(Restring.getString(this, R.string.time_text));
        tvDistanceLabel.setText(Restring.getString(this, R.string.distance_text));
        TextView nextView = tvNext;
        int next_text = R.string.next_text;
        nextView.setText(Restring.getString(this, next_text));
        btnApply.setText(Restring.getString(this, R.string.apply));
        tvMilesCoveredLabel.setText(Restring.getString(this, R.string.miles_covered_text));
        travelSummaryButton.setText(Restring.getString(this, R.string.travel_summary));
        TextView clearView = (TextView) findViewById(R.id.tvClear);
        int clear_text = R.string.clear_text;
        clearView.setText(Restring.getString(this, clear_text));
        ((TextView) findViewById(R.id.tvSorting)).setText(Restring.getString(this, R.string.sorting));
        ((TextView) findViewById(R.id.tvClearSorting)).setText(Restring.getString(this, clear_text));
        ((TextView) findViewById(R.id.tvTemplate)).setText(Restring.getString(this, R.string.template));
        ((TextView) findViewById(R.id.tvTodayDateLabel)).setText(Restring.getString(this, R.string.today));
        ((TextView) findViewById(R.id.tvCalendar)).setText(Restring.getString(this, R.string.calendar));
        TextView sundayView = (TextView) findViewById(R.id.tvSunday);
        // Single-letter day names are shared: s serves Sunday and Saturday, t serves Tuesday and
        // Thursday.
        int s = R.string.s;
        sundayView.setText(Restring.getString(this, s));
        ((TextView) findViewById(R.id.tvMonday)).setText(Restring.getString(this, R.string.m));
        TextView tuesdayView = (TextView) findViewById(R.id.tvTuesday);
        int t = R.string.t;
        tuesdayView.setText(Restring.getString(this, t));
        ((TextView) findViewById(R.id.tvWednesday)).setText(Restring.getString(this, R.string.w));
        ((TextView) findViewById(R.id.tvThursday)).setText(Restring.getString(this, t));
        ((TextView) findViewById(R.id.tvFriday)).setText(Restring.getString(this, R.string.f));
        ((TextView) findViewById(R.id.tvSaturday)).setText(Restring.getString(this, s));
        ((TextView) findViewById(R.id.tvPendingLabel)).setText(Restring.getString(this, R.string.pending_tasks));
        ((TextView) findViewById(R.id.tvCompleteLabel)).setText(Restring.getString(this, R.string.complete));
        ((TextView) findViewById(R.id.tvTutorialSkip)).setText(Restring.getString(this, R.string.skip_text));
        ((TextView) findViewById(R.id.tvTutorialsNext)).setText(Restring.getString(this, next_text));
        ((EditText) findViewById(R.id.etSearch)).setHint(Restring.getString(this, R.string.filter_search));
        ((TextView) findViewById(R.id.tvStatusLabel)).setText(Restring.getString(this, R.string.status));
        ((TextView) findViewById(R.id.tvNotifications)).setText(Restring.getString(this, R.string.notifications_text));
        ((TextView) findViewById(R.id.tvHistory)).setText(Restring.getString(this, R.string.history));
        ((TextView) findViewById(R.id.tvSchedules)).setText(Restring.getString(this, R.string.schedule_text));
        ((TextView) findViewById(R.id.tvEarning)).setText(Restring.getString(this, R.string.earnings));
        ((TextView) findViewById(R.id.tvSettings)).setText(Restring.getString(this, R.string.settings));
        ((TextView) findViewById(R.id.tvTutorialSideMenu)).setText(Restring.getString(this, R.string.tutorial));
        ((TextView) findViewById(R.id.tvSupport)).setText(Restring.getString(this, R.string.support));
        ((Button) findViewById(R.id.btnScanTasks)).setText(Restring.getString(this, R.string.scan_to_assign));
        ((TextView) findViewById(R.id.tvHoursLabel)).setText(Restring.getString(this, R.string.hours_text));
        ((TextView) findViewById(R.id.tvAllClear)).setText(Restring.getString(this, R.string.all_clear));
        ((TextView) findViewById(R.id.tvClearTemplate)).setText(Restring.getString(this, clear_text));
        TextView switchOnDutyView = (TextView) findViewById(R.id.tvSwitchOnDutyNoTaskLabel);
        int switch_on_your_duty = R.string.switch_on_your_duty;
        switchOnDutyView.setText(Restring.getString(this, switch_on_your_duty));
        ((TextView) findViewById(R.id.tvSwitchOnDutyLabel)).setText(Restring.getString(this, switch_on_your_duty));
        // With a custom task name the label is the available string plus the task title with its
        // first letter capitalized; otherwise a fixed available-tasks string.
        tvAvailableTasks.setText(getAppManager().isCustomTaskNameEnabled(this)
                ? Restring.getString(this, R.string.available) + " " + Utils.capitalizeFirstLetter(getAppManager().getTaskTitle(this))
                : Restring.getString(this, R.string.available_tasks));
    }


    /**
     * Goes back one tutorial step, from step 5 down to step 1; at step 0 nothing happens. Leaving
     * step 5 also drops the 60 dp lift of the bottom bar and restores the next label, since done
     * only shows on the last step.
     */
    private void showPreviousTutorialStep() {
        int step = this.tutorialStep;
        if (step == 5) {
            ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTutorialBottom.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            tvNext.setText(Restring.getString(this, R.string.next_text));
            goToPreviousTutorialStep(ivTutorialArrowSix, btnTutorialStepSix, tvTutorialStepSix, ivTutorialArrowFive, ivTutorialStepFive, tvTutorialStepFive, this.tutorialStep);
            // The margins changed above take effect once set back on the view.
            rlTutorialBottom.setLayoutParams(layoutParams);
        } else if (step == 4) {
            resetTutorialViews();
            goToPreviousTutorialStep(ivTutorialArrowFive, ivTutorialStepFive, tvTutorialStepFive, ivTutorialArrowSwipe, llTutorialSwipe, tvTutorialSwipeDown, this.tutorialStep);
        } else if (step == 3) {
            resetTutorialViews();
            goToPreviousTutorialStep(ivTutorialArrowSwipe, llTutorialSwipe, tvTutorialSwipeDown, rlTutorialStepThree, ivTutorialArrowThree, tvTutorialStepThree, this.tutorialStep);
        } else if (step == 2) {
            resetTutorialViews();
            goToPreviousTutorialStep(ivTutorialArrowThree, rlTutorialStepThree, tvTutorialStepThree, ivTutorialArrowCalendar, tvTutorialCalendarHighlight, tvTutorialCalendar, this.tutorialStep);
        } else if (step == 1) {
            resetTutorialViews();
            goToPreviousTutorialStep(ivTutorialArrowCalendar, tvTutorialCalendarHighlight, tvTutorialCalendar, ivTutorialArrowMenu, ivTutorialMenuHighlight, menuTutorialLabel, this.tutorialStep);
        }
    }


    /**
     * Opens the calendar with a short bounce and, as it starts, slides the bottom frame away,
     * collapses the sheet to a 30 dp peek and hides the location button, day arrows and scan
     * button. The month's counts are requested through animateCalendar(false) and again at
     * animation start.
     */
    private void showCalendarView() {
        animateCalendar(false);
        YoYo.with(Techniques.BounceInUp).duration(250L).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                HomeActivity.this.viewCalendar.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.SlideOutDown).duration(200L).playOn(HomeActivity.this.flBottomFrame);
                HomeActivity.this.bottomSheetBehavior.setState(4);
                HomeActivity activity = HomeActivity.this;
                // The calendar is loaded for the month shown.
                activity.resetCounts();
                HomeActivity.this.bottomSheetBehavior.setPeekHeight(Utils.dpToPx(HomeActivity.this, 30.0F));
                HomeActivity.this.fabLocation.hide();
                HomeActivity.this.flCalendarFrame.setVisibility(View.VISIBLE);
                HomeActivity.this.ivPreviousDay.setVisibility(View.GONE);
                HomeActivity.this.ivNextDay.setVisibility(View.GONE);
                HomeActivity.this.scanTasksButton.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {}

            @Override
            public void onAnimationRepeat(Animator animator) {}
        }).playOn(viewCalendar);
    }


    /**
     * Natural order of the tasks' job time values; the pool sort uses it to start from the
     * earliest task.
     */
    private static int compareByJobTime(Task task, Task other) {
        return task.getJobTime().compareTo(other.getJobTime());
    }


    /**
     * Switches the filter icon and the empty-state picture and text between filtered and
     * unfiltered looks. Map style 0 is the light map, so the icon is black; any other style gets
     * the white icon. The message has four forms: filtered or not, each either built from the
     * custom task name (lower-cased, with the plural suffix) or a fixed sentence.
     */
    private void updateFilterIndicators(boolean filterApplied) {
        if (appManager.getMapStyle(this) == 0) {
            ivFilter.setImageResource(filterApplied ? R.drawable.filter_applied_black : R.drawable.ic_combined_shape_black);
        } else {
            ivFilter.setImageResource(filterApplied ? R.drawable.filter_applied_white : R.drawable.ic_combined_shape);
        }
        ivNoTask.setBackgroundResource(filterApplied ? R.drawable.ic_sad_face : R.drawable.ic_sun);
        tvNoTaskTitle.setText(Restring.getString(this, filterApplied ? R.string.no_result_found : R.string.all_clear));
        String message = filterApplied
                ? appManager.isCustomTaskNameEnabled(this)
                ? Restring.getString(this, R.string.looks_like_there_are_no) + " " + getAppManager().getTaskTitle(this).toLowerCase()
                + Restring.getString(this, R.string.s_word).toLowerCase() + " "
                + Restring.getString(this, R.string.for_the_filters_applied) : Restring.getString(this, R.string.no_task_after_filter)
                : appManager.isCustomTaskNameEnabled(this)
                ? Restring.getString(this, R.string.looks_like_you_have_no) + " " + getAppManager().getTaskTitle(this).toLowerCase()
                + Restring.getString(this, R.string.s_word).toLowerCase() + " " + Restring.getString(this, R.string.for_this_day)
                : Restring.getString(this, R.string.no_task_message);
        emptyMessageLabel.setText(message);
    }


    /**
     * Dismisses the snackbar held in the snackbar field, if any; the waiting-for-locations
     * snackbar is kept separately in activeSnackbar.
     */
    private void dismissSnackbar() {
        Snackbar snackbar = this.snackbar;
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }


    /**
     * Same throttled swipe-refresh logic as onTaskListRefresh: ignored while loading, only stops
     * the spinners within minRefreshInterval of the last fetch, otherwise fetches selectedDate
     * with the foreground layout.
     */
    private void onNoTaskRefresh() {
        if (!isLoading) {
            refreshSource = "home_refresh_swipe";
            if (System.currentTimeMillis() - lastRefreshTime <= minRefreshInterval && !forceRefresh) {
                stopRefreshing();
            } else {
                lastRefreshTime = System.currentTimeMillis();
                isSwipeRefresh = true;
                fetchTasks(selectedDate, true);
            }
        }
    }


    /**
     * Moves the tutorial one step forward: menu (0), calendar (1), task details (2), swipe (3),
     * filter (4), new-task button (5). Step 5 has no forward case; the callers end the tutorial
     * there through resetViews.
     */
    private void showNextTutorialStep() {
        int step = this.tutorialStep;
        if (step == 0) {
            resetTutorialViews();
            goToNextTutorialStep(ivTutorialArrowMenu, ivTutorialMenuHighlight, menuTutorialLabel, ivTutorialArrowCalendar, tvTutorialCalendarHighlight, tvTutorialCalendar, this.tutorialStep);
        } else if (step == 1) {
            resetTutorialViews();
            goToNextTutorialStep(ivTutorialArrowCalendar, tvTutorialCalendarHighlight, tvTutorialCalendar, rlTutorialStepThree, ivTutorialArrowThree, tvTutorialStepThree, this.tutorialStep);
        } else if (step == 2) {
            resetTutorialViews();
            goToNextTutorialStep(ivTutorialArrowThree, rlTutorialStepThree, tvTutorialStepThree, ivTutorialArrowSwipe, llTutorialSwipe, tvTutorialSwipeDown, this.tutorialStep);
        } else if (step == 3) {
            resetTutorialViews();
            goToNextTutorialStep(ivTutorialArrowSwipe, llTutorialSwipe, tvTutorialSwipeDown, ivTutorialArrowFive, ivTutorialStepFive, tvTutorialStepFive, this.tutorialStep);
        } else if (step == 4) {
            // The last step lifts the bottom bar 60 dp while the new-task button is pointed at,
            // and relabels next as done.
            ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTutorialBottom.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, Utils.dpToPx(this, 60.0F));
            rlTutorialBottom.setLayoutParams(layoutParams);
            goToNextTutorialStep(ivTutorialArrowFive, ivTutorialStepFive, tvTutorialStepFive, ivTutorialArrowSix, btnTutorialStepSix, tvTutorialStepSix, this.tutorialStep);
            tvNext.setText(Restring.getString(this, R.string.done_text));
        }
    }


    /**
     * Stores the login data, stamps the current time and builds a map from rule id to rule
     * definition for the first fleet, then continues in handleLoginData2. The login data must hold
     * at least one fleet. With duplicate ids the later definition wins, as HashMap.put replaces;
     * with no definitions the holder is stored without a map.
     */
    private void onLoginDataReceived(LoginData data) {
        AppManager.getInstance().saveLoginData(this, data);
        Dependencies.setLastTimeInMillis(this, System.currentTimeMillis());
        List<FleetInfo> list = data.getFleetInfo();
        int i = 0;
        ArrayList<RuleDefinition> ruleDefinitions = list.get(0).getRuleDefinitions();
        HashMap<Integer, RuleDefinition> ruleMap = new HashMap<>();
        RuleDefinationLocal ruleDefinationLocal = new RuleDefinationLocal();
        if (ruleDefinitions != null) {
            for (; i < ruleDefinitions.size(); i++) {
                ruleMap.put(ruleDefinitions.get(i).getId(), ruleDefinitions.get(i));
            }
            ruleDefinationLocal.setRuleMap(ruleMap);
        }
        // Both branches store the same holder, so it is saved whether or not it holds rules.
        if (ruleDefinationLocal.getRuleMap() != null && ruleDefinationLocal.getRuleMap().size() > 0) {
            Dependencies.setActionType(this, ruleDefinationLocal);
        } else {
            Dependencies.setActionType(this, ruleDefinationLocal);
        }
        handleLoginData2(data);
    }


    /**
     * Advances the calendar one month, wrapping month 11 of year Y to month 0 of year Y+1, then
     * rebuilds the grid and requests its counts.
     */
    private void showNextMonth() {
        AppManager.getInstance().logEvent("task_calendar_view_change_month");
        int month = this.calendarMonth;
        if (month == 11) {
            this.calendarMonth = 0;
            calendarYear++;
        } else {
            month++;
            this.calendarMonth = month;
        }
        resetCounts();
    }


    /**
     * Makes every tutorial arrow bob 10 px down and back, 500 ms each way, forever. One Animation
     * instance is shared, so all six arrows move in step; clearAnimations stops them.
     */
    private void startTutorialArrowAnimation() {
        Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 10.0F);
        animation.setDuration(500L);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new LinearInterpolator());
        ivTutorialArrowMenu.setAnimation(animation);
        ivTutorialArrowCalendar.setAnimation(animation);
        ivTutorialArrowFive.setAnimation(animation);
        ivTutorialArrowSwipe.setAnimation(animation);
        ivTutorialArrowThree.setAnimation(animation);
        ivTutorialArrowSix.setAnimation(animation);
    }

    private final String logTag6 = HomeActivity.class.getName();

    /**
     * Encoded route paths drawn by drawRoutePolylines. After a fetch it refers to the same list as
     * encodedPaths, so entries groupTasksByLink removes are also gone from what is drawn.
     */
    private ArrayList<String> routeEncodedPaths = new ArrayList<>();

    /**
     * True while a duty-status change is in flight; updateAvailability and runWithLocation return
     * early while it is set, and both response handlers clear it.
     */
    private boolean identityRequestPending = false;

    private TextView dateHeaderLabel;

    private RelativeLayout clearStatusLayout;

    private SwitchCompat fleetStatusSwitch;

    private Button newOrderButton;

    private TextView notificationBadge;

    /**
     * Payout method id sent to the payout screen; 0 means none chosen.
     */
    private int payoutMethodId = 0;

    /**
     * Runs the delayed camera open scheduled in onCheckedChanged, which cancels it on the next
     * switch change.
     */
    private Handler uiHandler = new Handler();

    private View divider;

    /**
     * All tasks of the shown day after grouping and before search or filters; counts, auto start,
     * the tutorial sample row and findSimilarTasks read it.
     */
    private ArrayList<Task> taskList;

    private TextView taskCountLabel;

    private TextView addressText;

    private ImageView pickupDotImage;

    private ImageView nextTaskImage;

    private TextView taskStatusLabel;

    private TextView distanceLabel;

    private ImageView distanceTickImage;

    private ImageView assignTickImage;

    private ImageView successfulIcon;

    private ImageView failedIcon;

    private ImageView canceledIcon;

    private TextView canceledCountText;

    private ImageView acceptedIcon;

    private ImageView startedIcon;

    private ImageView arrivedIcon;

    private ImageView ivStatusIconU;

    private View separatorView;

    private ScrollView filterScrollView;

    private TextView allCountText;

    private Button applyFilterButton;

    private TextView filterCountText;

    private TextView dateSummaryText;

    private ProgressBar pbLoadingCalendar;

    private TextView hippoChatCountText;

    private ImageView filterTutorialImage;

    private TextView historyText;

    /**
     * The create button (createTaskFAB), also held as actionFab; tapping it opens the side menu.
     */
    private FloatingActionButton bottomFab;

    /**
     * The close button (closeMenuFAB), shown while the side menu is open.
     */
    private FloatingActionButton fabSecondary;

    /**
     * The three duty switches (this one, fleetStatusSwitch and dutySwitchTertiary) are always set
     * together.
     */
    private SwitchCompat assignedSwitch;

    private SwitchCompat dutySwitchTertiary;

    private LinearLayout templateParentLayout;

    private LinearLayout templateHeaderLayout;

    private LinearLayout indicatorsLayout;

    /**
     * True in history mode, set from the opened_from_home_side_menu extra. It switches the status
     * filter to completed states stored as tags, adds show_history to fetches, hides the new-order
     * button and keeps the off-duty prompts hidden.
     */
    private Boolean filtersActive = false;

    /**
     * Copy of the list updateTaskList last showed; its positions match taskMarkers and the
     * adapter, so marker taps and the arrows index into it.
     */
    private ArrayList<Task> filteredTasks;

    private boolean isMapShown;


    /**
     * Orders tasks by their delivery date text, parsed with the app's date-time format in English,
     * and puts every delivery task after every other task. Equal times fall back to comparing task
     * id text as strings, so id 10 sorts before id 9. A time that fails to parse compares as
     * equal. Pickups at 10:00 and 09:00 and a delivery at 08:00 come out as 09:00, 10:00, then the
     * delivery. The input list is left unchanged.
     */
    private ArrayList<Task> sortTasksByDateTime(List<Task> tasks) {
        ArrayList<Task> regularTasks = new ArrayList<>();
        ArrayList<Task> deliveryTasks = new ArrayList<>();
        ArrayList<Task> sortedTasks = new ArrayList<>();

        for (Task task : tasks) {
            if (task.getTaskType() == Constants.TaskType.DELIVERY) {
                deliveryTasks.add(task);
            } else {
                regularTasks.add(task);
            }
        }

        // One formatter is shared by both comparators, which run on the calling thread.
        final SimpleDateFormat format = new SimpleDateFormat(Dependencies.getFormattedDateTime(this), Locale.ENGLISH);

        if (!regularTasks.isEmpty()) {
            Collections.sort(regularTasks, new Comparator<Task>() {

                @Override
                public int compare(Task t1, Task t2) {
                    try {
                        // Each comparison parses the dates afresh, up to four parses when the
                        // times differ.
                        if (format.parse(t1.getDateTextForDelivery(HomeActivity.this)).compareTo(format.parse(t2.getDateTextForDelivery(HomeActivity.this))) == 0) {
                            return t1.getTaskIdText().compareTo(t2.getTaskIdText());
                        } else {
                            return (format.parse(t1.getDateTextForDelivery(HomeActivity.this)).compareTo(format.parse(t2.getDateTextForDelivery(HomeActivity.this))));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    return 0;
                }
            });

            sortedTasks.addAll(regularTasks);
        }

        if (!deliveryTasks.isEmpty()) {
            Collections.sort(deliveryTasks, new Comparator<Task>() {

                @Override
                public int compare(Task t1, Task t2) {
                    try {
                        if (format.parse(t1.getDateTextForDelivery(HomeActivity.this)).compareTo(format.parse(t2.getDateTextForDelivery(HomeActivity.this))) == 0) {
                            return t1.getTaskIdText().compareTo(t2.getTaskIdText());
                        } else {
                            return (format.parse(t1.getDateTextForDelivery(HomeActivity.this)).compareTo(format.parse(t2.getDateTextForDelivery(HomeActivity.this))));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    return 0;
                }
            });

            sortedTasks.addAll(deliveryTasks);
        }

        return sortedTasks;
    }


    /**
     * Opens or closes the side-menu layout (divider) with a circular reveal. Opening grows a
     * circle from the layout's bottom-right corner; if the layout is not laid out yet (right edge
     * 0) the centre is the screen width and 100 px above the screen bottom, and the radius is the
     * distance from the origin to that centre: on a 1080×1920 screen that is (1080, 1820) and
     * about 2116 px. Closing shrinks a circle from the longer side to 0 in 300 ms, then restores
     * the task list.
     */
    private void toggleMapCircularReveal(boolean reveal) {
        float finalRadius;
        int cx;
        int cy;

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        if (reveal) {
            if (divider.getRight() == 0) {
                cx = width;
                cy = height - 100;
            } else {
                cx = (divider.getRight());
                cy = (divider.getBottom());
            }

            int radius = (int) (Math.hypot(cx, cy));

            // The sheet collapses and the create button gives way to the close button before the
            // animation starts.
            collapseBottomSheet();
            bottomFab.hide();
            fabSecondary.show();

            Animator an = ViewAnimationUtils.createCircularReveal(divider, cx, cy, 0, radius);
            an.setDuration(800);
            an.start();
        } else {
            finalRadius = Math.max(divider.getWidth(), divider.getHeight());

            int cxb = divider.getRight();
            int cyb = divider.getBottom();

            Animator anim = ViewAnimationUtils.createCircularReveal(divider, cxb, cyb, finalRadius, 0);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    bottomFab.show();
                    fabSecondary.hide();
                    // Runs only once the shrink ends, so the list comes back after the circle is
                    // gone.
                    restoreTaskList();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            anim.setDuration(300);
            anim.start();
        }
    }


    /**
     * Opens the camera through imageUtils; onCheckedChanged schedules it one second after setting
     * imageUtils.cameraRequestCode to 301, the code onActivityResult handles.
     */
    private void releaseImageUtils() {
        imageUtils.openCamera();
    }


    /**
     * Shows the clear-status row when a status tick is on. Because && binds tighter than ||, the
     * test is (history mode and a completed-state tick on) or any assigned, accepted, arrived or
     * started tick on: outside history mode a ticked successful row alone leaves the row hidden,
     * while a ticked assigned row shows it in either mode.
     */
    private void updateFilterPanelVisibility() {
        boolean showPanel = filtersActive && (isViewVisible(canceledIcon)
                || isViewVisible(failedIcon)
                || isViewVisible(successfulIcon))
                || isViewVisible(assignTickImage)
                || isViewVisible(acceptedIcon)
                || isViewVisible(arrivedIcon)
                || isViewVisible(startedIcon);

        clearStatusLayout.setVisibility(showPanel ? View.VISIBLE : View.GONE);
    }



    /**
     * Requests per-day task counts for the displayed month and writes them into the calendar
     * cells. The month is captured so a response for a month already left is dropped: ask for
     * month 3, move to month 4, and the month-3 answer changes nothing. Counts go in order to the
     * cells whose isSelected() is false, so the response needs at least one entry per such cell.
     */
    private void fetchTasksForMonth() {
        final int month = calendarMonth;
        final int year = calendarYear;
        pbLoadingCalendar.setVisibility(View.VISIBLE);

        // The server takes a one-based month, hence month + 1.
        CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("month", month + 1)
                .add("year", year)
                .add("version", "v2")
                .build();

        RestClient.getClient(this).viewTasksForMonth(params.getParams()).enqueue(new ResponseResolver<CommonResponse>(this, false, true) {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                if (calendarMonth != month || calendarYear != year) {
                    return;
                }

                DateTasks[] dateTasksArray = commonResponse.parseData(DateTasks[].class);
                int index = 0;

                for (DateInfo dateInfo : calendarDates) {
                    if (!dateInfo.isSelected()) {
                        dateInfo.setTasks(dateTasksArray[index]);
                        index++;
                    }
                }

                pbLoadingCalendar.setVisibility(View.GONE);
                calendarAdapter.notifyDataSetChanged();
            }

            @Override
            public void handleFailure(APIError error) {
                Log.log(logTag6, "viewTasksForMonth -> error: " + error.getMessage());
                pbLoadingCalendar.setVisibility(View.GONE);
                // A failed load closes the calendar again.
                animateCalendar(true);
            }
        });
    }



    /**
     * Hands an UnreadCount listener to HippoConfig.N().F0 and shows the count it reports. The
     * listener's a(count) override posts to the main thread, writes the badge text and shows the
     * badge only for counts above zero; its b override is empty. Any exception while doing this is
     * printed and ignored.
     */
    private void observeUnreadCount() {
        try {
            HippoConfig.N().F0(new UnreadCount() {
                @Override
                public void a(final int count) {
                    Log.log(logTag6, "Count :: " + count);

                    runOnUiThread(new Runnable() {
                        public void run() {
                            hippoChatCountText.setText(String.valueOf(count));
                            hippoChatCountText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                        }
                    });
                }

                @Override
                public void b(int count) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * True when the task has custom fields and at least one reports isFlagSet(); autoStartNextTask
     * skips such tasks.
     */
    private boolean hasCustomFieldValue(Task task) {
        if (task.hasCustomFields()) {
            for (int i = 0; i < task.getFields().getCustomFields().size(); i++) {
                if (((CustomField) task.getFields().getCustomFields().get(i)).isFlagSet()) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Opens an email to the given support address with a subject carrying the agent id and a body
     * with that id, the app version and the current coordinates, ending in an ISSUE: prompt. Any
     * exception, including having no app to send it, shows the no-app snackbar.
     */
    private void sendSupportRequest(String supportEmail) {
        try {
            String log = "task_list_action_icon_support";
            AppManager.getInstance().logEvent(log);
            String fleetId = fleetInfo.getId();
            String subject = "Support Request [" + fleetId + "]";
            String message = "Agent ID: " + fleetId + "\n"
                    + "Android: " + Dependencies.getAppVersion(this) + "\n"
                    + "Current Location: " + LocationUtils.latitude + ", " + LocationUtils.longitude
                    + "\n-------------------------------\n\n"
                    + "ISSUE: ";
            Utils.sendEmail(this, subject, supportEmail, message);
            // The sheet drops to a 30 dp peek as the agent leaves for the mail app.
            bottomSheetBehavior.setPeekHeight(Utils.dpToPx(this, 30));
        } catch (Exception e) {
            Utils.showSnackbarOnView(this, Restring.getLocalizedString(this, R.string.no_app_found_to_open_the_link), findViewById(R.id.rlParent), 2);
        }
    }


    /**
     * Orders tasks for pooled pickups. On a copy sorted by job time it takes the earliest task; a
     * pickup with a linked task gathers a group: linked pickups within each candidate's own radius
     * of the current point, hopping to pickups that share the first task's tracking code, plus,
     * for priority pickups, every remaining task with the same tracking code. The group is
     * appended and removed; other tasks go one by one. Flagged tasks then move to the end and the
     * list is shown.
     */
    private void sortTasksAccordingToPool(ArrayList<Task> tasks) {
        Log.log(logTag6, "sortTasksAccordingToPool");
        final ArrayList<Task> tasksCopy = new ArrayList<>(tasks);
        ArrayList<Task> sortedTasks = new ArrayList<>();
        // The loop ends when the copy is empty; every pass removes at least the task it started
        // from.
        int tasksSize = tasksCopy.size();

        Collections.sort(tasksCopy, (task1, task2) -> compareByJobTime(task1, task2));

        while (tasksSize > 0) {
            Task currentTask = tasksCopy.get(0);

            if (currentTask.getTaskType() == Constants.TaskType.PICK_UP && currentTask.hasLinkedTask()) {
                Location currentLocation = LocationUtils.toLocation(currentTask.getLatLng());
                ArrayList<Task> trackingTasks = new ArrayList<>();
                ArrayList<Task> matchedTasks = new ArrayList<>();
                ArrayList<Task> finalTasks = new ArrayList<>();

                // Example: P1 is the earliest linked pickup, code X; P2 is a linked pickup 200 m
                // from P1 with radius 300, so it joins; P3 has code X but lies far off, so the
                // group hops to P3 and next takes linked pickups within reach of P3. The group is
                // P1, P2, P3 and what P3 brings in.
                matchedTasks.add(currentTask);

                for (int i = 1; i < tasksCopy.size(); i++) {
                    Task task = tasksCopy.get(i);
                    // Pickups with the same tracking code as the first task, compared ignoring
                    // case, are the hop targets.
                    if (task.getTaskType() == Constants.TaskType.PICK_UP && task.getTrackingCode().equalsIgnoreCase(currentTask.getTrackingCode())) {
                        trackingTasks.add(task);
                    }
                }

                int size;

                // Collect pooled pickups within each task's radius, hopping through pickups that share the tracking code
                do {
                    // Distance is in metres from the current point and the radius is the
                    // candidate's own, so a pickup with radius 500 joins when it lies within 500
                    // m.
                    for (int i = 1; i < tasksCopy.size(); i++) {
                        Task task = tasksCopy.get(i);
                        if (task.getTaskType() == Constants.TaskType.PICK_UP && task.hasLinkedTask()
                                && currentLocation.distanceTo(LocationUtils.toLocation(task.getLatLng())) <= task.getFields().getLocationInfo().getRadius()) {
                            matchedTasks.add(task);
                        }
                    }

                    // Removing matched tasks from the tracking list each pass makes the loop
                    // finish: each pass either empties it or moves one entry into the group, which
                    // the next pass removes.
                    tasksCopy.removeAll(matchedTasks);
                    trackingTasks.removeAll(matchedTasks);
                    size = trackingTasks.size();

                    if (trackingTasks.size() > 0) {
                        matchedTasks.add(trackingTasks.get(0));
                        // The next pass measures from the hopped-to pickup.
                        currentLocation = LocationUtils.toLocation(trackingTasks.get(0).getLatLng());
                    }
                } while (size > 0);

                for (Task task : matchedTasks) {
                    // For a priority pickup, every task still in the pool with the same tracking
                    // code is added at the end of the group.
                    if (task.isPriority() && task.getTaskType() == Constants.TaskType.PICK_UP) {
                        for (Task inner : tasksCopy) {
                            if (task.getTrackingCode().equalsIgnoreCase(inner.getTrackingCode())) {
                                finalTasks.add(inner);
                            }
                        }
                        tasksCopy.removeAll(finalTasks);
                    }
                }

                matchedTasks.addAll(finalTasks);
                sortedTasks.addAll(matchedTasks);
                tasksCopy.removeAll(matchedTasks);
            } else {
                sortedTasks.add(currentTask);
                tasksCopy.remove(currentTask);
            }

            tasksSize = tasksCopy.size();
        }

        moveFlaggedTasksToEnd(sortedTasks);
        updateTaskList(sortedTasks);
    }


    /**
     * Fills the tutorial's sample task row from the first task in taskList: type and time text,
     * address, status in its colour, and the dot and dotted line that mark its place in a linked
     * group. Does nothing when there are no tasks.
     */
    private void updateTaskDetails() {
        if (taskList != null && !taskList.isEmpty()) {
            Task task = taskList.get(0);
            Constants.TaskType type = task.getTaskType();
            if (type != Constants.TaskType.DELIVERY && type != Constants.TaskType.PICK_UP) {
                // Tasks other than pickups and deliveries show only the lower-cased subtitle;
                // pickups and deliveries show subtitle - title.
                taskCountLabel.setText(task.getSubtitle(this).toLowerCase());
            } else {
                taskCountLabel.setText(task.getSubtitle(this) + " - " + task.getTitle(this));
            }

            if (task.getAddressLineForType().isEmpty()) {
                // The regex \n removes line breaks from the pickup label.
                addressText.setText(task.getPickupLabelText().replaceAll("\\n", ""));
            } else {
                addressText.setText(task.getAddressLineForType() + ", " + task.getPickupLabelText().replaceAll("\\n", ""));
            }

            taskStatusLabel.setText(Restring.getLocalizedString(this, task.getPassiveStatusResourceId()));
            taskStatusLabel.setTextColor(ContextCompat.getColor(this, task.getStatus().colorResourceId));
            separatorView.setBackgroundResource(R.drawable.vertical_dotted_line);

            // The group id holds the linking status set in groupTasksByLink: a lone task shows a
            // black dot without a line, the first of a group a black dot with a line, the last a
            // hollow ring without a line, and a middle task a hollow ring with a line.
            switch (Constants.TASK_LINKING_STATUS.getLinkingStatusByValue(task.getGroupId())) {
                case ONLY_TASK:
                    separatorView.setVisibility(View.GONE);
                    pickupDotImage.setBackgroundResource(R.drawable.black_color_oval);
                    break;
                case FIRST_TASK:
                    separatorView.setVisibility(View.VISIBLE);
                    pickupDotImage.setBackgroundResource(R.drawable.black_color_oval);
                    break;
                case LAST_TASK:
                    separatorView.setVisibility(View.GONE);
                    pickupDotImage.setBackgroundResource(R.drawable.white_oval_stroke);
                    break;
                default:
                    separatorView.setVisibility(View.VISIBLE);
                    pickupDotImage.setBackgroundResource(R.drawable.white_oval_stroke);
                    break;
            }
        }
    }


    /**
     * Scrolls the filter panel down by the template list's height so it comes into view;
     * toggleTemplatePanel posts it 300 ms after opening, once the list has been laid out.
     */
    private void scrollToBottom() {
        filterScrollView.smoothScrollTo(0, templateParentLayout.getHeight());
    }


    /**
     * Draws each decoded route path as an 8 px geodesic polyline, colouring them in turn from the
     * first ten entries of the multipleRoutesColor array. Null entries and paths that decode to
     * nothing are skipped without using up a colour. With 12 usable paths the colours run 0 to 9
     * and then 0 and 1 again.
     */
    private void drawRoutePolylines() {
        // The array needs at least ten entries, since indexes up to 9 are read.
        String[] stringColorArray = getResources().getStringArray(R.array.multipleRoutesColor);

        if (googleMap == null) {
            return;
        }

        if (routeEncodedPaths == null || routeEncodedPaths.isEmpty()) {
            return;
        }

        int colorIndex = 0;
        for (String encodedPath : routeEncodedPaths) {
            if (encodedPath == null) {
                continue;
            }

            List<LatLng> latLngList = MapUtils.decodePolyline(encodedPath);
            if (latLngList != null && latLngList.size() > 0) {
                // Cycle through the first ten route colors
                if (colorIndex > 9) {
                    colorIndex = 0;
                }

                PolylineOptions polylineOptions = new PolylineOptions()
                        .width(8)
                        .color(Color.parseColor(stringColorArray[colorIndex]))
                        .geodesic(true);

                for (int i = 0; i < latLngList.size(); i++) {
                    polylineOptions.add(latLngList.get(i));
                }

                googleMap.addPolyline(polylineOptions);
                colorIndex++;
            }
        }
    }


    /**
     * Flattens the response's other-task groups and then its task groups into one list, in that
     * order, and passes it through groupTasksByLink, which regroups and marks each task. Requires
     * fullDayTaskData to be set.
     */
    private void buildTaskList() {
        List<List<Task>> taskGroups = new ArrayList<>();
        taskList = new ArrayList<>();

        if (fullDayTaskData.getOtherTasks() != null && !fullDayTaskData.getOtherTasks().isEmpty()) {
            taskGroups.addAll(fullDayTaskData.getOtherTasks());
        }

        if (fullDayTaskData.getTasks() != null && !fullDayTaskData.getTasks().isEmpty()) {
            taskGroups.addAll(fullDayTaskData.getTasks());
        }

        for (List<Task> group : taskGroups) {
            taskList.addAll(group);
        }

        taskList = groupTasksByLink(taskList);
    }


    public void setDutyStatus(boolean isOnDuty) {
        // Going on duty is refused while location services are off (the agent is taken to switch
        // them on, and the switches go back to the kept status); going off duty is always allowed,
        // and an agent already on duty (as on a resume) is not going on duty.
        if (isOnDuty && !getAppManager().isOnlineStatus(this) && !getAppManager().checkLocationServices(this)) {
            updateDutySwitches(getAppManager().isOnlineStatus(this));
            return;
        }

        // The peek height is set before the no-change check, so even a call with the current
        // status changes it to 60 dp.
        bottomSheetBehavior.setPeekHeight(Utils.dpToPx(this, 60));

        // Nothing more happens when the status already matches the stored one; setupViews passes
        // the stored status, so its call ends here.
        if (AppManager.getInstance().isOnlineStatus(this) == isOnDuty) {
            return;
        }

        // Listeners come off while the three switches are set, because setChecked would otherwise
        // call onCheckedChanged again for each.
        fleetStatusSwitch.setOnCheckedChangeListener(null);
        dutySwitchTertiary.setOnCheckedChangeListener(null);
        assignedSwitch.setOnCheckedChangeListener(null);

        assignedSwitch.setChecked(isOnDuty);
        fleetStatusSwitch.setChecked(isOnDuty);
        dutySwitchTertiary.setChecked(isOnDuty);

        assignedSwitch.setOnCheckedChangeListener(this);
        fleetStatusSwitch.setOnCheckedChangeListener(this);
        dutySwitchTertiary.setOnCheckedChangeListener(this);

        int trackColor = ContextCompat.getColor(this, isOnDuty ? R.color.green : R.color.separator);

        dutySwitchTertiary.getTrackDrawable().setColorFilter(trackColor, PorterDuff.Mode.SRC_IN);
        fleetStatusSwitch.getTrackDrawable().setColorFilter(trackColor, PorterDuff.Mode.SRC_IN);
        assignedSwitch.getTrackDrawable().setColorFilter(trackColor, PorterDuff.Mode.SRC_IN);

        dateHeaderLabel.setText(Restring.getLocalizedString(this, isOnDuty ? R.string.on_duty : R.string.off_duty));

        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putBoolean("status", isOnDuty);
        AppManager.getInstance().logEventWithBundle(isOnDuty ? "hamburger_on_duty" : "hamburger_off_duty", analyticsBundle);

        // The switches stay disabled until updateAvailability's response enables them again.
        assignedSwitch.setEnabled(false);
        fleetStatusSwitch.setEnabled(false);
        dutySwitchTertiary.setEnabled(false);

        // With location tracking on, going on duty waits for a fresh fix: a snackbar shows, any
        // running fetcher is replaced, and the first fix not at exactly (0, 0) is saved, stops the
        // fetcher and only then sends updateAvailability(true).
        if (getFleetInfo().isLocationTrackingEnabled() && isOnDuty) {
            showWaitingForLocationsSnackbar();
            if (locationFetcher != null) {
                locationFetcher.stop();
            }

            locationFetcher = new LocationFetcher(this, 1000L, 2, new LocationFetcher.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location result, int flag) {
                    if (result != null && result.getLatitude() == 0.0 && result.getLongitude() == 0.0) {
                        return;
                    }

                    LocationUtils.saveLocation(HomeActivity.this, result);
                    if (locationFetcher != null) {
                        locationFetcher.stop();
                    }
                    updateAvailability(true);
                }
            });
        } else {
            // Without tracking, going on duty still starts a one-off fetcher that saves the first
            // usable fix and pushes it through AppManager.updateLocation, but the status is sent
            // at once.
            if (isOnDuty) {
                if (locationFetcher != null) {
                    locationFetcher.stop();
                }

                locationFetcher = new LocationFetcher(this, 1000L, 2, new LocationFetcher.OnLocationChangedListener() {
                    @Override
                    public void onLocationChanged(Location result, int flag) {
                        if (result == null || (result.getLatitude() != 0.0 || result.getLongitude() != 0.0)) {
                            LocationUtils.saveLocation(HomeActivity.this, result);
                            if (locationFetcher != null) {
                                locationFetcher.stop();
                            }
                            AppManager.getInstance().updateLocation(HomeActivity.this);
                        }
                    }
                });
            }

            // Going off duty is sent straight away, with no location request.
            updateAvailability(isOnDuty);
        }
    }



    /**
     * Returns the cached fleet info, loading it from AppManager when the field is empty; the
     * result can still be null.
     */
    private FleetInfo getFleetInfo() {
        if (fleetInfo == null) {
            fleetInfo = AppManager.getInstance().getFleetInfo();
        }

        return fleetInfo;
    }


    /**
     * Counts a label up from start to end over 1.5 s, formatting each frame with one decimal in
     * the default locale: 0 to 12.34 shows 0.0, then rising values, ending at 12.3.
     */
    private void animateFloatText(float start, float end, final TextView targetView) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(1500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                targetView.setText(String.format(Locale.getDefault(), "%.1f", animation.getAnimatedValue()));
            }
        });
        valueAnimator.start();
    }


    /**
     * Fills one indicator dot and empties the rest, and also sets tutorialStep to the position.
     * The position must be below the number of dots.
     */
    final void updateSwitcherSelection(int selectedPosition) {
        int childCount = indicatorsLayout.getChildCount();
        tutorialStep = selectedPosition;
        for (int i = 0; i < childCount; i++) {
            indicatorsLayout.getChildAt(i).setBackgroundResource(R.drawable.switcher);
        }

        indicatorsLayout.getChildAt(selectedPosition).setBackgroundResource(R.drawable.switcher_filled);
    }


    /**
     * Steps the calendar back one month, wrapping month 0 of year Y to month 11 of year Y-1, then
     * rebuilds the grid and requests its counts.
     */
    private void moveToPreviousMonth() {
        AppManager.getInstance().logEvent("task_calendar_view_change_month");
        if (calendarMonth == 0) {
            calendarMonth = 11;
            calendarYear--;
        } else {
            calendarMonth--;
        }

        resetCounts();
    }


    /**
     * Centres the map on the stored coordinates at zoom 13 with a 41.25° tilt; before any fix
     * those coordinates are (0, 0).
     */
    private void moveCameraToCurrentLocation() {
        if (googleMap != null) {
            LatLng currentLatLng = new LatLng(LocationUtils.latitude, LocationUtils.longitude);
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(currentLatLng)
                    .zoom(13)
                    .tilt(41.25f)
                    .build();

            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }


    /**
     * Integer counterpart of animateFloatText: counts a label from start to end over 1.5 s.
     */
    private void animateIntText(int start, int end, final TextView textView) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(1500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                textView.setText(valueAnimator.getAnimatedValue().toString());
            }
        });
        animator.start();
    }


    /**
     * Sends the uploaded face image for identity checking with the agent's position. It returns
     * while a duty change is pending. With no fix yet (latitude 0) it fetches one first and
     * continues in fetchWithLocation; otherwise it posts at once.
     */
    final void runWithLocation(String reference) {
        if (identityRequestPending) {
            return;
        }

        if (LocationUtils.latitude == 0) {
            requestLocation((location, mode) -> {
                fetchWithLocation(reference, location, mode);
            });
        } else {
            postLocationUpdate(reference);
        }
    }


    /**
     * Rebuilds the template rows of the filter panel, one per template, ticked and semi-bold when
     * selected. Each row is tagged with its template name; a tap flips the selection of the first
     * template whose name equals the tag ignoring case, updates the tick and clear row and shows
     * apply. With no templates the section header hides and the empty or null list is written into
     * filters.
     */
    private void renderTemplates() {
        templateParentLayout.removeAllViews();
        if (this.templates != null && !this.templates.isEmpty()) {
            for (final Template tmpItem : this.templates) {
                View itemView = getLayoutInflater().inflate(R.layout.tkn_template_item, null);
                TextView tvTemplate = itemView.findViewById(R.id.tvTemplate);
                tvTemplate.setText(tmpItem.getName());
                ImageView imgTick = itemView.findViewById(R.id.imgTick);
                imgTick.setVisibility(tmpItem.getSelected() == 0 ? View.INVISIBLE : View.VISIBLE);
                itemView.setTag(tmpItem.getName());
                tvTemplate.setTextAppearance(this, tmpItem.getSelected() == 0 ? R.style.CustomTextAppearance_Light
                        : R.style.CustomTextAppearance_SemiBold);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (Template tmp : templates) {
                            if (tmp.getName().equalsIgnoreCase(v.getTag().toString())) {
                                ImageView imgTick = v.findViewById(R.id.imgTick);
                                // The new value comes from the tick on screen, not from the stored
                                // flag.
                                tmp.setSelected(imgTick.getVisibility() == View.VISIBLE ? 0 : 1);
                                imgTick.setVisibility(tmp.getSelected() == 0 ? View.INVISIBLE : View.VISIBLE);
                                ((TextView) v.findViewById(R.id.tvTemplate)).setTextAppearance(HomeActivity.this,
                                        tmp.getSelected() == 0 ? R.style.CustomTextAppearance_Light : R.style.CustomTextAppearance_SemiBold);
                                updateTemplateVisibility();
                                applyFilterButton.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                });

                templateParentLayout.addView(itemView);
                // Called once per row, so after the loop the clear row reflects every template.
                updateTemplateVisibility();
            }
        } else {
            templateHeaderLayout.setVisibility(View.GONE);
            if (this.filters != null) {
                this.filters.setTemplates(this.templates);
            }
        }
    }


    /**
     * True while a viewTasksForDate request is in flight; fetchTasks refuses to start another and
     * several menu actions wait for it. Both response handlers and the offline path clear it.
     */
    private boolean isBusy;


    private ImageView sortingTimeImage;


    /**
     * When not blank, added to fetch and new-task requests and echoed in a toast.
     */
    private String androidChannelId;


    private ImageView poolSortIcon;


    private LinearLayout backLayout;


    private TextView failedCountText;


    private TextView titleText;


    private TextView fleetText;


    private TextView menuTutorialLabel;


    private RelativeLayout clearTemplateLayout;


    private SwipeRefreshLayout refreshLayout;


    private RelativeLayout tutorialsParentLayout;


    private TextView headerText;


    private EditText searchEditText;


    private TextView dateTextTop;


    private RelativeLayout sortingLayout;


    private TextView dateText;


    private LinearLayout templateListLayout;


    private TextView completedCountText;


    private TextView startedCountText;


    private TextView arrivedCountText;


    private Button startNextButton;


    private Snackbar activeSnackbar;


    private TextView assignedCountText;

    private TextView acceptedCountText;

    private ImageView filterArrowImage;

    /**
     * True once any status, sort, template or keyword filter has been applied. groupTasksByLink
     * then skips route trimming and section numbering, and updateTaskList marks locked tasks as
     * recurring.
     */
    private boolean filtersApplied = false;


    /**
     * Asks the server for pending new-task offers and labels the new-order button: one offer gives
     * the one-new text, several give the count, a space and the plural label, such as 3 new tasks.
     * No offers hide and disable the button. Both outcomes stop the refresh spinners; a failure
     * also hides the button.
     */
    private void checkNewTasks() {
        final CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("access_token", Dependencies.getAccessToken(this));
        if (Utils.isNotBlank(androidChannelId)) {
            builder.add("android_channel_id", androidChannelId);
            Toaster.showLongToast("Channel ID :: " + androidChannelId);
        }
        RestClient.getClient(this).getNewTasks(builder.build().getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, false, false) {
                    @Override
                    protected void onSuccess(final CommonResponse data) {
                        final NewTaskData response = data.parseData(NewTaskData.class);
                        final String message;
                        if (Utils.isNotEmpty(response.getTasks())) {
                            if (response.getTasks().size() == 1) {
                                message = getAppManager().isDefaultLanguage(HomeActivity.this)
                                        ? Restring.getLocalizedString(HomeActivity.this, R.string.one_new) + " " + getAppManager().getTaskTitle(HomeActivity.this)
                                        : Restring.getLocalizedString(HomeActivity.this, R.string.one_new_task_text);
                            } else {
                                final String taskTitle;
                                taskTitle = getAppManager().isDefaultLanguage(HomeActivity.this) ? Restring
                                        .getLocalizedString(HomeActivity.this, R.string.new_text) + " " +
                                        getAppManager().getTaskTitle(HomeActivity.this)
                                        + Restring.getLocalizedString(HomeActivity.this, R.string.s_word) :
                                        Restring.getLocalizedString(HomeActivity.this, R.string.new_tasks);

                                message = response.getTasks().size() + " " + taskTitle;
                            }
                            newOrderButton.setText(message);
                            newOrderButton.setVisibility(View.VISIBLE);
                            newOrderButton.setEnabled(true);
                        } else {
                            newOrderButton.setVisibility(View.GONE);
                            newOrderButton.setEnabled(false);
                        }
                        refreshLayout.setRefreshing(false);
                        noTaskRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    protected void handleFailure(final APIError error) {
                        refreshLayout.setRefreshing(false);
                        noTaskRefreshLayout.setRefreshing(false);
                        newOrderButton.setVisibility(View.GONE);
                        newOrderButton.setEnabled(false);
                    }
                });
    }


    /**
     * Handles the floating menu's buttons: fab1 returns the current date to the caller in history
     * mode, fab2 opens history outside it, and both wait while a fetch runs. fab3 has no action
     * here.
     */
    private void onFabClicked(View v) {
        int id = v.getId();
        if (id == R.id.fab1) {
            if (!isBusy && Utils.isDebounceElapsed()) {
                if (filtersActive) returnSelectedDate();
            }
        } else if (id == R.id.fab2) {
            if (!isBusy && Utils.isDebounceElapsed()) {
                if (!filtersActive) openHomeWithFleet();
            }

        }
    }


    /**
     * Applies status and template filters to a list and passes the result to applyTaskSorting.
     * Status values come from tags in history mode (only successful, failed and canceled count)
     * and from names otherwise (assigned, started, arrived, accepted and acknowledged); other
     * values are ignored. A template matches when the task's first custom field tag equals a
     * selected template name ignoring case. With both kinds set, templates narrow the list first
     * and the status check runs on what is left; with neither, the list passes through.
     */
    private void applyFilters(ArrayList<Task> taskList) {

        Log.debug(logTag6, "filters:" + filters.toString());

        ArrayList<Task> cloneTasks = new ArrayList<>();
        if (taskList != null) {
            cloneTasks.addAll(taskList);
        }
        // The parameter is reused as the output list; the caller's list is not changed.
        taskList = new ArrayList<>();

        boolean filterByStatus = false;

        boolean isTemplateSelected = false;

        ArrayList<String> checkList = new ArrayList<>();
        if (filtersActive) {
            for (final String tag : filters.getTags()) {
                final Constants.TaskStatus t = Constants.TaskStatus.getTaskStatusByValue(Utils.parseIntSafe(tag));
                switch (t) {
                    case SUCCESSFUL:
                    case FAILED:
                    case CANCELED:
                        if (!filterByStatus) {
                            filterByStatus = true;
                        }
                        checkList.add(tag);
                        break;
                    default:
                        break;
                }
            }
        } else {
            for (final String name : filters.getNames()) {
                final Constants.TaskStatus t = Constants.TaskStatus.getTaskStatusByValue(Utils.parseIntSafe(name));
                switch (t) {
                    case ASSIGNED:
                    case STARTED:
                    case ARRIVED:
                    case ACCEPTED:
                    case ACKNOWLEDGED:
                        if (!filterByStatus) {
                            filterByStatus = true;
                        }
                        checkList.add(name);
                        break;
                    default:
                        break;
                }
            }
        }
        // Check for template
        if (filters.getTemplates() != null) {
            for (Template template : filters.getTemplates()) {
                if (template.getSelected() == 1) {
                    isTemplateSelected = true;
                    break;
                }
            }
        }
        // None of status or template assigned
        if (!filterByStatus && !isTemplateSelected) {
            taskList.addAll(cloneTasks);
        } else {
            // Reaching here marks filters as in use, which also changes how later groupTasksByLink
            // calls treat locked tasks.
            filtersApplied = true;
            updateFilterIndicators(true);
            Log.debug("isTemplateSelected", "==" + isTemplateSelected);
            if (isTemplateSelected) {
                ArrayList<Task> templateMatchedList = new ArrayList<>();
                // filter the task by template
                for (Task task : cloneTasks) {
                    if (task.hasCustomFields()) {
                        // Only the first custom field's tag is compared.
                        String customFieldTag = task.getFields().getCustomFields().get(0).getTag();
                        for (Template template : filters.getTemplates()) {
                            if (template.getSelected() == 1) {
                                if (template.getName().equalsIgnoreCase
                                        (customFieldTag)
                                ) {
                                    templateMatchedList.add(task);
                                    break;
                                }
                            }
                        }
                    }
                }
                cloneTasks.clear();
                // Update the list as per the selected tag
                cloneTasks.addAll(templateMatchedList);
                taskList.addAll(templateMatchedList);
            }
            if (filterByStatus) {
                taskList.clear();
                for (Task cloneTask : cloneTasks) {
                    int status = cloneTask.getStatus().value;
                    for (String aCheckList : checkList) {
                        // Stored values are status numbers kept as strings, parsed with
                        // Utils.parseIntSafe and compared with the task's status value.
                        int t = Utils.parseIntSafe(aCheckList);
                        if (status == t) {
                            taskList.add(cloneTask);
                            break;
                        }
                    }
                }
            }
        }
        applyTaskSorting(taskList);
    }


    // Updates the clear template button visibility
    private void updateTemplateVisibility() {
        // Hidden first, then shown on the first selected template found; templates must not be
        // null.
        clearTemplateLayout.setVisibility(View.GONE);
        for (Template template : templates) {
            if (template.getSelected() == 1) {
                clearTemplateLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
    }


    /**
     * Hides a view as a 5 ms fade starts; with flag 1 the tutorial overlay shows when the fade
     * ends.
     */
    private void fadeOutView(View view, int flag) {
        YoYo.with(Techniques.FadeOut)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator a) {
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (flag == 1) {
                            tutorialsParentLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                })
                .duration(5)
                .playOn(view);
    }


    /**
     * Formats a date-only string as month name and day in the app's locale for both date labels; a
     * midnight time is appended so the converter gets a full date-time.
     */
    private void setHeaderDate(String date) {
        String procDate = DateUtils.getInstance().convertFormat(date + " 00:00:00", "MMMM dd", Dependencies.getLocale(this), this);
        dateTextTop.setText(procDate);
        dateText.setText(procDate);
    }


    /**
     * Opens a support email. With Config.overrideEnabled the resource address is used; otherwise
     * the server is asked for the fleet's address, falling back to the resource address when the
     * reply is blank or the request fails.
     */
    private void openSupport() {

        if (Config.overrideEnabled) {
            sendSupportRequest(getString(R.string.support_email));
        } else {
            final CommonParams params = new CommonParams
                    .Builder()
                    .add("access_token", Dependencies.getAccessToken(this))
                    .add("fleet_id", Dependencies.getFleetId(this))
                    .build();
            RestClient.getClient(this)
                    .getSupportEmail(params.getParams())
                    .enqueue(new ResponseResolver<CommonResponse>(this, true, false) {
                        @Override
                        public void onSuccess(final CommonResponse response) {

                            final UniversalPojo data = response.parseData(UniversalPojo.class);

                            final String supportEmail = data.getSupportEmail();

                            if (supportEmail == null || supportEmail.isEmpty()) {
                                sendSupportRequest(
                                        Restring.getLocalizedString(HomeActivity.this, R.string.support_email)
                                );
                            } else {
                                sendSupportRequest(supportEmail);
                            }

                        }

                        @Override
                        public void handleFailure(final APIError error) {
                            sendSupportRequest(getString(R.string.support_email));
                        }
                    });
        }
    }


    /**
     * Lowers the sheet to a 30 dp peek and passes the localized support title to
     * HippoConfig.N().M0.
     */
    private void openHelpChat() {

        bottomSheetBehavior.setPeekHeight(Utils.dpToPx(this, 30.0F));

        HippoConfig.N().M0(this, Restring.getLocalizedString(this, R.string.support));
    }


    /**
     * Hides six views as a 100 ms fade on view2 starts; with flag 1 the tutorial overlay shows
     * when it ends. Only view2 is animated; the rest just disappear.
     */
    private void fadeOutViews(View view1, View view2, View view3,
                              View view4, View navView,
                              View menuView, int flagView) {
        YoYo.with(Techniques.FadeOut)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(final Animator a) {
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                        view4.setVisibility(View.GONE);
                        navView.setVisibility(View.GONE);
                        menuView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(final Animator animator) {
                        if (flagView == 1) {
                            tutorialsParentLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(final Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(final Animator animator) {
                    }
                })
                .duration(100)
                .playOn(view2);
    }


    /**
     * To sort tasks as per time
     */
    private void sortTasksByTime(ArrayList<Task> tasks) {
        // Sorts in place by the parsed delivery date text with no tie-break; Collections.sort is
        // stable, so equal times keep their earlier order, and unparsable times compare as equal.
        // Flagged tasks then move to the end and the list is shown.
        Log.debug("Size", "==" + tasks.size());
        final SimpleDateFormat sdf = new SimpleDateFormat(Dependencies.getFormattedDateTime(this), Locale.ENGLISH);
        Collections.sort(tasks, new Comparator<Task>() {
            @Override
            public int compare(Task task1, Task task2) {
                try {
                    return sdf.parse(task1.getDateTextForDelivery(HomeActivity.this)).compareTo(sdf.parse(task2.getDateTextForDelivery(HomeActivity.this)));
                } catch (ParseException e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        });

        moveFlaggedTasksToEnd(tasks);

        updateTaskList(tasks);
    }


    /**
     * Auto starts the next eligible task when none is in progress
     */
    private void autoStartNextTask() {

        // Starts a task only when the fleet has auto start on, the adapter holds tasks, the agent
        // is on duty, and no task in taskList is already started or arrived. The candidate is the
        // first shown task whose isStarted() is true, not in appointment mode and without a
        // flagged custom field, provided the fleet's current task status is not started; it goes
        // to updateTaskStatus with its index in the shown list.
        if (getFleetInfo() == null || !getFleetInfo().isAutoStartNextTask()) {
            return;
        }

        if (tasksAdapter == null || Utils.isEmptyList(tasksAdapter.getTasks())) {
            return;
        }

        final ArrayList<Task> filteredTaskList = tasksAdapter.getTasks();
        Log.info(logTag6, "On Runnable Called");

        if (!AppManager.getInstance().isOnlineStatus(HomeActivity.this)) {
            return;
        }
        // Empty list
        if (Utils.isEmptyList(filteredTaskList)
                || Utils.isEmptyList(taskList)) {
            return;
        }
        // Checks if we already have a task in progress
        boolean isAlreadyInProgress = false;
        // The in-progress check covers the whole day, not just the filtered list.
        for (Task task : taskList) {
            final Constants.TaskStatus status = task.getStatus();
            if (status == Constants.TaskStatus.STARTED
                    || status == Constants.TaskStatus.ARRIVED) {
                isAlreadyInProgress = true;
                break;
            }
        }

        // Start the first eligible task
        if (!isAlreadyInProgress) {
            for (Task task : filteredTaskList) {
                if (task.isStarted() && !task.isAppointmentMode()) {
                    if ((fleetInfo.getCurrentTaskStatus() != Constants.TaskStatus.STARTED.value)) {
                        if (!hasCustomFieldValue(task)) {
                            updateTaskStatus(task, filteredTaskList.indexOf(task), filteredTaskList);
                            // At most one task is started per call.
                            break;
                        }
                    }
                }
            }
        }
    }


    /**
     * collapse/expand a view and update its label
     *
     * @param toggleLayout LinearLayout collapse/expand
     * @param toggleLabel  TextView to update, like more/less
     */
    private void toggleExpandableLayout(LinearLayout toggleLayout, final TextView toggleLabel) {
        // An open layout collapses at once and is labelled more; a closed one is labelled less and
        // made visible as a 700 ms slide-up begins.
        if (toggleLayout.getVisibility() == View.VISIBLE) {
            toggleLabel.setText(Restring.getLocalizedString(this, R.string.more));
            toggleLayout.setVisibility(View.GONE);
        } else {

            YoYo.with(Techniques.SlideInUp).duration(700).withListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator a) {
                    toggleLabel.setText(Restring.getLocalizedString(HomeActivity.this, R.string.less));
                    toggleLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            }).playOn(toggleLayout);
        }
    }


    /**
     * Shows an indefinite snackbar while waiting for locations
     */
    private void showWaitingForLocationsSnackbar() {
        // If snackbar is already showing then return
        if (activeSnackbar != null && activeSnackbar.isShown()) {
            return;
        }
        // Indefinite, so it stays until dismissed; it sits on the content view with a success
        // background and centred, up to three-line white text.
        activeSnackbar = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content),
                R.string.waiting_for_locations_text, Snackbar.LENGTH_INDEFINITE);
        final View snackbarView = activeSnackbar.getView();
        final TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setMaxLines(3);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        textView.setTextAppearance(HomeActivity.this, R.style.CustomTextAppearance_Light);
        textView.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.white));
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.snackbar_bg_color_success));
        activeSnackbar.show();
    }


    /**
     * Routes the bottom navigation items: history, notifications and chat wait for a running fetch
     * and pass a debounce check; more toggles the extra options; tutorial starts the tutorial and
     * toggles the options; support needs only the debounce check; profile opens the profile and
     * toggles the options.
     */
    private void onNavItemClicked(LinearLayout layoutToToggle, TextView labelToUpdate, View view) {

        int id = view.getId();
        if (id == R.id.nv_historyLL) {
            if (!isBusy && Utils.isDebounceElapsed()) {
                openHomeWithFleet();
            }
        } else if (id == R.id.nv_notificationLL) {
            if (!isBusy && Utils.isDebounceElapsed()) {
                openNotifications();
            }
        } else if (id == R.id.nv_hippoLL) {
            if (!isBusy && Utils.isDebounceElapsed()) {
                openHelpChat();
            }
        } else if (id == R.id.nv_moreLL) {
            toggleExpandableLayout(layoutToToggle, labelToUpdate);
        } else if (id == R.id.nv_tutorialLL) {
            initBottomSheetState();
            toggleExpandableLayout(layoutToToggle, labelToUpdate);
        } else if (id == R.id.nv_supportLL) {
            if (Utils.isDebounceElapsed()) {
                openSupport();
            } else {
                return;
            }
        } else if (id == R.id.nv_profileLL) {
            openProfile();
            toggleExpandableLayout(layoutToToggle, labelToUpdate);
        }
    }



    /**
     * Closes the filter panel without saving: saved filters are reloaded over any unsaved changes
     * and the sort ticks redrawn from them; status ticks are redrawn when the panel next opens.
     */
    private void resetFilters() {
        animateFilterPanel(false);
        // Reload the saved filters
        filters = Dependencies.getHomeFilters(this);
        // Update the icons
        updateSortingIcons();
        // Hide the keyboard if open
        Utils.hideKeyboardFor(HomeActivity.this, searchEditText);
    }


    /**
     * Sends a scanned code to scanTasks and shows the server's message or error, followed by a
     * request for another code, in a dialog whose positive action starts another scan.
     */
    private void searchByBarcode(String barcode) {
        final CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("barcode", barcode)
                .build();
        RestClient.getClient(this)
                .scanTasks(params.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, true, false) {
                    @Override
                    public void onSuccess(final CommonResponse response) {
                        showScanDialog(response.getMessage() + ". " + Restring.getLocalizedString(HomeActivity.this, R.string.another_code));
                    }

                    @Override
                    public void handleFailure(final APIError error) {
                        showScanDialog(error.getMessage() + ". " + Restring.getLocalizedString(HomeActivity.this, R.string.another_code));
                    }
                });
    }


    /**
     * Updates the duty status of the agent
     */
    private void updateAvailability(final boolean isAvailable) {
        // A second call while one is pending is dropped.
        if (identityRequestPending) return;
        identityRequestPending = true;
        // The last stored position goes with the status.
        final LatLng latLng = LocationUtils.getLastLatLng(HomeActivity.this);

        final CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("is_available", isAvailable ? 1 : 0)
                .add("latitude", latLng.latitude)
                .add("longitude", latLng.longitude)
                .add("from_agent_app", 1)
                .build();

        RestClient.getClient(this)
                .changeFleetStatus(params.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, false, true) {
                    @Override
                    public void onSuccess(final CommonResponse response) {
                        // The new status is stored before updateDutySwitches runs: its setChecked
                        // calls reach onCheckedChanged, and setDutyStatus then finds the status
                        // unchanged and returns after setting the peek.
                        AppManager.getInstance().setOnlineStatus(HomeActivity.this, isAvailable);

                        identityRequestPending = false;
                        assignedSwitch.setEnabled(true);
                        fleetStatusSwitch.setEnabled(true);
                        dutySwitchTertiary.setEnabled(true);
                        if (fleetInfo == null) {
                            fleetInfo = AppManager.getInstance().getFleetInfo();
                        }

                        updateDutySwitches(isAvailable);

                        dismissSnackbar();
                    }

                    @Override
                    public void handleFailure(final APIError error) {
                        // The switches go back to the opposite of the request, which is still the
                        // stored status, so the onCheckedChanged calls this causes again change
                        // nothing.
                        identityRequestPending = false;
                        assignedSwitch.setEnabled(true);
                        fleetStatusSwitch.setEnabled(true);
                        dutySwitchTertiary.setEnabled(true);
                        // Reverting the change
                        updateDutySwitches(!isAvailable);
                        dismissSnackbar();
                    }
                });
    }


    /**
     * Turns the filter panel's ticks into the saved Filters and applies them. Outside history mode
     * the assigned, accepted, started and arrived ticks become names; in history mode the
     * canceled, successful and failed ticks become tags. The sort type is the first visible tick
     * of distance, time and pool, else default. The query and templates are added, everything is
     * saved through Dependencies and searchTasks shows the result.
     */
    private void saveFilters() {

        if (filters == null) {
            filters = new Filters();
        }

        final ArrayList<String> tags = new ArrayList<>();
        // Status tags
        if (!filtersActive) {
            if (isViewVisible(assignTickImage)) {
                tags.add(Constants.TaskStatus.ASSIGNED.value + "");
            }
            if (isViewVisible(acceptedIcon)) {
                tags.add(Constants.TaskStatus.ACCEPTED.value + "");
            }
            if (isViewVisible(startedIcon)) {
                tags.add(Constants.TaskStatus.STARTED.value + "");
            }
            if (isViewVisible(arrivedIcon)) {
                tags.add(Constants.TaskStatus.ARRIVED.value + "");
            }
            // Add the current selected status
            filters.setNames(tags);
        } else {
            if (isViewVisible(canceledIcon)) {
                tags.add(Constants.TaskStatus.CANCELED.value + "");
            }

            if (isViewVisible(successfulIcon)) {
                tags.add(Constants.TaskStatus.SUCCESSFUL.value + "");
            }

            if (isViewVisible(failedIcon)) {
                tags.add(Constants.TaskStatus.FAILED.value + "");
            }

            filters.setTags(tags);
        }
        // Sorting type
        if (isViewVisible(distanceTickImage)) {
            filters.setType(Constants.TaskSortingFilter.DISTANCE.code);
        } else if (isViewVisible(sortingTimeImage)) {
            filters.setType(Constants.TaskSortingFilter.TIME.code);
        } else if (isViewVisible(poolSortIcon)) {
            filters.setType(Constants.TaskSortingFilter.POOL.code);
        } else {
            filters.setType(Constants.TaskSortingFilter.DEFAULT.code);
        }
        // Add the search query
        filters.setQuery(searchEditText.getText().toString());
        filters.setTemplates(templates);
        //Persists the filters to the SP
        Dependencies.setHomeFilters(HomeActivity.this, filters);
        searchTasks(filters.getQuery());
    }


    /**
     * Fetch template list for a fleet
     */
    private void fetchLayoutType() {
        final FleetInfo fleetInfo = AppManager.getInstance().getFleetInfo();
        if (fleetInfo != null) {
            int layoutType = fleetInfo.getLayoutType();
            // Layout types 3 and 4 are sent as 0; the fleet's name value is sent as fleet_id.
            if (layoutType == 3 || layoutType == 4) {
                layoutType = 0;
            }
            Log.debug(logTag6, "getFleet_id(): " + fleetInfo.getName());
            final CommonParams params = new CommonParams.Builder()
                    .add("access_token", Dependencies.getAccessToken(this))
                    .add("fleet_id", fleetInfo.getName())
                    .add("layout_type", layoutType)
                    .build();
            // The reply is a list of template names passed to buildTemplateList; on failure the
            // template section hides.
            RestClient.getClient(HomeActivity.this).getTemplates(params.getParams())
                    .enqueue(new ResponseResolver<CommonResponse>(HomeActivity.this, false, false) {
                        @Override
                        public void onSuccess(final CommonResponse response) {
                            final String[] templateList = response.parseData(String[].class);
                            buildTemplateList(templateList);
                        }

                        @Override
                        public void handleFailure(final APIError error) {
                            try {
                                templateHeaderLayout.setVisibility(View.GONE);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
        }
    }


    /**
     * Reloads the tasks for the selected date
     */
    private void refreshTasks2() {
        // Pull-to-refresh handler of the task list: closes the calendar and reloads selectedDate
        // quietly. Unlike the empty-state refresh it has no minRefreshInterval check, only
        // fetchTasks' own one-second throttle.
        animateCalendar(true);
        fetchTasks(selectedDate, false);
    }


    /**
     * Stores a fresh fix in LocationUtils and then runs compareFace with the three values first
     * given to requestLocationUpdate; the first argument is the image name.
     */
    private void onLocationUpdated(String logTag6, float zoom, boolean forceAnimate,
                                   Location location, int requestCode) {
        Location z = location;
        LocationUtils.latitude = z.getLatitude();
        LocationUtils.longitude = z.getLongitude();
        compareFace(logTag6, zoom, forceAnimate);
    }


    /**
     * Tells the agent a profile image is needed; proceed opens the profile screen and cancel does
     * nothing.
     */
    private void showProfileImageError() {
        new OptionsDialog.Builder(this)
                .setMessage(Restring.getLocalizedString(this, R.string.profile_image_error_1) + "\n" +
                        Restring.getLocalizedString(this, R.string.profile_image_error_2))
                .setPositiveText(Restring.getLocalizedString(this, R.string.proceed))
                .setNegativeText(Restring.getLocalizedString(this, R.string.cancel))
                .setListener(new OptionsDialog.Listener() {
                    @Override
                    public void onPositiveAction(final int requestCode, Bundle data) {
                        openProfile();
                    }

                    @Override
                    public void onNegativeAction(final int requestCode, Bundle data) {

                    }
                })
                .build()
                .show();
    }


    /**
     * Shows the tasks cached in Realm under the given date tag. Each stored JSON is rebuilt into a
     * Task list, regrouped, checked for a pending pool dependency and shown through the filters or
     * directly, then auto start is tried. With nothing cached, taskList becomes null and the empty
     * state shows.
     */
    private void loadOfflineTasks(String date) {
        RealmResults<RealmTask> taskRealmResults = RealmOperations.getRealm(this).where(RealmTask.class).equalTo("tag", date).findAll();

        if (taskRealmResults != null && taskRealmResults.size() != 0) {
            try {
                JSONObject json = new JSONObject();
                JSONArray taskArray = new JSONArray();
                for (RealmTask realmObject : taskRealmResults) {
                    // A stored task that is not valid JSON throws. The catch below then abandons the
                    // whole load, leaving the list as it was.
                    JSONObject jsonObject = new JSONObject(realmObject.getTaskJson());
                    taskArray.put(jsonObject);
                    android.util.Log.i("realm task", "==" + realmObject.getTaskJson());
                }
                json.put("data", taskArray);

                // The array is wrapped under data and read back so Gson parses the whole list in
                // one go.
                taskList = new Gson().fromJson(json.getJSONArray("data").toString(), new TypeToken<ArrayList<Task>>() {
                }.getType());
                taskList = groupTasksByLink(taskList);

                boolean poolEnabled = hasPendingDependency();
                backLayout.setVisibility(poolEnabled || Dependencies.isPoolEnabled(this)
                        ? View.VISIBLE : View.GONE);
                // A pending pool dependency with no saved filters clicks backLayout (llBack),
                // which onClick answers with onBackPressed, and saves pool sorting as the new
                // filters.
                if (poolEnabled && filters == null) {
                    backLayout.performClick();
                    filters = new Filters();
                    filters.setType(Constants.TaskSortingFilter.POOL.code);
                    filters.setQuery(searchEditText.getText().toString());
                    filters.setTemplates(templates);
                    Dependencies.setHomeFilters(HomeActivity.this, filters);
                }
                if (filters != null) {
                    searchTasks(filters.getQuery());
                } else {
                    updateTaskList(taskList);
                    updateFilterIndicators(false);
                }
                autoStartNextTask();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            taskList = null;
            updateTaskList(null);
        }
    }


    /**
     * Builds the sync-error dialog once and reuses it, showing it only if not already on screen;
     * its button runs retryLoadTasks.
     */
    private void showSyncErrorDialog() {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this)
                    .setMessage(Restring.getLocalizedString(this, R.string.sync_error))
                    .setButtonTextRes(R.string.retry_text)
                    .setListener((requestCode, data) -> retryLoadTasks(requestCode, data))
                    .build();
        }

        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }


    /**
     * Lowers the sheet to a 30 dp peek and opens notifications.
     */
    private void showNotificationsSheet() {
        bottomSheetBehavior.setPeekHeight(Utils.dpToPx(this, 30.0F));

        openNotifications();
    }

    /**
     * When true, updateTaskList keeps the current adapter and only swaps its tasks, and fetchTasks
     * hides the small progress bar; updateTaskList resets it.
     */
    private boolean forceAdapterRefresh;

    private ImageView slideImage;

    private RecyclerView taskRecyclerView;

    /**
     * Bound to the map layout; sheet expansion shows it, restoreTaskList hides it, and
     * onSheetStateChanged restores the list when it is showing on expansion.
     */
    private View bottomSheetOverlay;

    private View calendarLayout;

    private TextView calendarTutorialLabel;

    /**
     * Bound to the travel-summary layout in bindViews; while it is visible the arrows and
     * navigation button stay hidden and the sheet keeps a 30 dp peek.
     */
    private View dateStripView;

    private TextView calendarHintLabel;

    private View sortingView;

    private TextView swipeTutorialLabel;

    private TextView acknowledgedTutorialLabel;

    private MyGridView calendarGrid;

    private RelativeLayout rlTaskLayout;

    private RelativeLayout bottomTutorialLayout;

    private RelativeLayout sortingArrowLayout;

    private RelativeLayout clearSortingLayout;

    private ShimmerFrameLayout shimmerLoading;

    private TextView successfulCountText;

    private RelativeLayout filterLayout;

    private LinearLayout tutorialSlideLayout;

    private TextView acceptedLabel;

    private TextView successfulLabel;

    private Button clearButton;

    private Button tutorialNewOrderButton;

    private ProgressBar progressBar;

    private ImageView tutorialMenuImage;

    private Button btnAccessControl;

    /**
     * Position of the task shown in the collapsed sheet, an index into the adapter, filteredTasks
     * and taskMarkers; showTaskAtPosition clamps it.
     */
    private int currentIndex;

    private TextView headerTitle;

    private TextView failedLabel;

    private CoordinatorLayout.LayoutParams currentLocationFabParams;

    private TextView startedLabel;

    private ImageView calendarTutorialArrowImage;

    private FrameLayout bottomSheetFrame;

    private TextView arrivedLabel;

    private ImageView ivSortIcon;

    private FrameLayout noTaskFrame;

    private TextView assignLabel;

    private FloatingActionButton navigationFab;

    private FloatingActionButton currentLocationFab;

    private final String logTag = HomeActivity.class.getName();

    /**
     * Route paths from the last response; groupTasksByLink removes entries from it based on the
     * locked tasks' route indexes.
     */
    private ArrayList<String> encodedPaths = new ArrayList<>();

    /**
     * Elapsed-realtime stamp of the last fetch isThrottleExpired let through.
     */
    private long mLastClickTime = 0L;

    private int mRefreshTaskInterval = 6000;

    /**
     * True while a verifyIdentity request is in flight.
     */
    private boolean isLocFound = false;


    /**
     * Stores the fix in LocationUtils and sends the identity check for the uploaded image.
     */
    private void fetchWithLocation(String string, Location location, int accuracy) {
        LocationUtils.latitude = location.getLatitude();
        LocationUtils.longitude = location.getLongitude();
        postLocationUpdate(string);
    }


    /**
     * Moves flagged tasks to the end in place, keeping order within both parts: [A, B*, C, D*]
     * becomes [A, C, B*, D*], where * marks flagged.
     */
    private void moveFlaggedTasksToEnd(ArrayList<Task> arrayList) {
        ArrayList<Task> tasksWithFlag1 = new ArrayList<>();

        for (Task task : arrayList) {
            if (task.isFlaggedState())
                tasksWithFlag1.add(task);
        }

        arrayList.removeAll(tasksWithFlag1);
        arrayList.addAll(tasksWithFlag1);
    }


    /*****To get all the view of HomeActivity xml file and set listeners to them or use them in the code ******/
    private void initViews() {
        dateUtils = DateUtils.getInstance();

        filterCountText = findViewById(R.id.tvMonthYear);
        pbLoadingCalendar = findViewById(R.id.pbLoadingCalendar);
        calendarGrid = findViewById(R.id.gvCalendar);
        findViewById(R.id.btnPrevious).setOnClickListener(this);
        findViewById(R.id.btnNext).setOnClickListener(this);
        filterCountText.setOnClickListener(this);
        Dependencies.setBarColor(this);
        LinearLayout linearLayout = findViewById(R.id.llWeekDays);
        // The calendar fields start at zero, so this first call always differs from today, sets
        // the current month and year and loads them; in January the month matches but year 0 does
        // not.
        refreshIfMonthChanged();
    }


    /**
     * Loads one day's tasks and shows them. It refuses while a fetch runs or within one second of
     * the last accepted call, sets currentDate and selectedDate (null means today), and lets
     * handleOfflineState take over when offline with caching or when a sync is pending. The
     * success path parses the day, records offers, regroups tasks, updates the new-order button,
     * caches the day in Realm and shows it through the saved filters; the failure path shows the
     * cache on network errors or clears the list.
     */
    private void fetchTasks(String currentTapedDate, boolean makeForgroundCall) {

        if (isBusy) {
            Log.d(logTag, "Hit in progress");
            return;
        }

        // A rejected call also stops both spinners so a pull-to-refresh does not stay spinning.
        if (!isThrottleExpired()) {
            Log.d(logTag, "Not Clickable");
            refreshLayout.setRefreshing(false);
            noTaskRefreshLayout.setRefreshing(false);
            return;
        }

        isBusy = true;

        // The date part: text before the first space of the current date-time string.
        currentDate = (currentTapedDate == null ? DateUtils.getInstance().getCurrentDateTime().split(" ")[0] : currentTapedDate);
        selectedDate = currentDate;

        setHeaderDate(currentDate);

        // When the offline handler takes over, the busy flag, progress dialog and spinners are
        // reset here, as no request is made.
        if (handleOfflineState()) {
            isBusy = false;
            ProgressDialog.dismiss();
            refreshLayout.setRefreshing(false);
            noTaskRefreshLayout.setRefreshing(false);
            return;
        }

        // A foreground call shows the list frame, hides the empty view, disables the new-order
        // button during loading and expands the sheet.
        if (makeForgroundCall) {
            bottomSheetFrame.setVisibility(View.VISIBLE);
            noTaskFrame.setVisibility(View.GONE);
            newOrderButton.setEnabled(false);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        // With tasks already on screen only the small progress bar shows; an empty screen gets the
        // shimmer, and only on a foreground call.
        if (taskList != null && taskList.size() > 0) {
            progressBar.setVisibility(View.VISIBLE);
            taskRecyclerView.setVisibility(View.VISIBLE);
        } else {
            if (makeForgroundCall) {
                shimmerLoading.setVisibility(View.VISIBLE);
                shimmerLoading.startShimmer();
                taskRecyclerView.setVisibility(View.GONE);
            }
        }

        if (forceAdapterRefresh)
            progressBar.setVisibility(View.INVISIBLE);
        CommonParams.Builder builder = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("date", currentDate)
                .add("version", "v2");

        // History mode asks the server to include completed tasks.
        if (filtersActive) {
            builder.add("show_history", 1);
        }

        if(Utils.isNotEmpty(androidChannelId)){
            builder.add("android_channel_id", androidChannelId);
            Toaster.showToast("Channel ID :: " + androidChannelId);
        }

        RestClient.getClient(this).viewTasksForDate(builder.build().getMap()).enqueue(new ResponseResolver<CommonResponse>(this, Boolean.FALSE, Boolean.FALSE) {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                isBusy = false;
                Dependencies.setLastTimeInMillis(HomeActivity.this, System.currentTimeMillis());
                try {
                    fullDayTaskData = commonResponse.parseData(FullDayTaskData.class);
                    // The day's offers are copied into newTaskData and each remembers its initial
                    // status.
                    newTaskData.setTasks(fullDayTaskData.getNewTasks());

                    if (newTaskData.getTasks() != null) {
                        for (List<NewTask> tasks : newTaskData.getTasks()) {
                            for (NewTask newTask : tasks) {
                                newTask.setInitialStatus(newTask.getStatus());
                            }
                        }
                    }

                    HomeActivity.this.appManager.setNewTaskData(newTaskData);
                    encodedPaths.clear();
                    encodedPaths.addAll(fullDayTaskData.getEncodedPaths());
                    // Both fields now refer to one list, so trimming done by groupTasksByLink
                    // shows in the drawn routes.
                    routeEncodedPaths = encodedPaths;
                    taskRecyclerView.setVisibility(View.VISIBLE);
                    // buildTaskList runs groupTasksByLink, which removes route paths, so the paths
                    // are copied in before it.
                    buildTaskList();

                    // Outside history mode the new-order button reflects the day's offer count,
                    // and checkNewTasks refreshes its text.
                    if (!filtersActive) {
                        if (fullDayTaskData.getCount() > 0) {

                            if (fullDayTaskData.getCount() == 1) {
                                String newSingular = HomeActivity.this.getAppManager().isCustomTaskNameEnabled(HomeActivity.this) ? Restring.getString(HomeActivity.this, R.string.one_new) + " " + HomeActivity.this.getAppManager().getTaskTitle(HomeActivity.this) : Restring.getString(HomeActivity.this, R.string.one_new_task_text);
                                newOrderButton.setText(newSingular);
                            } else {
                                String newPlural = HomeActivity.this.getAppManager().isCustomTaskNameEnabled(HomeActivity.this) ? Restring.getString(HomeActivity.this, R.string.new_text) + " " + HomeActivity.this.getAppManager().getTaskTitle(HomeActivity.this)+ Restring.getString(HomeActivity.this, R.string.s_word) : Restring.getString(HomeActivity.this, R.string.new_tasks);
                                newOrderButton.setText(fullDayTaskData.getCount() + " "+newPlural);
                            }

                            newOrderButton.setEnabled(true);
                            newOrderButton.setVisibility(View.VISIBLE);
                            // the offers themselves are asked for, so the button counts them
                            checkNewTasks();
                        } else {
                            newOrderButton.setVisibility(View.GONE);
                        }
                    }

                    // The Realm cache for this date is replaced with the grouped list;
                    // loadOfflineTasks reads it back by the same date tag.
                    RealmOperations.replaceAllTasks(HomeActivity.this, taskList, currentDate);

                    HomeActivity.this.appManager.setLocationState(LocationUtils.getLocationState(HomeActivity.this));

                    // A pending pool dependency shows the back row; with no saved filters it also
                    // clicks that row, which onClick answers with onBackPressed, and saves pool
                    // sorting as the filters.
                    boolean hasIncompleteDependency = hasPendingDependency();
                    backLayout.setVisibility((hasIncompleteDependency || Dependencies.isPoolEnabled(HomeActivity.this))? View.VISIBLE: View.GONE);
                    if(hasIncompleteDependency && filters == null){
                        backLayout.performClick();
                        filters = new Filters();
                        filters.setType(Constants.TaskSortingFilter.POOL.code);
                        filters.setQuery(searchEditText.getText().toString());
                        filters.setTemplates(templates);
                        Dependencies.setHomeFilters(HomeActivity.this, filters);
                    }

                    if (filters != null) {
                        searchTasks(filters.getQuery());
                    } else {
                        updateTaskList(taskList);
                    }

                    HomeActivity.this.autoStartNextTask();

                } catch (Exception e) {
                    e.printStackTrace();
                    // A response that cannot be parsed leaves the empty state and a failure
                    // snackbar.
                    updateTaskList(null);
                    Utils.showSnackbarOnView(HomeActivity.this, Restring.getString(HomeActivity.this, R.string.failed_to_parse_response),
                            getWindow().getDecorView().findViewById(android.R.id.content), 0);
                }
                refreshLayout.setRefreshing(false);
                noTaskRefreshLayout.setRefreshing(false);
            }

            @Override
            public void handleFailure(APIError error) {
                isBusy = false;
                AppManager.getInstance().setNewTaskData(null);

                // With caching on, a network error shows the cached day instead.
                if(AppManager.getInstance().isCachingEnabled(HomeActivity.this) && Codes.StatusCode.get(error.getCode()) == Codes.StatusCode.NETWORK_ERROR) {
                    loadOfflineTasks(currentDate);
                } else {
                    // Errors of type SHOW_ERROR_MESSAGE get no snackbar here.
                    if (Codes.StatusCode.get(error.getCode()) != Codes.StatusCode.SHOW_ERROR_MESSAGE)
                        Utils.showSnackbar(HomeActivity.this, error.getMessage(), 0);

                    taskList = null;
                    fullDayTaskData = null;
                    backLayout.setVisibility(View.GONE);

                    // After the data is cleared, a saved pool sort is reset through the
                    // clear-sorting row's click, which saves default sorting.
                    if(filters != null && filters.getType() == Constants.TaskSortingFilter.POOL.code)
                        clearSortingLayout.performClick();

                    if(filters != null)
                        searchTasks(filters.getQuery());
                    else updateTaskList(null);
                }

                newOrderButton.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                noTaskRefreshLayout.setRefreshing(false);
            }
        });
    }


    // Puts locked tasks in a leading group, groups the rest by tag and marks each task's position in its group
    private ArrayList<Task> groupTasksByLink(ArrayList<Task> taskList) {

        // Empty or null input is returned as it is.
        if(taskList == null || taskList.isEmpty())
            return taskList;

        // Fleets that hide flagged tasks drop them from the input list outside history mode.
        if(getFleetInfo() != null && getFleetInfo().shouldHideFlaggedTasks() && !filtersActive) {
            ArrayList<Task> lockedTasks = new ArrayList<>();
            for(Task task: taskList){
                if(task.isFlaggedState()){
                    lockedTasks.add(task);
                }
            }
            if(!lockedTasks.isEmpty())
                taskList.removeAll(lockedTasks);
        }

        ArrayList<Task> lockedTasks = new ArrayList<>(), orderedTasks = new ArrayList<>();

        ArrayList<ArrayList<Task>> groupedTasks = new ArrayList<>();
        ArrayList<Integer> above_task_tags = new ArrayList<>();
        above_task_tags.add(0);
        int sequenceNumber = 0;
        boolean isLocked  = false;
        // Only locked tasks are handled in this loop; the others are grouped by tag below.
        for(int i = 0; i < taskList.size(); i++){
            Task task = taskList.get(i);

            if(!task.isLocked()){
                continue;
            }

            if(!filtersApplied) {
                // The first entry of the list, if locked with a route index other than 0 or 1,
                // drops the first route path.
                if (i == 0 && task.getRouteIndex() != 0 && task.getRouteIndex() != 1 && encodedPaths.size() > 0) {
                    encodedPaths.remove(0);
                }

                if(!isLocked) {
                    task.setAboveTaskTags(above_task_tags);
                    isLocked = true;
                }

                // When the next task's route index is neither the same nor one higher, the path at
                // this task's index is removed: for route indexes 1, 2, 4 the task with index 2
                // removes path 2.
                if (i + 1 < taskList.size() && task.getRouteIndex() != 0 && task.getRouteIndex()+1 != taskList.get(i + 1).getRouteIndex()
                        && task.getRouteIndex() != taskList.get(i + 1).getRouteIndex() && encodedPaths.size() > task.getRouteIndex()) {
                    encodedPaths.remove(task.getRouteIndex());
                }

                // The last entry of lockedTasks is the locked task met just before this one.
                if(lockedTasks.size()>1 && lockedTasks.get(lockedTasks.size()-1).hasBreak() && task.getRouteIndex() != 0 && task.getAboveTaskTags(). get(0) != 0) {
                    task.setAboveTaskTags(above_task_tags);
                }

                // A task whose first above-task tag is 0 starts a new section: tags [0], [5], [0],
                // [7] give section headers 1 and 2 and section numbers 1, 1, 2, 2.
                if (task.getAboveTaskTags()!= null) {
                    if(task.getAboveTaskTags(). get(0) == 0) {
                        task.setSectionHeader(++sequenceNumber);
                    }
                    task.setSectionNumber(sequenceNumber);
                }

                task.setFilterMode(0);

                // For the last task, a route index that differs from the number of remaining paths
                // drops the last path: index 3 with 4 paths leaves 3.
                if (i == taskList.size() - 1 && task.getRouteIndex()!=encodedPaths.size()) {
                    encodedPaths.remove(encodedPaths.size() - 1);
                }
            } else {
                // With filters in use, locked tasks get no sections and are only marked with
                // filter mode 1.
                task.setFilterMode(1);
            }

            lockedTasks.add(task);
        }

        // Locked tasks are removed by equality and then again by task id, so a copy with the same
        // id that is another object goes too.
        if(Utils.isNotEmpty(lockedTasks)){
            taskList.removeAll(lockedTasks);
            for (Task lockedTask: lockedTasks) {
                for (int i = 0; i < taskList.size(); i++) {
                    if (lockedTask.getTaskIdText().equals(taskList.get(i).getTaskIdText())) {
                        taskList.remove(i);
                        break;
                    }
                }
            }
        }

        while (!taskList.isEmpty()) {
            final String tag = taskList.get(0).getGroupTag();
            ArrayList<Task> taskListTemp = new ArrayList<Task>();
            for (Task task : taskList) {
                if (task.getGroupTag().equalsIgnoreCase(tag)) {
                    taskListTemp.add(task);
                }
            }
            if (!taskListTemp.isEmpty()) {
                groupedTasks.add(taskListTemp);
                for (Task task : taskListTemp) {
                    for (int i = 0; i < taskList.size(); i++) {
                        if (task.getTaskIdText().equals(taskList.get(i).getTaskIdText())) {
                            taskList.remove(i);
                            break;
                        }
                    }
                }
            }
        }

        if(getFleetInfo().isTimeSortingEnabled()) {
            for (int j = 0; j < groupedTasks.size(); j++) {
                groupedTasks.set(j, sortTasksByDateTime(groupedTasks.get(j)));
            }
        }

        if(!lockedTasks.isEmpty()) {

            if(!filtersApplied) {
                for (int i = 0; i < lockedTasks.size(); i++) {
                    if (lockedTasks.get(i).getAboveTaskTags() != null && lockedTasks.get(i).getAboveTaskTags().get(0) == 0 && i > 0) {
                        lockedTasks.get(i - 1).setLastInSection(1);
                    }
                }
            }

            groupedTasks.add(0, lockedTasks);
        }

        for (List<Task> tasks : groupedTasks) {
            for (int j = 0; j < tasks.size(); j++) {
                Task task = tasks.get(j);
                if (tasks.size() == 1) {
                    task.setGroupId(Constants.TASK_LINKING_STATUS.ONLY_TASK.status);
                } else {
                    if (j == 0) {
                        task.setGroupId(Constants.TASK_LINKING_STATUS.FIRST_TASK.status);
                    } else if (j == tasks.size() - 1) {
                        task.setGroupId(Constants.TASK_LINKING_STATUS.LAST_TASK.status);
                    } else {
                        task.setGroupId(Constants.TASK_LINKING_STATUS.NONE.status);
                    }
                }
                orderedTasks.add(task);
            }
        }

        return orderedTasks;
    }


    private boolean isThrottleExpired() {
        Log.d(logTag, "Hit Difference ::  " + (SystemClock.elapsedRealtime() - mLastClickTime));
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }


    private void toggleBottomSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED && dateStripView.getVisibility() == View.VISIBLE)
            closeDateStrip();

        bottomSheetBehavior.setState(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }


    private void onBottomSheetStateChanged(int newState) {
        switch (newState) {
            case BottomSheetBehavior.STATE_EXPANDED:
                if (filterLayout.getVisibility() == View.VISIBLE || dateStripView.getVisibility() == View.VISIBLE
                        || calendarLayout.getVisibility() == View.VISIBLE || tutorialsParentLayout.getVisibility() == View.VISIBLE || filtersActive) {
                    bottomFab.hide();
                } else {
                    bottomFab.show();
                    fabSecondary.hide();
                }
                slideImage.setRotationX(180f);
                bottomSheetOverlay.setVisibility(View.VISIBLE);
                if(newOrderButton.getVisibility() == View.VISIBLE || dateStripView.getVisibility() == View.VISIBLE) {
                    navigationFabParams.setMargins(0, 0, Utils.dpToPx(this, 28), Utils.dpToPx(this, 132));
                    currentLocationFabParams.setMargins(Utils.dpToPx(this, 28), 0, 0, Utils.dpToPx(this, 170));
                    navigationFab.setLayoutParams(navigationFabParams);
                    currentLocationFab.setLayoutParams(currentLocationFabParams);
                    bottomSheetBehavior.setPeekHeight(Utils.dpToPx(this, 160));
                } else {
                    navigationFabParams.setMargins(0, 0, Utils.dpToPx(this, 28), Utils.dpToPx(this, 82));
                    navigationFab.setLayoutParams(navigationFabParams);
                    currentLocationFabParams.setMargins(Utils.dpToPx(this, 28), 0, 0, Utils.dpToPx(this, 120));
                    currentLocationFab.setLayoutParams(currentLocationFabParams);
                    bottomSheetBehavior.setPeekHeight(Utils.dpToPx(this, 110));
                }
                break;
            case BottomSheetBehavior.STATE_COLLAPSED:
                slideImage.setRotationX(0f);
                if (divider.getVisibility() == View.VISIBLE) {
                    fabSecondary.show();
                    bottomFab.hide();
                } else {
                    bottomFab.hide();
                }
                break;
        }
    }


    private void postLocationUpdate(String sourceUrl) {

        if (sourceUrl != null) {
            isLocFound = true;
            Utils.hideKeyboard(HomeActivity.this);
            CommonParams commonParams = new CommonParams.Builder()
                    .add("access_token", Dependencies.getAccessToken(this))
                    .add("latitude", LocationUtils.latitude)
                    .add("longitude", LocationUtils.longitude)
                    .add("source_url", sourceUrl)
                    .build();

            RestClient.getClient(this).verifyIdentity(commonParams.getMap())
                    .enqueue(new ResponseResolver<CommonResponse>(HomeActivity.this, true, false) {
                        @Override
                        public void handleFailure(APIError error) {
                            isLocFound = false;
                            if(error.getCode() == 203)
                                fleetInfo.setVerificationStatus(0);
                            else if(fleetInfo.isChatEnabled() && error.getCode() == 202){
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showStartChatDialog(error.getMessage() + Restring.getString(HomeActivity.this, R.string.chat_admin));
                                    }
                                }, 250);
                            }
                            else
                                Utils.showSnackbar(HomeActivity.this, error.getMessage(), 0);
                        }

                        @Override
                        public void onSuccess(CommonResponse commonResponse) {
                            isLocFound = false;
                            Utils.showSnackbar(HomeActivity.this, Restring.getString(HomeActivity.this, R.string.identity_success), 1);
                            setDutyStatus(true);
                        }
                    });
        }
    }


    private void updateAccessButtons() {
        headerTitle.setVisibility(AccessControl.isRuleSevenAllowed(this) ? View.VISIBLE : View.GONE);
        btnAccessControl.setVisibility(!AccessControl.isRuleOneEnabled(this) ? View.INVISIBLE : View.VISIBLE);
    }


    private void resetViews() {
        if (!filtersActive) {
            bottomFab.show();
            fabSecondary.hide();
        }
        clearAnimations();
        ((RelativeLayout.LayoutParams)bottomTutorialLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
        fadeOutView(filterArrowImage, 0);
        fadeOutView(ivCompass, 0);
        updateSwitcherSelection(0);
        fadeOutView(tutorialMenuImage, 0);
        fadeOutView(ivStatusIconU ,0);
        fadeOutView(menuTutorialLabel ,0);
        fleetText.setText(Restring.getString(this, R.string.next_text));
        Utils.setVisibility(View.GONE, ivMenu, calendarTutorialArrowImage, ivSortIcon, tutorialNewOrderButton, dateSummaryText, filterArrowImage, ivCompass, filterTutorialImage, rlTaskLayout, tutorialSlideLayout, dateText, calendarTutorialLabel, swipeTutorialLabel, calendarHintLabel, acknowledgedTutorialLabel, tutorialsParentLayout);
    }


    private void toggleSortPanel(){
        AppManager.getInstance().logEvent("filter_sorting");
        boolean isVisible = sortingView.getVisibility() == View.VISIBLE;
        sortingView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        sortingArrowLayout.setRotation(isVisible ? 180 : 0);
        Utils.hideKeyboard(this);

    }


    private boolean requestLocationPermission() {
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        return getAppManager().requestPermissions(this, permissions, Restring.getString(this, R.string.please_grant_permission_location_text), 1);
    }

    private Boolean openedFromSideMenu = Boolean.FALSE;

    private int mapStyle;

    private boolean isCreating;


    private TextView onlineStatusText;

    private TextView pendingTasksText;

    private TextView totalTasksText;

    private TextView monthYearText;

    private TextView schedulesText;

    private TextView completedLabel;

    private TextView canceledLabel;

    private TextView allClearText;

    private TextView emptyMessageLabel;

    private TextView tutorialsNext;

    private TextView filterTutorialLabel;

    private TextView taskDetailTutorialLabel;

    private TextView newTaskTutorialLabel;

    private TextView timeAndTypeText;

    private TextView distanceCoveredText;

    private TextView hoursText;

    private TextView tasksCountText;

    private TextView timeSortLabel;

    private TextView distanceSortLabel;

    private TextView poolSortLabel;

    private TextView dateTutorialLabel;

    private TextView capacityManagementText;

    private TextView selectedPaymentModeText;

    private TextView historyHeaderView;

    private TextView agentWalletText;

    private TextView agentIncentivesText;

    private TextView availableText;

    private ImageView filterIconImage;

    private ImageView sunFaceImage;

    private ImageView calendarOverlayImage;

    private ImageView burgerButtonImage;

    private ImageView tutorialMenuArrowImage;

    private ImageView tutorialSlideArrowImage;

    private ImageView tutorialTaskArrowImage;

    ImageView newTaskTutorialArrowImage;

    private ImageView previousTaskImage;

    private ImageView backImage;


    private View statusView;

    private View mapViewLayout;

    private View sideMenuLayout;

    private View topColorView;

    private View travelSummaryLayout;

    private View slideLayout;

    private View fleetStatusLayout;

    private View fleetStatusNoTaskLayout;

    private RelativeLayout clearKeywordLayout;

    private RelativeLayout taskLayout;

    private RelativeLayout templateArrowLayout;

    private RelativeLayout statusArrowLayout;

    private LinearLayout paymentPayoutLayout;

    private LinearLayout availableLayout;

    private LinearLayout poolSortingLayout;

    private Button travelSummaryButton;

    private Button viewTasksButton;

    private Button createTaskSideMenuButton;

    private ProgressBar travelSummaryProgressBar;


    private CoordinatorLayout.LayoutParams navigationFabParams;

    private FloatingActionButton createTaskFab;

    private FloatingActionButton closeMenuFab;


    private SwitchCompat headerFleetStatusSwitch;

    private SwitchCompat noTaskFleetStatusSwitch;


    // Bind all views from the inflated layout
    private void setupViews() {
        appManager = getAppManager();
        mapStyle = 0;
        imageUtils = new ImageUtils(this);

        try {
            fleetInfo = getIntent().getExtras().getParcelable(FleetInfo.class.getName());
            appManager.setFleetInfo(fleetInfo);
        } catch (Exception e) {
            if (fleetInfo == null)
                fleetInfo = appManager.getFleetInfo();
        }

        travelSummaryLayout = findViewById(R.id.layout_travel_summary);

        tasksCountText = findViewById(R.id.tvTasks);
        TextView tvTasksCompleted = findViewById(R.id.tvTasksCompleted);
        tvTasksCompleted.setText(appManager.isDefaultLanguage(this) ? getAppManager().getTaskTitle(this) + Restring.getLocalizedString(this, R.string.s_word) + " " + Restring.getLocalizedString(this, R.string.completed) : Restring.getLocalizedString(this, R.string.task_completed));

        distanceCoveredText = findViewById(R.id.tvDistanceCovered);
        hoursText = findViewById(R.id.tvHours);
        topColorView = findViewById(R.id.vTopColor);

        ViewGroup dynamicMenuGroup = findViewById(R.id.llDynamicMenuOptions);

        TextView tvTasksLabel = findViewById(R.id.tvTasksLabel);
        noTaskRefreshLayout = findViewById(R.id.swipeRefreshNoTask);
        tvTasksLabel.setText(appManager.isDefaultLanguage(this) ? getAppManager().getTaskTitle(this) + Restring.getLocalizedString(this, R.string.s_word) : Restring.getLocalizedString(this, R.string.tasks));

        timeAndTypeText = findViewById(R.id.tvTimeAndType);
        addressText = findViewById(R.id.tvAddress);
        TextView tvHippoChat = findViewById(R.id.tvHippoChat);
        taskStatusLabel = findViewById(R.id.tvTaskStatus);
        travelSummaryButton = findViewById(R.id.btnTravelSummary);
        separatorView = findViewById(R.id.vSeparator);
        pickupDotImage = findViewById(R.id.imgDotPickup);
        newTaskTutorialLabel = findViewById(R.id.tvTutorialNewTask);

        String title_bottom_text = getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.you_can_get_your) + "\n" + Restring.getLocalizedString(this, R.string.new_text) + " " + getAppManager().getTaskTitle(this).toLowerCase(new Locale(appManager.getLanguage(this))) + " " + Restring.getLocalizedString(this, R.string.from_here) : Restring.getLocalizedString(this, R.string.tutorial_new_task);
        newTaskTutorialLabel.setText(title_bottom_text);

        bottomTutorialLayout = findViewById(R.id.rlBottomTutorial);
        newTaskTutorialArrowImage = findViewById(R.id.imgTutorialNewTaskArrow);
        tutorialNewOrderButton = findViewById(R.id.btnTutorialNewOrder);

        String button_bottom_text = getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.one_new) + " " + getAppManager().getTaskTitle(this) : Restring.getLocalizedString(this, R.string.one_new_task_text);
        tutorialNewOrderButton.setText(button_bottom_text);

        tutorialSlideLayout = findViewById(R.id.llTutorialSlide);
        taskLayout = findViewById(R.id.rlTask);
        tutorialsParentLayout = findViewById(R.id.rlTutorialsParent);
        tutorialMenuImage = findViewById(R.id.imgTutorialMenu);
        filterTutorialImage = findViewById(R.id.imgTutorialFilter);
        indicatorsLayout = findViewById(R.id.llIndicators);
        TextView tutorialSkipText = findViewById(R.id.tvTutorialSkip);
        tutorialMenuArrowImage = findViewById(R.id.imgTutorialMenuArrow);
        tutorialTaskArrowImage = findViewById(R.id.imgTutorialTaskArrow);
        filterArrowImage = findViewById(R.id.imgTutorialFilterArrow);
        calendarTutorialArrowImage = findViewById(R.id.imgTutorialCalendarArrow);
        tutorialSlideArrowImage = findViewById(R.id.imgTutorialSlideArrow);
        calendarTutorialLabel = findViewById(R.id.tvTutorialCalender);
        filterTutorialLabel = findViewById(R.id.tvTutorialFilter);
        fleetStatusLayout = findViewById(R.id.layout_fleet_status);
        backImage = findViewById(R.id.ivBack);
        fleetStatusNoTaskLayout = findViewById(R.id.layout_fleet_status_no_task);
        availableLayout = findViewById(R.id.llAvailable);
        availableText = findViewById(R.id.tvAvailable);

        // Mirror the tutorial arrows for RTL languages
        if (ViewUtils.isRtl(this)) {
            filterArrowImage.setImageResource(R.mipmap.ic_tkn_left_arrow_tutorial);
            tutorialMenuArrowImage.setImageResource(R.mipmap.ic_tkn_right_arrow);
        }

        String button_text = getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.you_can_filter_your) + " " + getAppManager().getTaskTitle(this).toLowerCase(new Locale(AppManager.getInstance().getLanguage(this))) + Restring.getLocalizedString(this, R.string.s_word) + " " + Restring.getLocalizedString(this, R.string.from_here) : Restring.getLocalizedString(this, R.string.tutorial_message_filter);
        filterTutorialLabel.setText(button_text);

        swipeTutorialLabel = findViewById(R.id.tvTutorialSwipe);
        String swipeTutorialText = getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.you_can_swipe_down_the) + " " + getAppManager().getTaskTitle(this).toLowerCase(new Locale(AppManager.getInstance().getLanguage(this))) + Restring.getLocalizedString(this, R.string.s_word) + " " + Restring.getLocalizedString(this, R.string.lists_from_here_to_see_a_bigger_map) : Restring.getLocalizedString(this, R.string.tutorial_message_swipe_down);
        swipeTutorialLabel.setText(swipeTutorialText);

        menuTutorialLabel = findViewById(R.id.tvTutorialMenu);
        taskDetailTutorialLabel = findViewById(R.id.tvTutorialTaskDetail);
        String ack_t_d_text = getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.to_see_the_details_of_a) + " " + getAppManager().getTaskTitle(this).toLowerCase(new Locale(AppManager.getInstance().getLanguage(this))) + "," + "\n" + Restring.getLocalizedString(this, R.string.simply_tap_on_it) : Restring.getLocalizedString(this, R.string.tutorial_Task_details);
        taskDetailTutorialLabel.setText(ack_t_d_text);
        burgerButtonImage = findViewById(R.id.imgBurgerButton);
        sideMenuLayout = findViewById(R.id.layout_side_menu);
        onlineStatusText = findViewById(R.id.tvOnlineStatus);
        notificationBadge = findViewById(R.id.tvNotificationsCount);
        schedulesText = findViewById(R.id.tvSchedules);
        tutorialsNext = findViewById(R.id.tvTutorialsNext);
        LinearLayout createTaskLayout = findViewById(R.id.createTaskLL);
        createTaskFab = findViewById(R.id.createTaskFAB);
        closeMenuFab = findViewById(R.id.closeMenuFAB);
        closeMenuFab.hide();
        LinearLayout historyLayout = findViewById(R.id.llHistory);
        historyLayout.setVisibility(fleetInfo != null && fleetInfo.isHistoryEnabled() ? View.VISIBLE : View.GONE);

        mapViewLayout = findViewById(R.id.layout_map_view);
        noTaskFrame = findViewById(R.id.frameNoTask);
        sunFaceImage = findViewById(R.id.imgSunFace);
        allClearText = findViewById(R.id.tvAllClear);
        emptyMessageLabel = findViewById(R.id.tvNoTaskMessage);
        emptyMessageLabel.setText(getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.looks_like_you_have_no) + " " + getAppManager().getTaskTitle(this).toLowerCase() + Restring.getLocalizedString(this, R.string.s_word).toLowerCase() + " " + Restring.getLocalizedString(this, R.string.for_this_day) : Restring.getLocalizedString(this, R.string.no_task_message));
        travelSummaryProgressBar = findViewById(R.id.pbtravelSummary);
        agentWalletText = findViewById(R.id.tvAgentWallet);
        agentIncentivesText = findViewById(R.id.tvAgentIncentives);
        findViewById(R.id.llAgentWallet).setVisibility(fleetInfo != null && fleetInfo.isWalletEnabled() ? View.VISIBLE : View.GONE);
        findViewById(R.id.llAgentIncentives).setVisibility(fleetInfo != null && fleetInfo.isWalletEnabled() && fleetInfo.isIncentivesEnabled() ? View.VISIBLE : View.GONE);
        agentWalletText.setText(fleetInfo != null ? fleetInfo.getAgentTitle(this) + " " + Restring.getLocalizedString(this, R.string.wallet) : Restring.getLocalizedString(this, R.string.agent_wallet));
        agentIncentivesText.setText(Restring.getLocalizedString(this, R.string.incentives));
        TextView tvFilterBy = findViewById(R.id.tvFilterTaskBy);
        tvFilterBy.setText(getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.filter_text) + " " + getAppManager().getTaskTitle(this).toUpperCase() + " " + Restring.getLocalizedString(this, R.string.by_text) : Restring.getLocalizedString(this, R.string.filter_task_by));
        updateNotificationBadge();
        TextView settingsText = findViewById(R.id.tvSettings);
        capacityManagementText = findViewById(R.id.tvCapacityManagement);
        paymentPayoutLayout = findViewById(R.id.llPaymentPayout);

        selectedPaymentModeText = findViewById(R.id.tvSelectedPaymentMode);

        LinearLayout capacityManagement = findViewById(R.id.llCapacityManagement);
        if (Config.showAppName) {
            ImageView logo = findViewById(R.id.imgInAppLogo);
            logo.setVisibility(View.GONE);
            TextView appName = findViewById(R.id.tvAppName);
            appName.setVisibility(View.VISIBLE);
        }
        TextView sideMenuTutorialText = findViewById(R.id.tvTutorialSideMenu);
        TextView supportText = findViewById(R.id.tvSupport);
        LinearLayout earningsLayout = findViewById(R.id.llEarnings);
        RelativeLayout hippoChatLayout = findViewById(R.id.llHippoChat);
        createTaskSideMenuButton = findViewById(R.id.btnCreateTaskSideMenu);
        String text = getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.create_task) + " " + getAppManager().getTaskTitle(this).toLowerCase(new Locale(AppManager.getInstance().getLanguage(this))) : Restring.getLocalizedString(this, R.string.create_task_text);
        createTaskSideMenuButton.setText(text);
        scanTasksButton = findViewById(R.id.btnScanTasks);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        updateAccessButtons();
        if (fleetInfo != null && (fleetInfo.isScanTasksEnabled() || getFleetInfo().isBarcodeScanEnabled()))
            scanTasksButton.setVisibility(View.VISIBLE);
        if (fleetInfo != null && fleetInfo.isEarningsEnabled()) earningsLayout.setVisibility(View.VISIBLE);

        if (fleetInfo != null && fleetInfo.isCapacityManagementEnabled()) capacityManagement.setVisibility(View.VISIBLE);
        if (fleetInfo != null && fleetInfo.isAvailabilityEnabled() && fleetInfo.showAvailability())
            availableLayout.setVisibility(View.VISIBLE);
        if (fleetInfo != null && fleetInfo.isPayoutEnabled()) {

            if (fleetInfo.getPayoutMethod() != 0) {
                payoutMethodId = fleetInfo.getPayoutMethod();
                selectedPaymentModeText.setText(Constants.PayoutMethods.PayoutMethods(fleetInfo.getPayoutMethod()).label);
            } else
                selectedPaymentModeText.setText(Restring.getLocalizedString(this, R.string.not_selected));


            if (fleetInfo.hasPayoutVisibilityRule()) {
                paymentPayoutLayout.setVisibility(fleetInfo.isPayoutVisible() ? View.VISIBLE : View.GONE);
            }

        } else {
            paymentPayoutLayout.setVisibility(View.GONE);
        }

        hippoChatLayout.setVisibility(View.GONE);

        if (fleetInfo != null && fleetInfo.isHippoEnabled()) {
            if (Utils.isNotBlank(fleetInfo.getHippoToken())) {
                tvHippoChat.setText(fleetInfo.getChatLabel(this));
                HashMap<String, String> map = new HashMap<>();
                map.put("role", "0");
                map.put("device_type", String.valueOf(0));
                map.put("app_name", getString(R.string.app_name));
                CaptureUserData captureUserData = new CaptureUserData.Builder()
                        .g("driver" + Utils.parseIntSafe(fleetInfo.getName()))
                        .c(fleetInfo.getSupportEmail())
                        .b(fleetInfo.getDescription())
                        .f(fleetInfo.getLogo())
                        .d(LocationUtils.latitude)
                        .e(LocationUtils.longitude)
                        .customAttributes(map)
                        .a();
                HippoColorConfig colorConfig = new HippoColorConfig.Builder()
                        .b("#ffffff")
                        .c("#000000")
                        .e("#ffffff")
                        .d("#f5f5f5")
                        .m("#000000")
                        .k("#4695f6")
                        .l("#000000")
                        .o("#8e8e8e")
                        .n("#8e8e8e")
                        .p("#000000")
                        .h("#c7c7c7")
                        .i("#ffffff")
                        .f("#c7c7c7")
                        .j("#7c7c7c")
                        .q("#4695f6")
                        .r("#4695f6")
                        .s("#ffffff")
                        .t("#c7c7c7")
                        .u("#2c2333")
                        .g("#ffffff")
                        .a();
                String apptype = fleetInfo.getUserId() + "001";
                Log.i("user_id", "==" + fleetInfo.getUserId());
                Log.d(logTag, "apptype :: " + apptype);
                AdditionalInfo additionalInfo = new AdditionalInfo.Builder()
                        .b(true)
                        .c(false)
                        .d(false)
                        .a();
                HippoConfigAttributes.Builder hippoConfigBuilder = new HippoConfigAttributes.Builder()
                        .E(apptype)
                        .L(fleetInfo.getHippoToken())
                        .K(fleetInfo.getUserId())
                        .F(captureUserData);
                Config.isReleaseBuild();
                HippoConfig.f0(this, hippoConfigBuilder
                        .I("live")
                        .J(Dependencies.getSdkAgentData(this).getAccessToken())
                        .N(true)
                        .H(Dependencies.getDeviceToken(this))
                        .G(colorConfig)
                        .M(true)
                        .D(additionalInfo)
                        .C(), new HippoInitCallback() {
                    @Override
                    public void a() {
                        if (!Config.isReleaseBuild()) {
                            Utils.showToast(HomeActivity.this, "Hippo failure");
                        }
                    }

                    @Override
                    public void b() {
                        hippoChatLayout.setVisibility(View.VISIBLE);
                    }
                });
                HippoNotificationConfig.c(this, Dependencies.getBundleState());
                Dependencies.setBundleState(null);
            } else {
                if (!Config.isReleaseBuild())
                    Utils.showToast(this, "Hippo token is null");
            }
        }
        hippoChatCountText = findViewById(R.id.tvHippoChatCount);
        hippoChatCountText.setVisibility(View.GONE);
        observeUnreadCount();

        headerFleetStatusSwitch = findViewById(R.id.vFleetStatus);
        fleetStatusSwitch = findViewById(R.id.switchFleetStatus);
        noTaskFleetStatusSwitch = findViewById(R.id.switchFleetStatusNoTask);
        fleetStatusSwitch.setOnCheckedChangeListener(this);
        noTaskFleetStatusSwitch.setOnCheckedChangeListener(this);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.INVISIBLE);
        LinearLayout filterIconLayout = findViewById(R.id.llFilterIcon);

        filterIconImage = findViewById(R.id.imgFilterIcon);

        LinearLayout filterCloseLayout = findViewById(R.id.llCloseFilters);
        filterScrollView = findViewById(R.id.svFilter);
        searchEditText = findViewById(R.id.etSearch);
        clearKeywordLayout = findViewById(R.id.rlClearKeyword);
        applyFilterButton = findViewById(R.id.btnApplyFilter);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable e) {
                if (e.toString().trim().length() > 0) {
                    clearKeywordLayout.setVisibility(View.VISIBLE);
                    applyFilterButton.setVisibility(View.VISIBLE);
                } else {
                    clearKeywordLayout.setVisibility(View.GONE);
                    hideClearButtonIfEmpty();
                }
            }
        });

        filterLayout = findViewById(R.id.llFilter);

        statusView = findViewById(R.id.vStatus);
        statusArrowLayout = findViewById(R.id.rlStatusArrow);
        LinearLayout statusBarLayout = findViewById(R.id.llStatusBar);

        clearSortingLayout = findViewById(clearSortingId);

        sortingView = findViewById(R.id.vSorting);

        sortingArrowLayout = findViewById(R.id.rlSortingArrow);
        LinearLayout sortingBarLayout = findViewById(R.id.llSortingBar);
        LinearLayout sortingTimeLayout = findViewById(R.id.rlSortingTime);
        sortingTimeImage = findViewById(R.id.imgSortingTime);

        timeSortLabel = findViewById(R.id.tvSortingTime);

        LinearLayout sortingDistanceLayout = findViewById(R.id.rlSortingDistance);
        distanceTickImage = findViewById(R.id.imgTickDistance);

        distanceSortLabel = findViewById(R.id.tvSortingDistance);

        poolSortingLayout = findViewById(R.id.rlSortingPool);
        poolSortIcon = findViewById(R.id.imgTickPool);

        poolSortLabel = findViewById(R.id.tvSortingPool);

        templateHeaderLayout = findViewById(R.id.llTemplateHeader);
        templateArrowLayout = findViewById(R.id.rlTemplateArrow);

        clearStatusLayout = findViewById(R.id.rlClearStatus);

        RelativeLayout filterAssignLayout = findViewById(R.id.rlFilterAssign);
        assignTickImage = findViewById(R.id.imgTickAssign);

        assignLabel = findViewById(R.id.tvFilterAssigned);

        assignedCountText = findViewById(R.id.tvAssignedCount);
        updateFilterItem(false, assignTickImage, assignLabel, assignedCountText);

        RelativeLayout filterAcceptedLayout = findViewById(R.id.rlFilterAccepted);
        acceptedIcon = findViewById(R.id.imgTickAccepted);

        acceptedLabel = findViewById(R.id.tvFilterAccepted);

        acceptedCountText = findViewById(R.id.tvAcceptedCount);
        updateFilterItem(false, acceptedIcon, acceptedLabel, acceptedCountText);

        RelativeLayout filterStartedLayout = findViewById(R.id.rlFilterStarted);
        startedIcon = findViewById(R.id.imgTickStarted);

        startedLabel = findViewById(R.id.tvFilterStarted);

        startedCountText = findViewById(R.id.tvStartedCount);
        updateFilterItem(false, startedIcon, startedLabel, startedCountText);

        RelativeLayout filterArrivedLayout = findViewById(R.id.rlFilterArrived);
        arrivedIcon = findViewById(R.id.imgTickArrived);
        arrivedLabel = findViewById(R.id.tvFilterArrived);
        arrivedCountText = findViewById(R.id.tvArrivedCount);
        updateFilterItem(false, arrivedIcon, arrivedLabel, arrivedCountText);

        RelativeLayout filterSuccessfulLayout = findViewById(R.id.rlFilterSuccessful);
        successfulIcon = findViewById(R.id.imgTickSuccessful);

        completedLabel = findViewById(R.id.tvFilterSuccessful);

        successfulCountText = findViewById(R.id.tvSuccessfulCount);
        updateFilterItem(false, successfulIcon, completedLabel, successfulCountText);

        RelativeLayout filterFailedLayout = findViewById(R.id.rlFilterFailed);
        failedIcon = findViewById(R.id.imgTickFailed);

        failedLabel = findViewById(R.id.tvFilterFailed);

        failedCountText = findViewById(R.id.tvFailedCount);
        updateFilterItem(false, failedIcon, failedLabel, failedCountText);

        RelativeLayout filterCanceledLayout = findViewById(R.id.rlFilterCancelled);
        canceledIcon = findViewById(R.id.imgTickCancelled);

        canceledLabel = findViewById(R.id.tvFilterCancelled);

        canceledCountText = findViewById(R.id.tvCancelledCount);
        updateFilterItem(false, canceledIcon, canceledLabel, canceledCountText);

        templateParentLayout = findViewById(R.id.llTemplateParent);
        clearTemplateLayout = findViewById(R.id.rlClearTemplate);
        nextTaskImage = findViewById(R.id.imgNextTask);
        previousTaskImage = findViewById(R.id.imgPreviousTask);

        bottomSheetFrame = findViewById(R.id.frameBottomSheet);
        slideLayout = findViewById(R.id.rlSlide);
        slideImage = findViewById(R.id.imgSlide);

        taskRecyclerView = findViewById(R.id.recyclerview);

        distanceLabel = findViewById(R.id.tvDistanceLabel);
        taskRecyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(this));
        bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) slideLayout.getParent().getParent());

        TextView todayDateText = findViewById(R.id.tvTodayDate);
        todayDateText.setText(DateUtils.getInstance().format("dd", Dependencies.getLocale(this)));
        LinearLayout todayLayout = findViewById(R.id.llToday);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        bottomSheetFrame.getLayoutParams().height = screenHeight - Utils.dpToPx(this, 92.0F);
        bottomSheetFrame.requestLayout();
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View view, float v) {
                    slideImage.setRotationX(-v * 180);
                }

                @Override
                public void onStateChanged(View view, int i) {
                    onSheetStateChanged(i);
                    onBottomSheetStateChanged(i);
                }
            });
        }

        refreshLayout.setOnRefreshListener(this::refreshTasks2);
        noTaskRefreshLayout.setOnRefreshListener(this::onTaskListRefresh);

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        slideImage.setRotationX(180);
        navigationFab = findViewById(R.id.fabNavigation);
        currentLocationFab = findViewById(R.id.fabCurrentLocation);

        navigationFabParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        navigationFabParams.setMargins(
                Utils.dpToPx(this, 28.0F), // start margin in pixels
                0, // top margin in pixels
                Utils.dpToPx(this, 28.0F), // end margin in pixels
                Utils.dpToPx(this, 82.0F) // bottom margin in pixels
        );

        navigationFabParams.setMarginEnd(Utils.dpToPx(this, 28.0F));
        // Align it to the bottom-end corner of the parent
        navigationFabParams.gravity = Gravity.BOTTOM | Gravity.END;
        navigationFab.setLayoutParams(navigationFabParams);

        currentLocationFabParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        currentLocationFabParams.setMargins(
                Utils.dpToPx(this, 28.0F), // start margin in pixels
                0, // top margin in pixels
                0, // end margin in pixels
                Utils.dpToPx(this, 120.0F) // bottom margin in pixels
        );

        currentLocationFabParams.setMarginStart(Utils.dpToPx(this, 28.0F));
        // Align it to the bottom-start corner of the parent
        currentLocationFabParams.gravity = Gravity.BOTTOM | Gravity.START;
        currentLocationFab.setLayoutParams(currentLocationFabParams);
        currentLocationFab.hide();
        navigationFab.hide();
        newOrderButton = findViewById(R.id.btnNewOrder);
        newOrderButton.setVisibility(View.GONE);
        dateTutorialLabel = findViewById(R.id.tvDateTutorials);
        calendarLayout = findViewById(R.id.layout_calendar_view);
        calendarLayout.setVisibility(View.GONE);
        calendarOverlayImage = findViewById(R.id.ivCalendarOverlay);
        calendarOverlayImage.setVisibility(View.GONE);
        totalTasksText = findViewById(R.id.tvTotalTasksValue);
        pendingTasksText = findViewById(R.id.tvPendingTasksValue);
        monthYearText = findViewById(R.id.tvMonthYear);
        backLayout = findViewById(R.id.llBack);

        shimmerLoading = findViewById(R.id.shimmer_view_container);
        shimmerLoading.setShimmer(new Shimmer.AlphaHighlightBuilder()
                .setAutoStart(false)
                .setDuration(1000)
                .setRepeatCount(ValueAnimator.INFINITE)
                .setRepeatDelay(0)
                .setRepeatMode(ValueAnimator.RESTART)
                .setBaseAlpha(0.1f)
                .build());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if ((filtersActive = bundle.getBoolean("opened_from_home_side_menu"))) {
                findViewById(R.id.llBurgerButton).setVisibility(View.GONE);
                backLayout.setVisibility(View.VISIBLE);
                selectedDate = bundle.getString("selected_date");
                historyHeaderView.setVisibility(View.VISIBLE);
                historyHeaderView.setText(getString(R.string.history));
                Utils.setVisibility(View.GONE, filterAssignLayout, filterAcceptedLayout, filterStartedLayout, filterArrivedLayout);
                Utils.setVisibility(View.VISIBLE, filterCanceledLayout, filterFailedLayout, filterSuccessfulLayout);
                findViewById(R.id.llBack).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_home_navigation).setVisibility(View.GONE);
                findViewById(R.id.menuFAM).setVisibility(View.GONE);
                createTaskFab.hide();
            } else {
                Utils.setVisibility(View.GONE, filterCanceledLayout, filterFailedLayout, filterSuccessfulLayout);
                Utils.setVisibility(View.VISIBLE, filterAssignLayout, filterAcceptedLayout, filterStartedLayout, filterArrivedLayout);
                titleText.setTextSize(18);
                ViewUtils.setPadding(titleText, 16, 16, 16, 16);
                historyHeaderView.setVisibility(View.GONE);
                findViewById(R.id.layout_home_navigation).setVisibility(View.GONE);
            }
        } else {
            titleText.setTextSize(18);
            ViewUtils.setPadding(titleText, 16, 16, 16, 16);
            historyHeaderView.setVisibility(View.GONE);
        }
        setDutyStatus(AppManager.getInstance().isOnlineStatus(this));
        headerFleetStatusSwitch.setOnCheckedChangeListener(this);
        viewTasksButton = findViewById(R.id.btnViewTasks);
        if (fleetInfo != null && fleetInfo.isPaymentDetailsEnabled()) {
            TextView tvPaymentDetails = findViewById(R.id.tvPaymentDetails);
            Utils.setVisibility(View.VISIBLE, tvPaymentDetails, findViewById(R.id.vPaymentDetails));
            tvPaymentDetails.setOnClickListener(this);
        }
        viewTasksButton.setText(getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.view_text) + " " + getAppManager().getTaskTitle(this) + Restring.getLocalizedString(this, R.string.s_word) : Restring.getLocalizedString(this, R.string.view_tasks));

        Utils.setOnClickListeners(this,
                nextTaskImage, previousTaskImage, navigationFab, newOrderButton, filterIconLayout, filterCloseLayout,
                statusBarLayout, sortingBarLayout, templateHeaderLayout, slideLayout, findViewById(R.id.llBurgerButton), findViewById(R.id.llCloseMenu), findViewById(R.id.llProfile), findViewById(R.id.rlNotifications),
                schedulesText, settingsText, sideMenuTutorialText, earningsLayout, hippoChatLayout, supportText,
                createTaskSideMenuButton, scanTasksButton, findViewById(R.id.llCloseCalender), viewTasksButton,
                todayLayout, calendarOverlayImage, filterAssignLayout, filterAcceptedLayout, filterArrivedLayout, filterStartedLayout,
                filterSuccessfulLayout, filterCanceledLayout, filterFailedLayout, sortingDistanceLayout, sortingTimeLayout, applyFilterButton,
                clearStatusLayout, clearSortingLayout, clearTemplateLayout, tutorialsParentLayout, tutorialsNext, currentLocationFab, clearKeywordLayout,
                filterLayout, tutorialSkipText, travelSummaryButton, historyLayout, backLayout, findViewById(R.id.llDate),
                agentWalletText, availableLayout, capacityManagementText, poolSortingLayout, paymentPayoutLayout, agentIncentivesText, createTaskFab, closeMenuFab);

        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map);
        mapFragment.getMapAsync(this);
        filters = Dependencies.getHomeFilters(this);
        if (getFleetInfo() != null && getFleetInfo().isSortingDisabled()) {
            if (filters != null && filters.getType() != Constants.TaskSortingFilter.DEFAULT.code) {
                filters.setType(Constants.TaskSortingFilter.DEFAULT.code);
                Dependencies.setHomeFilters(this, filters);
            }
            Utils.setVisibility(View.GONE, sortingView, sortingBarLayout, findViewById(R.id.vSortingDivider));
        }
        fetchLayoutType();

        updateSortingIcons();

        updateFilterIcons();
        initViews();

        newTaskData = new NewTaskData();
        if (!processNewTasks()) fetchTasks(selectedDate, false);
        setupTouchListeners();
        if (Prefs.with(this).getBoolean("FIRST_LOGIN", true)) {
            Prefs.with(this).save("FIRST_LOGIN", false);
            startTutorial();
        }

        if (fleetInfo != null && fleetInfo.hasDynamicMenu()) {
            for (DynamicMenuOptions option : fleetInfo.getDynamicMenuOptions()) {
                dynamicMenuGroup.addView(new DynamicSideMenuView(this).bind(option));
            }
        }

        Config.trackingEnabled = fleetInfo != null && fleetInfo.isTrackingEnabled();

        if (fleetInfo != null && fleetInfo.isProfileImageMandatory() && !fleetInfo.hasProfileImage()) {
            showProfileImageError();
        }

        setLocalizedTexts();
        AppManager.getInstance().registerActivity(this);
        isCreating = false;
    }

    private Button filterButton;

    private TextView dayNameLabel, dateText2;

    private TextView countText;

    private TextView calendarTitleLabel;

    private ArrayList<Marker> taskMarkers;


    /**
     * This method hides or show sorting layout on click on filter status text
     */
    private void toggleFilterPanel() {
        AppManager.getInstance().logEvent("filter_status");
        int visibility = statusView.getVisibility();
        boolean isVisible = visibility == View.VISIBLE;
        statusView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        statusArrowLayout.setRotation(isVisible ? 180 : 0);
        Utils.hideKeyboard(this);
    }


    /**
     * Hide clear button if no views in filter pane are visible
     */
    private void hideClearButtonIfEmpty() {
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
                            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED && bottomSheetBehavior.getPeekHeight() > Utils.dpToPx(HomeActivity.this, 30)) {
                                navigationFab.show();
                                currentLocationFab.show();
                            } else {
                                if (dateStripView.getVisibility() == View.VISIBLE) {
                                    bottomFab.hide();
                                } else {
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
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Utils.showSnackbar(this, Restring.getLocalizedString(this, R.string.not_connected_to_internet_text), 0);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(FleetInfo.class.getName(), fleetInfo);
        AppManager.getInstance().logEvent("hamburger_create_new_task");
        Transition.startActivityForResult(this, CreateTaskActivity.class, 519, bundle);
    }


    private void toggleTemplatePanel() {
        AppManager.getInstance().logEvent("filter_template");
        int vis = templateParentLayout.getVisibility();
        boolean isVisible = vis == View.VISIBLE;
        templateParentLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        templateArrowLayout.setRotation(isVisible ? 180 : 0);
        if (!isVisible) {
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

        if (locationFetcher != null) {
            locationFetcher.stop();
        }

        locationFetcher = new LocationFetcher(this, 1000L, 2,
                (location, locationState) -> onLocationFetched(listener, location, locationState));
    }


    private void onLocationFetched(LocationFetcher.OnLocationChangedListener listener, Location location, int locationState) {
        if (location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
            LocationUtils.saveLocation(this, location);
            if (listener != null) {
                listener.onLocationChanged(location, 2);
            }
        }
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
            FleetInfo fleetData = loginData.getFleetInfo().get(0);
            loginData.getPopup().show();
            if (fleetData.getAccessToken() == null) {
                return;
            }

            Dependencies.setFleetId(this, fleetData.getName());

            Dependencies.setAccessToken(this, fleetData.getAccessToken());

            AppManager.getInstance().setFleetInfo(fleetData);
            Dependencies.addFleetInfo(this, fleetData);


            manager.setLocationMode(this, fleetData.getLocationMode());
            manager.setRoutingEnabled(this, fleetData.getRoutingFlag() == 1);
            manager.setInVoiceEnabled(this, fleetData.getInvoiceFlag() == 1);
            manager.setCachingEnabled(this, fleetData.getCachingFlag() == 1);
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
        ProgressDialog.show(this);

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
            googleMap.clear();
            // Animate the summary values
            animateFloatText(0, pathHistoryData.getDistanceCovered(), distanceCoveredText);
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
                    if (point.getLatitude() == 0 && point.getLongitude() == 0) {
                        continue;
                    }
                    // Extend the bounds of the map for each point
                    LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                    boundsBuilder.include(latLng);
                    polylineOptions.add(latLng);
                }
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
                switch (task.getStatus()) {
                    case FAILED:
                        failed++;
                        break;
                    case ACCEPTED:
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


        deliveryTaskList.set(position, task);
        updateTaskList(deliveryTaskList);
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
        RestClient.getClient(HomeActivity.this).changeJobStatusFleet(commonParams.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(HomeActivity.this, false, true) {
                    @Override
                    public void onSuccess(CommonResponse commonResponse) {
                        appManager.checkAutoArrival(LocationUtils.getLatLng(HomeActivity.this));
                    }

                    @Override
                    public void handleFailure(APIError error) {
                        // Revert to the previous status unless the update was stored offline.
                        if (!saveOfflineTaskStatus(updatingStatus, task)) {
                            task.setStatusCode(String.valueOf(previousStatus));
                            RealmOperations.updateTaskLocal(HomeActivity.this, task);
                            for (int i = 0; i < taskList.size(); i++) {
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

        RestClient.getClient(HomeActivity.this).getFleetHistory(commonParams.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, false, true) {
                    @Override
                    public void onSuccess(CommonResponse commonResponse) {
                        PathHistoryData pathHistoryData = commonResponse.parseData(PathHistoryData.class);
                        drawPathHistory(pathHistoryData);
                        currentLocationFabParams.setMargins(Utils.dpToPx(HomeActivity.this, 28), 0, 0, Utils.dpToPx(HomeActivity.this, 170));
                        currentLocationFab.setLayoutParams(currentLocationFabParams);
                        if (ViewUtils.isVisible(divider) && ViewUtils.isVisible(filterLayout)) {
                            currentLocationFab.show();
                        }
                        travelSummaryProgressBar.setVisibility(View.INVISIBLE);
                        dateText2.setText(pathHistoryData.getDistanceCoveredText(HomeActivity.this));
                    }

                    @Override
                    public void handleFailure(APIError error) {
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
                        newTask.setEndTime(getAppManager().getRemainingTime(newTask));
                        Log.debug(logTag6, "After Calculation :: " + newTask.getTaskIdAsString() + "  " + newTask.getMandatory());
                        if (newTask.getMandatory()) {
                            mandatoryFieldFound = true;
                        }
                    }
                    if (mandatoryFieldFound) {
                        removeTaskGroup.add(newTasks);
                    }
                }
                newTaskDataObj.getTasks().removeAll(removeTaskGroup);
                getAppManager().setNewTaskData(newTaskDataObj);
                return !(getAppManager().getNewTaskData() == null || getAppManager().getNewTaskData().getTasks() == null
                        || getAppManager().getNewTaskData().getTasks().size() <= 0);
            }
        } else if (getAppManager().getNewTaskData() != null
                && (getAppManager().getNewTaskData().getTasks() != null
                && getAppManager().getNewTaskData().getTasks().size() > 0)) {
            String label;
            if (getAppManager().getNewTaskData().getTasks() != null && getAppManager().getNewTaskData().getTasks().size() == 1) {
                label = getAppManager().isDefaultLanguage(this) ?
                        Restring.getLocalizedString(this, R.string.one_new) + " " + getAppManager().getTaskTitle(this) :
                        Restring.getLocalizedString(this, R.string.one_new_task_text);
            } else {
                label = getAppManager().isDefaultLanguage(this) ?
                        Restring.getLocalizedString(this, R.string.new_text) + " " +
                                getAppManager().getTaskTitle(this) + Restring.getLocalizedString(this, R.string.s_word) :
                        Restring.getLocalizedString(this, R.string.new_tasks);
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

    private FloatingActionButton actionFab;

    private TextView tutorialNextLabel;

    private View closeButton;

    private LinearLayout backLayout2;

    private ImageView combinedShapeImage;

    private TextView availableTasksLabel;

    private final String tag = HomeActivity.class.getName();


    private void bindViews() {
        dateTextTop = findViewById(R.id.tvDate);
        historyHeaderView = findViewById(R.id.tvHistoryHeader);
        dateStripView = findViewById(R.id.layout_travel_summary);
        dayNameLabel = findViewById(R.id.tvTasks);
        distanceCoveredText = findViewById(R.id.tvDistanceCovered);
        countText = findViewById(R.id.tvHours);
        topColorView = findViewById(R.id.vTopColor);
        noTaskRefreshLayout = findViewById(R.id.swipeRefreshNoTask);
        taskCountLabel = findViewById(R.id.tvTimeAndType);

        addressText = findViewById(R.id.tvAddress);
        taskStatusLabel = findViewById(R.id.tvTaskStatus);
        travelSummaryButton = findViewById(R.id.btnTravelSummary);
        separatorView = findViewById(R.id.vSeparator);
        pickupDotImage = findViewById(R.id.imgDotPickup);
        dateSummaryText = findViewById(R.id.tvTutorialNewTask);
        swipeTutorialLabel = findViewById(R.id.tvTutorialSwipe);
        menuTutorialLabel = findViewById(R.id.tvTutorialMenu);
        acknowledgedTutorialLabel = findViewById(R.id.tvTutorialTaskDetail);
        bottomTutorialLayout = findViewById(R.id.rlBottomTutorial);
        ivCompass = findViewById(R.id.imgTutorialNewTaskArrow);
        tutorialNewOrderButton = findViewById(R.id.btnTutorialNewOrder);
        travelSummaryProgressBar = findViewById(R.id.pbtravelSummary);
        agentWalletText = findViewById(R.id.tvAgentWallet);
        tutorialSlideLayout = findViewById(R.id.llTutorialSlide);
        taskLayout = findViewById(R.id.rlTask);
        tutorialsParentLayout = findViewById(R.id.rlTutorialsParent);
        tutorialMenuImage = findViewById(R.id.imgTutorialMenu);
        filterTutorialImage = findViewById(R.id.imgTutorialFilter);
        indicatorsLayout = findViewById(R.id.llIndicators);
        ivStatusIconU = findViewById(R.id.imgTutorialMenuArrow);
        ivSortIcon = findViewById(R.id.imgTutorialTaskArrow);
        filterArrowImage = findViewById(R.id.imgTutorialFilterArrow);
        calendarTutorialArrowImage = findViewById(R.id.imgTutorialCalendarArrow);
        ivMenu = findViewById(R.id.imgTutorialSlideArrow);
        calendarHintLabel = findViewById(R.id.tvTutorialCalender);
        calendarTutorialLabel = findViewById(R.id.tvTutorialFilter);
        fleetStatusLayout = findViewById(R.id.layout_fleet_status);
        backImage = findViewById(R.id.ivBack);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        fleetStatusNoTaskLayout = findViewById(R.id.layout_fleet_status_no_task);
        availableLayout = findViewById(R.id.llAvailable);
        availableTasksLabel = findViewById(R.id.tvAvailable);
        burgerButtonImage = findViewById(R.id.imgBurgerButton);
        divider = findViewById(R.id.layout_side_menu);
        dateHeaderLabel = findViewById(R.id.tvOnlineStatus);
        notificationBadge = findViewById(R.id.tvNotificationsCount);
        headerTitle = findViewById(R.id.tvSchedules);
        tutorialNextLabel = findViewById(R.id.tvTutorialsNext);
        bottomSheetOverlay = findViewById(R.id.layout_map_view);
        noTaskFrame = findViewById(R.id.frameNoTask);
        sunFaceImage = findViewById(R.id.imgSunFace);
        allClearText = findViewById(R.id.tvAllClear);
        emptyMessageLabel = findViewById(R.id.tvNoTaskMessage);
        progressBar = findViewById(R.id.progressBar);
        hippoChatCountText = findViewById(R.id.tvHippoChatCount);
        assignedSwitch = findViewById(R.id.vFleetStatus);
        fleetStatusSwitch = findViewById(R.id.switchFleetStatus);
        dutySwitchTertiary = findViewById(R.id.switchFleetStatusNoTask);
        filterScrollView = findViewById(R.id.svFilter);
        searchEditText = findViewById(R.id.etSearch);
        clearKeywordLayout = findViewById(R.id.rlClearKeyword);
        applyFilterButton = findViewById(R.id.btnApplyFilter);
        clearSortingLayout = findViewById(clearSortingId);
        sortingView = findViewById(R.id.vSorting);
        sortingArrowLayout = findViewById(R.id.rlSortingArrow);
        startedIcon = findViewById(R.id.imgTickStarted);
        startedLabel = findViewById(R.id.tvFilterStarted);
        startedCountText = findViewById(R.id.tvStartedCount);
        arrivedIcon = findViewById(R.id.imgTickArrived);
        arrivedLabel = findViewById(R.id.tvFilterArrived);
        arrivedCountText = findViewById(R.id.tvArrivedCount);
        successfulIcon = findViewById(R.id.imgTickSuccessful);
        completedLabel = findViewById(R.id.tvFilterSuccessful);
        successfulCountText = findViewById(R.id.tvSuccessfulCount);
        acceptedIcon = findViewById(R.id.imgTickAccepted);
        acceptedLabel = findViewById(R.id.tvFilterAccepted);
        acceptedCountText = findViewById(R.id.tvAcceptedCount);
        assignTickImage = findViewById(R.id.imgTickAssign);
        assignLabel = findViewById(R.id.tvFilterAssigned);
        assignedCountText = findViewById(R.id.tvAssignedCount);
        distanceTickImage = findViewById(R.id.imgTickDistance);
        distanceSortLabel = findViewById(R.id.tvSortingDistance);
        sortingTimeImage = findViewById(R.id.imgSortingTime);
        timeSortLabel = findViewById(R.id.tvSortingTime);
        filterLayout = findViewById(R.id.llFilter);
        statusView = findViewById(R.id.vStatus);
        statusArrowLayout = findViewById(R.id.rlStatusArrow);
        templateHeaderLayout = findViewById(R.id.llTemplateHeader);
        templateArrowLayout = findViewById(R.id.rlTemplateArrow);
        clearStatusLayout = findViewById(R.id.rlClearStatus);
        templateParentLayout = findViewById(R.id.llTemplateParent);
        clearTemplateLayout = findViewById(R.id.rlClearTemplate);
        failedIcon = findViewById(R.id.imgTickFailed);
        failedLabel = findViewById(R.id.tvFilterFailed);
        failedCountText = findViewById(R.id.tvFailedCount);
        canceledIcon = findViewById(R.id.imgTickCancelled);
        canceledLabel = findViewById(R.id.tvFilterCancelled);
        canceledCountText = findViewById(R.id.tvCancelledCount);
        nextTaskImage = findViewById(R.id.imgNextTask);
        previousTaskImage = findViewById(R.id.imgPreviousTask);
        bottomSheetFrame = findViewById(R.id.frameBottomSheet);
        closeButton = findViewById(R.id.rlSlide);
        slideImage = findViewById(R.id.imgSlide);
        taskRecyclerView = findViewById(R.id.recyclerview);
        dateText2 = findViewById(R.id.tvDistanceLabel);
        navigationFab = findViewById(R.id.fabNavigation);
        currentLocationFab = findViewById(R.id.fabCurrentLocation);
        newOrderButton = findViewById(R.id.btnNewOrder);
        newOrderButton.setVisibility(View.GONE);
        dateText = findViewById(R.id.tvDateTutorials);
        calendarLayout = findViewById(R.id.layout_calendar_view);
        calendarOverlayImage = findViewById(R.id.ivCalendarOverlay);
        historyText = findViewById(R.id.tvTotalTasksValue);
        allCountText = findViewById(R.id.tvPendingTasksValue);
        filterCountText = findViewById(R.id.tvMonthYear);
        backLayout2 = findViewById(R.id.llBack);
        shimmerLoading = findViewById(R.id.shimmer_view_container);
        tvAssignedLabel = findViewById(R.id.tvFilterAssigned);
        tvAcceptedLabel = findViewById(R.id.tvFilterAccepted);
        tvStartedLabel = findViewById(R.id.tvFilterStarted);
        tvArrivedLabel = findViewById(R.id.tvFilterArrived);
        tvSuccessfulLabel = findViewById(R.id.tvFilterSuccessful);
        tvCanceledLabel = findViewById(R.id.tvFilterCancelled);
        tvFailedLabel = findViewById(R.id.tvFilterFailed);
        tvTimeLabel = findViewById(R.id.tvSortingTime);
        tvDistanceLabel = findViewById(R.id.tvSortingDistance);
        hintLabel = findViewById(R.id.tvSortingPool);
        tvMilesCoveredLabel = findViewById(R.id.tvDistanceLabel);
        btnApply = findViewById(R.id.btnApplyFilter);
        tvAvailableTasks = findViewById(R.id.tvAvailable);
        tvNoTaskTitle = findViewById(R.id.tvAllClear);
        ivNoTask = findViewById(R.id.imgSunFace);
        ivFilter = findViewById(R.id.imgFilterIcon);
        combinedShapeImage = findViewById(R.id.imgFilterIcon);
        titleText = findViewById(R.id.tvDate);
        earningLabel = findViewById(R.id.tvSelectedPaymentMode);
        btnAccessControl = findViewById(R.id.btnCreateTaskSideMenu);
        rlTaskLayout = findViewById(R.id.rlTask);
        bottomFab = findViewById(R.id.createTaskFAB);
        actionFab = findViewById(R.id.createTaskFAB);
        fabSecondary = findViewById(R.id.closeMenuFAB);
        viewCalendar = findViewById(R.id.layout_calendar_view);
        viewMapLayout = findViewById(R.id.layout_map_view);
        flBottomFrame = findViewById(R.id.frameBottomSheet);
        fabLocation = findViewById(R.id.fabCurrentLocation);
        ivPreviousDay = findViewById(R.id.imgPreviousTask);
        ivNextDay = findViewById(R.id.imgNextTask);
        tvNext = findViewById(R.id.tvTutorialsNext);
        fleetText = findViewById(R.id.tvTutorialsNext);
        rlTutorialBottom = findViewById(R.id.rlBottomTutorial);
        ivTutorialArrowMenu = findViewById(R.id.imgTutorialMenuArrow);
        ivTutorialMenuHighlight = findViewById(R.id.imgTutorialMenu);
        ivTutorialArrowCalendar = findViewById(R.id.imgTutorialCalendarArrow);
        tvTutorialCalendarHighlight = findViewById(R.id.tvDateTutorials);
        tvTutorialCalendar = findViewById(R.id.tvTutorialCalender);
        rlTutorialStepThree = findViewById(R.id.rlTask);
        ivTutorialArrowThree = findViewById(R.id.imgTutorialTaskArrow);
        tvTutorialStepThree = findViewById(R.id.tvTutorialTaskDetail);
        tvTutorialTaskStatus = findViewById(R.id.tvTutorialTaskDetail);
        ivTutorialArrowSwipe = findViewById(R.id.imgTutorialSlideArrow);
        llTutorialSwipe = findViewById(R.id.llTutorialSlide);
        tvTutorialSwipeDown = findViewById(R.id.tvTutorialSwipe);
        ivTutorialArrowFive = findViewById(R.id.imgTutorialFilterArrow);
        ivTutorialStepFive = findViewById(R.id.imgTutorialFilter);
        tvTutorialStepFive = findViewById(R.id.tvTutorialFilter);
        ivTutorialArrowSix = findViewById(R.id.imgTutorialNewTaskArrow);
        btnTutorialStepSix = findViewById(R.id.btnTutorialNewOrder);
        tvTutorialStepSix = findViewById(R.id.tvTutorialNewTask);
    }


    private boolean isViewVisible(ImageView imageView) {
        return imageView.getVisibility() == View.VISIBLE;
    }


    private void openCapacityScreen() {
        bottomSheetBehavior.setPeekHeight(Utils.dpToPx(this, 30.0F));
        Transition.startActivityForResult(this, CapacityActivity.class, 558, null);
    }


    private static void expandFabMenu(FloatingActionMenu fabMenu, View dimBackground) {
        fabMenu.setExpanded(true);
    }


    private void showTaskAtPosition(boolean init) {
        Log.debug("Position", "" + currentIndex);
        if (tasksAdapter != null && taskList != null) {
            if (currentIndex <= 0) {
                currentIndex = 0;
                previousTaskImage.setVisibility(View.GONE);
            } else {
                if (dateStripView.getVisibility() != View.VISIBLE) {
                    previousTaskImage.setVisibility(View.VISIBLE);
                }
            }
            int taskCount = tasksAdapter.getItemCount();
            if (currentIndex >= taskCount) {
                currentIndex = taskCount - 1;
            }
            if (currentIndex >= taskCount - 1) {
                nextTaskImage.setVisibility(View.GONE);
            } else {
                if (dateStripView.getVisibility() != View.VISIBLE) {
                    nextTaskImage.setVisibility(View.VISIBLE);
                }
            }
            try {
                taskRecyclerView.scrollToPosition(currentIndex);
                if (taskMarkers == null) {
                    return;
                }

                Marker target = taskMarkers.get(currentIndex);
                if (target != null) {
                    if (selectedMarker == null || !selectedMarker.getTitle().equals(target.getTitle())) {
                        onMarkerClick(target);
                        return;
                    }
                }

                if (filteredTasks != null) {
                    if (init) {
                        if (selectedMarker != null) {
                            selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(selectedTask.getMarkerResourceId()));
                            selectedMarker = target;
                        }
                        selectedTask = filteredTasks.get(currentIndex);
                        moveCameraToCurrentLocation();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void applyMapTheme() {
        if (googleMap != null) {
            if (appManager.getMapStyle(this) == 0) {
                googleMap.setMapStyle(null);
                topColorView.setBackgroundResource(R.drawable.black_gradient);
                burgerButtonImage.setBackgroundResource(R.drawable.ic_dehaze_black_24dp);
                dateTextTop.setTextColor(ContextCompat.getColor(this, R.color.black));
                combinedShapeImage.setImageResource(R.drawable.ic_combined_shape_black);
                dateTextTop.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_date_black, 0);
                historyHeaderView.setTextColor(ContextCompat.getColor(this, R.color.black));
                backImage.setBackgroundResource(R.drawable.ic_go_back_black);
            } else {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.tkn_map_style_black));
                combinedShapeImage.setImageResource(R.drawable.ic_combined_shape);
                dateTextTop.setTextColor(ContextCompat.getColor(this, R.color.white));
                dateTextTop.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_date, 0);
                burgerButtonImage.setBackgroundResource(R.drawable.ic_dehaze_white_24dp);
                historyHeaderView.setTextColor(ContextCompat.getColor(this, R.color.white));
                backImage.setBackgroundResource(R.drawable.back);
            }
        }
    }


    private void startTutorial() {
        //step1

        actionFab.hide();

        updateTaskDetails();
        fadeOutView(filterArrowImage, 0);
        fadeOutView(ivCompass, 1);
        Utils.setVisibility(View.GONE, ivMenu, calendarTutorialArrowImage, ivSortIcon, filterTutorialImage, taskLayout,
                tutorialSlideLayout, dateText, calendarTutorialLabel, calendarHintLabel,
                swipeTutorialLabel, acknowledgedTutorialLabel, ivStatusIconU, tutorialMenuImage, menuTutorialLabel, tutorialNewOrderButton, dateSummaryText, ivCompass, filterArrowImage);
        tutorialStep = 1;

        startTutorialArrowAnimation();

        // Taps and swipes on the overlay, and its next button, step through the tutorial.
        setupTouchListeners();

        animateFadeOut(calendarTutorialArrowImage, dateText, calendarHintLabel, ivStatusIconU, tutorialMenuImage, menuTutorialLabel, tutorialStep);
    }


    private void openEarningsScreen() {
        bottomSheetBehavior.setPeekHeight(Utils.dpToPx(this, 30.0F));
        Transition.startActivityForResult(this, EarningsActivity.class, 534, null);
    }


    private void updateFilterItem(boolean isSelected, ImageView imageView, TextView labelText, TextView countText) {
        if (isSelected) {
            imageView.setVisibility(View.VISIBLE);
            labelText.setTextAppearance(this, R.style.CustomTextAppearance_SemiBold);
            if (countText != null)
                countText.setTextAppearance(this, R.style.CustomTextAppearance_SemiBold);
        } else {
            imageView.setVisibility(View.INVISIBLE);
            labelText.setTextAppearance(this, R.style.CustomTextAppearance_Light);
            if (countText != null)
                countText.setTextAppearance(this, R.style.CustomTextAppearance_Light);
        }
        applyFilterButton.setVisibility(View.VISIBLE);
    }


    // Rebuilds the template list from the given names, keeping the selection state of known templates
    private void buildTemplateList(String[] templateNames) {
        JSONArray templateArray = new JSONArray();
        if (filters != null) {
            templates = filters.getTemplates();
        }
        try {
            for (String templateName : templateNames) {
                JSONObject templateObject = new JSONObject();
                templateObject.put("templateName", templateName);
                if (templates != null) {
                    for (Template template : templates) {
                        if (template.getTemplateName().equalsIgnoreCase(templateName)) {
                            templateObject.put("isSelected", template.isSelected());
                            break;
                        }
                    }
                }
                templateArray.put(templateObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.debug("templateArray", "=-=" + templateArray);
        templates = new Gson().fromJson(templateArray.toString(), new TypeToken<ArrayList<Template>>() {}.getType());
        renderTemplates();
    }


    private void clearAnimations() {
        ivStatusIconU.clearAnimation();
        calendarTutorialArrowImage.clearAnimation();
        filterArrowImage.clearAnimation();
        ivMenu.clearAnimation();
        ivSortIcon.clearAnimation();
        ivCompass.clearAnimation();
    }


    private void openHomeWithFleet() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("opened_from_home_side_menu", true);
        bundle.putString("selected_date", selectedDate);
        bundle.putParcelable(FleetInfo.class.getName(), fleetInfo);
        Transition.startActivityForResult(this, HomeActivity.class, 549, bundle);
    }


    private boolean saveOfflineTaskStatus(int action, Task task) {
        if (getAppManager().isCachingEnabled(this) && !NetworkUtils.isConnected(this)) {
            RealmOperations.saveTaskPending(this, task);
            RealmOperations.savePendingAction(this, task.getTaskIdText(), action, "");
            return true;
        }
        return false;
    }


    private void refreshIfMonthChanged() {
        int newMonth = dateUtils.getMonth();
        int newYear = dateUtils.getCurrentYear();

        if (calendarMonth != newMonth || calendarYear != newYear) {
            calendarMonth = newMonth;
            calendarYear = newYear;
            resetCounts();
        }

    }


    private void updateMonthTitle() {
        GregorianCalendar calendar =
                new GregorianCalendar(calendarYear, calendarMonth, 1);

        String title = new SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                .format(calendar.getTime());

        filterCountText.setText(title);
    }


    private void searchTasks(String keys) {
        updateFilterIndicators(false);
        if (Utils.isBlank(keys)) {
            if (filters != null) {
                applyFilters(taskList);
            }
            return;
        }
        Log.debug(tag, "keys:" + keys);
        // The query is lower-cased and compared against trimmed, lower-cased task fields.
        keys = keys.toLowerCase();
        updateFilterIndicators(true);
        ArrayList<Task> filteredTasks = new ArrayList<>();
        if (taskList != null) {
            filteredTasks.addAll(taskList);
        }
        ArrayList<Task> matchedTasks = new ArrayList<>();
        for (Task task : filteredTasks) {
            boolean isContainKey = false;
            if (task.getPickupLabelText().trim().toLowerCase().contains(keys) ||
                    task.getAddressLineForType().trim().toLowerCase().contains(keys) ||
                    task.getTaskIdText().trim().toLowerCase().contains(keys) ||
                    task.formatDeliveryDateLong(this).trim().toLowerCase().contains(keys) ||
                    task.getNotes().trim().toLowerCase().contains(keys) ||
                    task.getAddressLineForType().trim().toLowerCase().contains(keys) ||
                    task.getDeliveryDateText(this).trim().toLowerCase().contains(keys) ||
                    task.getOrderNumberText().trim().toLowerCase().contains(keys) ||
                    taskMatchesQuery(task, keys)
            ) {
                isContainKey = true;
            }
            android.util.Log.i(tag, "isContainKey:" + isContainKey);
            if (isContainKey) {
                matchedTasks.add(task);
            }
        }
        if (matchedTasks.isEmpty()) {
            updateTaskList(null);
        } else {
            if (filters != null) {
                applyFilters(matchedTasks);
            } else {
                updateTaskList(matchedTasks);
            }
        }
    }


    private void returnSelectedDate() {
        Bundle bundle = new Bundle();
        bundle.putString("selected_date", selectedDate);
        bundle.putBoolean("should_api_hit", true);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        Transition.finishWithTransition(this);
    }

    private TextView hintLabel;

    private int scrollOffset;

    private int updateInterval = 6000;

    private boolean isLocationServiceStarted = false;


    private void updateTaskList(ArrayList<Task> tasks) {
        if (fleetInfo == null) {
            fleetInfo = appManager.getFleetInfo();
        }

        if (filtersApplied) {
            if (tasks != null) {
                for (Task task : tasks) {
                    if (task.isLocked()) {
                        task.setRecurring(1);
                    }
                }
            }
        }

        updateTaskCounts();
        if (Utils.isEmptyList(tasks)) {

            bottomSheetFrame.setVisibility(View.GONE);

            if (noTaskFrame.getVisibility() != View.VISIBLE) {
                noTaskFrame.setVisibility(View.VISIBLE);
                currentLocationFab.hide();
                navigationFab.hide();
                YoYo.with(Techniques.Pulse).duration(300).playOn(noTaskFrame);
            }

            shimmerLoading.stopShimmer();
            shimmerLoading.setVisibility(View.GONE);
            progressBar.setVisibility(View.INVISIBLE);

            return;
        }

        filteredTasks = new ArrayList<>();
        filteredTasks.addAll(tasks);

        noTaskFrame.setVisibility(View.GONE);
        bottomSheetFrame.setVisibility(View.VISIBLE);
        taskRecyclerView.setVisibility(View.VISIBLE);
        clearMap();
        addTaskMarkers(tasks);
        drawRoutePolylines();


        if (fleetInfo != null) {
            if (progressBar.getVisibility() == View.VISIBLE || forceAdapterRefresh) {
                if (tasksAdapter == null) {

                    tasksAdapter = new TasksAsListAdapter(HomeActivity.this, tasks, filtersActive);
                    taskRecyclerView.setAdapter(tasksAdapter);
                }
                tasksAdapter.setTasks(tasks);
            } else {
                tasksAdapter = new TasksAsListAdapter(HomeActivity.this, tasks, filtersActive);
                taskRecyclerView.setAdapter(tasksAdapter);
            }
        }
        if (!Utils.isEmptyList(tasks)) {
            selectedTask = tasks.get(0);
        }
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        if (taskMarkers != null && taskMarkers.get(0) != null) {
            onMarkerClick(taskMarkers.get(0));
        }


        if (taskRecyclerView.getAdapter() == null) {
            if (tasksAdapter != null)
                taskRecyclerView.setAdapter(tasksAdapter);
        }

        forceAdapterRefresh = false;
        progressBar.setVisibility(View.INVISIBLE);
        shimmerLoading.stopShimmer();
        shimmerLoading.setVisibility(View.GONE);

        onSheetStateChanged(bottomSheetBehavior.getState());
    }


    private void clearMap() {
        // if map is already initialized, clear all the markers already exists on the map
        if (googleMap != null) {
            googleMap.clear();
        }
        selectedTask = null;
        selectedMarker = null;

    }


    /**
     * To open the current active notifications that user has recieved.
     */

    private void openNotifications() {
        // Report 'Notifications' menu item clicked.
        AppManager.getInstance().logEvent("hamburger_notificatons");
        // Start notifications activity.
        Transition.startActivityForResult(this, NotificationsActivity.class,
                510, null);
        notificationBadge.setVisibility(View.GONE);
    }


    private boolean taskMatchesQuery(Task task, String query) {
        if (task.hasCustomFields()) {
            for (CustomField field : task.getFields().getCustomFields()) {
                if (field.getLabel().toLowerCase().contains(query)
                        || Utils.nullToEmpty(field.getDataString()).toLowerCase().trim()
                        .contains(query)
                        || Utils.nullToEmpty(field.getValue()).toLowerCase().trim()
                        .contains(query)) {
                    return true;
                }
            }
        }
        return false;
    }


    private void updateSortingIcons() {
        if (filters == null) {
            updateFilterItem(false, distanceTickImage, distanceSortLabel, null);
            updateFilterItem(false, sortingTimeImage, timeSortLabel, null);
            updateFilterItem(false, poolSortIcon, hintLabel, null);
            clearSortingLayout.setVisibility(View.GONE);
            return;
        }
        switch (Constants.TaskSortingFilter.getTaskFilterByCode(filters.getType())) {
            case TIME:
                filtersApplied = true;
                updateFilterItem(false, distanceTickImage, distanceSortLabel, null);
                updateFilterItem(true, sortingTimeImage, timeSortLabel, null);
                updateFilterItem(false, poolSortIcon, hintLabel, null);
                clearSortingLayout.setVisibility(View.VISIBLE);
                break;

            case DISTANCE:
                filtersApplied = true;
                updateFilterItem(true, distanceTickImage, distanceSortLabel, null);
                updateFilterItem(false, sortingTimeImage, timeSortLabel, null);
                updateFilterItem(false, poolSortIcon, hintLabel, null);
                clearSortingLayout.setVisibility(View.VISIBLE);
                break;

            case POOL:
                filtersApplied = true;
                updateFilterItem(true, poolSortIcon, hintLabel, null);
                updateFilterItem(false, distanceTickImage, distanceSortLabel, null);
                updateFilterItem(false, sortingTimeImage, timeSortLabel, null);
                clearSortingLayout.setVisibility(View.VISIBLE);
                break;

            case DEFAULT:
                updateFilterItem(false, distanceTickImage, distanceSortLabel, null);
                updateFilterItem(false, sortingTimeImage, timeSortLabel, null);
                updateFilterItem(false, poolSortIcon, hintLabel, null);
                clearSortingLayout.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }


    private void openPayouts() {
        Bundle extras = new Bundle();
        extras.putInt("transferMode", payoutMethodId);
        Transition.startActivityForResult(this, PayoutActivity.class,
                559, extras);
    }


    private void initBottomSheetState() {
        bottomSheetBehavior.setPeekHeight(Utils.dpToPx(this, 30.0F));
        restoreTaskList();
        startTutorial();
        AppManager.getInstance().logEvent("hamburger_tutorial");
    }


    private void animateFilterPanel(final boolean show) {
        if (show) {
            statusView.setVisibility(View.GONE);
            statusArrowLayout.setRotation(180);
            sortingView.setVisibility(View.GONE);
            sortingArrowLayout.setRotation(180);
            templateParentLayout.setVisibility(View.GONE);
            templateArrowLayout.setRotation(180);

            currentLocationFab.hide();
            navigationFab.hide();
            fabSecondary.hide();
        }

        YoYo.with(show ? Techniques.BounceInDown : Techniques.SlideOutUp).duration(600)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (!show) {
                            AppManager.getInstance().logEvent("close_filter");
                            filterLayout.setVisibility(View.GONE);
                            searchEditText.clearFocus();
                            Utils.hideKeyboardFor(HomeActivity.this, searchEditText);
                            if (noTaskFrame.getVisibility() != View.VISIBLE) {
                                bottomSheetFrame.setVisibility(View.VISIBLE);
                            }
                            if (!filtersActive) {
                                fabSecondary.show();
                                bottomFab.hide();
                            }
                        }
                        if (show && noTaskFrame.getVisibility() != View.VISIBLE) {
                            AppManager.getInstance().logEvent("open_filter");
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            bottomSheetFrame.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                        if (show) {
                            filterLayout.setVisibility(View.VISIBLE);
                            currentLocationFab.hide();
                        }
                        if (dateStripView.getVisibility() == View.VISIBLE) {
                            animateCalendar(true);
                            dateStripView.setVisibility(View.GONE);
                        }
                        searchEditText.requestFocus();
                        Utils.showSoftInput2(HomeActivity.this, searchEditText);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                }).playOn(filterLayout);
    }


    /**
     * To setup the calendar view adapter to display the calendar of a particular month with dates in it.
     */

    private void setupCalendarAdapter() {
        calendarAdapter = new CalendarAdapter(this, calendarDates);
        calendarGrid.setAdapter(calendarAdapter);
    }


    private boolean handleOfflineState() {
        try {
            if (AppManager.getInstance().isCachingEnabled(this)
                    && !NetworkUtils.isConnected(this)) {
                String message;
                if (getAppManager().isDefaultLanguage(this)) {
                    message = Restring.getString(this, R.string.not_connected_to_internet_text)
                            + "\n" + Restring
                            .getString(this, R.string.you_can_still_update_the)
                            + " "
                            + getAppManager().getTaskTitle(this).toLowerCase(
                            new Locale(AppManager.getInstance()
                                    .getLanguage(this))) + " "
                            + Restring.getString(this, R.string.in_offline_mode);
                } else {
                    message = Restring.getString(this, R.string.still_update_in_offline_mode);
                }
                Utils.showSnackbarOnView(
                        this,
                        message,
                        this.getWindow().getDecorView()
                                .findViewById(android.R.id.content),
                        2);
                loadOfflineTasks(currentDate);
                return true;
            }

            if (RealmOperations.hasPendingSync) {
                showSyncErrorDialog();
                return true;
            }


            if (RealmOperations.hasPendingTasks(this.getApplicationContext())) {
                RealmOperations.syncPendingData(this, false, "");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    private void restoreTaskList() {
        if (mapStyle == 1) {
            mapStyle = 0;
            applyMapTheme();
        }

        divider.setVisibility(View.VISIBLE);
        if (bottomSheetFrame.getVisibility() == View.GONE || taskList == null
                || taskList.isEmpty()) {
            noTaskFrame.setVisibility(View.VISIBLE);


            currentLocationFab.hide();
            navigationFab.hide();
            bottomSheetOverlay.setVisibility(View.GONE);
        } else {
            bottomSheetOverlay.setVisibility(View.GONE);
        }
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        if (fullDayTaskData != null) {
            if (fullDayTaskData.getCount() > 0 && !filtersActive) {
                newOrderButton.setVisibility(View.VISIBLE);
            }
        }
    }


    final void setupTouchListeners() {
        fleetText.setOnClickListener(this);

        tutorialsParentLayout.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onTap() {
                if (tutorialStep == 5) {
                    resetViews();
                } else {
                    showNextTutorialStep();
                }
                super.onTap();
            }

            @Override
            public void onSwipeRight() {
                showPreviousTutorialStep();
                super.onSwipeRight();
            }

            @Override
            public void onSwipeLeft() {
                showNextTutorialStep();
                super.onSwipeLeft();
            }
        });
    }


    private void openProfile() {
        bottomSheetBehavior.setPeekHeight(Utils.dpToPx(this, 30.0F));
        AppManager.getInstance().logEvent("hamburger_profile");
        Bundle extras = new Bundle();
        extras.putParcelable(FleetInfo.class.getName(), fleetInfo);
        Transition.startActivityForResult(this, ProfileActivity.class,
                530, extras);
    }


    private void onSheetStateChanged(int newState) {

        ViewGroup.LayoutParams rvParams = taskRecyclerView.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) refreshLayout.getLayoutParams();

        switch (newState) {
            case BottomSheetBehavior.STATE_DRAGGING:
            case BottomSheetBehavior.STATE_EXPANDED: {
                dateStripView.setVisibility(View.GONE);
                if (bottomSheetOverlay.getVisibility() == View.VISIBLE) {
                    restoreTaskList();
                }
                if (newOrderButton.getVisibility() == View.VISIBLE) {
                    layoutParams.setMargins(0, 0, 0, Utils.dpToPx(this, 70.0F));
                    rvParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    layoutParams.setMargins(0, 0, 0, 0);
                    rvParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                taskRecyclerView.setLayoutParams(rvParams);
                refreshLayout.setLayoutParams(layoutParams);

                navigationFab.hide();
                currentLocationFab.hide();

                previousTaskImage.setVisibility(View.GONE);
                nextTaskImage.setVisibility(View.GONE);
            }
            break;

            case BottomSheetBehavior.STATE_COLLAPSED: {
                if (bottomSheetBehavior.getPeekHeight() > Utils.dpToPx(this, 30.0F)) {
                    if (bottomSheetOverlay.getVisibility() == View.GONE) {
                        rvParams.height = Utils.dpToPx(this, 70.0F);
                        taskRecyclerView.setLayoutParams(rvParams);
                        currentIndex = 0;

                        showTaskAtPosition(false);
                        if (tasksAdapter != null && tasksAdapter.getItemCount() > 1 && dateStripView.getVisibility() != View.VISIBLE) {
                            previousTaskImage.setVisibility(View.VISIBLE);
                        }
                        if (noTaskFrame.getVisibility() != View.VISIBLE && dateStripView.getVisibility() != View.VISIBLE) {
                            navigationFab.show();
                            currentLocationFab.show();
                        }

                        layoutParams.setMargins(0, 0, 0, 0);
                        refreshLayout.setLayoutParams(layoutParams);
                    }
                }

                if (dateStripView.getVisibility() == View.VISIBLE) {
                    bottomSheetBehavior.setPeekHeight(Utils.dpToPx(this, 30.0F));
                    navigationFab.hide();
                }
            }
            break;

            case BottomSheetBehavior.STATE_SETTLING: {
                navigationFab.hide();
                currentLocationFab.hide();

                if (newOrderButton.getVisibility() == View.VISIBLE || dateStripView.getVisibility() == View.VISIBLE) {
                    navigationFabParams.setMargins(0, 0, Utils.dpToPx(this, 28.0F), Utils.dpToPx(this, 132.0F));
                    currentLocationFabParams.setMargins(Utils.dpToPx(this, 28.0F), 0, 0, Utils.dpToPx(this, 170.0F));
                    navigationFab.setLayoutParams(navigationFabParams);
                    currentLocationFab.setLayoutParams(currentLocationFabParams);
                    bottomSheetBehavior.setPeekHeight(Utils.dpToPx(this, 160.0F));
                } else {
                    navigationFabParams.setMargins(0, 0, Utils.dpToPx(this, 28.0F), Utils.dpToPx(this, 82.0F));
                    currentLocationFabParams.setMargins(Utils.dpToPx(this, 28.0F), 0, 0, Utils.dpToPx(this, 120.0F));
                    navigationFab.setLayoutParams(navigationFabParams);
                    currentLocationFab.setLayoutParams(currentLocationFabParams);
                    bottomSheetBehavior.setPeekHeight(Utils.dpToPx(this, 110.0F));
                }

            }
            break;

            default:
                break;
        }

    }


    /**
     * Builds the 42 calendar cells of the displayed month, padded with days of the neighbouring months.
     */

    private void buildCalendarDates() {
        calendarDates = new ArrayList<>();
        ArrayList<DateItem> dates = dateUtils.getDatesOfMonth(calendarMonth, calendarYear);
        DateItem item1 = dates.get(0);
        GregorianCalendar cal = new GregorianCalendar(item1.getYear(), item1.getMonth(), item1.getDay());

        int firstDayIndex = dateUtils.getField(cal, Calendar.DAY_OF_WEEK);
        int prevDaysToDisplay;

        if (calendarMonth == 0) {
            int previousMonth = 11;
            int previousYear = calendarYear - 1;
            prevDaysToDisplay = dateUtils.getDaysInMonth(previousMonth, previousYear);
        } else {
            int previousMonth = calendarMonth - 1;
            prevDaysToDisplay = dateUtils
                    .getDaysInMonth(previousMonth, calendarYear);
        }

        for (int index = 0; index < dates.size(); index++) {
            DateInfo date = new DateInfo();
            date.setDate(dates.get(index));
            this.calendarDates.add(date);
        }

        for (int index = 0; index < firstDayIndex - 1; index++) {
            DateItem item = DateItem.ofDay(prevDaysToDisplay);
            DateInfo date = new DateInfo();
            date.setDate(item);
            date.setOtherMonth(true);
            this.calendarDates.add(0, date);
            prevDaysToDisplay--;
        }

        int nextDaysToDisplay = 42 - this.calendarDates.size();

        for (int index = 1; index <= nextDaysToDisplay; index++) {
            DateItem item = DateItem.ofDay(index);
            DateInfo date = new DateInfo();
            date.setDate(item);
            date.setOtherMonth(true);
            this.calendarDates.add(date);
            dates.add(DateItem.ofDay(index));
        }

        setupCalendarAdapter();
    }


    private void retryLoadTasks(int requestCode, Bundle extras) {

        if (!NetworkUtils.isConnected(HomeActivity.this)) {
            Utils.showToast(this, getString(R.string.internet_connectivity_issue_text));
            return;
        }else {
            RealmOperations.syncPendingData(this, false, "");
        }


    }



    private void updateFilterIcons() {
        if (filters != null) {

            searchEditText.setText(filters.getQuery());
            searchEditText.setSelection(searchEditText.getText().length());

            if (filtersActive) {
                if (filters.getTags().isEmpty()) {

                    updateFilterItem(false, assignTickImage, assignLabel, assignedCountText);
                    updateFilterItem(false, startedIcon, startedLabel, startedCountText);
                    updateFilterItem(false, successfulIcon, completedLabel, successfulCountText);
                    updateFilterItem(false, failedIcon, failedLabel, failedCountText);
                    updateFilterItem(false, arrivedIcon, arrivedLabel, arrivedCountText);
                    updateFilterItem(false, acceptedIcon, acceptedLabel, acceptedCountText);
                    updateFilterItem(false, canceledIcon, canceledLabel, canceledCountText);
                    clearStatusLayout.setVisibility(View.GONE);

                } else {
                    filtersApplied = true;
                    for (String value : filters.getTags()) {
                        Constants.TaskStatus status = Constants
                                .TaskStatus.getTaskStatusByValue(Utils.parseIntSafe(value));
                        switch (status) {
                            case SUCCESSFUL:
                                clearStatusLayout.setVisibility(View.VISIBLE);
                                updateFilterItem(true, successfulIcon, completedLabel, successfulCountText);
                                break;
                            case FAILED:
                                clearStatusLayout.setVisibility(View.VISIBLE);
                                updateFilterItem(true, failedIcon, failedLabel, failedCountText);
                                break;
                            case CANCELED:
                                clearStatusLayout.setVisibility(View.VISIBLE);
                                updateFilterItem(true, canceledIcon, canceledLabel, canceledCountText);
                                break;
                            default:
                                break;
                        }
                    }
                }
            } else {
                if (filters.getNames().isEmpty()) {

                    updateFilterItem(false, assignTickImage, assignLabel, assignedCountText);
                    updateFilterItem(false, startedIcon, startedLabel, startedCountText);
                    updateFilterItem(false, successfulIcon, completedLabel, successfulCountText);
                    updateFilterItem(false, failedIcon, failedLabel, failedCountText);
                    updateFilterItem(false, arrivedIcon, arrivedLabel, arrivedCountText);
                    updateFilterItem(false, acceptedIcon, acceptedLabel, acceptedCountText);
                    updateFilterItem(false, canceledIcon, canceledLabel, canceledCountText);
                    clearStatusLayout.setVisibility(View.GONE);

                } else {
                    filtersApplied = true;
                    for (String value : filters.getNames()) {
                        Constants.TaskStatus status = Constants
                                .TaskStatus.getTaskStatusByValue(Utils.parseIntSafe(value));
                        switch (status) {
                            case ASSIGNED:
                                clearStatusLayout.setVisibility(View.VISIBLE);
                                updateFilterItem(true, assignTickImage, assignLabel, assignedCountText);
                                break;
                            case STARTED:
                                clearStatusLayout.setVisibility(View.VISIBLE);
                                updateFilterItem(true, startedIcon, startedLabel, startedCountText);
                                break;
                            case ARRIVED:
                                clearStatusLayout.setVisibility(View.VISIBLE);
                                updateFilterItem(true, arrivedIcon, arrivedLabel, arrivedCountText);
                                break;
                            case ACCEPTED:
                                clearStatusLayout.setVisibility(View.VISIBLE);
                                updateFilterItem(true, acceptedIcon, acceptedLabel, acceptedCountText);
                                break;
                            default:
                                break;
                        }
                    }
                }

            }
        }
    }



    private boolean hasPendingDependency() {

        for (Task task : taskList) {
            if (task.getFields() != null && task.getFields().getDependency() != null &&
                    (task.getFields().getDependency().getType() == 4)
                    && task.getFields().getDependency().isEnabled()
                    && task.getFields().getDependency().isPending()) {

                Dependencies.setPoolEnabled(this, true);
                return true;
            }
        }
        return false;
    }


    private void openSettings() {
        AppManager.getInstance().logEvent("hamburger_settings");
        Bundle extras = new Bundle();
        extras.putParcelable(FleetInfo.class.getName(), fleetInfo);
        Transition.startActivityForResult(this, SettingsActivity.class,
                508, extras);
    }


    private void animateFadeOut(final View view, final View previousParent,
                                final View currentParent, final View selectedIcon, final View unSelectedIcon,
                                final View statusIcon, final int swipeDirection) {
        YoYo.with(Techniques.FadeOut)
                .withListener(
                        new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                selectedIcon.setVisibility(View.VISIBLE);
                                unSelectedIcon.setVisibility(View.INVISIBLE);
                                statusIcon.setVisibility(View.VISIBLE);
                                previousParent.setVisibility(View.GONE);
                                currentParent.setVisibility(View.VISIBLE);
                                YoYo.with(Techniques.FadeIn).duration(200)
                                        .playOn(view);

                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {
                            }
                        }).duration(100).playOn(view);

    }


    private void updateFilterVisibility() {
        int visible = (isViewVisible(distanceTickImage) || isViewVisible(sortingTimeImage) || isViewVisible(poolSortIcon)) ? View.VISIBLE : View.GONE;
        clearSortingLayout.setVisibility(visible);
    }



    private void removeTouchListeners() {
        tutorialsParentLayout.setOnTouchListener(null);
        fleetText.setOnClickListener(null);
    }


    private void showStartChatDialog(String orderId) {
        OptionsDialog.Listener confirmationDialogListener = new OptionsDialog.Listener() {

            @Override
            public void onPositiveAction(int requestCode, Bundle extras) {

                bottomSheetBehavior.setPeekHeight(Utils.dpToPx(HomeActivity.this, 30.0F));

            }

            @Override
            public void onNegativeAction(int requestCode, Bundle extras) {
            }
        };

        OptionsDialog confirmationDialog = new OptionsDialog.Builder(this)
                .setMessage(orderId).setPositiveText(Restring.getString(this, R.string.start_chat))
                .setNegativeText(Restring.getString(this, R.string.cancel))
                .setListener(confirmationDialogListener).build();
        confirmationDialog.show();
    }


    private void showScanDialog(String message) {
        OptionsDialog.Listener confirmationDialogListener = new OptionsDialog.Listener() {

            @Override
            public void onPositiveAction(int requestCode, Bundle extras) {
                IntentIntegrator integrator = new IntentIntegrator(HomeActivity.this);
                integrator.setOrientationLocked(false);
                integrator.setCaptureActivity(CustomScannerActivity.class);
                integrator.initiateScan();

            }

            @Override
            public void onNegativeAction(int requestCode, Bundle extras) {


            }
        };

        OptionsDialog confirmationDialog = new OptionsDialog.Builder(this)
                .setMessage(message)
                .setListener(confirmationDialogListener).build();
        confirmationDialog.show();
    }


    /**
     * To send the current captured image to the server that initiates of face comparison.
     */

    private void startFaceComparison() {
        final String fileAbsolutePath = imageUtils.processTempImageForCompare();
        if (fileAbsolutePath == null) {
            Utils.showSnackbarOnView(this,
                    Restring.getString(this, R.string.could_not_read_from_source_text),
                    findViewById(R.id.rlParent), 0);
            return;
        }

        if (!AppManager.getInstance().isOnlineStatus(HomeActivity.this)) {
            ProgressDialog.show(this);
            AppManager.getInstance().uploadFile(
                    HomeActivity.this,
                    fileAbsolutePath,
                    "face_compare_attempts",
                    new AWSUploadListener() {

                        @Override
                        public void onUploaded(String fileUrl) {
                            // On success the dialog is dismissed and the returned URL is sent for
                            // verification.
                            ProgressDialog.dismiss();
                            runWithLocation(fileUrl);
                        }

                        @Override
                        public void onError(String message) {
                            ProgressDialog.dismiss();
                            Utils.showSnackbarOnView(HomeActivity.this,
                                    Restring.getString(HomeActivity.this, R.string.unable_to_upload_image_text),
                                    findViewById(R.id.rlParent), 0);
                        }
                    });
        } else {
            Utils.showSnackbarOnView(
                    HomeActivity.this,
                    Restring.getString(this, R.string.you_are_already_on_duty),

                    findViewById(R.id.rlParent), 0);
        }
    }


    /**
     * Invoked when the user picks a date on the calendar.
     */

    @Override
    public void onDateSelected(String selectedDate) {
        Date tempDate = DateUtils.getInstance()
                .parseDate(selectedDate, this);
        this.selectedDate = DateUtils.getInstance().formatDate(tempDate,
                "yyyy-MM-dd");
    }


    @Override
    public boolean isDateSelected(DateItem date) {
        // This compares against currentDate, not the date stored by onDateSelected. A midnight
        // time is appended so the date-only string can be parsed as a full timestamp. The DateItem
        // month must be zero-based to match Calendar.MONTH.
        Date tempDate = DateUtils.getInstance()
                .parseDate(currentDate + " 00:00:00", this);
        Calendar instance = Calendar.getInstance();
        instance.setTime(tempDate);
        return date.getDay() == instance.get(Calendar.DAY_OF_MONTH)
                && date.getMonth() == instance.get(Calendar.MONTH)
                && date.getYear() == instance.get(Calendar.YEAR);
    }

    private TextView earningLabel;

    private ArrayList<String> pendingTags = new ArrayList<>();

    private boolean hasInitialized = false;

    private Runnable pendingCameraRunnable;




    public ArrayList<Task> findSimilarTasks(Task task) {
        ArrayList<Task> similarTasks = new ArrayList<>();
        if (taskList != null && !taskList.isEmpty()) {
            if (task.isIndependent()) {
                for (Task taskToCompare : taskList) {
                    if (taskToCompare.isIndependent() && !taskToCompare.isFinished())
                        similarTasks.add(taskToCompare);
                }
            } else {
                for (Task taskToCompare : taskList) {
                    if (task.getGroupId() == taskToCompare.getGroupId() && !taskToCompare.isFinished())
                        similarTasks.add(taskToCompare);
                }
            }
        }
        return similarTasks;
    }


    @Override
    public void onDateTasksChanged(DateTasks dateTasks) {
        if (dateTasks == null)
            return;
        allCountText.setText(dateTasks.getPendingCount());
        historyText.setText(dateTasks.getCompletedCount());
    }


    public Filters getFilters() {
        return filters;
    }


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
        RestClient.getClient(HomeActivity.this).faceCompare(params.getMap()).enqueue(new ResponseResolver<CommonResponse>(this, true, true) {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                if (isFace) {
                    Toaster.showToast("face compare result  " + result);
                    Utils.showSnackbar(HomeActivity.this, Restring.getString(HomeActivity.this, R.string.identity_success), 1);
                    setDutyStatus(true);
                } else {
                    Toaster.showErrorToast("face compare result  " + result);
                    if (fleetInfo.isChatEnabled()) {
                        new Handler().postDelayed(() -> showCompareError(), 250);
                    } else
                        Utils.showSnackbar(HomeActivity.this, Restring.getString(HomeActivity.this, R.string.face_compare_error), 0);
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


    public void setTasks(ArrayList<Task> taskList) {
        this.taskList = taskList;
        if (filters != null)
            searchTasks(filters.getQuery());
        else
            updateTaskList(taskList);
    }


    public void updateNotificationBadge() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    NotificationOperations notificationOperations = new NotificationOperations(HomeActivity.this);
                    int notificationCount = notificationOperations.getUnseenNotifications().size();
                    if (notificationCount > 0) {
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
        if (type == 1) {
            appManager.openNewTaskActivity();
        } else if (type == 2 || type == 4 || type == 6 || type == 8)
            fetchTasks(currentDate, false);
    }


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
        refreshLayout.setRefreshing(false);
        noTaskRefreshLayout.setRefreshing(false);
        Utils.hideKeyboard(this);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 301:
                    if (imageUtils.isImageCaptured()) {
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
                        hasInitialized = bundle.getBoolean("should_api_hit");
                        if (!Utils.isBlank(bundle.getString("job_status_changed")))
                            Utils.showSnackbar(this, deleteMessage, 1);
                        else if (!Utils.isBlank(deleteMessage))
                            Utils.showSnackbar(this, deleteMessage, 0);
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
                        AppManager.getInstance().sendHomeRefreshBroadcast(this, intent.getStringExtra("home_refresh"));
                    // The new order button is shown only while new tasks are pending.
                    processNewTasks();

                    Bundle bundle = intent != null ? intent.getExtras() : null;
                    if (bundle != null) {
                        Task task = bundle.getParcelable(Task.class.getName());
                        bundle.putBoolean("should_api_hit", true);
                        if (task != null) {
                            Log.d(logTag, "Request Code :: OPEN NEW TASK");
                            Transition.startActivityForResult(this, TaxiActivity.class, 552, bundle);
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
                    fleetInfo = AppManager.getInstance().getFleetInfo();
                    restoreTaskList();
                    break;
                }
                case 558:
                    restoreTaskList();
                    break;
                case 507: {
                    Bundle bundle = intent.getExtras();
                    if (filtersActive) {
                        if (bundle != null) {
                            String deleteMessage = bundle.getString("delete_message");
                            hasInitialized = bundle.getBoolean("should_api_hit");
                            if (bundle.getString("job_status_changed") != null && !bundle.getString("job_status_changed").isEmpty())
                                Utils.showSnackbar(this, deleteMessage, 1);
                            else if (!Utils.isBlank(deleteMessage))
                                Utils.showSnackbar(this, deleteMessage, 0);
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
                                Utils.showSnackbar(this, deleteMessage, 1);
                            else if (!Utils.isBlank(deleteMessage))
                                Utils.showSnackbar(this, deleteMessage, 0);
                            if (isRefresh) {
                                fetchTasks(selectedDate, false);
                                return;
                            } else if (bundle.getBoolean("reload_tasks_list", false)) {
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
                    filters = Dependencies.getHomeFilters(this);
                    if (bundle != null && bundle.getBoolean("should_api_hit")) {
                        fetchTasks(currentDate, false);
                    } else if (bundle != null && !selectedDate.equals(bundle.getString("selected_date"))) {
                        currentDate = bundle.getString("selected_date");
                        fetchTasks(currentDate, false);
                    } else {
                        if (filters != null) {
                            searchTasks(filters.getQuery());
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
                default: {
                    // Any other request code is treated as a possible barcode scan result
                    IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
                    if (scanResult != null) {
                        restoreTaskList();
                        if (null != scanResult.getContents())
                            searchByBarcode(scanResult.getContents());
                    }
                    break;
                }
            }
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
            Transition.finishWithTransition(this);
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
        if (location != null && (location.getLatitude() != 0.0 || location.getLongitude() != 0.0)) {
            LocationUtils.saveLocation(this, location);
            if (locationFetcher != null)
                locationFetcher.stopLocationUpdates();
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (uiHandler != null && pendingCameraRunnable != null) {
            uiHandler.removeCallbacks(pendingCameraRunnable);
        }

        if (fleetInfo == null)
            fleetInfo = getFleetInfo();
        if (fleetInfo == null || !fleetInfo.isFaceVerificationEnabled()) {
            setDutyStatus(isChecked);
        } else {
            if (AppManager.getInstance().isOnlineStatus(this) == isChecked) {
                return;
            } else {
                assignedSwitch.setEnabled(false);
                fleetStatusSwitch.setEnabled(false);
                dutySwitchTertiary.setEnabled(false);

                if (isChecked) {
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
                    if (fleetInfo.hasFleetImage() && Dependencies.getRawBytes() == null)
                        ImageUtils.downloadImage(fleetInfo.getFleetImage(), this);

                    Utils.showSnackbar(this, getString(R.string.redirecting_to_camera), 1);

                    imageUtils.cameraRequestCode = 301;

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

    private boolean isInBackground;

    private Boolean isTagFilter = false;



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obvalin_home);
        startLocationUpdates();
        bindViews();
        setupFloatingMenu();
        onLoginDataReceived(AppManager.getInstance().getLoginData(this));
    }

    private int refreshDelayMs = 1000;






    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.llAvailable) {
            Bundle bundle = new Bundle();
            bundle.putString("selected_date", selectedDate);
            Transition.startActivityForResult(this, FreeLancerTaskActivity.class, 553, bundle);
        } else if (viewId == R.id.llBack) {
            onBackPressed();
        } else if (viewId == R.id.imgNextTask) {
            // Debounce guard that drops rapid repeated taps, so a burst of taps moves currentIndex
            // by only one.
            if (!Utils.isDebounceElapsed()) {
                return;
            }
            currentIndex += 1;
            showTaskAtPosition(true);
        } else if (viewId == R.id.imgPreviousTask) {
            if (!Utils.isDebounceElapsed()) {
                return;
            }
            currentIndex -= 1;
            showTaskAtPosition(true);
        } else if (viewId == R.id.fabNavigation) {
            if (!Utils.isDebounceElapsed()) {
                return;
            }
            if (selectedTask != null && selectedTask.getLatLng() != null) {
                Utils.navigateToLocation(this, selectedTask.getLatLng());
            } else {
                Utils.showSnackbar(this, Restring.getLocalizedString(this,R.string.no_location_found), 0);
            }
        } else if (viewId == R.id.btnNewOrder) {
        if (!Utils.isDebounceElapsed()) {
            return;
        }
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
            new IntentIntegrator(HomeActivity.this).setOrientationLocked(false).setCaptureActivity(CustomScannerActivity.class).initiateScan();
        } else if (viewId == R.id.rlNotifications) {
            if (!Utils.isDebounceElapsed()) {
                return;
            }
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

            if(selectedDate!= null &&  !currentDate.equals(selectedDate)){
                calendarAdapter.notifyDataSetChanged();
        }
            animateCalendar(true);
        } else if (viewId == R.id.tvMonthYear) {
        refreshIfMonthChanged();
        }else if (viewId == R.id.btnPrevious) {
        moveToPreviousMonth();
        } else if (viewId == R.id.btnNext) {
        showNextMonth();
        }else if (viewId == R.id.btnViewTasks) {
        AppManager.getInstance().logEvent("calender_view_tasks");
        dateStripView.setVisibility(View.GONE);
        currentDate = selectedDate;
        refreshTasks2();
        } else if (viewId == R.id.llToday) {
        animateCalendar(true);
        fetchTasks(null,false);
        calendarAdapter.notifyDataSetChanged();
    } else if (viewId == R.id.rlClearStatus) {
        clearStatusLayout.setVisibility(View.GONE);
            if (clearTemplateLayout.getVisibility() == View.GONE &&
                    clearStatusLayout.getVisibility() == View.GONE &&
                    clearSortingLayout.getVisibility() == View.GONE &&
                    clearKeywordLayout.getVisibility() == View.GONE) {
                filtersApplied = false;
            }
        if (filters != null) {
            // filtersActive decides whether the status filter is stored as tags or as names. Only
            // that list is cleared.
            if (filtersActive) filters.setTags(null);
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
            filters.setType(Constants.TaskSortingFilter.DEFAULT.code);
            updateSortingIcons();
            saveFilters();
        }
        hideClearButtonIfEmpty();
        }else if (viewId == R.id.rlClearTemplate) {
        if (templates != null && filters != null) {
            if (clearTemplateLayout.getVisibility() == View.GONE &&
                    clearStatusLayout.getVisibility() == View.GONE &&
                    clearSortingLayout.getVisibility() == View.GONE) {
                filtersApplied = false;
            }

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
        if(clearTemplateLayout.getVisibility() == View.VISIBLE || clearSortingLayout.getVisibility() == View.VISIBLE || clearStatusLayout.getVisibility() == View.VISIBLE || clearKeywordLayout.getVisibility() == View.VISIBLE){
            filtersApplied = true;
        }
        saveFilters();
        animateFilterPanel(false);
        Utils.hideKeyboardFor(this,searchEditText);
    } else if (viewId == R.id.tvTutorialsNext) {
        if (tutorialStep == 5) {
            resetViews();
        } else {
            showNextTutorialStep();  }
        } else if (viewId == R.id.tvTutorialSkip) {
        resetViews();
    }
    else if (viewId == R.id.btnTravelSummary) {
        fetchPathHistory(currentDate);
        showBottomSheetAnimated();
}
        else if (viewId == R.id.llHistory) {
        if (NetworkUtils.isConnected(this)) {
            bottomSheetBehavior.setPeekHeight(Utils.dpToPx(this, 30.0F));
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
                    googleMap.setMyLocationEnabled(true);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
            applyMapTheme();
            LatLng currentLatlng = new LatLng(LocationUtils.latitude, LocationUtils.longitude);
            googleMap.getUiSettings().setCompassEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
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
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(currentLatlng).zoom(13).tilt(41.25f).build()));
        }
    }






    @Override
    public boolean onMarkerClick(Marker marker) {
        if (selectedTask == null) {
            return false;
        }
        /**
         * restore the default icon on the previously selected marker
         */
        if (selectedMarker != null) {
            selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(selectedTask.getMarkerResourceId()));
        }

        // change selected task if user clicked on marker
        String markerTaskId = marker.getTitle();
        int position = 0;
        if (filteredTasks == null) {
            return false;
        }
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
        selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(selectedTask.getSelectedMarkerResourceId()));

        if (position != currentIndex) {
            currentIndex = position;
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
        if (requestCode == PERMISSIONS_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            }
            return;
        }

        if(!(permissions.length > 0)){
            return;
        }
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
            if (requestCode == 12) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(logTag6, "Permission granted successfully");
                }
            }
        } else {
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
        if (!isCreating) {
            AppManager.getInstance().checkBackgroundLocationPermission(this);
            updateDutySwitches(getAppManager().isOnlineStatus(this));
            if (divider.getVisibility() == View.VISIBLE) {
                bottomSheetBehavior.setPeekHeight(Utils.dpToPx(this, 30.0F));
            }
            Log.d(logTag6, HomeActivity.class.getName() + " :: onResume");
            boolean newTask = processNewTasks();
            if (newTask) {
                getAppManager().setOnlineStatusSet(false);
                newOrderButton.performClick();
                isInBackground = true;
            }
            if (pendingRefresh) {
                pendingRefresh = false;
                isInBackground = true;
            }
            if (isInBackground) {
                try {
                    handler.removeCallbacks(refreshRunnable);
                    isInBackground = false;
                    if (newTask) {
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
        outState.putString("current_date", currentDate);
        outState.putParcelable(FleetInfo.class.getName(), fleetInfo);
        super.onSaveInstanceState(outState);
    }



    protected void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("home_refresh_data"));
    }
}
