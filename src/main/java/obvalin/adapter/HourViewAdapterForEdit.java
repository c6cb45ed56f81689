/*
 * Lists a day in quarter-hour steps as formatted time labels: 96 rows, where each position counts
 * 15-minute slots from hour 0.
 */
package obvalin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;

import obvalin.agent.sdk.R;
import obvalin.utility.DateUtils;

public class HourViewAdapterForEdit extends RecyclerView.Adapter<HourViewAdapterForEdit.ViewHolder> {
    private SimpleDateFormat sdf = new SimpleDateFormat("hh:mm\na");
    private Activity activity;

    // Constructor

    public HourViewAdapterForEdit(Activity activity) {
        this.activity = activity;
    }

    // Privates

    /**
     * Used to format time based on hours and minutes.
     *
     * @param quarter Time in 4 segments each segment means quarter of the hour.
     * @return formatted string.
     */
    private String formatTime(int quarter) {
        // Position 37 gives 555 minutes, which splits into hr 9 and min 15; position 95, the last
        // row, gives hr 23 and min 45.
        int convertedMinutes = quarter * 15;
        int min = convertedMinutes % 60;
        int hr = convertedMinutes / 60;
        return DateUtils.getInstance().getTimeString(hr, min);
    }

    // Overrides

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The label depends only on the position, so the adapter keeps no data list.
        holder.timeText.setText(formatTime(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.tkn_hour_view_item_edit, viewGroup, false);
        return new ViewHolder(layout);
    }

    @Override
    public int getItemCount() {
        // there will be 4 slots of 15 minutes each.
        return 24 * 4;
    }

    /**
     * Holds the single time label of a row, looked up once when the row is created.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;

        // Constructor

        ViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tvTime);
        }
    }
}
