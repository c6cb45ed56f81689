package obvalin.activities;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.google.zxing.integration.android.IntentIntegrator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import obvalin.adapter.CalendarAdapter;
import obvalin.adapter.TasksAsListAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.database.RealmOperations;
import obvalin.dialog.OptionsDialog;
import obvalin.dialog.ProgressDialog;
import obvalin.dialog.TaskNotificationDialog;
import obvalin.listener.CalenderListener;
import obvalin.listener.OnSwipeTouchListener;
import obvalin.location.LocationFetcher;
import obvalin.model.CustomField;
import obvalin.model.DateInfo;
import obvalin.model.DateItem;
import obvalin.model.Filters;
import obvalin.model.FleetInfo;
import obvalin.model.FullDayTaskData;
import obvalin.model.Task;
import obvalin.plugin.MyGridView;
import obvalin.structure.BaseActivity;
import obvalin.utility.DateUtils;
import obvalin.utility.ImageUtils;
import obvalin.utility.NetworkUtils;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

/**
 * Main Home screen of the app.
 * Displays the all tasks to the fleet. Provides with various options for the tasks.
 */
public class HomeActivity extends BaseActivity implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, View.OnClickListener,
        TaskNotificationDialog.Listener,
        CompoundButton.OnCheckedChangeListener, CalenderListener, LocationFetcher.OnLocationChangedListener {
    private TextView arrivedLabel;
    private boolean forceAdapterRefresh;
    private TextView arrivedCountText;
    private TextView completedLabel;
    private ImageView sortingTimeImage;
    private AppManager appManager;
    private String androidChannelId;
    private TextView successfulCountText;
    private ImageView distanceTickImage;
    private TasksAsListAdapter tasksAdapter;
    private TextView canceledCountText;
    private ImageView poolSortIcon;
    private BottomSheetBehavior bottomSheetBehavior;
    private TextView canceledLabel;
    private ImageView previousTaskImage;
    private GoogleMap googleMap;
    private TextView hintLabel;
    private TextView failedLabel;
    private ImageView nextTaskImage;
    private ArrayList<Task> taskList;
    private TextView failedCountText;
    private RecyclerView taskRecyclerView;
    private View statusView;
    private View divider;
    private ArrayList<Marker> taskMarkers;
    private FloatingActionButton fabSecondary;
    private TextView startedCountText;
    private View bottomSheetOverlay;
    private Marker selectedMarker;
    private FloatingActionButton bottomFab;
    private TextView notificationBadge;
    private Task selectedTask;
    private TextView fleetText;
    FleetInfo fleetInfo;
    private FullDayTaskData fullDayTaskData;
    private TextView historyText;
    private View dateStripView;
    private View sortingView;
    private RelativeLayout clearStatusLayout;
    private SwipeRefreshLayout refreshLayout;
    private RelativeLayout tutorialsParentLayout;
    private MyGridView calendarGrid;
    private DateUtils dateUtils;
    private ArrayList<DateInfo> calendarDates;
    private RelativeLayout sortingArrowLayout;
    private CalendarAdapter calendarAdapter;
    private RelativeLayout clearSortingLayout;
    private ShimmerFrameLayout shimmerLoading;
    private TextView timeSortLabel;
    private RelativeLayout filterLayout;
    private Filters filters;
    private TextView distanceSortLabel;
    private RelativeLayout templateArrowLayout;
    private EditText searchEditText;
    private RelativeLayout statusArrowLayout;
    private LinearLayout templateParentLayout;
    private ImageUtils imageUtils;
    private ArrayList<Task> filteredTasks;
    private TextView headerTitle;
    private TextView menuTutorialLabel;
    private ImageView assignTickImage;
    private ImageView acceptedIcon;
    private Button newOrderButton;
    private Button clearButton;
    private Button applyFilterButton;
    private ImageView startedIcon;
    private ImageView arrivedIcon;
    private ImageView successfulIcon;
    private ProgressBar progressBar;
    private ImageView canceledIcon;
    private ImageView failedIcon;
    private String currentDate;
    private String selectedDate;
    private int calendarMonth;
    private int mapStyle;
    private int calendarYear;
    private ImageView burgerButtonImage;
    private int scrollOffset;
    private TextView dateHeaderLabel;
    private CoordinatorLayout.LayoutParams bottomSheetParams;
    private TextView assignLabel;
    private CoordinatorLayout.LayoutParams currentLocationFabParams;
    private TextView assignedCountText;
    private FrameLayout bottomSheetFrame;
    private TextView acceptedLabel;
    private FrameLayout noTaskFrame;
    private TextView acceptedCountText;
    private FloatingActionButton navigationFab;
    private TextView startedLabel;
    private FloatingActionButton currentLocationFab;
    private final String logTag6 = HomeActivity.class.getName();
    private final int clearSortingId = R.id.rlClearSorting;
    private int tutorialStep = 0;
    private Boolean filtersActive = Boolean.FALSE;
    private long lastClickTime = 0L;
    private Handler handler = new Handler();
    private int updateInterval = 6000;
    private boolean isLocationServiceStarted = false;
    private boolean filtersApplied = false;
    private int payoutMethodId = 0;

    /**
     * Refreshes counts, map markers, the bottom-sheet list and the default selection for the given
     * tasks.
     */
    private void updateTaskList(ArrayList<Task> tasks) {
        if (fleetInfo == null) {
            fleetInfo = appManager.getFleetInfo();
        }

        // Locked tasks are flagged as recurring, but only while a sort or status filter has set
        // filtersApplied.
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
        // A null or empty list shows the no-task view and returns early. The map markers and the
        // adapter are left as they were, and loading indicators are still hidden.
        if (Utils.isEmpty(tasks)) {

            bottomSheetFrame.setVisibility(View.GONE);

            // The check stops the pulse animation from replaying when the empty view is already on
            // screen.
            if (noTaskFrame.getVisibility() != View.VISIBLE) {
                noTaskFrame.setVisibility(View.VISIBLE);
                currentLocationFab.l();
                navigationFab.l();
                YoYo.with(Techniques.Pulse).duration(300).playOn(noTaskFrame);
            }

            shimmerLoading.p();
            shimmerLoading.setVisibility(View.GONE);
            progressBar.setVisibility(View.INVISIBLE);

            return;
        }

        // filteredTasks gets its own list holding the same Task objects. Adding or removing
        // entries in the caller's list later does not change it.
        filteredTasks = new ArrayList<>();
        filteredTasks.addAll(tasks);

        noTaskFrame.setVisibility(View.GONE);
        bottomSheetFrame.setVisibility(View.VISIBLE);
        taskRecyclerView.setVisibility(View.VISIBLE);
        // clearMap also resets selectedTask and selectedMarker. That is why the first task is
        // chosen again below, after the markers have been redrawn.
        clearMap();
        addTaskMarkers(tasks);
        drawRoutePolylines();


        if (fleetInfo != null) {
            // While loading (progress bar visible) or when a refresh is forced, the existing
            // adapter is reused and only its data replaced. Otherwise a new adapter is built and
            // attached. No adapter is touched while fleetInfo is still null.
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
        if (!Utils.isEmpty(tasks)) {
            // The first task in the list becomes the default selection.
            selectedTask = tasks.get(0);
        }
        bottomSheetBehavior.J0(BottomSheetBehavior.STATE_EXPANDED);
        // Selecting the first marker highlights the first task on the map in the same way a user
        // tap would.
        if (taskMarkers != null && taskMarkers.get(0) != null) {
            onMarkerClick(taskMarkers.get(0));
        }


        // This covers the case where an adapter exists but was never attached, for example when
        // the fleetInfo branch above was skipped.
        if (taskRecyclerView.getAdapter() == null) {
            if (tasksAdapter != null)
                taskRecyclerView.setAdapter(tasksAdapter);
        }

        // A forced refresh applies to a single update only.
        forceAdapterRefresh = false;
        progressBar.setVisibility(View.INVISIBLE);
        shimmerLoading.p();
        shimmerLoading.setVisibility(View.GONE);

        // The layout for the sheet's current state is reapplied so that margins and buttons match
        // the new list.
        onSheetStateChanged(bottomSheetBehavior.k0());
    }

    /**
     * googleMap is null until the map is ready, so only the selection is reset then.
     */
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
        // The badge is hidden as soon as the list is opened, before any result returns.
        notificationBadge.setVisibility(View.GONE);
    }

    /**
     * Only custom fields are searched, so a task without them never matches. The field text is
     * lowercased but the query is not, so callers must pass a lowercase query.
     */
    private boolean taskMatchesQuery(Task task, String query) {
        if (task.hasCustomFields()) {
            for (CustomField field : task.getFields().getCustomFieldList()) {
                if (field.getLabel().toLowerCase().contains(query)
                        || Utils.nonNull(field.getData()).toLowerCase().trim()
                        .contains(query)
                        || Utils.nonNull(field.getValue()).toLowerCase().trim()
                        .contains(query)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void updateSortingIcons() {
        // With no filters object, every sort option is shown unselected and the clear option is
        // hidden.
        if (filters == null) {
            updateFilterItem(false, distanceTickImage, distanceSortLabel, null);
            updateFilterItem(false, sortingTimeImage, timeSortLabel, null);
            updateFilterItem(false, poolSortIcon, hintLabel, null);
            clearSortingLayout.setVisibility(View.GONE);
            return;
        }
        // filtersApplied is only ever set to true here. Choosing DEFAULT hides the clear option
        // but does not reset the flag.
        switch (Constants.TaskSortingFilter.getTaskFilterByCode(filters.getSortingCode())) {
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
        // The chosen payout method travels to the payout screen as "transferMode".
        extras.putInt("transferMode", payoutMethodId);
        Transition.startActivityForResult(this, PayoutActivity.class,
                559, extras);
    }

    /**
     * Shrinks the sheet and restores the list before the tutorial starts, so the tutorial overlays
     * the normal layout.
     */
    private void initBottomSheetState() {
        bottomSheetBehavior.F0(Utils.dpToPx(this, 30.0F));
        restoreTaskList();
        startTutorial();
        AppManager.getInstance().logEvent("hamburger_tutorial");
    }

    private void animateFilterPanel(final boolean show) {
        // Before the panel opens, every filter section is collapsed and its arrow rotated to
        // match.
        if (show) {
            statusView.setVisibility(View.GONE);
            statusArrowLayout.setRotation(180);
            sortingView.setVisibility(View.GONE);
            sortingArrowLayout.setRotation(180);
            templateParentLayout.setVisibility(View.GONE);
            templateArrowLayout.setRotation(180);

            currentLocationFab.l();
            navigationFab.l();
            fabSecondary.l();
        }

        // Showing uses a 600ms bounce in and hiding uses a slide out. The end listener tells the
        // two apart through the captured flag.
        YoYo.with(show ? Techniques.BounceInDown : Techniques.SlideOutUp).duration(600)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (!show) {
                            AppManager.getInstance().logEvent("close_filter");
                            filterLayout.setVisibility(View.GONE);
                            searchEditText.clearFocus();
                            Utils.hideKeyboard(HomeActivity.this, searchEditText);
                            if (noTaskFrame.getVisibility() != View.VISIBLE) {
                                bottomSheetFrame.setVisibility(View.VISIBLE);
                            }
                            // The secondary button is only brought back when completed-status
                            // filtering is off.
                            if (!filtersActive) {
                                fabSecondary.t();
                                bottomFab.l();
                            }
                        }
                        // The list sheet is hidden behind the open filter panel unless the empty
                        // view is showing.
                        if (show && noTaskFrame.getVisibility() != View.VISIBLE) {
                            AppManager.getInstance().logEvent("open_filter");
                            bottomSheetBehavior.J0(BottomSheetBehavior.STATE_EXPANDED);
                            bottomSheetFrame.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                        if (show) {
                            filterLayout.setVisibility(View.VISIBLE);
                            currentLocationFab.l();
                        }
                        // The calendar strip is closed at the start of both showing and hiding, so
                        // the two panels never overlap.
                        if (dateStripView.getVisibility() == View.VISIBLE) {
                            closeCalendarView();
                            dateStripView.setVisibility(View.GONE);
                        }
                        // Focus and the keyboard are requested at the start in both directions.
                        // When hiding, the end handler clears them again.
                        searchEditText.requestFocus();
                        Utils.showKeyboard(HomeActivity.this, searchEditText);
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

    /**
     * Returns true when the load has been handled here, and the caller should not fetch tasks
     * itself. The checks run in order: offline with caching (load cached tasks), a sync already
     * running (show an error dialog), then pending local data (start a sync). Any exception is
     * printed and treated as not handled.
     */
    private boolean handleOfflineState() {
        try {
            if (AppManager.getInstance().isCachingEnabled(this)
                    && !NetworkUtils.isConnected(this)) {
                String message;
                // Only the default language builds the longer message with the task title. Other
                // languages use a single translated string.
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

            if (RealmOperations.isSyncing) {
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

    /**
     * Resets the plain map theme and brings back the expanded list, or the empty view when there
     * are no tasks. The new-order button is shown only for a day with tasks and no
     * completed-status filtering.
     */
    private void restoreTaskList() {
        if (mapStyle == 1) {
            mapStyle = 0;
            applyMapTheme();
        }

        divider.setVisibility(View.VISIBLE);
        // A hidden sheet counts as empty even when taskList holds tasks.
        if (bottomSheetFrame.getVisibility() == View.GONE || taskList == null
                || taskList.isEmpty()) {
            noTaskFrame.setVisibility(View.VISIBLE);


            currentLocationFab.l();
            navigationFab.l();
            bottomSheetOverlay.setVisibility(View.GONE);
        } else {
            bottomSheetOverlay.setVisibility(View.GONE);
        }
        bottomSheetBehavior.J0(BottomSheetBehavior.STATE_EXPANDED);
        if (fullDayTaskData != null) {
            // A null fullDayTaskData leaves the button as it was.
            if (fullDayTaskData.getTaskCount() > 0 && !filtersActive) {
                newOrderButton.setVisibility(View.VISIBLE);
            }
        }
    }

    final void setupTouchListeners() {
        fleetText.setOnClickListener(this);

        tutorialsParentLayout.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onTap() {
                // A tap on step 5 ends the tutorial. Any other tap advances it, just as a left
                // swipe does.
                if (tutorialStep == 5) {
                    resetViews();
                } else {
                    updateTutorialStep();
                }
                super.onTap();
            }

            @Override
            public void onSwipeRight() {
                updateTutorialHighlight();
                super.onSwipeRight();
            }

            @Override
            public void onSwipeLeft() {
                updateTutorialStep();
                super.onSwipeLeft();
            }
        });
    }

    private void openProfile() {
        bottomSheetBehavior.F0(Utils.dpToPx(this, 30.0F));
        AppManager.getInstance().logEvent("hamburger_profile");
        Bundle extras = new Bundle();
        extras.putParcelable(FleetInfo.class.getName(), fleetInfo);
        Transition.startActivityForResult(this, ProfileActivity.class,
                530, extras);
    }

    /**
     * Adjusts list height, margins and map buttons to match the bottom sheet's new state.
     */
    private void onSheetStateChanged(int newState) {

        ViewGroup.LayoutParams rvParams = taskRecyclerView.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) refreshLayout.getLayoutParams();

        // Dragging is handled exactly like expanded; the case falls through.
        switch (newState) {
            case BottomSheetBehavior.STATE_DRAGGING:
            case BottomSheetBehavior.STATE_EXPANDED: {
                dateStripView.setVisibility(View.GONE);
                if (bottomSheetOverlay.getVisibility() == View.VISIBLE) {
                    restoreTaskList();
                }
                // The list keeps 70dp of bottom margin so the new-order button does not cover the
                // last item.
                if (newOrderButton.getVisibility() == View.VISIBLE) {
                    layoutParams.setMargins(0, 0, 0, Utils.dpToPx(this, 70.0F));
                    rvParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    layoutParams.setMargins(0, 0, 0, 0);
                    rvParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                taskRecyclerView.setLayoutParams(rvParams);
                taskRecyclerView.setLayoutParams(layoutParams);

                navigationFab.l();
                currentLocationFab.l();

                previousTaskImage.setVisibility(View.GONE);
                nextTaskImage.setVisibility(View.GONE);
            }
            break;

            case BottomSheetBehavior.STATE_COLLAPSED: {
                if (bottomSheetBehavior.j0() > Utils.dpToPx(this, 30.0F)) {
                    if (bottomSheetOverlay.getVisibility() == View.GONE) {
                        rvParams.height = Utils.dpToPx(this, 70.0F);
                        taskRecyclerView.setLayoutParams(rvParams);
                        scrollOffset = 0;

                        showTaskAtPosition(false);
                        // The previous-task arrow only makes sense with at least two tasks and no
                        // date strip covering it.
                        if (tasksAdapter != null && tasksAdapter.getItemCount() > 1 && dateStripView.getVisibility() != View.VISIBLE) {
                            previousTaskImage.setVisibility(View.VISIBLE);
                        }
                        if (noTaskFrame.getVisibility() != View.VISIBLE && dateStripView.getVisibility() != View.VISIBLE) {
                            navigationFab.t();
                            currentLocationFab.t();
                        }

                        layoutParams.setMargins(0, 0, 0, 0);
                        taskRecyclerView.setLayoutParams(layoutParams);
                    }
                }

                // While the date strip is visible, the sheet is held at the 30dp value used
                // elsewhere, and the navigation button stays in its hidden state.
                if (dateStripView.getVisibility() == View.VISIBLE) {
                    bottomSheetBehavior.F0(Utils.dpToPx(this, 30.0F));
                    navigationFab.l();
                }
            }
            break;

            case BottomSheetBehavior.STATE_SETTLING: {
                navigationFab.l();
                currentLocationFab.l();

                // When the new-order button or the date strip is shown, both buttons and the sheet
                // are lifted by an extra 50dp: 132 instead of 82, 170 instead of 120, and 160
                // instead of 110.
                if (newOrderButton.getVisibility() == View.VISIBLE || dateStripView.getVisibility() == View.VISIBLE) {
                    bottomSheetParams.setMargins(0, 0, Utils.dpToPx(this, 28.0F), Utils.dpToPx(this, 132.0F));
                    currentLocationFabParams.setMargins(Utils.dpToPx(this, 28.0F), 0, 0, Utils.dpToPx(this, 170.0F));
                    navigationFab.setLayoutParams(bottomSheetParams);
                    currentLocationFab.setLayoutParams(currentLocationFabParams);
                    bottomSheetBehavior.F0(Utils.dpToPx(this, 160.0F));
                } else {
                    bottomSheetParams.setMargins(0, 0, Utils.dpToPx(this, 28.0F), Utils.dpToPx(this, 82.0F));
                    currentLocationFabParams.setMargins(Utils.dpToPx(this, 28.0F), 0, 0, Utils.dpToPx(this, 120.0F));
                    navigationFab.setLayoutParams(bottomSheetParams);
                    currentLocationFab.setLayoutParams(currentLocationFabParams);
                    bottomSheetBehavior.F0(Utils.dpToPx(this, 110.0F));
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
        // The list is rebuilt from scratch on every call. The adapter is recreated afterwards so
        // the grid never keeps cells from a month shown earlier.
        calendarDates = new ArrayList<>();
        ArrayList<DateItem> dates = dateUtils.getDatesOfMonth(calendarMonth, calendarYear);
        DateItem item1 = dates.get(0);
        GregorianCalendar cal = new GregorianCalendar(item1.getYear(), item1.getMonth(), item1.getDay());

        // This is the weekday of the 1st of the displayed month. It sets how many cells from the
        // previous month come before it.
        int firstDayIndex = dateUtils.getField(cal, Calendar.DAY_OF_WEEK);
        int prevDaysToDisplay;

        // Month numbers are zero-based here, so January (0) borrows its leading days from December
        // (11) of the previous year instead of using month -1.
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
            date.setDateItem(dates.get(index));
            this.calendarDates.add(date);
        }

        // Each leading day is inserted at index 0 while the day number counts down, so the padding
        // ends up in ascending order. For example, if the previous month has 30 days and 3 slots
        // are needed, the inserts are 30, 29 and 28, which display as 28, 29, 30. The slot count
        // is the day-of-week value minus one, so a month starting on the first weekday gets no
        // padding.
        for (int index = 0; index < firstDayIndex - 1; index++) {
            DateItem item = DateItem.fromDay(prevDaysToDisplay);
            DateInfo date = new DateInfo();
            date.setDateItem(item);
            date.setOtherMonth(true);
            this.calendarDates.add(0, date);
            prevDaysToDisplay--;
        }

        // A 6-row by 7-column grid always holds 42 cells, so the trailing days fill whatever the
        // current month and its leading days leave. For example, a 31-day month with 3 leading
        // days gives 34 cells, so 8 days of the next month (1 to 8) are appended.
        int nextDaysToDisplay = 42 - this.calendarDates.size();

        for (int index = 1; index <= nextDaysToDisplay; index++) {
            DateItem item = DateItem.fromDay(index);
            DateInfo date = new DateInfo();
            date.setDateItem(item);
            date.setOtherMonth(true);
            this.calendarDates.add(date);
            dates.add(DateItem.fromDay(index));
        }

        setupCalendarAdapter();
    }

    private void retryLoadTasks(int requestCode, Bundle extras) {

        if (!NetworkUtils.isConnected(HomeActivity.this)) {
            // Offline, only a toast is shown and no sync is attempted.
            Utils.showToast(this, getString(R.string.internet_connectivity_issue_text));
            return;
        }else {
            RealmOperations.syncPendingData(this, false, "");
        }


    }


    private void updateFilterIcons() {
        if (filters != null) {

            // The cursor is placed after the restored search text so that typing continues at the
            // end.
            searchEditText.setText(filters.getSearchText());
            searchEditText.setSelection(searchEditText.getText().length());

            // filtersActive decides which status set is mirrored: completed statuses (successful,
            // failed, canceled) or active ones (assigned, started, arrived, accepted). Any other
            // status value in the set is ignored.
            if (filtersActive) {
                if (filters.getCompletedStatuses().isEmpty()) {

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
                    for (String value : filters.getCompletedStatuses()) {
                        Constants.TaskStatus status = Constants
                                .TaskStatus.getTaskStatusByValue(Utils.toInt(value));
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
                if (filters.getActiveStatuses().isEmpty()) {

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
                    for (String value : filters.getActiveStatuses()) {
                        Constants.TaskStatus status = Constants
                                .TaskStatus.getTaskStatusByValue(Utils.toInt(value));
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


    /**
     * The first task with a matching enabled, pending dependency is handed off, and the loop
     * stops. A null taskList is not allowed here.
     */
    private boolean hasPendingDependency() {

        for (Task task : taskList) {
            if (task.getFields() != null && task.getFields().getDependency() != null &&
                    (task.getFields().getDependency().getType() == 4)
                    && task.getFields().getDependency().isEnabled()
                    && task.getFields().getDependency().isPending()) {

                Dependencies.handleDependency(this, true);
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

    /**
     * The view fades out over 100ms. Only then are the icons and parents swapped, and it fades
     * back in over 200ms, so the swap is never visible.
     */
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
        // The clear option stays visible while any sort tick is showing.
        int visible = (isViewVisible(distanceTickImage) || isViewVisible(sortingTimeImage) || isViewVisible(poolSortIcon)) ? View.VISIBLE : View.GONE;
        clearSortingLayout.setVisibility(visible);
    }


    /**
     * This undoes setupTouchListeners so taps and swipes stop reaching the tutorial once it is
     * closed.
     */
    private void removeTouchListeners() {
        tutorialsParentLayout.setOnTouchListener(null);
        fleetText.setOnClickListener(null);
    }

    private void showStartChatDialog(String orderId) {
        OptionsDialog.Listener confirmationDialogListener = new OptionsDialog.Listener() {

            @Override
            public void onPositiveAction(int requestCode, Bundle extras) {

                // Confirming only shrinks the sheet; the order id serves as the dialog message.
                bottomSheetBehavior.F0(Utils.dpToPx(HomeActivity.this, 30.0F));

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
                // The scanner opens with the app's own capture screen instead of the library
                // default.
                IntentIntegrator integrator = new IntentIntegrator(HomeActivity.this);
                integrator.k(false);
                integrator.setCaptureActivity(CustomScannerActivity.class);
                integrator.f();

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
        final String fileAbsolutePath = imageUtils.getCurrentPhotoPath();
        // Without a captured photo path there is nothing to upload.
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
                    new AppManager.FileUploadListener() {

                        @Override
                        public void fileUploaded(String fileUrl) {
                            // On success the dialog is dismissed and the returned URL is not used
                            // here.
                            ProgressDialog.dismiss();
                        }

                        @Override
                        public void onFailure(String message) {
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
    public void storeSelectedDate(String selectedDate) {
        // Whatever format the picker hands over, the stored value is normalised to yyyy-MM-dd.
        Date tempDate = DateUtils.getInstance()
                .parseDate(selectedDate, this);
        this.selectedDate = DateUtils.getInstance().formatDate(tempDate,
                "yyyy-MM-dd");
    }

    @Override
    public boolean isSelectedDate(DateItem date) {
        // This compares against currentDate, not the date stored by storeSelectedDate. A midnight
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


}
