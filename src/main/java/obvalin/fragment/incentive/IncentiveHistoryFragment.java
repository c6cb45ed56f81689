/*
 * Shows incentive history one seven-day range at a time. The range is kept in static startDate and
 * endDate and moved with previous and next buttons. Each move asks the host
 * AgentIncentivesActivity to load incentives for the range, and the results come back through
 * showWeeklyReports, which fills the list and the total. onCreateView sets the first range and
 * onViewCreated creates the adapter, so showWeeklyReports needs both to have run.
 */
package obvalin.fragment.incentive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import obvalin.activities.AgentIncentivesActivity;
import obvalin.adapter.IncentiveHistoryAdapter;
import obvalin.agent.sdk.R;
import obvalin.model.incentive.IncentiveData;
import obvalin.model.incentive.WeeklyReport;
import obvalin.utility.DateUtils;
import obvalin.utility.Utils;

public class IncentiveHistoryFragment extends Fragment implements View.OnClickListener {

    private ImageView previousWeekButton;
    private ImageView nextWeekButton;
    private TextView currentWeekTextView;
    private TextView totalIncentivesTextView;
    private TextView noHistoryTextView;
    /**
     * A shared calendar that each range change moves in place. Every change first sets it from a
     * range bound.
     */
    Calendar calendar;
    /**
     * This is the day offset between the first and last day. Six gives a seven-day range, counting
     * both ends.
     */
    private int daysPerWeek = 6;
    /**
     * These are static, so all instances share one range. onCreateView resets it to the range
     * ending today.
     */
    private static Date startDate;
    private static Date endDate;
    private RecyclerView weekReportList;
    private IncentiveHistoryAdapter historyAdapter;

    public IncentiveHistoryFragment() {
        calendar = Calendar.getInstance();
    }

    /**
     * Formats as a two-digit day and a short English month name, independent of the device locale.
     */
    private static String formatDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
        return simpleDateFormat.format(new Date(date.getTime()));
    }

    /**
     * Changes the passed calendar in place and returns its time. The end flag gives the last
     * millisecond of the day, and false gives midnight.
     */
    private static Date dayBoundary(Calendar calendar, boolean end) {
        calendar.set(Calendar.HOUR_OF_DAY, end ? 23 : 0);
        calendar.set(Calendar.MINUTE, end ? 59 : 0);
        calendar.set(Calendar.SECOND, end ? 59 : 0);
        calendar.set(Calendar.MILLISECOND, end ? 999 : 0);
        return calendar.getTime();
    }

    /**
     * Nothing is requested unless the host is AgentIncentivesActivity. Both bounds are sent as
     * "yyyy-MM-dd HH:mm:ss" strings.
     */
    private void requestReports() {
        if (getActivity() instanceof AgentIncentivesActivity) {
            String startDateStr = DateUtils.getInstance().formatDate(startDate, "yyyy-MM-dd HH:mm:ss");
            String endDateStr = DateUtils.getInstance().formatDate(endDate, "yyyy-MM-dd HH:mm:ss");
            ((AgentIncentivesActivity) getActivity()).loadIncentives(startDateStr, endDateStr);
        }
    }

    /**
     * Adds up the incentives of all reports as an int. A null or empty list clears the adapter and
     * shows the no-history text. The total is always shown with the currency prefix and is 0 when
     * there are no reports.
     */
    public void showWeeklyReports(IncentiveData incentiveData) {
        int totalIncentivesValue = 0;
        if (incentiveData.getWeeklyReports() != null && incentiveData.getWeeklyReports().size() > 0) {
            noHistoryTextView.setVisibility(View.GONE);
            for (WeeklyReport weeklyReport : incentiveData.getWeeklyReports()) {
                totalIncentivesValue += weeklyReport.getIncentives();
            }
            historyAdapter.replaceReports(incentiveData.getWeeklyReports());
        } else {
            historyAdapter.replaceReports(new ArrayList<>());
            noHistoryTextView.setVisibility(View.VISIBLE);
        }
        totalIncentivesTextView.setText(incentiveData.getCurrency().concat(String.valueOf(totalIncentivesValue)));

    }

    @Override
    public void onClick(View v) {
        // Goes back one week. One day before the current start becomes the new end, and six days
        // earlier becomes the new start. For a range of days 8 to 14, the new range is days 1 to
        // 7.
        if (v.getId() == R.id.tvPreWeek) {
            calendar.setTime(startDate);
            calendar.add(Calendar.DATE, -1);
            endDate = dayBoundary(calendar, true);
            calendar.add(Calendar.DATE, -daysPerWeek);
            startDate = dayBoundary(calendar, false);
            currentWeekTextView.setText(formatDate(startDate).concat(" - ").concat(formatDate(endDate)));
            requestReports();
        } else if (v.getId() == R.id.tvNextWeek) {
            // Goes forward one week. One day after the current end becomes the new start, and six
            // days later becomes the new end. Days 1 to 7 become days 8 to 14.
            calendar.setTime(endDate);
            calendar.add(Calendar.DATE, 1);
            startDate = dayBoundary(calendar, false);
            calendar.add(Calendar.DATE, daysPerWeek);
            endDate = dayBoundary(calendar, true);
            currentWeekTextView.setText(formatDate(startDate).concat(" - ").concat(formatDate(endDate)));
            requestReports();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tkn_incentive_history, container, false);
        previousWeekButton = view.findViewById(R.id.tvPreWeek);
        nextWeekButton = view.findViewById(R.id.tvNextWeek);
        currentWeekTextView = view.findViewById(R.id.tvCurrentWeek);
        totalIncentivesTextView = view.findViewById(R.id.tvTotalIncentives);
        noHistoryTextView = view.findViewById(R.id.tvNoHistoryFound);
        weekReportList = view.findViewById(R.id.rvWeekReport);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Adds a vertical divider between report rows.
        weekReportList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        weekReportList.setLayoutManager(linearLayoutManager);
        Utils.setOnClickListeners(this, previousWeekButton, nextWeekButton);
        // The range ends at the end of the current day and starts six days earlier. Because
        // calendar is moved here, inflating the view again would shift it by another week unless
        // the time is reset.
        calendar.setTime(new Date());
        endDate = dayBoundary(calendar, true);
        calendar.add(Calendar.DATE, -daysPerWeek);
        startDate = dayBoundary(calendar, false);
        currentWeekTextView.setText(formatDate(startDate).concat(" - ").concat(formatDate(endDate)));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty. showWeeklyReports replaces its contents once the host returns
        // data.
        historyAdapter = new IncentiveHistoryAdapter(getActivity(), new ArrayList<>());
        weekReportList.setAdapter(historyAdapter);
    }
}
