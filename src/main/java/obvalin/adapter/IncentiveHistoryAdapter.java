/*
 * Shows weekly incentive reports as rows with the day, month and year, tasks completed and
 * incentive amount. The list passed to the constructor is used directly, and replaceReports clears
 * and refills that same list before redrawing.
 */
package obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.model.incentive.WeeklyReport;
import obvalin.utility.DateUtils;

/**
 * Adapter used to show incentive weekly reports.
 */
public class IncentiveHistoryAdapter extends RecyclerView.Adapter<IncentiveHistoryAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference; replaceReports changes this list, so the caller's list changes too.
     */
    private ArrayList<WeeklyReport> reports;

    public IncentiveHistoryAdapter(Context context, ArrayList<WeeklyReport> reports) {
        this.reports = reports;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    /**
     * Clears first, then copies; if the argument is the list the adapter already holds, clear
     * empties it and the adapter shows no rows.
     */
    public void replaceReports(ArrayList<WeeklyReport> reports) {
        this.reports.clear();
        this.reports.addAll(reports);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses the holder's current adapter position in place of the passed one.
        position = holder.getAdapterPosition();
        WeeklyReport weeklyReport = reports.get(position);
        // The creation time is parsed with an ISO-style pattern ending in a literal Z and
        // reformatted twice: once as a two-digit day, once as abbreviated month plus year.
        holder.dateText.setText(DateUtils.getInstance().convertFormat(weeklyReport.getCreationDatetime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd"));
        holder.monthText.setText(DateUtils.getInstance().convertFormat(weeklyReport.getCreationDatetime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM yyyy"));
        // A localized label, a space, then the count as text.
        holder.tasksCountText.setText(Restring.getString(context, R.string.task_nextgoal).concat(" ").concat(String.valueOf(weeklyReport.getTaskCompletedToday())));
        // Puts a dollar sign before the incentive number's string form, with no rounding or
        // grouping.
        holder.totalIncentiveText.setText("$".concat(String.valueOf(weeklyReport.getIncentives())));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.adapter_tkn_incentive_history_item, parent, false);
        return new ViewHolder(layout);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView dateText;
        private TextView monthText;
        private TextView tasksCountText;
        private TextView totalIncentiveText;

        ViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.dateTV);
            monthText = itemView.findViewById(R.id.monthTV);
            tasksCountText = itemView.findViewById(R.id.tasksCountTV);
            totalIncentiveText = itemView.findViewById(R.id.totalIncentiveTV);
        }
    }
}
