/*
 * Shows an earnings screen with a seven-bar weekly chart above a paged task list, both filled from
 * one weekly job report request. Every load goes through loadEarnings. Its success callback
 * appends tasks to the list. For seven-day requests it also labels, scales and animates the bars
 * and stores selectedDate. Week arrows, bar taps and scroll paging first reset shared state
 * (offset, tasks, barValues, maxBarValue, daySpan) as they need, then call it. The loading flag,
 * and in some paths the window's not-touchable flag, hold off a second request while one is
 * pending. Bar views carry a 0/1 selected tag and their parent layouts carry a day index 0 to 6,
 * which selectBar turns into a single-day request.
 */
package obvalin.activities;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import obvalin.adapter.EarningAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.model.earnings.Earnings;
import obvalin.model.earnings.WeekReport;
import obvalin.model.earnings.WeekTask;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.DateUtils;
import obvalin.utility.Log;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

/**
 * Handles the back button, both week arrows and the seven bar layouts through one onClick; every
 * view field is null until onCreate has run bindViews.
 */
public final class EarningsActivity extends BaseActivity implements View.OnClickListener {
    private final int backButtonId = R.id.llBack;
    /**
     * Four axis labels showing one to four chart steps, filled by updateRangeLabels.
     */
    private TextView barRange1, barRange2, barRange3, barRange4;
    private TextView monthLabel, barDate0, barDate1, barDate2, barDate3, barDate4, barDate5, barDate6, barValue0, barValue1, barValue2, barValue3, barValue4, barValue5, barValue6, currentWeekLabel, totalEarningsLabel;
    /**
     * The seven date labels in bar order, so index i matches weekReports index i and the barLayout
     * tagged i.
     */
    private ArrayList<TextView> dateLabels;
    private LinearLayout barLayout0, barLayout1, barLayout2, barLayout3, barLayout4, barLayout5, barLayout6;
    private ImageView prevWeekButton, nextWeekButton;
    private View barView0, barView1, barView2, barView3, barView4, barView5, barView6;
    private RecyclerView recyclerView;
    private EarningAdapter earningAdapter;
    /**
     * This list object is passed to EarningAdapter in onCreate; the activity only clears and
     * appends to it before calling notifyDataSetChanged, so it is never reassigned.
     */
    private ArrayList<WeekTask> tasks = new ArrayList<>();
    private List<WeekReport> weekReports;
    /**
     * Set before requests and cleared in both callbacks; week arrows, bar taps and scroll paging
     * do nothing while it is true.
     */
    private boolean loading = false;
    private int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * Paging cursor sent to the server: 0 asks for the first page, each success replaces it with
     * earnings.getTotal(), and a value of -1 stops scroll paging.
     */
    private int offset = 0;
    private ProgressBar progressBar;
    /**
     * selectedDate is the start of the last week loaded with a seven-day span and stays empty
     * until one succeeds; previousDate is the last day computed by shiftDate and is the start date
     * for day-mode paging.
     */
    private String selectedDate = "", previousDate = "";
    private FrameLayout noTaskFrame;
    private AppBarLayout appBarLayout;
    /**
     * One amount per bar from the weekly report, appended in the callback and cleared before each
     * fresh week load.
     */
    private ArrayList<Double> barValues;
    /**
     * Holds the running peak while a week is parsed, then a quarter of the rounded peak, which is
     * the chart step barHeightPx scales against.
     */
    private double maxBarValue;
    /**
     * 7 for a week request and 1 for a single day after a bar is selected; it also picks the start
     * date used by scroll paging.
     */
    private int daySpan = 7;
    private ShimmerFrameLayout shimmerView, shimmerRecycler;
    private CoordinatorLayout coordinatorLayout;

    /**
     * Writes a zero height into each bar's existing layout params so the next bar animation grows
     * from an empty chart.
     */
    private void resetBarHeights() {

        barView0.getLayoutParams().height = 0;
        barView1.getLayoutParams().height = 0;
        barView2.getLayoutParams().height = 0;
        barView3.getLayoutParams().height = 0;
        barView4.getLayoutParams().height = 0;
        barView5.getLayoutParams().height = 0;
        barView6.getLayoutParams().height = 0;
    }

    /**
     * A bar tagged 0 is not selected: tapping it greys all bars, highlights this one and loads its
     * single day. Tapping the bar tagged 1 goes back to the whole week. That path clears the chart
     * state, blocks touches and reloads the stored week, or the current week when none is stored,
     * with animation.
     */
    private void onBarTapped(View view) {

        if (!loading) {
            loading = true;
            // This tag is the selected flag, not the day index; the day index lives on the parent
            // layout.
            if ((int) view.getTag() == 0) {
                deselectBars(view);
                // assignBarTags resets every bar to 0, so the next line must follow it to leave
                // only this bar marked as selected.
                assignBarTags();
                view.setTag(1);
            } else {
                // A week reload needs a fresh cursor, an empty barValues and a zero peak, because
                // the callback appends amounts and only ever raises the peak.
                offset = 0;
                loading = true;
                barValues.clear();
                maxBarValue = 0;
                resetBarHeights();
                // Touches stay blocked until the success callback clears the flag, or the failure
                // callback does when the task list is empty.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                view.setTag(0);
                daySpan = 7;
                prepareLoading();
                tasks.clear();
                if (!selectedDate.isEmpty()) {
                    loadEarnings(selectedDate, daySpan, 1);
                } else {
                    loadEarnings(DateUtils.getInstance().getWeekStartDate(DateUtils.getInstance().getCurrentDateTime()), daySpan, 1);
                }

            }
        }
    }

    /**
     * Puts the chart into its loading look by greying every bar and date label, then runs a
     * shimmer over the chart and the list.
     */
    private void prepareLoading() {

        int disabledBg = ContextCompat.getColor(this, R.color.tkn_status_bar_color);
        int disabledColor = ContextCompat.getColor(this, R.color.black_50);
        barView0.setBackgroundColor(disabledBg);
        barView1.setBackgroundColor(disabledBg);
        barView2.setBackgroundColor(disabledBg);
        barView3.setBackgroundColor(disabledBg);
        barView4.setBackgroundColor(disabledBg);
        barView5.setBackgroundColor(disabledBg);
        barView6.setBackgroundColor(disabledBg);
        barDate0.setTextColor(disabledColor);
        barDate1.setTextColor(disabledColor);
        barDate2.setTextColor(disabledColor);
        barDate3.setTextColor(disabledColor);
        barDate4.setTextColor(disabledColor);
        barDate5.setTextColor(disabledColor);
        barDate6.setTextColor(disabledColor);

        // autoStart is off in the builder, so the explicit startShimmer call right after is what
        // starts the effect; the list shimmer below uses the same settings.
        shimmerView.setShimmer(new Shimmer.AlphaHighlightBuilder().setAutoStart(false)
                .setDuration(1000)
                .setRepeatCount(ValueAnimator.INFINITE)
                .setRepeatDelay(0)
                .setRepeatMode(ValueAnimator.RESTART)
                .setBaseAlpha(0.1f).build());
        shimmerView.startShimmer();

        shimmerRecycler.setShimmer(new Shimmer.AlphaHighlightBuilder().setAutoStart(false)
                .setDuration(1000)
                .setRepeatCount(ValueAnimator.INFINITE)
                .setRepeatDelay(0)
                .setRepeatMode(ValueAnimator.RESTART)
                .setBaseAlpha(0.1f).build());
        shimmerRecycler.startShimmer();

    }

    /**
     * Looks up the chart, label and shimmer views and creates dateLabels and barValues. It must
     * run before prepareLoading, assignBarTags or any load. noTaskFrame and recyclerView are found
     * later in onCreate.
     */
    private void bindViews() {

        shimmerRecycler = findViewById(R.id.shimmer_view_container_recycler);
        dateLabels = new ArrayList<>();
        barValues = new ArrayList<>();
        coordinatorLayout = findViewById(R.id.coordinator_layout_earnings);
        barView0 = findViewById(R.id.vBar0);
        barView1 = findViewById(R.id.vBar1);
        barView2 = findViewById(R.id.vBar2);
        barView3 = findViewById(R.id.vBar3);
        barView4 = findViewById(R.id.vBar4);
        barView5 = findViewById(R.id.vBar5);
        barView6 = findViewById(R.id.vBar6);
        appBarLayout = findViewById(R.id.app_bar);

        barLayout0 = findViewById(R.id.llBar0);
        barLayout1 = findViewById(R.id.llBar1);
        barLayout2 = findViewById(R.id.llBar2);
        barLayout3 = findViewById(R.id.llBar3);
        barLayout4 = findViewById(R.id.llBar4);
        barLayout5 = findViewById(R.id.llBar5);
        barLayout6 = findViewById(R.id.llBar6);

        monthLabel = findViewById(R.id.tvCurrentMonth);
        barDate0 = findViewById(R.id.tvBarDate0);
        barDate1 = findViewById(R.id.tvBarDate1);
        barDate2 = findViewById(R.id.tvBarDate2);
        barDate3 = findViewById(R.id.tvBarDate3);
        barDate4 = findViewById(R.id.tvBarDate4);
        barDate5 = findViewById(R.id.tvBarDate5);
        barDate6 = findViewById(R.id.tvBarDate6);

        // The order added here decides which report entry each label shows in the weekly callback.
        dateLabels.add(barDate0);
        dateLabels.add(barDate1);
        dateLabels.add(barDate2);
        dateLabels.add(barDate3);
        dateLabels.add(barDate4);
        dateLabels.add(barDate5);
        dateLabels.add(barDate6);

        barValue0 = findViewById(R.id.tvBarValue0);
        barValue1 = findViewById(R.id.tvBarValue1);
        barValue2 = findViewById(R.id.tvBarValue2);
        barValue3 = findViewById(R.id.tvBarValue3);
        barValue4 = findViewById(R.id.tvBarValue4);
        barValue5 = findViewById(R.id.tvBarValue5);
        barValue6 = findViewById(R.id.tvBarValue6);

        barRange1 = findViewById(R.id.tvBarRange1);
        barRange2 = findViewById(R.id.tvBarRange2);
        barRange3 = findViewById(R.id.tvBarRange3);
        barRange4 = findViewById(R.id.tvBarRange4);

        prevWeekButton = findViewById(R.id.tvPreWeek);
        currentWeekLabel = findViewById(R.id.tvCurrentWeek);
        nextWeekButton = findViewById(R.id.tvNextWeek);

        totalEarningsLabel = findViewById(R.id.tvTotalEarnings);

        progressBar = findViewById(R.id.progressBar);
        shimmerView = findViewById(R.id.shimmer_view_container);

    }

    /**
     * Both the on-screen back button and the system back press return RESULT_OK before closing
     * through the shared transition helper.
     */
    private void finishWithResult() {

        setResult(RESULT_OK);
        Transition.finishWithTransition(this);

    }

    /**
     * Title texts are read through Restring rather than left to the layout.
     */
    private void setTitles() {

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(Restring.getString(this, R.string.earnings));

        TextView tvTotalPayoutTitle = findViewById(R.id.tvTotalPayout);
        tvTotalPayoutTitle.setText(Restring.getString(this, R.string.total_payout));

        TextView tvAllClear = findViewById(R.id.tvAllClear);
        tvAllClear.setText(Restring.getString(this, R.string.all_clear));

    }

    /**
     * Bar views get 0 as their not-selected flag; bar layouts get their day index, which selectBar
     * adds to the week start to pick a day.
     */
    private void assignBarTags() {

        barView0.setTag(0);
        barView1.setTag(0);
        barView2.setTag(0);
        barView3.setTag(0);
        barView3.setTag(0);
        barView4.setTag(0);
        barView5.setTag(0);
        barView6.setTag(0);
        barView2.setTag(0);

        barLayout0.setTag(0);
        barLayout1.setTag(1);
        barLayout2.setTag(2);
        barLayout3.setTag(3);
        barLayout4.setTag(4);
        barLayout5.setTag(5);
        barLayout6.setTag(6);

    }

    /**
     * Turns an amount into a bar height. The amount divided by four steps is its share of the top
     * axis value, scaled to a 147 dp chart and converted to pixels. With a step of 75 and an
     * amount of 150: 150 × 100 / 300 = 50, then 50 × 147 / 100 = 73.5 dp. Zero or negative amounts
     * return 0 before the division, so an all-zero week with a step of 0 never divides by it.
     */
    private int barHeightPx(double val) {

        if (val <= 0.0)
            return 0;

        return (int) Utils.dpToPx(this, (float) (val * 100 / (maxBarValue * 4) * 147 / 100));
    }

    /**
     * Parses oldDate with the "yyyy-MM-dd hh:mm aa" pattern and English locale, adds shift days
     * through Calendar (which carries over month and year ends), and formats it back the same way.
     * If parsing fails, the current date-time from DateUtils is used. The result is also kept in
     * previousDate, so day-mode scroll paging asks for the same day.
     */
    private String shiftDate(String oldDate, int shift) {

        String newDate = DateUtils.getInstance().getCurrentDateTime();
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.ENGLISH);
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.ENGLISH);
            Date oldDateObj = sdf2.parse(oldDate);
            Calendar c = Calendar.getInstance();
            c.setTime(oldDateObj);
            c.add(Calendar.DATE, shift);
            newDate = sdf.format(c.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        previousDate = newDate;
        return newDate;
    }

    /**
     * Highlights the tapped bar and its label, then replaces the list with one day's tasks. That
     * day is selectedDate moved forward by the parent layout's tag, so tag 3 on a stored week
     * start gives the fourth day. The request uses a one-day span and animate 0, so the bars keep
     * their heights. With no stored week it loads the current week instead.
     */
    private void selectBar(View view) {

        int actionBarColor = ContextCompat.getColor(this, R.color.tkn_action_bar_color);
        view.setBackgroundColor(actionBarColor);
        LinearLayout barLayout = (LinearLayout) view.getParent();
        // Child index 2 of the bar's parent layout is the date label, which deselectBars puts
        // back. Changing the child order in the layout breaks this cast.
        TextView tvValue = (TextView) barLayout.getChildAt(2);
        tvValue.setTextColor(actionBarColor);
        // The list restarts at the first page and its shimmer covers it until the callback hides
        // it.
        offset = 0;
        shimmerRecycler.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        tasks.clear();
        if (!selectedDate.isEmpty()) {
            daySpan = 1;
            loadEarnings(shiftDate(selectedDate, (int) barLayout.getTag()), daySpan, 0);
        } else {
            daySpan = 7;
            loadEarnings(DateUtils.getInstance().getWeekStartDate(DateUtils.getInstance().getCurrentDateTime()), daySpan, 0);
        }
    }

    /**
     * Shows the amount above the bar, or hides it with INVISIBLE when zero so the layout keeps its
     * space. The bar height then animates from 0 to the barHeightPx target after a 200 ms delay,
     * over 500 ms.
     */
    private void animateBar(Double value, final View bar, TextView tvBarValue) {

        if (value == 0.0) {
            tvBarValue.setVisibility(View.INVISIBLE);
        } else {
            tvBarValue.setVisibility(View.VISIBLE);
            tvBarValue.setText(String.valueOf(value));
        }
        int valueface = barHeightPx(value);
        // The target is capped at 147 dp, the same full height barHeightPx scales to.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, valueface > Utils.dpToPx(this, 147) ? (int) Utils.dpToPx(this, 147) : valueface);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = bar.getLayoutParams();
                // Each frame writes the height back through setLayoutParams so the bar is laid out
                // again at the new size.
                layoutParams.height = val;
                bar.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setStartDelay(200);
        valueAnimator.setDuration(500);
        valueAnimator.start();

    }

    /**
     * Sends the access token, start date, current offset and day count to the weekly report
     * endpoint. On success the new tasks are appended to the shared list. Only seven-day spans
     * rebuild the chart labels and scale, and animate equal to 1 also runs the bar animation. Both
     * callbacks clear loading and hide the progress bar.
     */
    private void loadEarnings(final String startDate, final int span, final int animate) {

        CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("start_date", startDate)
                .add("offset", offset)
                .add("num_of_days", span)
                .build();
        RestClient.getClient(this).fetchFleetWeeklyJobReport(params.getParams()).enqueue(new ResponseResolver<CommonResponse>(this, false, true) {
            @Override
            public void onSuccess(CommonResponse commonResponse) {

                shimmerView.setVisibility(View.GONE);

                Earnings earnings = commonResponse.parseData(Earnings.class);

                // The period text is written only for the first page of a request; later pages
                // leave it as it is.
                if (offset == 0)
                    totalEarningsLabel.setText(earnings.getPeriod());

                // The returned total becomes the cursor for the next page request.
                offset = earnings.getTotal();

                // Tasks arrive in groups. In each group a lone task is marked ONLY_TASK, the first
                // FIRST_TASK and the last LAST_TASK, while middle tasks keep the sequence they
                // arrived with. For a group of three: index 0 first, index 1 unchanged, index 2
                // last.
                for (List<WeekTask> tasks : earnings.getWeeklyTasks()) {
                    for (int i = 0; i < tasks.size(); i++) {
                        WeekTask weekTask = tasks.get(i);
                        if (tasks.size() == 1) {
                            weekTask.setSequence(Constants.TASK_LINKING_STATUS.ONLY_TASK.status);
                        } else if (i == 0) {
                            weekTask.setSequence(Constants.TASK_LINKING_STATUS.FIRST_TASK.status);
                        } else if (i == tasks.size() - 1) {
                            weekTask.setSequence(Constants.TASK_LINKING_STATUS.LAST_TASK.status);
                        }
                        // The loop variable shadows the field, so EarningsActivity.this.tasks is
                        // needed to reach the shared list.
                        EarningsActivity.this.tasks.add(tasks.get(i));
                    }
                }

                // Day requests skip this block, so the bars keep showing the selected week.
                if (span == 7) {

                    // When getNextWeekDate(startDate) falls in another month, both month names are
                    // shown on two lines; the today check below matches against this text with
                    // contains.
                    if (!DateUtils.getInstance().getMonthName(startDate).equals(DateUtils.getInstance().getMonthName(DateUtils.getInstance().getNextWeekDate(startDate))))
                        monthLabel.setText(DateUtils.getInstance().getMonthName(startDate) + "/\n" + DateUtils.getInstance().getMonthName(DateUtils.getInstance().getNextWeekDate(startDate)));
                    else
                        monthLabel.setText(DateUtils.getInstance().getMonthName(startDate));

                    weekReports = earnings.getReports();
                    for (int i = 0; i < weekReports.size(); i++) {
                        // Each label is the report label, a newline and the value, with only the
                        // first character bold. The today check takes substring(2), so it expects
                        // a one-character label.
                        SpannableStringBuilder spannable = new SpannableStringBuilder(weekReports.get(i).getLabel() + "\n" + weekReports.get(i).getValue());
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        dateLabels.get(i).setText(spannable);
                        // Appending here lines index i up with bar i only when barValues was
                        // empty; every fresh week load clears it first.
                        barValues.add(weekReports.get(i).getAmount());
                        if (maxBarValue < barValues.get(i)) {
                            maxBarValue = barValues.get(i);
                        }
                    }

                    // Ceil first so the loop below steps through whole numbers; a zero peak stays
                    // 0 because 0 % 100 is 0.
                    maxBarValue = Math.ceil(maxBarValue);
                    // Rounds the peak up to the next multiple of 100, so the quarter taken below
                    // is a whole step. For example, a peak of 237.4 rounds up to 238, climbs to 300,
                    // and gives a step of 75.
                    while (maxBarValue % 100 != 0)
                        maxBarValue++;

                    // From here maxBarValue is one axis step, not the peak; barHeightPx multiplies
                    // it back by 4.
                    maxBarValue = maxBarValue / 4;

                    updateRangeLabels(maxBarValue);

                    // The range text uses the first and seventh report values plus the month and
                    // year of getNextWeekDate(startDate), so the report list must hold at least
                    // seven entries.
                    currentWeekLabel.setText(weekReports.get(0).getValue() + "-" + weekReports.get(6).getValue() + " " + DateUtils.getInstance().getMonthName(DateUtils.getInstance().getNextWeekDate(startDate)) + " " + DateUtils.getInstance().getYear(DateUtils.getInstance().getNextWeekDate(startDate)));

                    // The empty frame takes the place of the list area when the week has no tasks.
                    if (tasks.isEmpty()) {
                        noTaskFrame.setVisibility(View.VISIBLE);
                        coordinatorLayout.setVisibility(View.GONE);
                    } else {
                        noTaskFrame.setVisibility(View.GONE);
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    }

                    // Today's label turns black and the rest half black, but only while the week's
                    // year and the month label match the current date. Otherwise the loop breaks
                    // at the first label and the colours set earlier stay.
                    int currentDate = DateUtils.getInstance().getDayOfMonth();

                    String monthNames = monthLabel.getText().toString();

                    for (int i = 0; i < dateLabels.size(); i++) {

                        String d = dateLabels.get(i).getText().toString().substring(2);

                        if ((DateUtils.getInstance().getYear(startDate).equals(DateUtils.getInstance().getYear(DateUtils.getInstance().getCurrentDateTime())) || DateUtils.getInstance().getYear(DateUtils.getInstance().getNextWeekDate(startDate)).equals(DateUtils.getInstance().getYear(DateUtils.getInstance().getCurrentDateTime())))
                                && monthNames.contains(DateUtils.getInstance().getMonthName(DateUtils.getInstance().getCurrentDateTime()))) {

                            if (d.equals(String.valueOf(currentDate))) {
                                dateLabels.get(i).setTextColor(ContextCompat.getColor(EarningsActivity.this, R.color.black));
                            } else {
                                dateLabels.get(i).setTextColor(ContextCompat.getColor(EarningsActivity.this, R.color.black_50));

                            }
                        } else
                            break;
                    }


                    // Stored only after a week loads, so bar taps and the arrows work from the
                    // last week shown.
                    selectedDate = startDate;

                }

                if (animate == 1)
                    animateAllBars(barValues);
                loading = false;
                progressBar.setVisibility(View.GONE);
                // Clears the recycled view pool before notifying the adapter, then lifts the list
                // shimmer and the touch block set by bar taps.
                recyclerView.getRecycledViewPool().clear();
                earningAdapter.notifyDataSetChanged();
                shimmerRecycler.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }

            @Override
            public void handleFailure(APIError error) {

                // On failure the chart shimmer is hidden. The empty frame, the list shimmer
                // removal and the touch unblock happen only when no tasks are in the list.
                loading = false;
                progressBar.setVisibility(View.GONE);
                shimmerView.setVisibility(View.GONE);

                if (tasks.isEmpty()) {
                    noTaskFrame.setVisibility(View.VISIBLE);
                    coordinatorLayout.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    shimmerRecycler.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Needs at least seven amounts; index i drives bar i and its value label.
     */
    private void animateAllBars(ArrayList<Double> weekBookingStats) {

        animateBar(weekBookingStats.get(0), barView0, barValue0);
        animateBar(weekBookingStats.get(1), barView1, barValue1);
        animateBar(weekBookingStats.get(2), barView2, barValue2);
        animateBar(weekBookingStats.get(3), barView3, barValue3);
        animateBar(weekBookingStats.get(4), barView4, barValue4);
        animateBar(weekBookingStats.get(5), barView5, barValue5);
        animateBar(weekBookingStats.get(6), barView6, barValue6);

    }

    /**
     * Fills the four axis labels with one to four steps, cut to whole numbers. A step below 5,
     * such as the step of 0 from an all-zero week, is shown as 5, giving 5, 10, 15 and 20; a step
     * of 75 gives 75, 150, 225 and 300.
     */
    private void updateRangeLabels(double maxVal) {

        if (maxVal < 5)
            maxVal = 5;

        int parts = Double.valueOf(maxVal).intValue();

        barRange1.setText(String.valueOf(parts));
        barRange2.setText(String.valueOf(parts * 2));
        barRange3.setText(String.valueOf(parts * 3));
        barRange4.setText(String.valueOf(parts * 4));

    }

    /**
     * Greys every bar with the unselected colour, which differs from the loading colour in
     * prepareLoading. It then passes the tapped bar to selectBar, which starts the day request.
     */
    private void deselectBars(View view) {

        loading = true;
        int disabledBg = ContextCompat.getColor(this, R.color.bar_graph_unselected_color);
        int disabledColor = ContextCompat.getColor(this, R.color.black_50);
        barView0.setBackgroundColor(disabledBg);
        barView1.setBackgroundColor(disabledBg);
        barView2.setBackgroundColor(disabledBg);
        barView3.setBackgroundColor(disabledBg);
        barView4.setBackgroundColor(disabledBg);
        barView5.setBackgroundColor(disabledBg);
        barView6.setBackgroundColor(disabledBg);
        barDate0.setTextColor(disabledColor);
        barDate1.setTextColor(disabledColor);
        barDate2.setTextColor(disabledColor);
        barDate3.setTextColor(disabledColor);
        barDate4.setTextColor(disabledColor);
        barDate5.setTextColor(disabledColor);
        barDate6.setTextColor(disabledColor);
        selectBar(view);
    }

    /**
     * System back returns the same RESULT_OK as the on-screen back button.
     */
    @Override
    public void onBackPressed() {

        finishWithResult();
    }

    /**
     * Week arrows and bar taps are ignored while a request is pending; the back button works at
     * any time.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();

        /*Back Button*/
        if (id == backButtonId) {
            finishWithResult();

            /*Previous Week*/
        } else if (id == R.id.tvPreWeek && !loading) {

            // Moving to another week resets every bar tag, so no bar stays selected, and clears
            // the values and peak. It expands the app bar so the chart is visible and hides the
            // list and empty frame behind the chart shimmer. Then it requests the week before the
            // stored one, with animation.
            loading = true;
            offset = 0;
            assignBarTags();
            barValues.clear();
            maxBarValue = 0;
            resetBarHeights();
            daySpan = 7;
            prepareLoading();
            appBarLayout.setExpanded(true);
            tasks.clear();
            coordinatorLayout.setVisibility(View.GONE);
            noTaskFrame.setVisibility(View.GONE);
            shimmerView.setVisibility(View.VISIBLE);
            // With no stored week, the current week's start is the base.
            if (!selectedDate.isEmpty()) {
                loadEarnings(DateUtils.getInstance().getPreviousWeekDate(selectedDate), daySpan, 1);
            } else {
                loadEarnings(DateUtils.getInstance().getPreviousWeekDate(DateUtils.getInstance().getWeekStartDate(DateUtils.getInstance().getCurrentDateTime())), daySpan, 1);
            }

            /*Next Week*/
        } else if (id == R.id.tvNextWeek && !loading) {

            // Same reset as the previous-week branch, then steps forward from the stored week
            // instead.
            offset = 0;
            assignBarTags();
            daySpan = 7;
            loading = true;
            barValues.clear();
            maxBarValue = 0;
            appBarLayout.setExpanded(true);
            prepareLoading();
            resetBarHeights();
            tasks.clear();
            noTaskFrame.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.GONE);
            shimmerView.setVisibility(View.VISIBLE);
            if (!selectedDate.isEmpty()) {
                loadEarnings(DateUtils.getInstance().getNextWeekDate(selectedDate), daySpan, 1);
            } else {
                loadEarnings(DateUtils.getInstance().getNextWeekDate(DateUtils.getInstance().getWeekStartDate(DateUtils.getInstance().getCurrentDateTime())), daySpan, 1);
            }

        } else if (id == R.id.llBar0) {
            onBarTapped(barView0);

        } else if (id == R.id.llBar1) {
            onBarTapped(barView1);

        } else if (id == R.id.llBar2) {
            onBarTapped(barView2);

        } else if (id == R.id.llBar3) {
            onBarTapped(barView3);

        } else if (id == R.id.llBar4) {
            onBarTapped(barView4);

        } else if (id == R.id.llBar5) {
            onBarTapped(barView5);

        } else if (id == R.id.llBar6) {
            onBarTapped(barView6);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tkn_earnings);
        // The back layout is found here because bindViews does not store it.
        LinearLayout llBack = findViewById(backButtonId);
        // bindViews must come first, since prepareLoading and assignBarTags use the views it
        // finds.
        bindViews();
        prepareLoading();
        assignBarTags();

        recyclerView = findViewById(R.id.recyclerview);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The reverse layout puts the first task at the bottom of the list.
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the activity's own tasks list, which the load callbacks fill.
        earningAdapter = new EarningAdapter(this, tasks);
        recyclerView.setAdapter(earningAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView,
                                   int dx, int dy) {


                Log.d("...", "Last Item Wow !");
                //Check for scroll toward older items (negative dy in the reversed layout)
                if (dy < 0) {


                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.getChildCount();
                    // Paging fires when the last item is in view, no request is running and the
                    // cursor is not -1. A day view continues from previousDate and a week view
                    // from selectedDate.
                    if (!loading && (firstVisibleItem + visibleItemCount) >= totalItemCount && offset != -1) {

                        loading = true;
                        progressBar.setVisibility(View.VISIBLE);
                        if (daySpan == 1 && !previousDate.isEmpty())
                            loadEarnings(previousDate, daySpan, 0);
                        else
                            loadEarnings(selectedDate, daySpan, 0);

                    }
                }
            }
        });

        // When the app bar is fully collapsed and there are no tasks, it is expanded again so the
        // chart does not stay hidden above an empty list.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.print("onOffsetChanged: ", "" + Math.abs(verticalOffset));

                if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0)
                    if (tasks != null && tasks.isEmpty())
                        appBarLayout.setExpanded(true);
            }
        });

        // Must be found before the first loadEarnings call below, because both callbacks set its
        // visibility.
        noTaskFrame = findViewById(R.id.frameNoTask);
        TextView tvNoTaskMessage = findViewById(R.id.tvNoTaskMessage);
        tvNoTaskMessage.setText(Restring.getString(this, R.string.no_earnings_message));
        // The first load shows the chart shimmer and hides the list area until a callback picks
        // between the list and the empty frame.
        shimmerView.setVisibility(View.VISIBLE);
        coordinatorLayout.setVisibility(View.GONE);

        resetBarHeights();
        daySpan = 7;
        // First request: the current week from its start, seven days, with bar animation.
        loadEarnings(DateUtils.getInstance().getWeekStartDate(DateUtils.getInstance().getCurrentDateTime()), daySpan, 1);

        setTitles();
        // The back layout, both week arrows and all seven bar layouts route their clicks to
        // onClick.
        Utils.setOnClickListeners(this, llBack, prevWeekButton, nextWeekButton, barLayout0, barLayout1, barLayout2, barLayout3, barLayout4, barLayout5, barLayout6);

    }
}
