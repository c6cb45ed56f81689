/*
 * Shows created tasks as a timeline list in a RecyclerView, one row per TaskCreated, and hands a
 * tapped task back to the owning CreateTaskActivity for editing. onCreateViewHolder inflates each
 * row and stores the parent's Context in a field, and onBindViewHolder then uses that Context to
 * build the time and type text. Binding therefore relies on at least one holder having been
 * created first, which RecyclerView does before any bind. Each row's dot and connecting lines
 * follow the task's linking status. The list is read directly, so changes to it show only after
 * the caller notifies the adapter.
 */
package obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import obvalin.activities.CreateTaskActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.model.TaskCreated;
import obvalin.utility.DateUtils;

public final class CreatedTasksListAdapter extends RecyclerView.Adapter<CreatedTasksListAdapter.ViewHolder> {

    /**
     * Owning screen: it supplies the locale, the inflater service and the editTask callback for
     * taps.
     */
    private CreateTaskActivity activity;
    private List<TaskCreated> tasks;
    /**
     * Set only in onCreateViewHolder and read during binding, so it stays null until the first row
     * is created.
     */
    private Context context;

    public CreatedTasksListAdapter(CreateTaskActivity activity, List<TaskCreated> tasks) {
        this.activity = activity;
        this.tasks = tasks;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        private TextView timeAndType, address;
        private View separator,separatorAboveDot;
        private ImageView dotPickup, rightArrow;
        private View taskContainer;

        ViewHolder(View itemView) {
            super(itemView);
            timeAndType            = itemView.findViewById(R.id.tvTimeAndType);
            address                = itemView.findViewById(R.id.tvAddress);
            separator              = itemView.findViewById(R.id.vSeparator);
            separatorAboveDot      = itemView.findViewById(R.id.vSeparatorAboveDot);
            dotPickup              = itemView.findViewById(R.id.imgDotPickup);
            rightArrow             = itemView.findViewById(R.id.imgRightArrow);
            taskContainer          = itemView.findViewById(R.id.rlTask);
        }
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TaskCreated task = tasks.get(position);

        Constants.TaskType taskType = task.getTaskType();
        String jobTime;

        // Pickup and delivery rows read "<start> - <type label>", and every other type shows a
        // range "<start> <to> <end>". Both times are parsed with the "yyyy-MM-dd HH:mm:ss" pattern
        // and reformatted with the user's date-time format and locale.
        if (taskType == Constants.TaskType.PICK_UP || taskType == Constants.TaskType.DELIVERY){
            jobTime = DateUtils.getInstance().convertDate(task.getStartTime(), "yyyy-MM-dd HH:mm:ss", Dependencies.getFormattedDateTime(context), Dependencies.getLocale(activity))
                + " - "
                + Restring.getString(context, taskType.resourceId);
        } else {
            jobTime = DateUtils.getInstance().convertDate(task.getStartTime(), "yyyy-MM-dd HH:mm:ss", Dependencies.getFormattedDateTime(context), Dependencies.getLocale(activity))
                + " "
                + Restring.getString(context, R.string.to_text)
                + " "
                + DateUtils.getInstance().convertDate(task.getEndTime(), "yyyy-MM-dd HH:mm:ss", Dependencies.getFormattedDateTime(context), Dependencies.getLocale(activity));
        }
        holder.timeAndType.setText(jobTime);

        // Line breaks are removed without a replacement, so an address "A\nB" shows as "AB", and a
        // non-empty name is put in front, giving "N, AB". getName() and getAddress() must not be
        // null here.
        if (task.getName().isEmpty()) {
            holder.address.setText(task.getAddress().replaceAll("\\n", ""));

        } else {
            String address = task.getName() + ", " + task.getAddress().replaceAll("\\n", "");
            holder.address.setText(address);
        }

        holder.dotPickup.setBackgroundResource(position == 0 ? R.drawable.black_color_oval : R.drawable.white_oval_stroke);

        // Draws the timeline. ONLY_TASK hides both lines and uses a filled dot, FIRST_TASK shows
        // only separator with a filled dot, LAST_TASK shows only the line above the dot with a
        // hollow dot, and any other status shows both lines with a hollow dot. Every branch sets
        // all three views because recycled rows keep their old state.
        switch (Constants.TASK_LINKING_STATUS.getLinkingStatusByValue(task.getLinkingStatus())) {
            case ONLY_TASK:
                holder.separator.setVisibility(View.GONE);
                holder.dotPickup.setBackgroundResource(R.drawable.black_color_oval);
                holder.separatorAboveDot.setVisibility(View.GONE);
                break;
            case FIRST_TASK:
                holder.separator.setVisibility(View.VISIBLE);
                holder.separatorAboveDot.setVisibility(View.GONE);
                holder.dotPickup.setBackgroundResource(R.drawable.black_color_oval);
                break;
            case LAST_TASK:
                holder.separator.setVisibility(View.GONE);
                holder.separatorAboveDot.setVisibility(View.VISIBLE);
                holder.dotPickup.setBackgroundResource(R.drawable.white_oval_stroke);
                break;
            default:
                holder.separator.setVisibility(View.VISIBLE);
                holder.separatorAboveDot.setVisibility(View.VISIBLE);
                holder.dotPickup.setBackgroundResource(R.drawable.white_oval_stroke);
                break;
        }

        // The listener captures the task from this bind, so a tap edits the task the row is
        // currently showing.
        holder.taskContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.editTask(task);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        LayoutInflater inflater  = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contactView = inflater.inflate(R.layout.layout_tkn_obvalin_task_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }
}
