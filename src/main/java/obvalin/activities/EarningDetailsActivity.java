/*
 * Shows a list of earnings or pricing deductions for one task, with a shimmer placeholder while
 * data is pending. It has two entry paths. When EarningsActivity started it for a result, it reads
 * a WeekTask from the extras, fills the header, and fetches the report from the server with the
 * task id. Otherwise it takes a ready JobEarningsReport and a "task_id" string from the extras and
 * shows deductions or earnings with no network call. The fields set in onCreate are reused by the
 * network callback, and both back actions leave through the same slide animation.
 */
package obvalin.activities;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

import obvalin.adapter.JobEarningReportAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.model.JobEarningsReport;
import obvalin.model.earnings.WeekTask;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.Utils;

public final class EarningDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Routes the system back action through the same animated exit as the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        finishWithTransition();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == backButtonId) {
            finishWithTransition();
        }
    }

    private ShimmerFrameLayout shimmerContainer;
    private RecyclerView recyclerView;
    private TextView noDetailsView;
    private String taskId;
    private JobEarningReportAdapter adapter;

    /**
     * The same id is checked in onClick and registered as this activity's click target at the end
     * of onCreate.
     */
    private final int backButtonId = R.id.llBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tkn_earning_details);

        TextView tvTaskId = findViewById(R.id.tvTaskId);
        TextView detailsTextView = findViewById(R.id.tvDetails);

        shimmerContainer = findViewById(R.id.shimmer_view_container);
        // Auto start is off so the shimmer runs only after it is fully configured and started
        // explicitly below.
        Shimmer.AlphaHighlightBuilder shimmer = new Shimmer.AlphaHighlightBuilder().setAutoStart(false);

        noDetailsView = findViewById(R.id.tvNoTaskDetails);
        noDetailsView.setVisibility(View.GONE);

        shimmer.setDuration(1000);
        // A repeat count of -1 is ValueAnimator's infinite value, so the shimmer loops until its
        // container is hidden.
        shimmer.setRepeatCount(-1);
        shimmer.setRepeatDelay(0);
        shimmer.setRepeatMode(ValueAnimator.RESTART);
        shimmerContainer.setShimmer(shimmer.setBaseAlpha(0.1f).build());
        shimmerContainer.startShimmer();

        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // With reverse layout, items are laid out from the bottom edge upward, so the first item
        // in the list sits at the bottom.
        linearLayoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        // getCallingActivity is non-null only when this activity was started for a result. The
        // class name is compared ignoring case to pick the server-fetch path. The extras are
        // assumed present on both paths.
        if (getCallingActivity() != null && getCallingActivity().getClassName().equalsIgnoreCase(EarningsActivity.class.getName())) {
            final WeekTask weekTask = getIntent().getExtras().getParcelable(WeekTask.class.getName());

            TextView tvTimeAndType = findViewById(R.id.tvTimeAndType);
            TextView tvShowTaskId = findViewById(R.id.tvShowTaskId);
            TextView tvShowOrderId = findViewById(R.id.tvShowOrderId);
            TextView tvtaskDistanceTime = findViewById(R.id.tvtaskDistanceTime);
            TextView tvMoneyEarned = findViewById(R.id.tvMoneyEarned);

            if (weekTask != null) {

                String titleTime = weekTask.getDescription() + " - " + weekTask.getTitle();
                tvTimeAndType.setText(titleTime);

                // The status label is coloured with the colour resource carried by the task's
                // status, then appended after two spaces.
                Spannable tvTaskStatus = withForegroundColor(
                        Restring.getLocalizedString(this, weekTask.getPassiveResourceId()),
                        ContextCompat.getColor(this, weekTask.getTaskStatus().colorResourceId));
                tvTimeAndType.append("  ");
                tvTimeAndType.append(tvTaskStatus);
                tvMoneyEarned.setText(weekTask.getEndTime());
                titleTime = weekTask.getNotes() + " - " + weekTask.getAddress();
                tvtaskDistanceTime.setText(titleTime);
                // The task quantity becomes taskId as a string, and loadEarningDetails later sends
                // it as the job id.
                taskId = "" + weekTask.getQuantity();

                titleTime = Restring.getLocalizedString(this, R.string.id) + " " + taskId;
                tvShowTaskId.setText(titleTime);

                // The order line appears only when the customer name is not blank. Otherwise it is
                // removed from the layout entirely.
                if (!Utils.isBlank(weekTask.getCustomerName())) {
                    tvShowOrderId.setVisibility(View.VISIBLE);
                    titleTime = Restring.getLocalizedString(this, R.string.order_ID) + ": " + weekTask.getCustomerName();
                    tvShowOrderId.setText(titleTime);
                } else {
                    tvShowOrderId.setVisibility(View.GONE);
                }
            }

            tvTaskId.setText(("" + taskId));
            detailsTextView.setText(Restring.getLocalizedString(this, R.string.earning_details));

            // On this path the shimmer keeps running until the request callback hides it.
            loadEarningDetails();

        } else {

            // The bottom section is hidden when the report comes in through the intent rather than
            // from the server.
            LinearLayout llBottom = findViewById(R.id.llBottom);
            llBottom.setVisibility(View.GONE);
            JobEarningsReport jobEarningsReport = getIntent().getExtras().getParcelable(JobEarningsReport.class.getName());
            taskId = getIntent().getExtras().getString("task_id");

            String fromActivity = getIntent().getExtras().getString("show_details");
            // Only the exact value "pricing" shows deductions. A missing or different value falls
            // through to the earnings list.
            if (fromActivity != null && fromActivity.equals("pricing")) {
                if (jobEarningsReport != null && jobEarningsReport.hasDeductions()) {
                    adapter = new JobEarningReportAdapter(this, jobEarningsReport.getDeductions());
                    recyclerView.setAdapter(adapter);
                    shimmerContainer.setVisibility(View.GONE);
                    noDetailsView.setVisibility(View.GONE);
                    detailsTextView.setText(Restring.getLocalizedString(this, R.string.pricing_details));
                } else {
                    noDetailsView.setText(Restring.getLocalizedString(this, R.string.no_pricing_details_found));
                    detailsTextView.setText(Restring.getLocalizedString(this, R.string.pricing_details));
                    shimmerContainer.setVisibility(View.GONE);
                    noDetailsView.setVisibility(View.VISIBLE);
                }
            } else {
                if (jobEarningsReport != null && jobEarningsReport.hasEarnings()) {
                    adapter = new JobEarningReportAdapter(this, jobEarningsReport.getEarnings());
                    recyclerView.setAdapter(adapter);
                    shimmerContainer.setVisibility(View.GONE);
                    noDetailsView.setVisibility(View.GONE);
                    detailsTextView.setText(Restring.getLocalizedString(this, R.string.earning_details));
                } else {
                    noDetailsView.setText(Restring.getLocalizedString(this, R.string.no_earning_details_found));
                    shimmerContainer.setVisibility(View.GONE);
                    noDetailsView.setVisibility(View.VISIBLE);
                    detailsTextView.setText(Restring.getLocalizedString(this, R.string.earning_details));
                }
            }
        }
        // Runs on both paths, showing taskId in the header and wiring the back button to onClick.
        tvTaskId.setText(taskId);
        Utils.setOnClickListeners(this, findViewById(backButtonId));
    }

    /**
     * Sends the stored access token and taskId as job_id, then replaces the adapter with the
     * returned earnings. The results are handled asynchronously in the callback below.
     */
    private void loadEarningDetails() {
        CommonParams commonParams = new CommonParams.Builder().add("access_token", Dependencies.getAccessToken(this))
                .add("job_id", taskId)
                .build();
        RestClient.getClient(this).fetchFleetJobReport(commonParams.getParams()).enqueue(new ResponseResolver<CommonResponse>(this, true, true) {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                JobEarningsReport jobEarningsReport = commonResponse.parseData(JobEarningsReport.class);
                adapter = new JobEarningReportAdapter(EarningDetailsActivity.this, jobEarningsReport.getEarnings());
                recyclerView.setAdapter(adapter);
                shimmerContainer.setVisibility(View.GONE);
                // The adapter is set even when there are no earnings, and the empty-state text is
                // shown over the empty list.
                noDetailsView.setVisibility(jobEarningsReport.hasEarnings() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void handleFailure(APIError error) {
                shimmerContainer.setVisibility(View.GONE);
                // On failure the list is hidden as well. The empty-state text is left as laid out,
                // since this path never sets it.
                recyclerView.setVisibility(View.GONE);
                noDetailsView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Colours the whole text with one span. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
     * edge from taking the colour.
     */
    private Spannable withForegroundColor(String text, @ColorInt int color) {
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * supportFinishAfterTransition runs any shared-element exit before finishing. The override
     * then swaps the default exit for a left-in, right-out slide.
     */
    private void finishWithTransition() {
        supportFinishAfterTransition();
        overridePendingTransition(R.anim.tkn_left_in, R.anim.tkn_right_out);
    }
}
