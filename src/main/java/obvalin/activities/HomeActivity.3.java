package obvalin.activities;

import android.animation.Animator;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sydedex.HippoConfig;

import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import obvalin.adapter.TasksAsListAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Config;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.database.RealmOperations;
import obvalin.dialog.AlertDialog;
import obvalin.dialog.OptionsDialog;
import obvalin.dialog.TaskNotificationDialog;
import obvalin.listener.CalenderListener;
import obvalin.location.LocationFetcher;
import obvalin.location.LocationUtils;
import obvalin.model.Filters;
import obvalin.model.FleetInfo;
import obvalin.model.NewTaskData;
import obvalin.model.Task;
import obvalin.model.Template;
import obvalin.model.UniversalPojo;
import obvalin.model.offlinedatabase.RealmTask;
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

public class HomeActivity extends BaseActivity
        implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, View.OnClickListener,
        TaskNotificationDialog.Listener, CompoundButton.OnCheckedChangeListener, CalenderListener,
        LocationFetcher.OnLocationChangedListener {

    private boolean isBusy;

    private ImageView sortingTimeImage;

    private String androidChannelId;

    private ImageView distanceTickImage;

    private TasksAsListAdapter tasksAdapter;

    private ImageView poolSortIcon;

    private BottomSheetBehavior bottomSheetBehavior;

    private ArrayList<Task> taskList;

    private LinearLayout backLayout;

    private TextView failedCountText;

    private TextView titleText;

    private View divider;

    private TextView fleetText;
    FleetInfo fleetInfo;

    private TextView menuTutorialLabel;

    private SwitchCompat assignedSwitch;

    private SwitchCompat fleetStatusSwitch;

    private SwitchCompat dutySwitchTertiary;

    private TextView dateSummaryText;

    private RelativeLayout clearTemplateLayout;

    private SwipeRefreshLayout refreshLayout;

    private RelativeLayout tutorialsParentLayout;

    private TextView headerText;

    private Filters filters;

    private EditText searchEditText;

    private TextView dateTextTop;

    private RelativeLayout sortingLayout;

    private ArrayList<Template> templates;

    private TextView dateText;

    private LinearLayout templateHeaderLayout;

    private LinearLayout templateListLayout;

    private ArrayList<Task> filteredTasks;

    private TextView allCountText;

    private SwipeRefreshLayout noTaskRefreshLayout;

    private TextView historyText;

    private TextView completedCountText;

    private TextView startedCountText;

    private ImageView assignTickImage;

    private Button newOrderButton;

    private TextView arrivedCountText;

    private ImageView acceptedIcon;

    private Button startNextButton;

    private ImageView startedIcon;

    private ImageView arrivedIcon;

    private ImageView successfulIcon;

    private ImageView canceledIcon;

    private ImageView failedIcon;

    private Snackbar activeSnackbar;

    private String selectedDate;

    private int calendarYear;

    private AlertDialog alertDialog;

    private TextView assignedCountText;
    private TextView acceptedCountText;
    private ImageView filterArrowImage;
    ImageView ivCompass;
    /**
     * Tag for logs
     */
    private final String logTag6 = HomeActivity.class.getName();
    /**
     * Id of the clear-sorting view
     */
    private final int clearSortingId = R.id.rlClearSorting;


    private Boolean filtersActive = false;

    private int refreshDelay = 6000;

    private boolean identityRequestPending = false;
    private boolean filtersApplied = false;

    /**
     * Asks the server for newly assigned tasks. It shows the new-order button with a count
     * message, or hides it when there are none. Both refresh spinners stop on success and on
     * failure.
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
                            // A single task uses the singular wording. The default language builds
                            // the wording from the configurable task title, while other languages
                            // use a fixed localized string.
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

                                // The plural message is the count followed by the title. In the
                                // default language this is e.g. "3 " + new + " " + title + s_word.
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
     * Only one fab acts, depending on filtersActive. Both are ignored while busy or within the
     * debounce window.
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
     * Filters the given tasks by status tags and selected templates, then hands the result to the
     * sorting step. The parameter is reassigned to a fresh list, so the caller's list is never
     * modified.
     */
    private void applyFilters(ArrayList<Task> taskList) {

        Log.debug(logTag6, "filters:" + filters.toString());

        // Copy the input first because the parameter name is reused for the output list below. A
        // null input is treated as an empty list.
        ArrayList<Task> cloneTasks = new ArrayList<>();
        if (taskList != null) {
            cloneTasks.addAll(taskList);
        }
        taskList = new ArrayList<>();

        boolean filterByStatus = false;

        boolean isTemplateSelected = false;

        ArrayList<String> checkList = new ArrayList<>();
        // When filtersActive is true, only the terminal statuses SUCCESSFUL, FAILED and CANCELED
        // stored in the tags count. Otherwise only the open statuses stored in the names count.
        // Any other stored value is ignored.
        if (filtersActive) {
            for (final String tag : filters.getTags()) {
                // A tag that does not parse goes through parseIntSafe before the status lookup.
                // The switch then depends on getTaskStatusByValue returning a non-null constant.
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
            filtersApplied = true;
            updateEmptyState(true);
            Log.debug("isTemplateSelected", "==" + isTemplateSelected);
            // Templates narrow the list first. The status pass below then runs over the narrowed
            // cloneTasks, so both filters combine as AND.
            if (isTemplateSelected) {
                ArrayList<Task> templateMatchedList = new ArrayList<>();
                // filter the task by template
                for (Task task : cloneTasks) {
                    if (task.hasCustomFields()) {
                        // Only the tag of the first custom field is compared, case-insensitively,
                        // against each selected template name. A task without custom fields never
                        // matches once a template is selected.
                        String customFieldTag = task.getFields().getCustomFieldList().get(0).getTag();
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
            // Clears any template result already added to taskList and rebuilds it from
            // cloneTasks. This keeps only tasks whose status value equals one of the checked
            // values. For example, checked values {2} keep a task with status value 2 and drop one
            // with status value 4.
            if (filterByStatus) {
                taskList.clear();
                for (Task cloneTask : cloneTasks) {
                    int status = cloneTask.getStatus().value;
                    for (String aCheckList : checkList) {
                        int t = Utils.parseIntSafe(aCheckList);
                        if (status == t) {
                            taskList.add(cloneTask);
                            break;
                        }
                    }
                }
            }
        }
        // Sorting always runs last, even when no filter matched.
        applySortingFilter(taskList);
    }

    // Updates the clear template button visibility
    private void updateTemplateVisibility() {
        clearTemplateLayout.setVisibility(View.GONE);
        for (Template template : templates) {
            if (template.getSelected() == 1) {
                clearTemplateLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * The view is hidden when the fade starts, not when it ends. Flag 1 reveals the tutorials
     * layout once the animation finishes.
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

    private void setHeaderDate(String date) {
        // The date is given a midnight time so it matches the converter's date-time input. Both
        // header labels show the same month-day text, e.g. "March 05".
        String procDate = DateUtils.getInstance().convertFormat(date + " 00:00:00", "MMMM dd", Dependencies.getLocale(this), this);
        dateTextTop.setText(procDate);
        dateText.setText(procDate);
    }

    /**
     * With override enabled, the bundled support address is used directly. Otherwise the server
     * address is used, falling back to the localized bundled address when it is null or empty. A
     * failed request uses the non-localized resource.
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
                    .fetchSupportDetails(params.getParams())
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

    private void openHelpChat() {

        bottomSheetBehavior.F0(Utils.dpToPx(this, 30.0F));

        HippoConfig.N().M0(this, Restring.getLocalizedString(this, R.string.support));
    }

    /**
     * All six views are hidden at the start, but the animation plays only on view2. The end
     * callback therefore depends on view2's animation completing.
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
        Log.debug("Size", "==" + tasks.size());
        // The formatter is created per call and shared by the comparator. SimpleDateFormat is not
        // thread-safe, and the sort runs on one thread.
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
        // The in-progress check scans the whole taskList, not just the filtered one. This way a
        // hidden task that is already in progress still blocks auto start.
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
                    // This reads the fleetInfo field, not getFleetInfo(), which is the value
                    // checked at the top.
                    if ((fleetInfo.getCurrentTaskStatus() != Constants.TaskStatus.STARTED.value)) {
                        if (!hasCustomFieldValue(task)) {
                            // The index is taken from the filtered list passed along, so the
                            // position refers to the adapter's list. Stop after the first task is
                            // started.
                            updateTaskStatus(task, filteredTaskList.indexOf(task), filteredTaskList);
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
        if (activeSnackbar != null && activeSnackbar.E()) {
            return;
        }
        activeSnackbar = Snackbar.e0(getWindow().getDecorView().findViewById(android.R.id.content),
                R.string.waiting_for_locations_text, Snackbar.LENGTH_INDEFINITE);
        final View snackbarView = activeSnackbar.A();
        final TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        // The text is allowed up to three centered lines so the longer message is not cut off.
        textView.setMaxLines(3);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        textView.setTextAppearance(HomeActivity.this, R.style.CustomTextAppearance_Light);
        textView.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.white));
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.snackbar_bg_color_success));
        activeSnackbar.R();
    }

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
            // Resets the bottom sheet before collapsing the menu.
            initBottomSheetState();
            toggleExpandableLayout(layoutToToggle, labelToUpdate);
        } else if (id == R.id.nv_supportLL) {
            // Support honours only the debounce and not isBusy, unlike the other menu entries.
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


    private void resetFilters() {
        animateFilterPanel(false);
        // Reload the saved filters
        filters = Dependencies.getHomeFilters(this);
        // Update the icons
        updateSortingIcons();
        // Hide the keyboard if open
        Utils.hideKeyboardFor(HomeActivity.this, searchEditText);
    }

    private void searchByBarcode(String barcode) {
        final CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("barcode", barcode)
                .build();
        RestClient.getClient(this)
                .scanBarcode(params.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, true, false) {
                    @Override
                    public void onSuccess(final CommonResponse response) {
                        // Both outcomes show the server message followed by a prompt to scan
                        // another code.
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
        // The flag must be reset in both callbacks. Otherwise every later toggle would be ignored.
        if (identityRequestPending) return;
        identityRequestPending = true;
        final LatLng latLng = LocationUtils.getLastLatLng(HomeActivity.this);

        final CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("is_available", isAvailable ? 1 : 0)
                .add("latitude", latLng.latitude)
                .add("longitude", latLng.longitude)
                .add("from_agent_app", 1)
                .build();

        RestClient.getClient(this)
                .changeAvailability(params.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, false, true) {
                    @Override
                    public void onSuccess(final CommonResponse response) {
                        // Online status is stored only after the server accepts the change.
                        AppManager.getInstance().setOnlineStatus(HomeActivity.this, isAvailable);

                        identityRequestPending = false;
                        assignedSwitch.setEnabled(true);
                        fleetStatusSwitch.setEnabled(true);
                        dutySwitchTertiary.setEnabled(true);
                        if (fleetInfo == null) {
                            fleetInfo = AppManager.getInstance().getFleetInfo();
                        }

                        setDutyStatus2 (isAvailable);

                        dismissSnackbar();
                    }

                    @Override
                    public void handleFailure(final APIError error) {
                        identityRequestPending = false;
                        assignedSwitch.setEnabled(true);
                        fleetStatusSwitch.setEnabled(true);
                        dutySwitchTertiary.setEnabled(true);
                        // Reverting the change
                        setDutyStatus2 (!isAvailable);
                        dismissSnackbar();
                    }
                });
    }

    /**
     * Builds filters from which tick icons are visible. Active mode saves terminal statuses into
     * tags, and the other mode saves open statuses into names, matching what applyFilters reads.
     * The result is persisted and the search is re-run.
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
            // Layout types 3 and 4 are requested as layout type 0.
            if (layoutType == 3 || layoutType == 4) {
                layoutType = 0;
            }
            Log.debug(logTag6, "getFleet_id(): " + fleetInfo.getName());
            final CommonParams params = new CommonParams.Builder()
                    .add("access_token", Dependencies.getAccessToken(this))
                    .add("fleet_id", fleetInfo.getName())
                    .add("layout_type", layoutType)
                    .build();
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
        animateCalendar(true);
        fetchTasks(selectedDate, false);
    }

    private void onLocationUpdated(String logTag6, float zoom, boolean forceAnimate,
                                   Location location, int requestCode) {
        // Stores the fix in the shared LocationUtils coordinates before the camera update reads
        // them.
        Location z = location;
        LocationUtils.latitude = z.getLatitude();
        LocationUtils.longitude = z.getLongitude();
        compareFace(logTag6, zoom, forceAnimate);
    }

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
     * Loads the tasks cached for a date from Realm. Each stored title holds one task as JSON, so
     * they are wrapped in a {"data": [...]} array and parsed with Gson into Task objects.
     */
    private void loadOfflineTasks(String date) {
        RealmResults<RealmTask> taskRealmResults = RealmOperations.getRealm(this).s0(RealmTask.class).d("date", date).h();

        if (taskRealmResults != null && taskRealmResults.size() != 0) {
            try {
                JSONObject json = new JSONObject();
                JSONArray taskArray = new JSONArray();
                for (RealmTask realmObject : taskRealmResults) {
                    // A title that is not valid JSON throws. The catch below then abandons the
                    // whole load, leaving the list as it was.
                    JSONObject jsonObject = new JSONObject(realmObject.getTitle());
                    taskArray.put(jsonObject);
                    android.util.Log.i("realm task", "==" + realmObject.getTitle());
                }
                json.put("data", taskArray);

                taskList = new Gson().j(json.getJSONArray("data").toString(), new TypeToken<ArrayList<Task>>() {
                }.e());
                taskList = groupTasksByLink(taskList);

                boolean poolEnabled = hasPendingDependency();
                backLayout.setVisibility(poolEnabled || Dependencies.isPoolEnabled(this)
                        ? View.VISIBLE : View.GONE);
                // The first load with pending dependencies and no saved filters switches to pool
                // sorting and persists that choice. Later loads therefore keep the saved filters.
                if (poolEnabled && filters == null) {
                    backLayout.performClick();
                    filters = new Filters();
                    filters.setType(Constants.TaskSortingFilter.POOL.code);
                    filters.setQuery(searchEditText.getText().toString());
                    filters.setTemplates(templates);
                    Dependencies.setHomeFilters(HomeActivity.this, filters);
                }
                // With filters present, the list is shown through the search path so query, status
                // and sort apply. Without them, tasks are shown as loaded.
                if (filters != null) {
                    searchTasks(filters.getQuery());
                } else {
                    updateTaskList(taskList);
                    updateEmptyState(false);
                }
                autoStartNextTask();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // No cached tasks for the date clears both the list and the adapter.
            taskList = null;
            updateTaskList(null);
        }
    }

    private void showSyncErrorDialog() {
        // The dialog is built once and reused, and is shown only if not already visible. Repeated
        // sync errors therefore never stack dialogs.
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

    private void showNotificationsSheet() {
        bottomSheetBehavior.F0(Utils.dpToPx(this, 30.0F));

        openNotifications();
    }


}
