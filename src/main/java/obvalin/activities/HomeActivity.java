package obvalin.activities;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.view.View;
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

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import obvalin.adapter.CalendarAdapter;
import obvalin.adapter.TasksAsListAdapter;
import obvalin.agent.sdk.R$drawable;
import obvalin.agent.sdk.R$id;
import obvalin.agent.sdk.R$string;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants$AppStatus;
import obvalin.appdata.Constants$TaskSortingFilter;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.dialog.AlertDialog;
import obvalin.dialog.TaskNotificationDialog$Listener;
import obvalin.listener.CalenderListener;
import obvalin.location.LocationFetcher;
import obvalin.location.LocationUtils;
import obvalin.model.DateInfo;
import obvalin.model.Filters;
import obvalin.model.FleetInfo;
import obvalin.model.FullDayTaskData;
import obvalin.model.LoginData;
import obvalin.model.NewTaskData;
import obvalin.model.Task;
import obvalin.model.Template;
import obvalin.model.userdata.RuleDefinationLocal;
import obvalin.model.userdata.RuleDefinition;
import obvalin.plugin.MyGridView;
import obvalin.structure.BaseActivity;
import obvalin.utility.DateUtils;
import obvalin.utility.ImageUtils;
import obvalin.utility.Log;
import obvalin.utility.Utils;

public class HomeActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        View.OnClickListener, TaskNotificationDialog$Listener, CompoundButton.OnCheckedChangeListener, CalenderListener,
        LocationFetcher.OnLocationChangedListener {
    private TextView tvArrivedLabel;
    private ImageView ivPreviousMonth;
    private boolean isSwipeRefresh;
    private boolean pendingRefresh;
    private TextView tvStartedCount;
    private ImageView ivNextMonth;
    private boolean isLoading;
    private long lastRefreshTime;
    private TextView tvSuccessfulLabel;
    private ImageView ivStatusArrow;
    private AppManager appManager;
    private String refreshSource;
    private TextView tvArrivedCount;
    private ImageView ivSortingArrow;
    private TasksAsListAdapter tasksAdapter;
    private TextView tvSuccessfulCount;
    private ImageView ivTemplateArrow;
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
    private TextView tvNoTaskMessage;
    private View viewMapLayout;
    private ArrayList<Marker> markers;
    private FloatingActionButton fabNavigate;
    private TextView tvFailedCount;
    private View viewListLayout;
    private Marker selectedMarker;
    private FloatingActionButton fabScan;
    private TextView tvDate;
    private View viewStatusDivider;
    private Task selectedTask;
    private TextView tvNext;
    private View viewSortingDivider;
    FleetInfo fleetInfo;
    private TextView tvTutorialMenu;
    private View viewTemplateDivider;
    private FullDayTaskData fullDayTaskData;
    private TextView tvTutorialStepFive;
    private View viewCalendar;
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
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvMonthName;
    private RelativeLayout rlTemplateHeader;
    private MyGridView gvCalendar;
    private TextView tvYear;
    private RelativeLayout rlSearch;
    private DateUtils dateUtils;
    private TextView tvTutorialTaskStatus;
    private RelativeLayout rlTutorialStepThree;
    private TextView tvTodayDate;
    private RelativeLayout rlTutorialBottom;
    private ArrayList<DateInfo> calendarDates;
    private TextView tvPendingCount;
    private RelativeLayout rlTutorialParent;
    private CalendarAdapter calendarAdapter;
    private TextView tvCompleteCount;
    private RelativeLayout rlNoTask;
    private ShimmerFrameLayout shimmerLayout;
    private TextView tvTimeLabel;
    private RelativeLayout rlFilter;
    private Filters filters;
    private TextView tvDistanceLabel;
    private RelativeLayout rlTravelSummary;
    private EditText etSearch;
    private TextView tvHoursWorked;
    private RelativeLayout rlClearStatus;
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
    private Button btnScanTasks;
    private Button btnTravelSummary;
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
    private LocationFetcher locationFetcher;
    private ImageView ivClearSearch;
    private String notificationDate;
    private Snackbar snackbar;
    private ImageView ivFilter;
    private String selectedDate;
    private ImageView ivTutorialMenuHighlight;
    private int calendarMonth;
    private View viewAvailableTasks;
    private ImageView ivNoTask;
    private View viewNoTask;
    private ImageView ivProfile;
    private int currentMonth;
    private Button btnGoOnDuty;
    private ImageView ivTutorialStepFive;
    private int calendarYear;
    private LinearLayout llDutyOff;
    private ImageView ivNotifications;
    private int currentYear;
    private TextView tvAvailableTasks;
    private TextView tvAllCount;
    private ImageView ivTutorialArrowMenu;
    private CoordinatorLayout.LayoutParams locationFabParams;
    private AlertDialog alertDialog;
    private TextView tvAssignedLabel;
    private ImageView ivTutorialArrowSwipe;
    private CoordinatorLayout.LayoutParams listFabParams;
    private TextView tvAssignedCount;
    private ImageView ivTutorialArrowCalendar;
    private FrameLayout flCalendarFrame;
    private TextView tvAcceptedLabel;
    private ImageView ivTutorialArrowThree;
    private FrameLayout flBottomFrame;
    private TextView tvAcceptedCount;
    private ImageView ivTutorialArrowFive;
    private FloatingActionButton fabLocation;
    private TextView tvStartedLabel;
    ImageView ivTutorialArrowSix;
    private FloatingActionButton fabList;
    private final String TAG = HomeActivity.class.getName();
    private final int clearSortingId = R$id.rlClearSorting;
    private int tutorialStep = 0;
    private ArrayList<String> selectedStatuses = new ArrayList<>();
    private Boolean forceRefresh = Boolean.FALSE;
    private boolean isMapReady = false;
    private long lastClickTime = 0L;
    private Handler refreshHandler = new Handler();
    private int refreshDelay = 1000;
    private int minRefreshInterval = 6000;
    private boolean isTutorialActive = false;
    private boolean isReceiverRegistered = false;
    private int selectedTabIndex = 0;
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            HomeActivity activity = HomeActivity.this;
            // A date taken from a notification wins over the date chosen on screen.
            activity.fetchTasks(activity.notificationDate != null ? HomeActivity.this.notificationDate : HomeActivity.this.selectedDate, false);
        }
    };
    /**
     * Each broadcast cancels any queued refresh before posting a new one one second later. A burst
     * of broadcasts therefore collapses into a single fetch, made one second after the last of
     * them.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                HomeActivity.this.refreshSource = intent.getStringExtra("home_refresh");
                HomeActivity.this.refreshHandler.removeCallbacks(HomeActivity.this.refreshRunnable);
                // Tasks are only fetched right away when the app is in the foreground and this
                // screen is the current activity. Otherwise the request is only remembered in
                // pendingRefresh.
                if (AppManager.getInstance().getAppStatus() == Constants$AppStatus.IN_FOREGROUND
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
    private Handler handler = new Handler();

    /**
     * The calendar is hidden even while tasks are loading. The list, map and bottom views are only
     * restored once loading is done; until then a wait toast is shown instead.
     */
    private void hideCalendarView() {
        viewCalendar.setVisibility(View.GONE);
        if (isLoading) {
            Utils.showToast(this, Restring.getString(this, R$string.please_wait_text), 2);
            return;
        }
        viewListLayout.setVisibility(View.VISIBLE);
        fabLocation.l();
        fabList.l();
        viewMapLayout.setVisibility(View.GONE);
        flBottomFrame.setVisibility(View.GONE);
        btnScanTasks.setVisibility(View.GONE);
        bottomSheetBehavior.F0(Utils.dpToPx(this, 30.0F));
        bottomSheetBehavior.J0(4);
    }

    /**
     * Latitude 0.0 is treated as "no known position yet". In that case a fresh fix is fetched
     * first, and the same source, value and force flag are handed on once it arrives. Otherwise
     * the stored position is used straight away.
     */
    final void requestLocationUpdate(String source, float value, boolean force) {
        // no known position yet: fetch one first
        if (LocationUtils.latitude == 0.0) {
            HomeActivity activity = this;
            fetchCurrentLocation((location, locationSource) -> activity.onLocationFetched(source, value, force, location, locationSource));
            return;
        }
        handleLocationUpdate(source, value, force);
    }

    /**
     * Orders tasks nearest-first by repeatedly picking the closest remaining task, which takes
     * quadratic time in the list size. It expects a last known location to be available and is
     * only called with two or more tasks. The sorted list drives both the map markers and the
     * shown list.
     */
    private void sortTasksByDistance(ArrayList<Task> list) {
        Log.debug(TAG, "sortTasksAccordingToDistance");
        ArrayList<Task> remaining = new ArrayList<>();
        remaining.addAll(list);
        ArrayList<Task> sorted = new ArrayList<>();
        Location location = LocationUtils.getLastKnownLocation(this);
        int size = remaining.size();
        // repeatedly move the nearest remaining task to the sorted list
        while (size > 1) {
            Task nearest = null;
            size = remaining.size();
            int nearestDistance = -1;
            for (int index = 0; index < size; index++) {
                Task candidate = remaining.get(index);
                // Distances are cut down to whole metres, so two tasks 10.2 m and 10.9 m away
                // count as equally near.
                int distance = (int) location.distanceTo(LocationUtils.toLocation(candidate.getLatLng()));
                // Because the test uses <=, a tie goes to the later task in the list, not the
                // earlier one.
                if (nearestDistance == -1 || distance <= nearestDistance) {
                    nearest = candidate;
                    nearestDistance = distance;
                }
            }
            sorted.add(nearest);
            remaining.remove(nearest);
        }
        updateTaskMarkers(sorted);
        showTasks(sorted);
    }

    private void onTaskListRefresh() {
        if (!isLoading) {
            refreshSource = "home_refresh_swipe";
            // Swipe refreshes are throttled. If the previous one started no more than
            // minRefreshInterval (6000 ms) ago and no forced refresh is flagged, the spinner is
            // just stopped. For example, a refresh at 10000 ms followed by a swipe at 15000 ms
            // gives a gap of 5000, which is 6000 or less, so no fetch happens.
            if (System.currentTimeMillis() - lastRefreshTime <= minRefreshInterval && !forceRefresh) {
                stopRefreshing();
            } else {
                // The time is stamped before fetching, so the throttle window counts from the
                // start of this fetch, not its end.
                lastRefreshTime = System.currentTimeMillis();
                isSwipeRefresh = true;
                fetchTasks(selectedDate, true);
            }
        }
    }

    /**
     * Sorts the list by the sorting code held in the filters. A null list, or one with fewer than
     * two tasks, is shown unsorted, since there is nothing to order. Any non-default sorting marks
     * the filter icon as applied, but the default order leaves the icon untouched.
     */
    private void applyTaskSorting(ArrayList<Task> list) {
        Constants$TaskSortingFilter taskFilterByCode = Constants$TaskSortingFilter.getTaskFilterByCode(filters.getSortingCode());
        switch (taskFilterByCode) {
            case DEFAULT:
                showTasks(sortTasksByDefault(list));
                break;
            case TIME:
                if (list != null && list.size() > 1) {
                    sortTasksByTime(list);
                } else {
                    showTasks(list);
                }
                updateFilterIndicators(true);
                break;
            case DISTANCE:
                if (list != null && list.size() > 1) {
                    sortTasksByDistance(list);
                } else {
                    showTasks(list);
                }
                updateFilterIndicators(true);
                break;
            case POOL:
                if (list != null && list.size() > 1) {
                    sortTasksByPool(list);
                } else {
                    showTasks(list);
                }
                updateFilterIndicators(true);
                break;
            default:
                break;
        }
    }

    private void setLocalizedTexts() {
        tvTutorialMenu.setText(Restring.getString(this, R$string.tutorial_message_menu));
        tvTutorialCalendar.setText(Restring.getString(this, R$string.tutorial_message_calendar));
        tvTutorialSwipeDown.setText(Restring.getString(this, R$string.tutorial_message_swipe_down));
        tvTutorialTaskStatus.setText(Restring.getString(this, R$string.tutorial_task_status));
        tvAssignedLabel.setText(Restring.getString(this, R$string.assigned_text));
        tvAcceptedLabel.setText(Restring.getString(this, R$string.accepted_acknowledged_text));
        tvStartedLabel.setText(Restring.getString(this, R$string.started_text));
        tvArrivedLabel.setText(Restring.getString(this, R$string.arrived_text));
        tvSuccessfulLabel.setText(Restring.getString(this, R$string.successful_text));
        tvCanceledLabel.setText(Restring.getString(this, R$string.canceled_text));
        tvFailedLabel.setText(Restring.getString(this, R$string.failed_text));
        tvTimeLabel.setText(Restring.getString(this, R$string.time_text));
        tvDistanceLabel.setText(Restring.getString(this, R$string.distance_text));
        TextView nextView = tvNext;
        int next_text = R$string.next_text;
        nextView.setText(Restring.getString(this, next_text));
        btnApply.setText(Restring.getString(this, R$string.apply));
        tvMilesCoveredLabel.setText(Restring.getString(this, R$string.miles_covered_text));
        btnTravelSummary.setText(Restring.getString(this, R$string.travel_summary));
        TextView clearView = (TextView) findViewById(R$id.tvClear);
        int clear_text = R$string.clear_text;
        clearView.setText(Restring.getString(this, clear_text));
        ((TextView) findViewById(R$id.tvSorting)).setText(Restring.getString(this, R$string.sorting));
        ((TextView) findViewById(R$id.tvClearSorting)).setText(Restring.getString(this, clear_text));
        ((TextView) findViewById(R$id.tvTemplate)).setText(Restring.getString(this, R$string.template));
        ((TextView) findViewById(R$id.tvTodayDateLabel)).setText(Restring.getString(this, R$string.today));
        ((TextView) findViewById(R$id.tvCalendar)).setText(Restring.getString(this, R$string.calendar));
        TextView sundayView = (TextView) findViewById(R$id.tvSunday);
        int s = R$string.s;
        // The same one-letter string serves Sunday and Saturday, and another serves Tuesday and
        // Thursday.
        sundayView.setText(Restring.getString(this, s));
        ((TextView) findViewById(R$id.tvMonday)).setText(Restring.getString(this, R$string.m));
        TextView tuesdayView = (TextView) findViewById(R$id.tvTuesday);
        int t = R$string.t;
        tuesdayView.setText(Restring.getString(this, t));
        ((TextView) findViewById(R$id.tvWednesday)).setText(Restring.getString(this, R$string.w));
        ((TextView) findViewById(R$id.tvThursday)).setText(Restring.getString(this, t));
        ((TextView) findViewById(R$id.tvFriday)).setText(Restring.getString(this, R$string.f));
        ((TextView) findViewById(R$id.tvSaturday)).setText(Restring.getString(this, s));
        ((TextView) findViewById(R$id.tvPendingLabel)).setText(Restring.getString(this, R$string.pending_tasks));
        ((TextView) findViewById(R$id.tvCompleteLabel)).setText(Restring.getString(this, R$string.complete));
        ((TextView) findViewById(R$id.tvTutorialSkip)).setText(Restring.getString(this, R$string.skip_text));
        ((TextView) findViewById(R$id.tvTutorialsNext)).setText(Restring.getString(this, next_text));
        ((EditText) findViewById(R$id.etSearch)).setHint(Restring.getString(this, R$string.filter_search));
        ((TextView) findViewById(R$id.tvStatusLabel)).setText(Restring.getString(this, R$string.status));
        ((TextView) findViewById(R$id.tvNotifications)).setText(Restring.getString(this, R$string.notifications_text));
        ((TextView) findViewById(R$id.tvHistory)).setText(Restring.getString(this, R$string.history));
        ((TextView) findViewById(R$id.tvSchedules)).setText(Restring.getString(this, R$string.schedule_text));
        ((TextView) findViewById(R$id.tvEarning)).setText(Restring.getString(this, R$string.earnings));
        ((TextView) findViewById(R$id.tvSettings)).setText(Restring.getString(this, R$string.settings));
        ((TextView) findViewById(R$id.tvTutorialSideMenu)).setText(Restring.getString(this, R$string.tutorial));
        ((TextView) findViewById(R$id.tvSupport)).setText(Restring.getString(this, R$string.support));
        ((Button) findViewById(R$id.btnScanTasks)).setText(Restring.getString(this, R$string.scan_to_assign));
        ((TextView) findViewById(R$id.tvHoursLabel)).setText(Restring.getString(this, R$string.hours_text));
        ((TextView) findViewById(R$id.tvAllClear)).setText(Restring.getString(this, R$string.all_clear));
        ((TextView) findViewById(R$id.tvClearTemplate)).setText(Restring.getString(this, clear_text));
        TextView switchOnDutyView = (TextView) findViewById(R$id.tvSwitchOnDutyNoTaskLabel);
        int switch_on_your_duty = R$string.switch_on_your_duty;
        switchOnDutyView.setText(Restring.getString(this, switch_on_your_duty));
        ((TextView) findViewById(R$id.tvSwitchOnDutyLabel)).setText(Restring.getString(this, switch_on_your_duty));
        // When a custom task name is enabled, the label reads "available" followed by the
        // capitalised task name. Otherwise the fixed "available tasks" text is used.
        tvAvailableTasks.setText(getAppManager().isCustomTaskNameEnabled(this)
                ? Restring.getString(this, R$string.available) + " " + Utils.capitalize(getAppManager().getTaskName(this))
                : Restring.getString(this, R$string.available_tasks));
    }

    /**
     * Mirrors showNextTutorialStep and walks back by one step. Step 0 has nothing before it, so it
     * does nothing.
     */
    private void showPreviousTutorialStep() {
        int step = this.tutorialStep;
        if (step == 5) {
            // The margin is reset to zero to undo the 60 dp lift added when entering step 5.
            ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTutorialBottom.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            tvNext.setText(Restring.getString(this, R$string.next_text));
            goToPreviousTutorialStep(ivTutorialArrowSix, btnTutorialStepSix, tvTutorialStepSix, ivTutorialArrowFive, ivTutorialStepFive, tvTutorialStepFive, this.tutorialStep);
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
            goToPreviousTutorialStep(ivTutorialArrowCalendar, tvTutorialCalendarHighlight, tvTutorialCalendar, ivTutorialArrowMenu, ivTutorialMenuHighlight, tvTutorialMenu, this.tutorialStep);
        }
    }

    /**
     * Views are swapped when the bounce-in animation starts rather than when it ends, so the
     * calendar is visible and loading for the selected date while it animates.
     */
    private void showCalendarView() {
        setCalendarMode(true);
        YoYo.with(Techniques.BounceInUp).duration(250L).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                HomeActivity.this.viewCalendar.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.SlideOutDown).duration(200L).playOn(HomeActivity.this.flBottomFrame);
                HomeActivity.this.bottomSheetBehavior.J0(4);
                HomeActivity activity = HomeActivity.this;
                // The calendar is loaded for the currently selected date, not the current month.
                activity.loadCalendarForDate(activity.selectedDate);
                HomeActivity.this.bottomSheetBehavior.F0(Utils.dpToPx(HomeActivity.this, 30.0F));
                HomeActivity.this.fabLocation.l();
                HomeActivity.this.flCalendarFrame.setVisibility(View.VISIBLE);
                // Day-by-day arrows and the scan button are hidden while the calendar is open.
                HomeActivity.this.ivPreviousDay.setVisibility(View.GONE);
                HomeActivity.this.ivNextDay.setVisibility(View.GONE);
                HomeActivity.this.btnScanTasks.setVisibility(View.GONE);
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
     * Orders two tasks by their job time value using its natural ordering.
     */
    private static int compareByJobTime(Task task, Task other) {
        return task.getJobTime().compareTo(other.getJobTime());
    }

    /**
     * Theme mode 0 uses the black icon set and any other mode uses the white one. The no-task
     * image, title and message also switch between the "no result for the filters" wording and the
     * "nothing for this day" wording.
     */
    private void updateFilterIndicators(boolean filterApplied) {
        if (appManager.getThemeMode(this) == 0) {
            ivFilter.setImageResource(filterApplied ? R$drawable.filter_applied_black : R$drawable.ic_combined_shape_black);
        } else {
            ivFilter.setImageResource(filterApplied ? R$drawable.filter_applied_white : R$drawable.ic_combined_shape);
        }
        ivNoTask.setBackgroundResource(filterApplied ? R$drawable.ic_sad_face : R$drawable.ic_sun);
        tvNoTaskTitle.setText(Restring.getString(this, filterApplied ? R$string.no_result_found : R$string.all_clear));
        // With a custom task name, the message is built from the lowercased name followed by the
        // lowercased plural suffix string. Without one, a fixed message is used.
        String message = filterApplied
                ? appManager.isCustomTaskNameEnabled(this)
                ? Restring.getString(this, R$string.looks_like_there_are_no) + " " + getAppManager().getTaskName(this).toLowerCase()
                + Restring.getString(this, R$string.s_word).toLowerCase() + " "
                + Restring.getString(this, R$string.for_the_filters_applied) : Restring.getString(this, R$string.no_task_after_filter)
                : appManager.isCustomTaskNameEnabled(this)
                ? Restring.getString(this, R$string.looks_like_you_have_no) + " " + getAppManager().getTaskName(this).toLowerCase()
                + Restring.getString(this, R$string.s_word).toLowerCase() + " " + Restring.getString(this, R$string.for_this_day)
                : Restring.getString(this, R$string.no_task_message);
        tvNoTaskMessage.setText(message);
    }

    /**
     * Does nothing when no snackbar has been shown yet.
     */
    private void dismissSnackbar() {
        Snackbar snackbar = this.snackbar;
        if (snackbar != null) {
            snackbar.q();
        }
    }

    private void onNoTaskRefresh() {
        if (!isLoading) {
            refreshSource = "home_refresh_swipe";
            // Same throttle as the list refresh: within 6000 ms of the last refresh, and without
            // forceRefresh, the spinner is stopped and nothing is fetched.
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
     * Tutorial steps run from 0 to 5. Each step hides the current arrow, highlight and text and
     * shows those of the next step. The step index passed on is the one from before the move.
     */
    private void showNextTutorialStep() {
        int step = this.tutorialStep;
        if (step == 0) {
            resetTutorialViews();
            goToNextTutorialStep(ivTutorialArrowMenu, ivTutorialMenuHighlight, tvTutorialMenu, ivTutorialArrowCalendar, tvTutorialCalendarHighlight, tvTutorialCalendar, this.tutorialStep);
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
            // Before the final step, the bottom bar is lifted 60 dp and the "next" button reads
            // "done". Going back from step 5 undoes both.
            ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTutorialBottom.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, Utils.dpToPx(this, 60.0F));
            rlTutorialBottom.setLayoutParams(layoutParams);
            goToNextTutorialStep(ivTutorialArrowFive, ivTutorialStepFive, tvTutorialStepFive, ivTutorialArrowSix, btnTutorialStepSix, tvTutorialStepSix, this.tutorialStep);
            tvNext.setText(Restring.getString(this, R$string.done_text));
        }
    }

    /**
     * Stores the login data and sets up dependencies before reading any fleet data. The first
     * fleet entry is required to exist. Rule definitions are keyed by id, so a repeated id keeps
     * the last definition seen.
     */
    private void onLoginDataReceived(LoginData data) {
        AppManager.getInstance().saveLoginData(this, data);
        System.currentTimeMillis();
        Dependencies.init(this);
        List<FleetInfo> list = data.getFleetInfoList();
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
        // Both branches save, so the rule holder is stored even when it has no rules, replacing
        // whatever was saved before.
        if (ruleDefinationLocal.getRuleMap() != null && ruleDefinationLocal.getRuleMap().size() > 0) {
            Dependencies.saveRuleDefinitions(this, ruleDefinationLocal);
        } else {
            Dependencies.saveRuleDefinitions(this, ruleDefinationLocal);
        }
        // Screen setup runs only after the login data and rules have been saved.
        setupFromLoginData(data);
    }

    /**
     * Months run from 0 to 11. December (11) wraps to 0 and moves the year on by one, so month 11
     * of year Y becomes month 0 of year Y+1.
     */
    private void showNextMonth() {
        AppManager.getInstance().trackEvent("task_calendar_view_change_month");
        int month = this.calendarMonth;
        if (month == 11) {
            this.calendarMonth = 0;
            calendarYear++;
        } else {
            month++;
            this.calendarMonth = month;
        }
        refreshCalendar();
    }

    /**
     * One shared animation moves every tutorial arrow 10 px down and back every 500 ms without
     * end. Because it is a single instance, all the arrows move in step.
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
}
