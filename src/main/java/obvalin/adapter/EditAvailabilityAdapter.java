/*
 * Lets the user toggle the availability slots of one day and tells EditScheduleActivity when the
 * edits differ from the saved day. The constructor copies the slots into its own list and loads
 * the saved Day from Prefs under "current_day_slots". A tap flips a slot between a status and its
 * selected form, redraws all rows, then runs checkChanges. checkChanges compares each slot with
 * the saved day by index and shows or hides the save bar. Once the stored day changes, reloadDay
 * must be called so later comparisons use the new baseline.
 */
package obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import obvalin.activities.EditScheduleActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.Constants;
import obvalin.model.availability.Day;
import obvalin.model.availability.Slot;
import obvalin.utility.Prefs;

/**
 * Adapter used to display day slots as per status.
 */
public final class EditAvailabilityAdapter extends RecyclerView.Adapter<EditAvailabilityAdapter.ViewHolder> {
    private EditScheduleActivity scheduleActivity;
    /**
     * The adapter's own list, filled with addAll, so the caller's list is never resized; the Slot
     * objects themselves are shared, so status changes show in both.
     */
    private List<Slot> slots = new ArrayList<>();
    /**
     * Saved baseline, compared slot by slot with the live list; it must be non-null before the
     * first tap.
     */
    private Day day;

    // Constructor

    public EditAvailabilityAdapter(EditScheduleActivity scheduleActivity, ArrayList<Slot> slots) {
        this.scheduleActivity = scheduleActivity;
        this.slots.addAll(slots);
        day = Prefs.with(scheduleActivity).getObject("current_day_slots", Day.class);
    }

    // Privates

    /**
     * Tells the activity whether any slot status differs from the saved day.
     */
    private void checkChanges() {
        // whenever we have some changes in slot status, we will notify the Activity
        Boolean check = true;
        // Walks the saved day's slots, so the live list needs at least as many entries in the same
        // order; the loop stops at the first mismatch. For example, saved AVAILABLE against live
        // AVAILABLE_SELECTED at index 2 sets check to false, and the save bar becomes visible.
        for (int loopVar = 0; loopVar < day.getSlots().size(); loopVar++) {
            if (day.getSlots().get(loopVar).getAvailableStatus() != slots.get(loopVar).getAvailableStatus()) {
                check = false;
                break;
            }
        }
        scheduleActivity.setSaveBarVisible(!check);
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    /**
     * Re-reads the saved day from Prefs; without this call after the stored day is replaced,
     * checkChanges keeps comparing with the old copy.
     */
    public void reloadDay() {
        day = Prefs.with(scheduleActivity).getObject("current_day_slots", Day.class);
    }

    /**
     * Swaps the rows in place and redraws them; the save bar is not recalculated here.
     */
    public void replaceSlots(ArrayList<Slot> slots) {
        this.slots.clear();
        this.slots.addAll(slots);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Slot slot = slots.get(position);
        // Both the row background and the centre image come from the status entry found by the
        // slot's code.
        holder.childLayout.setBackgroundResource(Constants.AvailableStatus.getStatusByCode(slot.getAvailableStatus()).background);
        holder.lockImage.setBackgroundResource(Constants.AvailableStatus.getStatusByCode(slot.getAvailableStatus()).centreImageBackground);
        holder.childLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between a status and its selected form; a status outside these
                // four cases is left unchanged and the tap does nothing.
                switch (Constants.AvailableStatus.getStatusByCode(slot.getAvailableStatus())) {
                    case AVAILABLE:
                        slot.setAvailableStatus(Constants.AvailableStatus.AVAILABLE_SELECTED.status);
                        // Redraws every row to show the new status, then rechecks the slots
                        // against the saved day.
                        EditAvailabilityAdapter.this.notifyDataSetChanged();
                        checkChanges();
                        break;
                    case UNAVAILABLE:
                        slot.setAvailableStatus(Constants.AvailableStatus.UNAVAILABLE_SELECTED.status);
                        EditAvailabilityAdapter.this.notifyDataSetChanged();
                        checkChanges();
                        break;
                    case AVAILABLE_SELECTED:
                        slot.setAvailableStatus(Constants.AvailableStatus.AVAILABLE.status);
                        EditAvailabilityAdapter.this.notifyDataSetChanged();
                        checkChanges();
                        break;
                    case UNAVAILABLE_SELECTED:
                        slot.setAvailableStatus(Constants.AvailableStatus.UNAVAILABLE.status);
                        EditAvailabilityAdapter.this.notifyDataSetChanged();
                        checkChanges();
                        break;
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = (LayoutInflater) scheduleActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.tkn_edit_availability_item, viewGroup, false);
        return new ViewHolder(layout);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout childLayout;
        private ImageView lockImage;

        // Constructor

        ViewHolder(View itemView) {
            super(itemView);
            childLayout = itemView.findViewById(R.id.rlChild);
            lockImage = itemView.findViewById(R.id.imgLock);
        }
    }
}
