/*
 * Binds a list of schedule days, each row showing up to four coloured dots for the availability
 * states of its children, and opens the schedule editor for a day when it is tapped. On a tap the
 * adapter casts its activity to ScheduleActivity. That activity's availability data decides
 * whether editing is allowed and supplies the Day passed on. setItems swaps the list and redraws
 * every row.
 */
package obvalin.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import obvalin.activities.EditScheduleActivity;
import obvalin.activities.ScheduleActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AccessControl;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.model.availability.AvailabilityCustomData;
import obvalin.model.availability.Day;
import obvalin.utility.Transition;

/**
 * This class is contains view details and click of availability adapter
 */
public final class AvailabilityAdapter extends RecyclerView.Adapter<AvailabilityAdapter.ViewHolder> {
//list of availability data
    private ArrayList<AvailabilityCustomData> items;
    private Activity activity;

    public AvailabilityAdapter(Activity activity, ArrayList<AvailabilityCustomData> items) {
        this.activity = activity;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Replaces the held list with the caller's list, without copying it, and redraws every row.
     */
    public void setItems(ArrayList<AvailabilityCustomData> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        ArrayList<AvailabilityCustomData> list = items.get(position).getChildren();
        // All four dots are cleared first, because a recycled row may still show dots from a day
        // with more children.
        for (View dot : new View[]{viewHolder.statusView, viewHolder.status2View, viewHolder.status3View, viewHolder.status4View})
            dot.setBackground(null);
        View statusView = null;
        // Children past the fourth hit no case in the switch, so statusView stays status4View. A
        // fifth child's state therefore repaints the fourth dot. An empty child list leaves all
        // dots cleared.
        for (int i = 0; i < list.size(); i++) {
            switch (i) {
//it is for showing the dot in view
                case 0:
                    statusView = viewHolder.statusView;
                    break;
                case 1:
                    statusView = viewHolder.status2View;
                    break;
                case 2:
                    statusView = viewHolder.status3View;
                    break;
                case 3:
                    statusView = viewHolder.status4View;
                    break;
            }

            // A code that maps to no listed status leaves the dot as it is.
            switch (Constants.AvailableStatus.getStatusByCode(list.get(i).getCustomValue())) {
                case AVAILABLE:
                    statusView.setBackgroundResource(R.drawable.available_oval);
                    break;
                case UNAVAILABLE:
                    statusView.setBackgroundResource(R.drawable.unavailable_oval);
                    break;
                case BUSY:
                    statusView.setBackgroundResource(R.drawable.busy_oval);
                    break;
            }
        }

        viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//it is for edit layout
                //this function redirect screen to edit schedule screen
                ScheduleActivity scheduleActivity = (ScheduleActivity) activity;

                // The editor opens only when AccessControl allows it, with the data's editable
                // flag passed in; otherwise the tap does nothing.
                if (AccessControl.isRuleSevenAllowedOrDefault(activity, scheduleActivity.getAvailabilityData().isEditable())) {
                 //this function is used to log the event
                    AppManager.getInstance().logEvent("sched_date_selected");
                    Bundle bundle = new Bundle();
                    // Rows past the number of days wrap back onto the day list. With numberOfDays
                    // 7, position 9 maps to day 2, while positions 0 to 6 map to themselves.
                    int pos = position >= scheduleActivity.numberOfDays ? position % scheduleActivity.numberOfDays : position;
                    bundle.putSerializable(Day.class.getName(), scheduleActivity.getAvailabilityData().getDays().get(pos));
                    // 528 is the request code for the edit screen, so the schedule screen can tell
                    // this result apart when the editor returns.
                    Transition.startActivityForResult(activity, EditScheduleActivity.class, 528, bundle);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.tkn_availability_item, parent, false);
        // Rows are at least 600 pixels wide, whatever the layout file sets.
        view.setMinimumWidth(600);//it is use for adding towards width in layout
        return new ViewHolder(view);
    }

//These are the names of layout in availability screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout parentLayout;
        View statusView, status2View, status3View, status4View;

        ViewHolder(View view) {
            super(view);
            parentLayout = (RelativeLayout) view.findViewById(R.id.llParent);
            statusView = view.findViewById(R.id.vStatus);
            status2View = view.findViewById(R.id.vStatus2);
            status3View = view.findViewById(R.id.vStatus3);
            status4View = view.findViewById(R.id.vStatus4);
        }
    }
}
