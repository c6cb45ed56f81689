/*
 * Binds tasks to rows of a task list and decides how each row is drawn and where a tap leads. The
 * adapter keeps its own copy of the tasks, filled by the constructor and setTasks.
 * onBindViewHolder builds the row text, picks the connector lines and dot from the active filters
 * or the task's linking status, tints them by route for locked tasks, and disables deliveries
 * whose pickup is still pending. The context field is set only in onCreateViewHolder but is read
 * while binding and on taps, so a holder must be created before it is bound. A tap opens
 * related-task details, task details or the taxi screen.
 */
package obvalin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import obvalin.activities.HomeActivity;
import obvalin.activities.RelatedTaskActivity;
import obvalin.activities.TaskDetailsActivity;
import obvalin.activities.TaxiActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Restring;
import obvalin.model.Filters;
import obvalin.model.FleetInfo;
import obvalin.model.Task;
import obvalin.plugin.DividerView;
import obvalin.utility.Log;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

/**
 * Shows the list of tasks.
 */

public class TasksAsListAdapter extends RecyclerView.Adapter<TasksAsListAdapter.ViewHolder> {
    /**
     * Host screen; whether it is a HomeActivity or a RelatedTaskActivity changes the filters, the
     * more-task label, the pending-pickup check and what a tap opens.
     */
    private Activity activity;
    /**
     * The adapter's own list: the constructor and setTasks copy the caller's tasks into it, so
     * later changes to the caller's list are not shown until setTasks is called again.
     */
    private ArrayList<Task> tasks = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder and null until the first holder is created;
     * binding uses it for route colours and the route label, and taps use it for the details
     * intent.
     */
    private Context context;
    /**
     * True when shown as history: the more-task count is then forced to -1 so that label stays
     * hidden, and the flag is passed on to the details screen.
     */
    private boolean fromHistory = false;

    public TasksAsListAdapter(final Activity activity, final ArrayList<Task> tasks
            , boolean isFromHistory) {
        this.activity = activity;
        this.tasks.clear();
        this.tasks.addAll(tasks);
        this.fromHistory = isFromHistory;
    }

    /**
     * Wraps the whole message in one foreground colour span; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * appended later at either end uncoloured.
     */
    private Spannable colorText(final String msg, final int color) {
        final Spannable spannable = new SpannableString(msg);
        spannable.setSpan(
                new ForegroundColorSpan(color),
                0, spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Decides whether a task may be edited. It returns true for locked tasks or when there is no
     * list to compare with. Otherwise it returns true only if the task's job id matches, ignoring
     * case, that of the first unfinished task of the same kind in the list, and false if the list
     * has no such task. For example, with a finished pickup A and an active pickup B in the list,
     * a pickup B gets true and a pickup A gets false.
     */
    private boolean hasMatchingJobId(final Task task, final ArrayList<Task> allTask) {
        if (task.isLocked() || allTask == null || allTask.isEmpty()) {
            return true;
        }
        /*Only the first active task of the same kind (delivery or not) is compared*/
        else if (task.getTaskType() != Constants.TaskType.DELIVERY) {
            for (final Task task1 : allTask) {
                if (task1.getTaskType() != Constants.TaskType.DELIVERY && !task1.isFinished()) {
                    return task1.getTaskIdText().equalsIgnoreCase(task.getTaskIdText());
                }
            }
            return false;
        } else {
            for (final Task task1 : allTask) {
                if (task1.getTaskType() == Constants.TaskType.DELIVERY && !task1.isFinished()) {
                    return task1.getTaskIdText().equalsIgnoreCase(task.getTaskIdText());
                }
            }
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * Returns the internal list itself, not a copy, so changes made through it alter the rows
     * without any notify call.
     */
    public ArrayList<Task> getTasks() {
        return tasks;
    }

    /**
     * Replaces the contents in place and then rebinds every row.
     */
    public void setTasks(ArrayList<Task> tasks) {
        this.tasks.clear();
        this.tasks.addAll(tasks);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Task task = tasks.get(position);

        Constants.TaskType taskType = task.getTaskType();
        // Deliveries and pickups show the subtitle and the title joined by a dash; other types
        // show only the subtitle.
        if (taskType == Constants.TaskType.DELIVERY
                || taskType == Constants.TaskType.PICK_UP) {
            holder.timeAndTypeText.setText(task.getSubtitle(activity) + " - " + task.getTitle(activity));
        } else {
            holder.timeAndTypeText.setText(task.getSubtitle(activity));
        }
        // Two spaces, then the passive status text, coloured with the colour resource of the
        // task's status.
        holder.timeAndTypeText.append("  ");
        holder.timeAndTypeText.append(colorText(Restring.getString(activity, task.getPassiveStatusResourceId()), ContextCompat.getColor(activity, task.getStatus().colorResourceId)));
        Log.debug("tvTaskTimeAndType", "==" + task.getSubtitle(activity));

        // The delivery name, when present, comes before the address; newline characters are
        // removed so the address reads as one line.
        if (task.getDeliveryName().isEmpty()) {
            holder.addressText.setText(task.getDisplayAddress().replaceAll("\\n", ""));
        } else {
            holder.addressText.setText(task.getDeliveryName() + ", " + task.getDisplayAddress().replaceAll("\\n", ""));
        }

        holder.separatorView.setBackgroundResource(R.drawable.vertical_dotted_line);
        // Filters come only from HomeActivity. Under any other host they stay null and the
        // linking-status layout below is used.
        Filters filterList = null;
        if (activity instanceof HomeActivity) {
            filterList = ((HomeActivity) activity).getFilters();
        }
        // Hidden first because holders are reused; only the route branch further down shows it
        // again.
        holder.routedTaskText.setVisibility(View.GONE);

        // With any selected filter or a non-default sort, each task is drawn as a standalone row:
        // no connector lines, a solid dot and the divider shown.
        if (filterList != null && (!Utils.isEmptyList(filterList.getSelectedFilters())
                || filterList.getType() != Constants.TaskSortingFilter.DEFAULT.code)) {
            holder.separatorView.setVisibility(View.GONE);
            holder.pickupDot.setBackgroundResource(R.drawable.black_color_oval);
            holder.separatorAboveDot.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {

            // History and related-task screens use -1, which fails the count > 0 checks below and
            // keeps the more-task label hidden.
            int count;
            if (!fromHistory &&
                    !(activity instanceof RelatedTaskActivity)) {
                count = task.getMoreTaskCount();
            } else {
                count = -1;
            }

            // Builds the label from the count and a string whose task word is replaced by the
            // fleet's task label, with a plural suffix when the count is above 1. A count of 3
            // gives 3 followed by that text with the pluralised label, while a count of 1 keeps
            // the label singular.
            final String moreText = String.format("%d %s", count, (activity.
                    getString(R.string.more_task_on_other_date)
                    .replace(activity.getString(R.string.task_en),
                            AppManager.getInstance().getFleetInfo().getTaskLabel(activity)
                                    + ((count > 1 ? (Restring.getString(activity, R.string.s_word_without_bracket)) : "")))));

            // The group id maps to a linking status. A lone task shows a solid dot and may show
            // the more-task label. The first task of a group draws only the line below its solid
            // dot. The last draws only the line above a hollow dot and may show the label. Any
            // other status draws both lines around a hollow dot.
            switch (Constants.TASK_LINKING_STATUS.getLinkingStatusByValue
                    (task.getGroupId())) {
                case ONLY_TASK:
                    holder.separatorView.setVisibility(View.GONE);
                    holder.pickupDot.setBackgroundResource(R.drawable.black_color_oval);
                    holder.separatorAboveDot.setVisibility(View.GONE);
                    holder.dividerView.setVisibility(View.VISIBLE);
                    holder.moreTaskText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    holder.moreTaskText.setText(moreText);
                    break;
                case FIRST_TASK:
                    holder.separatorView.setVisibility(View.VISIBLE);
                    holder.separatorAboveDot.setVisibility(View.GONE);
                    holder.pickupDot.setBackgroundResource(R.drawable.black_color_oval);
                    holder.dividerView.setVisibility(View.GONE);
                    holder.moreTaskText.setVisibility(View.GONE);
                    break;
                case LAST_TASK:
                    holder.separatorView.setVisibility(View.GONE);
                    holder.separatorAboveDot.setVisibility(View.VISIBLE);
                    holder.pickupDot.setBackgroundResource(R.drawable.white_oval_stroke);
                    holder.dividerView.setVisibility(View.VISIBLE);
                    holder.moreTaskText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    holder.moreTaskText.setText(moreText);
                    break;
                default:
                    holder.separatorView.setVisibility(View.VISIBLE);
                    holder.separatorAboveDot.setVisibility(View.VISIBLE);
                    holder.pickupDot.setBackgroundResource(R.drawable.white_oval_stroke);
                    holder.dividerView.setVisibility(View.GONE);
                    holder.moreTaskText.setVisibility(View.GONE);
                    break;
            }
        }

        // Locked tasks with routing enabled get route colours; all other tasks get grey connector
        // lines.
        if (task.isLocked() && !task.isRouteDisabled()) {
            // A route number of 0 leaves the route label hidden. Any other route number shows the
            // label and hides the line above the dot.
            if (task.getRouteNumber() != 0) {
                String routedTaskText = Restring.getString(context, R.string.route) + " " + task.getRouteName();
                holder.routedTaskText.setText(routedTaskText);
                // The route number is used 1-based as an index into the color array, wrapping
                // past its end like the route position below.
                holder.routedTaskText.setTextColor(Color.parseColor(context.getResources().getStringArray(R.array.multipleRoutesColor)[(task.getRouteNumber() - 1) % context.getResources().getStringArray(R.array.multipleRoutesColor).length]));
                holder.routedTaskText.setVisibility(View.VISIBLE);
                holder.separatorAboveDot.setVisibility(View.GONE);
            }
            // Route positions are 1-based, and positions above 10 wrap in steps of ten, so
            // position 12 gives index 11 and then 1. A position of 0 or below gives a negative
            // index and leaves the line colours as they were.
            int index = task.getRoutePosition() - 1;
            if (index > 9) {
                index = index % 10;
            }
            if (index >= 0) {
                holder.separatorView.setColor(Color.parseColor(context.getResources().getStringArray(R.array.multipleRoutesColor)[index]));
                holder.separatorAboveDot.setColor(Color.parseColor(context.getResources().getStringArray(R.array.multipleRoutesColor)[index]));
            }

            // The last task of a route draws no line below it.
            if (task.isLastInRoute()) {
                holder.separatorView.setVisibility(View.GONE);
            }

            // A route holding a single task whose first index is 0 gets the solid dot.
            if (task.getRouteTaskCount() == 1 && task.getRouteTaskIndexes().get(0) == 0) {
                holder.pickupDot.setBackgroundResource(R.drawable.black_color_oval);
            }

        } else {
            // Grey lines also reset colours that a routed task left on a reused holder.
            holder.separatorView.setColor(context.getResources().getColor(R.color.black_10));
            holder.separatorAboveDot.setColor(context.getResources().getColor(R.color.black_10));
        }

        // A delivery with a linked task is disabled and covered by the overlay while a matching
        // pickup is still unfinished in this list. Candidate pickups come from
        // HomeActivity.findSimilarTasks or from the related tasks; other hosts give none, so the
        // row stays enabled.
        if (task.hasLinkedTask() && taskType == Constants.TaskType.DELIVERY) {
            boolean isIncludePickup = true;
            ArrayList<Task> taskList = new ArrayList<>();
            if (activity instanceof HomeActivity) {
                taskList.addAll(((HomeActivity)
                        activity).findSimilarTasks(task));
            } else if (activity instanceof RelatedTaskActivity) {
                taskList = ((RelatedTaskActivity) activity).getRelatedTasks();
            }

            if (taskList != null) {
                // An unfinished candidate pickup counts as pending only if its job id also belongs
                // to an unfinished task in this adapter. For example, if pickup P is absent from
                // this list, the delivery stays enabled.
                for (Task task1 : taskList) {
                    if (task1.getTaskType() == Constants.TaskType.PICK_UP && !task1.isFinished()) {
                        /*The first listed task with the pickup's job id decides*/
                        boolean isPickupPending = false;
                        for (Task t1 : tasks) {
                            if (t1.getTaskIdText().equalsIgnoreCase(task1.getTaskIdText())) {
                                isPickupPending = !t1.isFinished();
                                break;
                            }
                        }
                        // The first pending pickup stops the scan, so one pending pickup is enough
                        // to disable the row.
                        isIncludePickup = !isPickupPending;
                        if (!isIncludePickup) {
                            break;
                        }
                    }
                }
            }
            if (!isIncludePickup) {
                holder.taskLayout.setEnabled(false);
                holder.overlayView.setVisibility(View.VISIBLE);
            } else {
                holder.taskLayout.setEnabled(true);
                holder.overlayView.setVisibility(View.GONE);
            }
        } else {
            // Enabled explicitly so a reused holder does not keep an earlier disabled state.
            holder.taskLayout.setEnabled(true);
            holder.overlayView.setVisibility(View.GONE);
        }

        // The listener captures this bind's task, and each rebind replaces the previous listener.
        holder.taskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean enable = true;
                // Taps that arrive before the debounce interval has passed are dropped.
                if (!Utils.isDebounceElapsed()) {
                    return;
                }
                // Without coordinates no screen opens. When custom names are enabled, the snackbar
                // names the custom task title, lowercased in the app language.
                if (task.getLatLng() == null) {
                    String message;
                    if (AppManager.getInstance().isCustomTaskNameEnabled(activity)) {
                        message = Restring.getString(activity, R.string.this_text)
                                + " " + (AppManager.getInstance().getTaskTitle(activity).toLowerCase(new Locale(AppManager.getInstance().getLanguage(activity))))
                                + " " + (Restring.getString(activity, R.string.has_insufficient_data));
                    } else {
                        message = Restring.getString(activity, R.string.insufficient_data);
                    }
                    Utils.showSnackbar(activity, message, 0);
                    return;
                }

                // On the related-task screen the task is editable unless the fleet restricts
                // editing and hasMatchingJobId rejects it against the related tasks. The current
                // task is stored before the details open.
                if (activity instanceof RelatedTaskActivity) {
                    RelatedTaskActivity relatedTaskActivity = (RelatedTaskActivity) activity;
                    ArrayList<Task> tasks = relatedTaskActivity.getRelatedTasks();
                    final FleetInfo fleetInfo = AppManager.getInstance().getFleetInfo();
                    if (fleetInfo != null && fleetInfo.isEditRestrictionEnabled()) {
                        enable = hasMatchingJobId(task, tasks);
                    }
                    AppManager.getInstance().setCurrentTask(task);
                    relatedTaskActivity.openTaskDetails(enable, task.getTaskIdText());
                } else {
                    // Finished tasks and tasks whose booking type is not 1 go to the details
                    // screen; an unfinished task with booking type 1 goes to the taxi screen.
                    if (task.isFinished() || task.getBookingType() != 1) {
                        // Flags whether any task in this list is STARTED or ARRIVED; the flag is
                        // passed on as is_task_in_progress.
                        boolean isTask = false;
                        for (Task task1 : tasks) {
                            if (task1.getStatus() == Constants.TaskStatus.STARTED || task1.getStatus() == Constants.TaskStatus.ARRIVED) {
                                isTask = true;
                                break;
                            }
                        }
                        // Outside the related-task screen the host must be a HomeActivity; any
                        // other host makes this cast throw ClassCastException.
                        final HomeActivity fragmentActivity = (HomeActivity) activity;
                        final Filters currentFilter = fragmentActivity.getFilters();
                        AppManager.getInstance().logEvent("task_list_task_card");
                        Intent mIntent = new Intent(context, TaskDetailsActivity.class);
                        // Only filter types 1 and 2 count as an available filter.
                        final boolean isFilterAvailable = currentFilter != null
                                && (currentFilter.getType() == 1
                                || currentFilter.getType() == 2);
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("is_task_in_progress", isTask);
                        mBundle.putBoolean("is_filter_available", isFilterAvailable);
                        mBundle.putBoolean("isFromHistory", fromHistory);
                        mBundle.putString("job_id", task.getTaskIdText());
                        final ArrayList<Task> allTask = fragmentActivity.findSimilarTasks(task);
                        final FleetInfo fleetInfo = AppManager.getInstance().getFleetInfo();
                        // is_task_editable is put only when the fleet restricts editing, so
                        // otherwise the details screen finds it absent.
                        if (fleetInfo != null && fleetInfo.isEditRestrictionEnabled()) {
                            mBundle.putBoolean("is_task_editable"
                                    , hasMatchingJobId(task, allTask));
                        }
                        AppManager.getInstance().setCurrentTask(task);
                        mIntent.putExtras(mBundle);
                        // The address and time/type views are shared elements under the names
                        // address and taskTypeAndTime; the result comes back with request code
                        // 507.
                        Pair<View, String> addressPair = Pair.create((View) holder.addressText, "address");
                        Pair<View, String> taskTypePair = Pair.create((View) holder.timeAndTypeText, "taskTypeAndTime");
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, addressPair, taskTypePair);
                        activity.startActivityForResult(mIntent, 507, optionsCompat.toBundle());
                    } else {
                        // The taxi screen opens only while the online status is on. It receives
                        // the task parcelled under the Task class name, with request code 552.
                        if (AppManager.getInstance().isOnlineStatus(activity)) {
                            Bundle mBundle = new Bundle();
                            mBundle.putParcelable(Task.class.getName(), task);
                            Transition.startActivityForResult(activity, TaxiActivity.class, 552, mBundle);
                        } else {
                            // When offline, the snackbar asks to switch to on duty and the return
                            // skips the slide transition below.
                            Utils.showSnackbar(activity, Restring.getString(activity, R.string.switch_to_on_duty), 2);
                            return;
                        }
                    }
                    // The slide transition follows either launch from this branch; the
                    // related-task branch applies none.
                    activity.overridePendingTransition(R.anim.tkn_right_in, R.anim.tkn_left_out);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Kept for later binds and taps. It is the parent's context, while inflation uses the
        // activity's inflater.
        context = parent.getContext();
        final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View v = inflater.inflate(R.layout.layout_tkn_obvalin_task_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Caches a row's views once per holder so binding does not look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView timeAndTypeText;
        private TextView addressText;
        private DividerView separatorView;
        private ImageView pickupDot;
        private TextView moreTaskText;
        private TextView routedTaskText;
        private View taskLayout;
        private View overlayView;
        private View dividerView;
        private DividerView separatorAboveDot;

        ViewHolder(View itemView) {
            super(itemView);
            moreTaskText = (TextView) itemView.findViewById(R.id.tvMoreTask);
            timeAndTypeText = (TextView) itemView.findViewById(R.id.tvTimeAndType);
            addressText = (TextView) itemView.findViewById(R.id.tvAddress);
            separatorView = (DividerView) itemView.findViewById(R.id.vSeparator);
            pickupDot = (ImageView) itemView.findViewById(R.id.imgDotPickup);
            ImageView rightArrow = (ImageView) itemView.findViewById(R.id.imgRightArrow);
            taskLayout = itemView.findViewById(R.id.rlTask);
            dividerView = itemView.findViewById(R.id.vDivider);
            separatorAboveDot = (DividerView) itemView.findViewById(R.id.vSeparatorAboveDot);
            overlayView = itemView.findViewById(R.id.vOverlay);
            moreTaskText = (TextView) itemView.findViewById(R.id.tvMoreTask);
            routedTaskText = (TextView) itemView.findViewById(R.id.tvRoutedTask);
        }
    }

}
