/*
 * Shows each WeekTask as a timeline row of earnings and opens a detail screen when a row is
 * tapped. onCreateViewHolder inflates the row and saves the parent's context. onBindViewHolder
 * fills the row from the task's getters and draws the connector dot and lines. The click listener
 * passes the tapped task to EarningDetailsActivity with a shared-element transition. Inside
 * RelatedTaskActivity the connector follows list position; in any other host it follows the
 * linking status taken from the task's sequence value.
 */
package obvalin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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

import obvalin.activities.EarningDetailsActivity;
import obvalin.activities.RelatedTaskActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Restring;
import obvalin.model.earnings.WeekTask;
import obvalin.utility.Utils;

public class EarningAdapter extends RecyclerView.Adapter<EarningAdapter.ViewHolder> {

    /**
     * Host activity, used for colors, strings, inflation and starting the detail screen; its type
     * also picks the connector logic in onBindViewHolder.
     */
    private Activity activity;
    /**
     * Backing list, held by reference and not copied, so the caller's later changes show once the
     * adapter is notified.
     */
    private ArrayList<WeekTask> weekTasks;
    /**
     * Set in onCreateViewHolder and read only by the click listener to build the intent, so it
     * stays null until the first row has been created.
     */
    private Context context;

    public EarningAdapter(Activity activity, ArrayList<WeekTask> weekTasks) {
        this.activity = activity;
        this.weekTasks = weekTasks;
    }

    /**
     * Covers the whole text with one foreground color span; SPAN_EXCLUSIVE_EXCLUSIVE keeps the
     * color from spreading to text inserted at either edge of the span.
     */
    private Spannable buildColoredText(String text, int color) {
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public int getItemCount() {
        return weekTasks.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Final so the anonymous click listener below can capture the task bound at this position.
        final WeekTask task = weekTasks.get(position);

        String taskTime = task.getTitle();
        // Builds the first line as description, a dash, then the title; with description "Pickup"
        // and title "10:00" it reads "Pickup - 10:00".
        String taskTypeAndTime = task.getDescription() + " - " + taskTime;
        holder.taskTypeTimeText.setText(taskTypeAndTime);
        // Two spaces separate the plain text from the colored status label appended next.
        holder.taskTypeTimeText.append("  ");

        // The color comes from the task status's color resource, so the label is tinted by status;
        // the label text is the task's passive resource string.
        int taskColor = ContextCompat.getColor(activity, task.getTaskStatus().colorResourceId);
        holder.taskTypeTimeText.append(buildColoredText(Restring.getString(activity, task.getPassiveResourceId()), taskColor));

        // Concatenating with an empty string turns the quantity into text, so 42 becomes "42",
        // shown after the localized id label.
        String taskId = "" + task.getQuantity();
        holder.taskIdText.setText(Restring.getString(activity, R.string.id) + " " + taskId);

        // A blank customer name hides the order line with GONE so it takes no space; the else
        // branch is needed because a recycled row may still show it from an earlier task.
        if (!Utils.isBlank(task.getCustomerName())) {
            holder.orderIdText.setVisibility(View.VISIBLE);
            holder.orderIdText.setText(Restring.getString(activity, R.string.order_ID) + ": " + task.getCustomerName());
        } else {
            holder.orderIdText.setVisibility(View.GONE);
        }

        // The remaining fields are copied from the getters as they stand: end time into the money
        // text, notes and address into the distance line, start time into the date.
        holder.moneyEarnedText.setText(task.getEndTime());
        holder.distanceTimeText.setText(task.getNotes() + " - " + task.getAddress());
        holder.dateText.setText(task.getStartTime());

        // The dotted line drawable is set on every bind, before its visibility is decided below.
        holder.separatorView.setBackgroundResource(R.drawable.vertical_dotted_line);

        // Here the list is one chain of tasks: the last row drops the line below its dot, the
        // first row gets a filled dot and all others a hollow one, and the arrow is hidden.
        if (activity instanceof RelatedTaskActivity) {
            holder.separatorView.setVisibility(position == weekTasks.size() - 1 ? View.GONE : View.VISIBLE);
            holder.pickupDotImage.setBackgroundResource(position == 0 ? R.drawable.black_color_oval : R.drawable.white_oval_stroke);
            holder.rightArrowImage.setVisibility(View.GONE);
        } else {
            // Elsewhere each task carries its own place in a chain; every case sets the same five
            // views, so a recycled row never keeps another case's state. For example, FIRST_TASK
            // shows the date and the line below, with no line above and no divider.
            switch (Constants.TASK_LINKING_STATUS.getLinkingStatusByValue(task.getSequence())) {
                case ONLY_TASK:
                    holder.separatorView.setVisibility(View.GONE);
                    holder.pickupDotImage.setBackgroundResource(R.drawable.black_color_oval);
                    holder.separatorAboveDotView.setVisibility(View.GONE);
                    holder.dateText.setVisibility(View.VISIBLE);
                    holder.dividerView.setVisibility(View.VISIBLE);
                    break;
                case FIRST_TASK:
                    holder.separatorView.setVisibility(View.VISIBLE);
                    holder.pickupDotImage.setBackgroundResource(R.drawable.black_color_oval);
                    holder.dateText.setVisibility(View.VISIBLE);
                    holder.separatorAboveDotView.setVisibility(View.GONE);
                    holder.dividerView.setVisibility(View.GONE);
                    break;
                case LAST_TASK:
                    holder.separatorView.setVisibility(View.GONE);
                    holder.pickupDotImage.setBackgroundResource(R.drawable.white_oval_stroke);
                    holder.dateText.setVisibility(View.GONE);
                    holder.dividerView.setVisibility(View.VISIBLE);
                    holder.separatorAboveDotView.setVisibility(View.VISIBLE);
                    break;
                // Any other status is drawn as a middle task: hollow dot, lines above and below,
                // no date and no divider.
                default:
                    holder.separatorView.setVisibility(View.VISIBLE);
                    holder.pickupDotImage.setBackgroundResource(R.drawable.white_oval_stroke);
                    holder.dateText.setVisibility(View.GONE);
                    holder.dividerView.setVisibility(View.GONE);
                    holder.separatorAboveDotView.setVisibility(View.VISIBLE);
                    break;
            }
        }

        holder.taskRowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before navigation starts.
                AppManager.getInstance().logEvent("open_earning_details");
                Intent intent = new Intent(context, EarningDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The task goes to the detail screen as a Parcelable, keyed by the WeekTask class
                // name.
                bundle.putParcelable(WeekTask.class.getName(), task);
                intent.putExtras(bundle);

                // The warning is suppressed because Java cannot create a generic array; each pair
                // links a row view to a transition name for the shared-element animation.
                @SuppressWarnings("unchecked")
                Pair<View, String>[] pairs = new Pair[]{
                        Pair.create(holder.taskIdText, "taskId"),
                        Pair.create(holder.taskTypeTimeText, "taskTypeAndTime"),
                        Pair.create(holder.distanceTimeText, "distanceDuration"),
                        Pair.create(holder.moneyEarnedText, "moneyEarned")};

                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs);
                // Request code 507 identifies this launch when the result returns to the host's
                // onActivityResult.
                activity.startActivityForResult(intent, 507, options.toBundle());
                // Replaces the default window animation with a slide in from the right.
                activity.overridePendingTransition(R.anim.tkn_right_in, R.anim.tkn_left_out);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saves the parent's context for the click listener before the row is inflated.
        context = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_earning_item, parent, false);
        return new ViewHolder(layout);
    }

    /**
     * Looks up every row view once when the row is created, so binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateText, orderIdText, taskIdText, distanceTimeText, moneyEarnedText;
        private TextView taskTypeTimeText;
        private View separatorAboveDotView, separatorView, taskRowView, dividerView;
        private ImageView pickupDotImage, rightArrowImage;

        ViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tvDate);
            taskTypeTimeText = itemView.findViewById(R.id.tvTimeAndType);
            taskIdText = itemView.findViewById(R.id.tvTaskId);
            orderIdText = itemView.findViewById(R.id.tvOrderId);
            distanceTimeText = itemView.findViewById(R.id.tvtaskDistanceTime);
            moneyEarnedText = itemView.findViewById(R.id.tvMoneyEarned);
            separatorView = itemView.findViewById(R.id.vSeparator);
            separatorAboveDotView = itemView.findViewById(R.id.vSeparatorAboveimgDot);
            pickupDotImage = itemView.findViewById(R.id.imgDotPickup);
            rightArrowImage = itemView.findViewById(R.id.imgRightArrow);
            taskRowView = itemView.findViewById(R.id.rlTask);
            dividerView = itemView.findViewById(R.id.vDivider);
        }
    }
}
