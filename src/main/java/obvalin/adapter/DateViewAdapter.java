/*
 * Lists schedule dates as tappable text rows. Tapping one opens EditScheduleActivity for the
 * matching Day and expects a result back in the hosting activity. The adapter reads editability
 * and the days from the ScheduleActivity that hosts it, so it works only inside that screen.
 */
package obvalin.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;

import obvalin.activities.EditScheduleActivity;
import obvalin.activities.ScheduleActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Dependencies;
import obvalin.model.availability.DateData;
import obvalin.model.availability.Day;
import obvalin.utility.Transition;

public class DateViewAdapter extends RecyclerView.Adapter<DateViewAdapter.ViewHolder> {

    /**
     * Must be a ScheduleActivity, because onBindViewHolder casts it and would throw
     * ClassCastException otherwise.
     */
    private Activity activity;
    private ArrayList<DateData> dates;

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView dateText;

        ViewHolder(View itemView) {
            super(itemView);
            dateText  = itemView.findViewById(R.id.tvDate);
        }
    }

    public DateViewAdapter(Activity activity, ArrayList<DateData> dates) {
        this.activity = activity;
        this.dates    = dates;
        Dependencies.getLocale(activity);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DateData item = dates.get(position);
        holder.dateText.setText(item.getDate());

        final ScheduleActivity scheduleActivity = (ScheduleActivity) this.activity;
        // Rows are disabled, and so cannot be tapped, when the availability data is not editable.
        holder.dateText.setEnabled(scheduleActivity.getAvailabilityData().isEditable());

        holder.dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().logEvent("sched_date_selected");
                Bundle bundle = new Bundle();
                // Assumes the dates and the availability days share order and length, since
                // position picks the Day. The Day is stored under its class name as the bundle
                // key, and the request code must match the one the activity's result handling
                // checks.
                bundle.putSerializable(Day.class.getName(), (Serializable) scheduleActivity.getAvailabilityData().getDays().get(position));
                Transition.startActivityForResult(scheduleActivity, EditScheduleActivity.class, 528, bundle);

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        LayoutInflater inflater  = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contactView = inflater.inflate(R.layout.tkn_date_view_item, parent, false);

        return new ViewHolder(contactView);
    }
}
