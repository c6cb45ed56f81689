/*
 * Binds a list of AppNotification items to rows showing time, a status label and the address, all
 * inflated from one layout. Each bind reads only its own notification and writes three text views,
 * so rows keep no state between binds.
 */
package obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import obvalin.activities.NotificationsActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.Constants;
import obvalin.appdata.Restring;
import obvalin.model.AppNotification;
import obvalin.utility.Log;
import obvalin.utility.Utils;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    private final String tag = NotificationsAdapter.class.getSimpleName();

    private NotificationsActivity activity;

    private ArrayList<AppNotification> notifications;

    public NotificationsAdapter(NotificationsActivity activity, ArrayList<AppNotification> notifications) {
        this.activity = activity;
        this.notifications = notifications;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        AppNotification notification = notifications.get(position);


        NotificationsAdapter.ViewHolder holder = (NotificationsAdapter.ViewHolder) viewHolder;

        // Delivery and pickup notifications add the date and the localized task type after the
        // time; other types show the time alone.
        Constants.TaskType taskType = notification.getTaskType();
        if (taskType == Constants.TaskType.DELIVERY || taskType == Constants.TaskType.PICK_UP) {
            // Only the text before the first comma of the display date is kept, and a null date
            // becomes empty so the split still works.
            String date = Utils.nullToEmpty(notification.getDisplayDate(activity)).split(",")[0];
            holder.timeAndType.setText(notification.getDisplayTime(activity) + ", " + date + " - " + Restring.getLocalizedString(activity, notification.getTaskType().resourceId));
        } else {
            holder.timeAndType.setText(notification.getDisplayTime(activity));
        }
        // A flag of 4 labels the row as deleted and any other flag as updated, both drawn in the
        // same color.
        if (notification.getFlag() == 4) {
            holder.taskStatus.setText(Restring.getLocalizedString(activity, R.string.deleted));
        } else {
            holder.taskStatus.setText(Restring.getLocalizedString(activity, R.string.updated_text));
        }
        holder.taskStatus.setTextColor(ContextCompat.getColor(activity, R.color.status_assigned));
        Log.debug(tag, "Address of tkn_notification :: " + notification.getAddress());
        // When a customer display name exists it comes before the address; newline characters are
        // removed from the address.
        if (notification.getCustomerDisplayName().isEmpty())
            holder.address.setText(notification.getAddress().replaceAll("\\n", ""));
        else {
            holder.address.setText(notification.getCustomerDisplayName() + ", " + notification.getAddress().replaceAll("\\n", ""));
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup vg, int v) {
        // Inflated with the parent for layout params but not attached, since RecyclerView adds the
        // row itself.
        View root = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_new_notification_item, vg, false);
        return new ViewHolder(root);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView timeAndType, address, taskStatus;

        ViewHolder(View root) {
            super(root);
            timeAndType = (TextView) root.findViewById(R.id.tvTimeAndType);
            address = (TextView) root.findViewById(R.id.tvAddress);
            taskStatus = (TextView) root.findViewById(R.id.tvTaskStatus);
        }
    }
}
