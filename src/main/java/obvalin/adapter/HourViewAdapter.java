/*
 * Lists the 24 hours of a day as formatted time labels, one row per hour, where a row's position
 * is its hour.
 */
package obvalin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import obvalin.agent.sdk.R;
import obvalin.utility.DateUtils;

public class HourViewAdapter extends RecyclerView.Adapter<HourViewAdapter.ViewHolder> {

    private Activity activity;

    public HourViewAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Converts the hour to minutes and back, so min is always 0 and hr equals the input; position
     * 13 gives 780 minutes, hr 13 and min 0, which DateUtils formats.
     */
    private String formatTime(int hour) {
        int convertedMinutes = hour * 60;
        int min = convertedMinutes % 60;
        int hr = convertedMinutes / 60;
        return DateUtils.getInstance().getTimeString(hr, min);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The label depends only on the position, so no data list is needed.
        holder.timeText.setText(formatTime(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.tkn_hour_view_item, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public int getItemCount() {
        // Fixed at one row per hour, so positions run 0 to 23.
        return 24;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;

        ViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tvTime);
        }
    }
}
