package obvalin.activities;
import android.Manifest;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.util.ArrayList;
import java.util.List;
import obvalin.agent.sdk.R;
import obvalin.appdata.AccessControl;
import obvalin.appdata.AppManager;
import obvalin.appdata.Codes;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.database.RealmOperations;
import obvalin.dialog.ProgressDialog;
import obvalin.dialog.TaskNotificationDialog;
import obvalin.listener.CalenderListener;
import obvalin.location.LocationFetcher;
import obvalin.location.LocationUtils;
import obvalin.model.Filters;
import obvalin.model.FleetInfo;
import obvalin.model.FullDayTaskData;
import obvalin.model.NewTask;
import obvalin.model.NewTaskData;
import obvalin.model.Task;
import obvalin.model.Template;
import obvalin.plugin.MyGridView;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.DateUtils;
import obvalin.utility.Log;
import obvalin.utility.Toaster;
import obvalin.utility.Utils;

public class HomeActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, View.OnClickListener, TaskNotificationDialog.Listener, CompoundButton.OnCheckedChangeListener, CalenderListener, LocationFetcher.OnLocationChangedListener {

    private TextView acceptedCountText;
    private boolean forceAdapterRefresh;
    private ImageView slideImage;
    private boolean isBusy;
    private AppManager appManager;
    private String androidChannelId;
    private TextView startedCountText;
    private BottomSheetBehavior bottomSheetBehavior;
    private ArrayList<Task> taskList;
    private LinearLayout backLayout;
    private RecyclerView taskRecyclerView;
    private View bottomSheetOverlay;
    private FloatingActionButton bottomFab;
    private View divider;
    private FloatingActionButton fabSecondary;
    private View calendarLayout;
    private TextView fleetText;
    FleetInfo fleetInfo;
    private TextView menuTutorialLabel;
    private FullDayTaskData fullDayTaskData;
    private TextView calendarTutorialLabel;
    private View dateStripView;
    private NewTaskData newTaskData;
    private TextView calendarHintLabel;
    private View sortingView;
    private TextView swipeTutorialLabel;
    private TextView acknowledgedTutorialLabel;
    private TextView dateSummaryText;
    private RelativeLayout rlFilter;
    private SwipeRefreshLayout refreshLayout;
    private RelativeLayout tutorialsParentLayout;
    private MyGridView calendarGrid;
    private DateUtils dateUtils;
    private RelativeLayout rlTaskLayout;
    private RelativeLayout bottomTutorialLayout;
    private RelativeLayout sortingArrowLayout;
    private RelativeLayout clearSortingLayout;
    private ShimmerFrameLayout shimmerLoading;
    private TextView successfulCountText;
    private RelativeLayout filterLayout;
    private Filters filters;
    private EditText searchEditText;
    private ArrayList<Template> templates;
    private TextView dateText;
    private TextView failedCountText;
    private ArrayList<Task> filteredTasks;
    private TextView assignedCountText;
    private LinearLayout tutorialSlideLayout;
    private SwipeRefreshLayout noTaskRefreshLayout;
    private TextView acceptedLabel;
    private TextView successfulLabel;
    private Button newOrderButton;
    private TextView filterCountText;
    private Button clearButton;
    private Button applyFilterButton;
    private Button tutorialNewOrderButton;
    private ProgressBar pbLoadingCalendar;
    private ProgressBar progressBar;
    private String mCurrentDate;
    private String mSelectedDate;
    private ImageView tutorialMenuImage;
    private Button btnAccessControl;
    private ImageView filterTutorialImage;
    private int currentIndex;
    private TextView headerTitle;
    private ImageView ivStatusIconU;
    private CoordinatorLayout.LayoutParams bottomSheetParams;
    private TextView failedLabel;
    private ImageView ivMenu;
    private CoordinatorLayout.LayoutParams currentLocationFabParams;
    private TextView startedLabel;
    private ImageView calendarTutorialArrowImage;
    private FrameLayout bottomSheetFrame;
    private TextView arrivedLabel;
    private ImageView ivSortIcon;
    private FrameLayout noTaskFrame;
    private TextView assignLabel;
    private ImageView filterArrowImage;
    private FloatingActionButton navigationFab;
    private TextView historyText;
    ImageView ivCompass;
    private FloatingActionButton currentLocationFab;
    private final String logTag = HomeActivity.class.getName();
    private final int clearSortingId = R.id.rlClearSorting;
    private ArrayList<String> encodedPaths = new ArrayList<>();
    private Boolean filtersActive = Boolean.FALSE;
    private long mLastClickTime = 0L;
    private int mRefreshTaskInterval = 6000;
    private boolean isLocFound = false;
    private boolean filtersApplied = false;
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            fetchTasks(mCurrentDate != null ? mCurrentDate : mSelectedDate, false);
        }
    };

    /**
     * Stores the fix in the shared LocationUtils coordinates before posting, because
     * postLocationUpdate reads them from there. accuracy is not used.
     */
    private void fetchWithLocation(String string, Location location, int accuracy) {
        LocationUtils.latitude = location.getLatitude();
        LocationUtils.longitude = location.getLongitude();
        postLocationUpdate(string);
    }

    /**
     * Keeps the relative order inside each part and moves flagged tasks to the end. Used with an
     * ArrayList, removeAll followed by addAll keeps the order of the flagged tasks as well.
     */
    private void moveFlaggedTasksToEnd(ArrayList<Task> arrayList) {
        ArrayList<Task> tasksWithFlag1 = new ArrayList<>();

        for (Task task : arrayList) {
            if (task.isFlagged())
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
        refreshIfMonthChanged();
    }

    /**
     * Loads the tasks for a date, or today when the date is null, and refreshes the list, the
     * new-task button and the filters. isBusy stops a second request while one is pending, and
     * isThrottleExpired drops calls that come within one second of the last one.
     */
    private void fetchTasks(String currentTapedDate, boolean makeForgroundCall) {

        if (isBusy) {
            Log.d(logTag, "Hit in progress");
            return;
        }

        // A throttled call must still stop both swipe spinners, or they keep spinning.
        if (!isThrottleExpired()) {
            Log.d(logTag, "Not Clickable");
            refreshLayout.setRefreshing(false);
            noTaskRefreshLayout.setRefreshing(false);
            return;
        }

        // Set before the offline check, so every early exit after this point has to clear it
        // again.
        isBusy = true;

        // The date part of "date time" is the text before the first space.
        mCurrentDate = (currentTapedDate == null ? DateUtils.getInstance().getCurrentDateTime().split(" ")[0] : currentTapedDate);
        mSelectedDate = mCurrentDate;

        setHeaderDate(mCurrentDate);

        // In offline state nothing is requested, so the busy flag, dialog and spinners are reset
        // here.
        if (handleOfflineState()) {
            isBusy = false;
            ProgressDialog.dismiss();
            refreshLayout.setRefreshing(false);
            noTaskRefreshLayout.setRefreshing(false);
            return;
        }

        // Background refreshes leave the sheet and the shimmer as they are, so the screen does not
        // jump during polling.
        if (!makeForgroundCall) {
            bottomSheetFrame.setVisibility(View.VISIBLE);
            noTaskFrame.setVisibility(View.GONE);
            newOrderButton.setEnabled(false);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        // With tasks already on screen only the small progress bar shows. The shimmer is used only
        // for an empty list.
        if (taskList != null && taskList.size() > 0) {
            progressBar.setVisibility(View.VISIBLE);
            taskRecyclerView.setVisibility(View.VISIBLE);
        } else {
            if (!makeForgroundCall) {
                shimmerLoading.setVisibility(View.VISIBLE);
                shimmerLoading.startShimmer();
                taskRecyclerView.setVisibility(View.GONE);
            }
        }

        if (forceAdapterRefresh)
            progressBar.setVisibility(View.INVISIBLE);
        CommonParams.Builder builder = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("date", mCurrentDate)
                .add("version", "v2");

        if (filtersActive) {
            builder.add("show_history", 1);
        }

        if(Utils.isNotEmpty(androidChannelId)){
            builder.add("android_channel_id", androidChannelId);
            Toaster.show("Channel ID :: " + androidChannelId);
        }

        RestClient.getApiInterface(this).getTasks(builder.build().getMap()).enqueue(new ResponseResolver<CommonResponse>(this, Boolean.FALSE, Boolean.FALSE) {
            @Override
            public void success(CommonResponse commonResponse) {
                // Cleared first so any later exception still allows the next fetch.
                isBusy = false;
                Dependencies.setLastTaskSyncTime(HomeActivity.this, System.currentTimeMillis());
                try {
                    fullDayTaskData = commonResponse.toResponseModel(FullDayTaskData.class);
                    newTaskData.setNewTasks(fullDayTaskData.getNewTasks());

                    if (newTaskData.getNewTasks() != null) {
                        for (List<NewTask> tasks : newTaskData.getNewTasks()) {
                            for (NewTask newTask : tasks) {
                                // The first status is stored on each new task, presumably so later
                                // changes can be compared with it.
                                newTask.setInitialStatus(newTask.getStatus());
                            }
                        }
                    }

                    HomeActivity.this.appManager.setNewTaskData(newTaskData);
                    encodedPaths.clear();
                    encodedPaths.addAll(fullDayTaskData.getEncodedPaths());
                    taskRecyclerView.setVisibility(View.VISIBLE);
                    buildTaskList();

                    // The new-task button is only updated outside history mode.
                    if (!filtersActive) {
                        if (fullDayTaskData.getNewTaskCount() > 0) {

                            if (fullDayTaskData.getNewTaskCount() == 1) {
                                String newSingular = HomeActivity.this.getAppManager().isCustomTaskNameEnabled(HomeActivity.this) ? Restring.getString(HomeActivity.this, R.string.one_new) + " " + HomeActivity.this.getAppManager().getCustomTaskName(HomeActivity.this) : Restring.getString(HomeActivity.this, R.string.one_new_task_text);
                                newOrderButton.setText(newSingular);
                            } else {
                                String newPlural = HomeActivity.this.getAppManager().isCustomTaskNameEnabled(HomeActivity.this) ? Restring.getString(HomeActivity.this, R.string.new_text) + " " + HomeActivity.this.getAppManager().getCustomTaskName(HomeActivity.this)+ Restring.getString(HomeActivity.this, R.string.s_word) : Restring.getString(HomeActivity.this, R.string.new_tasks);
                                newOrderButton.setText(fullDayTaskData.getNewTaskCount() + " "+newPlural);
                            }

                            newOrderButton.setEnabled(true);
                            newOrderButton.setVisibility(View.VISIBLE);
                        } else {
                            newOrderButton.setVisibility(View.GONE);
                        }
                    }

                    // The merged list is cached for this date, and loadOfflineTasks can later read
                    // it when offline.
                    RealmOperations.saveTasks(HomeActivity.this, taskList, mCurrentDate);

                    HomeActivity.this.appManager.setLocationState(LocationUtils.getLocationState(HomeActivity.this));

                    boolean hasIncompleteDependency = hasPendingDependency();
                    backLayout.setVisibility((hasIncompleteDependency || Dependencies.isPoolEnabled(HomeActivity.this))? View.VISIBLE: View.GONE);
                    // If a dependency is pending and no filters exist yet, the pool sort filter is
                    // applied and saved once. Later fetches keep the user's filters because
                    // filters is then non-null.
                    if(hasIncompleteDependency && filters == null){
                        backLayout.performClick();
                        filters = new Filters();
                        filters.setSortingFilter(Constants.TaskSortingFilter.POOL.code);
                        filters.setSearchText(searchEditText.getText().toString());
                        filters.setTemplates(templates);
                        Dependencies.saveFilters(HomeActivity.this, filters);
                    }

                    if (filters != null) {
                        filterTasks(filters.getSearchText());
                    } else {
                        showTasks(taskList);
                    }

                    HomeActivity.this.autoStartNextTask();

                } catch (Exception e) {
                    e.printStackTrace();
                    showTasks(null);
                    Utils.showSnackbar(HomeActivity.this, Restring.getString(HomeActivity.this, R.string.failed_to_parse_response),
                            getWindow().getDecorView().findViewById(android.R.id.content), 0);
                }
                refreshLayout.setRefreshing(false);
                noTaskRefreshLayout.setRefreshing(false);
            }

            @Override
            public void failure(APIError error) {
                isBusy = false;
                AppManager.getInstance().setNewTaskData(null);

                // Only a network error with offline mode on falls back to cached tasks. Every
                // other error clears the list.
                if(AppManager.getInstance().isOfflineModeEnabled(HomeActivity.this) && Codes.StatusCode.get(error.getStatusCode()) == Codes.StatusCode.NETWORK_ERROR) {
                    loadOfflineTasks(mCurrentDate);
                } else {
                    // Codes that map to SHOW_ERROR_MESSAGE do not show the message here.
                    if (Codes.StatusCode.get(error.getStatusCode()) != Codes.StatusCode.SHOW_ERROR_MESSAGE)
                        Utils.showMessage(HomeActivity.this, error.getMessage(), 0);

                    taskList = null;
                    fullDayTaskData = null;
                    backLayout.setVisibility(View.GONE);

                    // The pool sort needs tasks from the server, so it is cleared when the fetch
                    // fails.
                    if(filters != null && filters.getSortingFilter() == Constants.TaskSortingFilter.POOL.code)
                        clearSortingLayout.performClick();

                    if(filters != null)
                        filterTasks(filters.getSearchText());
                    else showTasks(null);
                }

                newOrderButton.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                noTaskRefreshLayout.setRefreshing(false);
            }
        });
    }

    // Puts locked tasks in a leading group, groups the rest by tag and marks each task's position in its group
    private ArrayList<Task> groupTasksByLink(ArrayList<Task> taskList) {

        if(taskList == null || taskList.isEmpty())
            return taskList;

        // Flagged tasks are dropped entirely when the fleet hides them, but only while history
        // mode is off.
        if(getFleetInfo() != null && getFleetInfo().shouldHideFlaggedTasks() && !filtersActive) {
            ArrayList<Task> lockedTasks = new ArrayList<>();
            for(Task task: taskList){
                if(task.isFlagged()){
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
        for(int i = 0; i < taskList.size(); i++){
            Task task = taskList.get(i);

            // Unlocked tasks skip all of this and are left for the tag grouping below.
            if(!task.isLocked()){
                continue;
            }

            // Route bookkeeping (trimming encoded paths, section headers) runs only when no filter
            // is applied; filtered locked tasks just get filter mode 1.
            if(!filtersApplied) {
                // The first encoded path is removed when the first task is a locked task whose
                // route index is neither 0 nor 1, keeping paths aligned with the shown route.
                if (i == 0 && task.getRouteIndex() != 0 && task.getRouteIndex() != 1 && encodedPaths.size() > 0) {
                    encodedPaths.remove(0);
                }

                // Only the first locked task met gets the starting tag list [0], so it opens
                // section 1.
                if(!isLocked) {
                    task.setAboveTaskTags(above_task_tags);
                    isLocked = true;
                }

                // When the next task's route index neither equals nor directly follows this one,
                // the path at this route index is removed because that leg is not drawn. The size
                // check keeps remove(index) in range.
                if (i + 1 < taskList.size() && task.getRouteIndex() != 0 && task.getRouteIndex()+1 != taskList.get(i + 1).getRouteIndex()
                        && task.getRouteIndex() != taskList.get(i + 1).getRouteIndex() && encodedPaths.size() > task.getRouteIndex()) {
                    encodedPaths.remove(task.getRouteIndex());
                }

                // lockedTasks is indexed with the loop index i, which counts every task including
                // skipped unlocked ones, so the two only match when all earlier tasks were locked.
                if(lockedTasks.size()>1 && lockedTasks.get(i-1).hasBreak() && task.getRouteIndex() != 0 && task.getAboveTaskTags(). get(0) != 0) {
                    task.setAboveTaskTags(above_task_tags);
                }

                if (task.getAboveTaskTags()!= null) {
                    // A leading tag of 0 marks the start of a new section: the counter goes up and
                    // the task becomes a header. For example, tags [0],[1],[0] give sections 1, 1,
                    // 2.
                    if(task.getAboveTaskTags(). get(0) == 0) {
                        task.setSectionHeader(++sequenceNumber);
                    }
                    task.setSectionNumber(sequenceNumber);
                }

                task.setFilterMode(0);

                // On the last task, the final path is dropped unless the route index equals the
                // number of paths left.
                if (i == taskList.size() - 1 && task.getRouteIndex()!=encodedPaths.size()) {
                    encodedPaths.remove(encodedPaths.size() - 1);
                }
            } else {
                task.setFilterMode(1);
            }

            lockedTasks.add(task);
        }

        // The locked tasks are removed by value first and then again by job id, so any copy with
        // the same job id is also gone before grouping.
        if(Utils.hasItems(lockedTasks)){
            taskList.removeAll(lockedTasks);
            for (Task lockedTask: lockedTasks) {
                for (int i = 0; i < taskList.size(); i++) {
                    if (lockedTask.getJobId().equals(taskList.get(i).getJobId())) {
                        taskList.remove(i);
                        break;
                    }
                }
            }
        }

        // Each pass takes the tag of the head task, collects every task with that tag (ignoring
        // case) and removes them by job id. Every pass removes at least the head task, so the loop
        // ends.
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
                        if (task.getJobId().equals(taskList.get(i).getJobId())) {
                            taskList.remove(i);
                            break;
                        }
                    }
                }
            }
        }

        // getFleetInfo() is not null-checked here, unlike the check above.
        if(getFleetInfo().isTimeSortingEnabled()) {
            for (int j = 0; j < groupedTasks.size(); j++) {
                groupedTasks.set(j, sortTasksByDateTime(groupedTasks.get(j)));
            }
        }

        if(!lockedTasks.isEmpty()) {

            if(!filtersApplied) {
                for (int i = 0; i < lockedTasks.size(); i++) {
                    // A task that starts a section marks the task before it as the last in the
                    // previous section.
                    if (lockedTasks.get(i).getAboveTaskTags() != null && lockedTasks.get(i).getAboveTaskTags().get(0) == 0 && i > 0) {
                        lockedTasks.get(i - 1).setLastInSection(1);
                    }
                }
            }

            // Locked tasks always go first, ahead of every tag group.
            groupedTasks.add(0, lockedTasks);
        }

        for (List<Task> tasks : groupedTasks) {
            for (int j = 0; j < tasks.size(); j++) {
                Task task = tasks.get(j);
                // A group of one gets ONLY_TASK. Larger groups get FIRST_TASK and LAST_TASK at the
                // ends and NONE in between.
                if (tasks.size() == 1) {
                    task.setLinkingStatus(Constants.TASK_LINKING_STATUS.ONLY_TASK.status);
                } else {
                    if (j == 0) {
                        task.setLinkingStatus(Constants.TASK_LINKING_STATUS.FIRST_TASK.status);
                    } else if (j == tasks.size() - 1) {
                        task.setLinkingStatus(Constants.TASK_LINKING_STATUS.LAST_TASK.status);
                    } else {
                        task.setLinkingStatus(Constants.TASK_LINKING_STATUS.NONE.status);
                    }
                }
                orderedTasks.add(task);
            }
        }

        return orderedTasks;
    }

    /**
     * Allows at most one call per 1000 ms of elapsed real time. The timestamp only moves when a
     * call is allowed, so repeated taps do not push the window out.
     */
    private boolean isThrottleExpired() {
        Log.d(logTag, "Hit Difference ::  " + (SystemClock.elapsedRealtime() - mLastClickTime));
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    /**
     * The date strip is closed before opening a collapsed sheet, so the two are not shown
     * together.
     */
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
                // A visible new-order button or date strip takes up extra room, so the peek height
                // is 50 dp more (160 against 110) and both action buttons sit 50 dp higher.
                if(newOrderButton.getVisibility() == View.VISIBLE || dateStripView.getVisibility() == View.VISIBLE) {
                    bottomSheetParams.setMargins(0, 0, Utils.dpToPx(this, 28), Utils.dpToPx(this, 132));
                    currentLocationFabParams.setMargins(Utils.dpToPx(this, 28), 0, 0, Utils.dpToPx(this, 170));
                    navigationFab.setLayoutParams(bottomSheetParams);
                    currentLocationFab.setLayoutParams(currentLocationFabParams);
                    bottomSheetBehavior.setPeekHeight(Utils.dpToPx(this, 160));
                } else {
                    bottomSheetParams.setMargins(0, 0, Utils.dpToPx(this, 28), Utils.dpToPx(this, 82));
                    navigationFab.setLayoutParams(bottomSheetParams);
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

    /**
     * Does nothing when sourceUrl is null. isLocFound stays true from the request until the server
     * answers.
     */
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

            RestClient.getApiInterface(this).verifyIdentity(commonParams.getMap())
                    .enqueue(new ResponseResolver<CommonResponse>(HomeActivity.this, true, false) {
                        @Override
                        public void failure(APIError error) {
                            isLocFound = false;
                            // Status 203 resets the verification status. Status 202 offers a chat
                            // with the admin when chat is enabled, posted after 250 ms. Any other
                            // status shows the error message.
                            if(error.getStatusCode() == 203)
                                fleetInfo.setVerificationStatus(0);
                            else if(fleetInfo.isChatEnabled() && error.getStatusCode() == 202){
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showStartChatDialog(error.getMessage() + Restring.getString(HomeActivity.this, R.string.chat_admin));
                                    }
                                }, 250);
                            }
                            else
                                Utils.showMessage(HomeActivity.this, error.getMessage(), 0);
                        }

                        @Override
                        public void success(CommonResponse commonResponse) {
                            isLocFound = false;
                            Utils.showMessage(HomeActivity.this, Restring.getString(HomeActivity.this, R.string.identity_success), 1);
                            // Duty is switched on only after the identity check succeeds.
                            setDutyStatus(true);
                        }
                    });
        }
    }

    private void updateAccessButtons() {
        headerTitle.setVisibility(AccessControl.hasTitleAccess(this) ? View.VISIBLE : View.GONE);
        btnAccessControl.setVisibility(!AccessControl.hasButtonAccess(this) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Hides every tutorial overlay and puts the views back in their normal state. The bottom
     * action button comes back only outside history mode.
     */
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
        // The arrow is turned 180 degrees when the panel closes and back to 0 when it opens.
        sortingArrowLayout.setRotation(isVisible ? 180 : 0);
        Utils.hideKeyboard(this);

    }

    private boolean requestLocationPermission() {
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // Asks for coarse and fine location together. The final 1 is passed to checkPermissions
        // along with the permissions and the explanation text.
        return getAppManager().checkPermissions(this, permissions, Restring.getString(this, R.string.please_grant_permission_location_text), 1);
    }

}
