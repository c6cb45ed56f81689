/*
 * Shows the user's pending new task groups, taken from the NewTaskData stored in AppManager or
 * fetched from the server for today's date. Every entry in the data is a group of tasks.
 * buildTaskLists drops each group that holds a mandatory task, marks each task's place within its
 * group and splits the tasks into special and regular lists. renderTasks then builds the adapter
 * rows from those lists, with headers. taskData, taskCount and the two lists are shared by
 * loading, removal and notification callbacks, and the screen closes itself once no group is left.
 * The loading flag is set by refreshTasks and removeTask and cleared at the end of renderTasks, so
 * a refresh cannot start while one is still running.
 */
package obvalin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import obvalin.adapter.NewTasksAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.dialog.ProgressDialog;
import obvalin.dialog.TaskNotificationDialog;
import obvalin.model.FullDayTaskData;
import obvalin.model.NewTask;
import obvalin.model.NewTaskData;
import obvalin.model.Task;
import obvalin.plugin.LinearLayoutManagerWithSmoothScroller;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.DateUtils;
import obvalin.utility.Log;
import obvalin.utility.Utils;

public final class NewTaskActivity extends BaseActivity implements View.OnClickListener, TaskNotificationDialog.Listener {
    private AppManager appManager;
    private final String tag = NewTaskActivity.class.getName();
    private RecyclerView recyclerView;
    private NewTasksAdapter adapter;
    private TextView countView, labelView;
    /**
     * Set by refreshTasks and removeTask and cleared at the end of renderTasks or when the
     * full-day fetch fails; while true, refreshTasks does nothing.
     */
    private boolean loading;
    private ArrayList<NewTask> regularTasks;/*list of regular new tasks */
    private ArrayList<NewTask> specialTasks;/*list of special new tasks */
    private ArrayList<NewTask> displayedTasks;
    /**
     * Set through setHomeRefresh and used once by closeActivity, which sends homeRefreshData back
     * under "home_refresh" and then clears both fields.
     */
    private boolean homeRefreshNeeded;
    private String homeRefreshData;
    /**
     * Holds the number of task groups, not single tasks: wherever taskData has groups it is set to
     * taskData.getTasks().size().
     */
    private int taskCount;
    /**
     * The same object is stored in AppManager and passed to the adapter, so changes made here are
     * seen by both.
     */
    private NewTaskData taskData;

    /**
     * Initializes views and objects
     *
     * @param bundle Already created bundle
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tkn_new_task);
        setupViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.debug(tag, "on New Intent");
        // A new intent rebuilds the views and reloads data, but the existing adapter field is
        // kept, so renderTasks refreshes it instead of creating a new one.
        setupViews();
    }

    /**
     * Initializes views
     */
    private void setupViews() {
        appManager = getAppManager();
        recyclerView = findViewById(R.id.rvNewTasks);
        LinearLayoutManagerWithSmoothScroller layoutManager = new
                LinearLayoutManagerWithSmoothScroller(this);
        // Lays the list out from the bottom, so a short list sits at the bottom of the screen.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        countView = findViewById(R.id.tvNewTasks);
        labelView = findViewById(R.id.tvNewTaskLabel);
        // This first label is replaced in renderTasks with a singular or plural form once the
        // group count is known.
        String tvLabel = getAppManager().isCustomTaskNameEnabled(this) ? Restring.getString(this, R.string.new_text) + " "
                + getAppManager().getTaskTitle(this) :
                Restring.getString(this, R.string.new_tasks);
        labelView.setText(tvLabel);

        LinearLayout llClose = findViewById(R.id.llClose);
        llClose.setOnClickListener(this);

        /*if tasks are already stored*/
        if (appManager.getNewTaskData() != null) {
            taskData = appManager.getNewTaskData();
            if (Utils.isEmptyList(taskData.getTasks())) {
                fetchTasks(true);
            } else {
                taskCount = taskData.getTasks().size();
                buildTaskLists();
            }
        }
        /*otherwise fetch them from server*/
        else {
            fetchTasks(true);
        }
    }

    /**
     * build lists for new tasks
     */
    private void buildTaskLists() {
        try {
            // Both lists are created fresh on each call, so tasks left from an earlier build are
            // never carried over.
            regularTasks = new ArrayList<>();
            /*list of special tasks */
            specialTasks = new ArrayList<>();
            regularTasks.clear();
            specialTasks.clear();
            if (taskData != null && !Utils.isEmptyList(taskData.getTasks())) {
                List<List<NewTask>> delete = new ArrayList<>();
                /*iterate task group*/
                for (List<NewTask> newTaskList : taskData.getTasks()) {
                    boolean isLinking = false;
                    /*iterate new tasks*/
                    for (NewTask newTask : newTaskList) {
                        // The end time is recomputed from AppManager's remaining-time calculation
                        // on every build, so stored data shows current countdowns.
                        newTask.setEndTime(getAppManager().getRemainingTime(newTask));
                        obvalin.utility.Log.debug(tag, "After Calculation :: " +
                                newTask.getTaskIdAsString() + "  " + newTask.getMandatory());
                        /*check if tasks linked in this group*/
                        if (newTask.getMandatory()) {
                            // The flag is only ever set to true, so one mandatory task anywhere in
                            // a group marks the whole group; for a group [A not mandatory, B
                            // mandatory] the group is removed.
                            isLinking = newTask.getMandatory();
                        }
                    }
                    /*if is linking then remove it from tasks*/
                    if (isLinking) {
                        delete.add(newTaskList);
                    }
                }
                /*remove linking task group*/
                taskData.getTasks().removeAll(delete);
                taskCount = taskData.getTasks().size();
                /*set new task data*/
                appManager.setNewTaskData(taskData);
            } else
                taskCount = 0;
            if (taskData != null && !Utils.isEmptyList(taskData.getTasks())) {
                /*iterate each group in tasks*/
                for (int i = 0; i < taskData.getTasks().size(); i++) {
                    /*group*/
                    List<NewTask> newTaskList = taskData.getTasks().get(i);
                    /*iterate each group*/
                    for (int j = 0; j < newTaskList.size(); j++) {
                        NewTask task = newTaskList.get(j);
                        /*when only one task present*/
                        if (newTaskList.size() == 1) {
                            task.setTaskOrder(Constants.TASK_LINKING_STATUS.ONLY_TASK.status);
                        }
                        /*first task */
                        else if (j == 0) {
                            task.setTaskOrder(Constants.TASK_LINKING_STATUS.FIRST_TASK.status);
                        }
                        /*when last task*/
                        else if (j == (newTaskList.size() - 1)) {
                            task.setTaskOrder(Constants.TASK_LINKING_STATUS.LAST_TASK.status);
                        }
                        /*set group id*/
                        task.setGroupId(Utils.parseLongSafe(newTaskList.get(0).getTaskIdAsString()));
                        /*special task*/
                        if (task.getCompletionCode() == 1) {
                            specialTasks.add(newTaskList.get(j));
                        }
                        /*regular task*/
                        else {
                            regularTasks.add(newTaskList.get(j));
                        }
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
            // Rendering always happens here; with no tasks left, renderTasks closes the screen
            // after 100 ms.
            renderTasks(regularTasks, specialTasks, 100, false);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building is shown as an empty list, which closes the screen, plus
            // a parse-failure snackbar.
            renderTasks(null, null, 100, false);
            Utils.showSnackbarOnView(this, Restring.getString(this, R.string.failed_to_parse_response), getWindow().getDecorView().findViewById(android.R.id.content), 0);
        }
    }

    @Override
    public void onNotificationAction(int value, Bundle bundle) {
        /*1 and 2 are applied from the stored task data*/
        if (value != 1 && value != 2) {
            refreshTasks(false);
        } else {
            Log.debug(tag, "onTaskStatusChanged");
            if (appManager.getNewTaskData() != null) {
                taskData = appManager.getNewTaskData();
                if (taskData != null && taskData.getTasks() != null)
                    taskCount = taskData.getTasks().size();
                else
                    taskCount = 0;
                // taskCount set just above is recomputed inside buildTaskLists after mandatory
                // groups are removed.
                buildTaskLists();
            } else
                refreshTasks(false);
        }
    }

    /**
     * refreshes tasks list
     *
     * @param showProgress if true it will show progress dialog before requesting
     */

    public void refreshTasks(boolean showProgress) {
        // Blocks a second request while one is running; every fetch path ends in renderTasks,
        // which clears the flag.
        if (!loading) {
            loading = true;
            fetchTasks(showProgress);
        }
    }

    /**
     * fetches tasks from server
     *
     * @param showProgress if true it will show progress dialog before requesting
     */

    private void fetchTasks(boolean showProgress) {
        // Keeps only the text before the first space of the current date-time string, the date
        // part, as the request's "date" parameter.
        String date = DateUtils.getInstance().getCurrentDateTime().split(" ")[0];
        CommonParams commonParams = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("date", date)
                .build();
        // The showProgress flag goes to ResponseResolver, which decides whether a progress dialog
        // is shown during the request.
        RestClient.getClient(this).getNewTasks(commonParams.getParams()).enqueue(new ResponseResolver<CommonResponse>(this, showProgress, false) {

            @Override
            public void onSuccess(CommonResponse commonResponse) {
                try {
                    taskData = commonResponse.parseData(NewTaskData.class);
                    if (taskData.getTasks() != null) {
                        for (List<NewTask> newTaskList : taskData.getTasks()) {
                            for (NewTask task : newTaskList)
                                task.setInitialStatus(task.getStatus());
                        }
                    }
                    // Falls back to getAppManager() when the field is still null, so the fetched
                    // data is always stored.
                    if (appManager != null) {
                        appManager.setNewTaskData(taskData);
                    } else {
                        appManager = getAppManager();
                        getAppManager().setNewTaskData(taskData);
                    }
                    // A response without a task list counts as zero groups, and renderTasks then
                    // closes the screen.
                    if (taskData.getTasks() == null) {
                        taskCount = 0;
                        renderTasks(null, null, 100, false);
                    } else {
                        taskCount = taskData.getTasks().size();
                        buildTaskLists();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    renderTasks(null, null, 100, false);
                    Utils.showSnackbarOnView(NewTaskActivity.this, Restring.getString(NewTaskActivity.this, R.string.failed_to_parse_response), NewTaskActivity.this.getWindow().getDecorView().findViewById(android.R.id.content), 0);
                }
            }

            @Override
            public void handleFailure(APIError error) {
                renderTasks(null, null, 100, false);

            }
        });
    }

    /**
     * Fetches full day tasks
     */
    private void fetchFullDayTasks() {
        // Asks for all of today's tasks with "version" set to "v2"; it is only called from
        // renderTasks when the list has emptied after a removal and the screen was opened from
        // home.
        CommonParams.Builder commonParams = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("date", DateUtils.getInstance().getCurrentDateTime().split(" ")[0])
                .add("version", "v2");
        RestClient.getClient(this).viewTasksForDate(commonParams.build().getParams()).enqueue(new ResponseResolver<CommonResponse>(this, false, false) {
            @Override
            public void handleFailure(APIError error) {
                // On failure the loading flag and the stored new-task data are cleared before the
                // screen closes.
                loading = false;
                AppManager.getInstance().setNewTaskData(null);
                closeActivity();
            }

            @Override
            public void onSuccess(CommonResponse commonResponse) {
                ProgressDialog.dismiss();
                try {
                    // This local taskData is a separate FullDayTaskData and hides the field of the
                    // same name inside this method.
                    FullDayTaskData taskData = commonResponse.parseData(FullDayTaskData.class);
                    List<Task> tasks = new ArrayList<>();
                    List<List<Task>> list = new ArrayList<>();
                    // Groups from tasks and otherTasks are merged, then flattened into one list of
                    // single tasks.
                    if (taskData.getTasks() != null && !taskData.getTasks().isEmpty()) {
                        list.addAll(taskData.getTasks());
                    }
                    if (taskData.getOtherTasks() != null && !taskData.getOtherTasks().isEmpty()) {
                        list.addAll(taskData.getOtherTasks());
                    }
                    for (List<Task> list1 : list) {
                        tasks.addAll(list1);
                    }
                    // When exactly one task exists in total and it is both accepted and started,
                    // it goes back to the caller as a Parcelable under the Task class name, and
                    // the activity finishes directly rather than through closeActivity.
                    if (tasks.size() == 1 && tasks.get(0).isAccepted() && tasks.get(0).isStarted()) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(Task.class.getName(), tasks.get(0));

                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        closeActivity();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    closeActivity();
                }
            }
        });
    }

    /**
     * Renders tasks on view
     *
     * @param regularTasks List of regular tasks
     * @param specialTasks List of Special tasks
     * @param delay        delay before closing when no task is left
     * @param isRefresh    if true and opened from home, full day tasks are fetched instead of closing
     */
    private synchronized void renderTasks(final ArrayList<NewTask> regularTasks, final
    ArrayList<NewTask> specialTasks, final int delay, final boolean isRefresh) {
        try {
            Log.debug(tag, "render");
            // The empty branch runs when there are no groups or both lists are empty: stored tasks
            // are cleared, RESULT_OK is set and the list is hidden. The rest of the method still
            // runs and updates the count and label.
            if (taskCount <= 0 || (Utils.isEmptyList(regularTasks) && Utils.isEmptyList(specialTasks))) {
                if (getAppManager().getNewTaskData() != null)
                    getAppManager().getNewTaskData().setTasks(null);
                setResult(RESULT_OK);
                recyclerView.setVisibility(View.GONE);
                // Only a render started by removeTask with isRefresh true, on a screen opened with
                // "is_from_home", fetches full-day tasks; every other empty render closes after
                // delay milliseconds.
                if (isRefresh && getIntent().getBooleanExtra("is_from_home", false)) {
                    fetchFullDayTasks();
                } else {
                    new Handler().postDelayed(this::closeActivity, delay);
                }
            }
            countView.setText(String.valueOf(taskCount));
            // More than one group uses the plural label; with a custom task name the s_word string
            // is appended. Zero or one group uses the singular label.
            if (taskCount > 1) {
                String tvTitle = getAppManager().isCustomTaskNameEnabled(this) ?
                        Restring.getString(this, R.string.new_text) + " " + getAppManager().getTaskTitle(this) + Restring.getString(this, R.string.s_word) :
                        Restring.getString(this, R.string.new_tasks);
                labelView.setText(tvTitle);
            } else {
                String tvTitle = getAppManager().isCustomTaskNameEnabled(this) ?
                        Restring.getString(this, R.string.new_text) + " " + getAppManager().getTaskTitle(this) : Restring.getString(this, R.string.new_task);
                labelView.setText(tvTitle);
            }
            /*list of tasks which will be displayed*/
            displayedTasks = new ArrayList<>();
            /*header of special task*/
            if (specialTasks != null && !specialTasks.isEmpty()) {
                // A header row with type 1 always comes before the special tasks.
                NewTask notificationTask = new NewTask();
                notificationTask.setHeader(true);
                notificationTask.setHeaderType(1);
                displayedTasks.add(notificationTask);
                displayedTasks.addAll(specialTasks);
            }
            /*header for regular tasks*/
            if (regularTasks != null && !regularTasks.isEmpty()) {
                // The regular header, type 0, is only added when a special section is also shown;
                // for example 2 special and 3 regular tasks give [H1, S, S, H0, R, R, R], and 3
                // regular tasks alone give [R, R, R].
                if (specialTasks != null && !specialTasks.isEmpty()) {
                    NewTask task = new NewTask();
                    task.setHeader(true);
                    task.setHeaderType(0);
                    displayedTasks.add(task);
                }
                displayedTasks.addAll(regularTasks);
            }
            if (!displayedTasks.isEmpty()) {
                recyclerView.setVisibility(View.VISIBLE);
                // The adapter is created once and then reused through updateTasks, which gets the
                // RecyclerView and the new rows.
                if (adapter == null) {
                    adapter = new NewTasksAdapter(this, displayedTasks, taskData);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.updateTasks(recyclerView, displayedTasks, taskData);
                }
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            recyclerView.setVisibility(View.GONE);
            // Any rendering error hides the list and closes the screen after the same delay.
            new Handler().postDelayed(this::closeActivity, delay);
        }
        // Runs on every path, including the exception path, so refreshTasks can fetch again.
        loading = false;
    }

    /**
     * Removes task from list
     *
     * @param taskId    Task id of task
     * @param taskType  Type of task(special/regular)
     * @param delay     Delay in removing task from list
     * @param isRefresh if true need to refresh tasks
     */
    public void removeTask(int taskId, int taskType, int delay, boolean isRefresh) {
        try {
            obvalin.utility.Log.debug(tag, "Refresh Tasklist");
            // Type 1 removes from the special list, any other type from the regular list, matching
            // on the task id.
            if (taskType == 1) {
                // Every entry whose id parses to taskId is left out, so duplicates of that id are
                // all removed from the chosen list.
                ArrayList<NewTask> updatedList = new ArrayList<>();
                for (NewTask task : specialTasks) {
                    if (Utils.parseIntSafe(task.getTaskIdAsString()) != taskId)
                        updatedList.add(task);
                }
                specialTasks.clear();
                if (updatedList.size() > 0)
                    specialTasks.addAll(updatedList);
            } else {
                ArrayList<NewTask> updatedList = new ArrayList<>();
                for (NewTask task : regularTasks) {
                    if (Utils.parseIntSafe(task.getTaskIdAsString()) != taskId)
                        updatedList.add(task);
                }
                regularTasks.clear();
                if (updatedList.size() > 0)
                    regularTasks.addAll(updatedList);
            }
            // This decrement only stays when taskData has no groups; otherwise taskCount is reset
            // from the group count below.
            taskCount--;

            if (taskData != null && !Utils.isEmptyList(taskData.getTasks())) {
                List<NewTask> itemToRemove = null;
                // The break only leaves the inner loop, so scanning goes on, and if the id occurs
                // in several groups the last matching group is the one removed.
                for (List<NewTask> taskList : taskData.getTasks()) {
                    for (int i = 0; i < taskList.size(); i++) {
                        if (taskList.get(i).getTaskIdAsString().equalsIgnoreCase(String.valueOf(taskId))) {
                            itemToRemove = taskList;
                            break;
                        }
                    }
                }
                if (itemToRemove != null) {
                    // The whole group holding the task is removed from the stored data and saved
                    // back to AppManager.
                    taskData.getTasks().remove(itemToRemove);
                    appManager.setNewTaskData(taskData);
                }
                taskCount = taskData.getTasks().size();
            }
            // Marks loading before rendering so that a refreshTasks call during the render is
            // ignored; renderTasks clears the flag again.
            loading = true;
            countView.setText(String.valueOf(taskCount));
            // Passes isRefresh on, so emptying the list here can lead to the full-day fetch
            // instead of a plain close.
            renderTasks(regularTasks, specialTasks, delay, isRefresh);
        } catch (Exception e) {
            e.printStackTrace();
            loading = true;
            renderTasks(regularTasks, specialTasks, delay, isRefresh);
        }
    }

    /**
     * Stores data that closeActivity returns to the caller the next time the screen closes.
     */
    public void setHomeRefresh(String task, boolean homeRefreshNeeded) {
        this.homeRefreshData = task;
        this.homeRefreshNeeded = homeRefreshNeeded;
    }

    /**
     * Sends result to home activity and finishes it
     */
    public void closeActivity() {
        // The refresh data is sent once and the fields are then cleared, so a second close sends
        // no "home_refresh" extra.
        if (homeRefreshNeeded) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("home_refresh", homeRefreshData);
            setResult(RESULT_OK, intent);
            homeRefreshNeeded = false;
            homeRefreshData = null;
        }
        finish();
        if (adapter != null) {
            // Stops the adapter's running countdowns as the screen closes.
            adapter.cancelCountdowns();
        }
        // Replaces the default exit animation with a slide down.
        overridePendingTransition(R.anim.tkn_stay, R.anim.tkn_slide_out_down);
    }

    @Override
    public void onBackPressed() {
        // Logs the back press as an event, then closes the same way as the close button.
        getAppManager().logEvent("action_settings_android_back");
        closeActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.llClose) {
            closeActivity();
        }
    }
}
