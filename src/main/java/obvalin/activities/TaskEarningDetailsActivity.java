/*
 * Shows a completed-task summary with earnings figures, optional links to earning and pricing
 * breakdowns, and an optional customer rating bar. onCreate reads the launch extras and picks a
 * report source: a report passed in is shown directly; otherwise one is fetched when the fleet has
 * earning reports enabled; otherwise no report is loaded. Continue either submits the rating and
 * leaves on success, or asks home to refresh and leaves at once. Every way out (Continue, back
 * press, back view) goes through finishWithResult, which hands the bar's rating and a next-task
 * flag to the caller. earningsReport is shared between onCreate, the fetch callback and the detail
 * launchers, and submitInProgress keeps rating requests from overlapping.
 */
package obvalin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Locale;

import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.model.FleetInfo;
import obvalin.model.JobEarningsReport;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.Log;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

public final class TaskEarningDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * View ids held in final fields so onCreate looks up the same views that onClick compares
     * against; onClick reacts to these four ids only.
     */
    private final int llBackId = R.id.llBack, btnContinueId = R.id.btnContinue, tvShowEarningDetailsId = R.id.tvShowEarningDetails, tvShowPricingDetailsId = R.id.tvShowPricingDetails;
    /**
     * Rating from the 'customer_rating' extra, put on the bar when the bar is shown.
     */
    private float customerRating;
    private boolean isRatingEnabled, isAdminTask;
    private String taskId;
    /**
     * Set when a rating request starts and cleared on every outcome of submitRating (zero-rating
     * toast, success, failure), so a second Continue tap during a request only shows a wait
     * message.
     */
    private Boolean submitInProgress = false;
    /**
     * Comes from the launch extras or from fetchEarningsReport; while it is null,
     * updateDetailVisibility shows no detail link.
     */
    private JobEarningsReport earningsReport;
    private Button continueButton;
    private RatingBar ratingBar;
    private TextView rateCustomerLabel, totalDistanceView, totalDurationView, pricingDetailsView, earningDetailsView;
    /**
     * Chooses the exit path in finishWithResult: taxi tasks go to HomeActivity instead of only
     * finishing this screen.
     */
    private boolean isTaxiTask = false;

    /**
     * The next-task flag is true only when both the argument and the 'is_next_task_available'
     * extra are true. Example: Continue with the extra true gives true; back press passes false,
     * so the caller gets false whatever the extra says.
     */
    private void finishWithResult(boolean isNextTaskAvailable) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        boolean nextTaskAvailable = false;
        // Without launch extras the extra counts as false, so the combined flag is false.
        if (getIntent().getExtras() != null) {
            nextTaskAvailable = getIntent().getExtras().getBoolean("is_next_task_available");
        }
        // This puts the rating the user chose on the bar.
        bundle.putFloat("customer_rating", ratingBar.getRating());
        bundle.putBoolean("is_next_task_available", isNextTaskAvailable && nextTaskAvailable);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        // Taxi tasks open HomeActivity and finish this screen; otherwise the second argument is
        // true exactly when no next task is available.
        if (isTaxiTask) {
            Transition.startActivityAndFinishAnimated(this, HomeActivity.class, true);
        } else {
            Transition.finishActivity(this, !(isNextTaskAvailable && nextTaskAvailable));
        }
    }

    /**
     * Only ever switches the links to VISIBLE, never back, and does nothing while earningsReport
     * is null; their starting visibility comes from the layout.
     */
    private void updateDetailVisibility() {
        if (earningsReport != null) {
            if (earningsReport.hasEarnings()) {
                earningDetailsView.setVisibility(View.VISIBLE);
            }
            if (earningsReport.hasPricing()) {
                pricingDetailsView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void fetchEarningsReport() {
        CommonParams commonParams = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("job_id", taskId)
                .build();
        // The request runs asynchronously; views are updated only in the callbacks below.
        RestClient.getClient(this).fetchFleetJobReport(commonParams.getParams()).enqueue(new ResponseResolver<CommonResponse>(this, false, false) {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                // Kept in the field so detail screens opened later receive the fetched report.
                earningsReport = commonResponse.parseData(JobEarningsReport.class);
                totalDistanceView.setText(earningsReport.getCurrency());
                totalDurationView.setText(earningsReport.getStartDate());
                updateDetailVisibility();
            }

            @Override
            public void handleFailure(APIError error) {
                // The report is not replaced on failure, so with no earlier report no detail link
                // appears.
                updateDetailVisibility();
            }
        });
    }

    /**
     * when User click on the continue button.
     */
    private void onContinueClick() {

        // The rating is sent only when all four conditions hold: rating enabled, launch extras
        // present, 'change_rating' true and an admin task; otherwise Continue refreshes home and
        // leaves.
        if (isRatingEnabled && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("change_rating") && isAdminTask) {
            // Blocks a second submission while the first rating request is still running.
            if (!submitInProgress) {
                submitInProgress = true;
                submitRating();
            } else {
                Utils.showSnackbarOnView(this, Restring.getLocalizedString(this, R.string.please_wait_while_updating_data_text), continueButton, 0);
            }
        } else {
            // Asks the home screen to refresh before this screen finishes with a next-task flag of
            // true.
            getAppManager().sendHomeRefreshBroadcast(this, "home_refresh_task_earning_btn_continue");
            finishWithResult(true);
        }
    }

    /**
     * Sends the current report and task id in 'earning' mode under request code 535;
     * openPricingDetails differs only in 'pricing' mode and code 536.
     */
    private void openEarningDetails() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(JobEarningsReport.class.getName(), earningsReport);
        bundle.putString("task_id", taskId);
        bundle.putString("show_details", "earning");
        Transition.startActivityForResult(this, EarningDetailsActivity.class, 535, bundle);
    }

    private void openPricingDetails() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(JobEarningsReport.class.getName(), earningsReport);
        bundle.putString("task_id", taskId);
        bundle.putString("show_details", "pricing");
        Transition.startActivityForResult(this, EarningDetailsActivity.class, 536, bundle);
    }

    /**
     * Replaces layout texts with localized strings; since onCreate calls this last, the Continue
     * label set here stays until submitRating changes it.
     */
    private void applyLabels() {
        ((TextView) findViewById(R.id.tvDistanceLabel)).setText(Restring.getLocalizedString(this, R.string.distance_text));
        ((TextView) findViewById(R.id.tvDurationLabel)).setText(Restring.getLocalizedString(this, R.string.duration));
        ((TextView) findViewById(R.id.tvDistanceLabel)).setText(Restring.getLocalizedString(this, R.string.distance_text));
        rateCustomerLabel.setText(Restring.getLocalizedString(this, R.string.rate_the_customer));
        continueButton.setText(Restring.getLocalizedString(this, R.string.continue_text));
        earningDetailsView.setText(Restring.getLocalizedString(this, R.string.earning_details));
        pricingDetailsView.setText(Restring.getLocalizedString(this, R.string.pricing_details));
    }

    private void submitRating() {
        // A rating of zero counts as no rating: the user is told to rate and the flag is cleared
        // so Continue can be tapped again.
        if ((ratingBar.getRating() == 0.0)) {
            Utils.showToast(TaskEarningDetailsActivity.this, R.string.please_rate_to_continue);
            submitInProgress = false;
        } else {
            // The wait label and the read-only bar mark the pending request and keep the rating
            // from changing while it is sent.
            continueButton.setText(Restring.getLocalizedString(this, R.string.please_wait_text));
            ratingBar.setIsIndicator(true);
            // The request carries the bar's rating, an empty comment and the task id.
            CommonParams commonParams = new CommonParams.Builder()
                    .add("access_token", Dependencies.getAccessToken(TaskEarningDetailsActivity.this))
                    .add("rating", ratingBar.getRating())
                    .add("comment", "")
                    .add("job_id", taskId)
                    .build();
            RestClient.getClient(TaskEarningDetailsActivity.this).addRatings(commonParams.getParams()).enqueue(new ResponseResolver<CommonResponse>(TaskEarningDetailsActivity.this, false, true) {
                @Override
                public void onSuccess(CommonResponse commonResponse) {
                    Log.debug("user rating", "success: ");
                    // Leaves with a next-task flag of true, the same as a plain Continue.
                    finishWithResult(true);
                    submitInProgress = false;
                }

                @Override
                public void handleFailure(APIError error) {
                    // Undoes the pending-state changes so the user can change the rating and
                    // retry.
                    submitInProgress = false;
                    continueButton.setText(Restring.getLocalizedString(TaskEarningDetailsActivity.this, R.string.continue_text));
                    ratingBar.setIsIndicator(false);
                }
            });
        }
    }


    @Override
    public void onBackPressed() {
        // Back never reports a next task, because finishWithResult gets false.
        finishWithResult(false);
    }

    /*
     * handle views click listeners.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == btnContinueId) {
            onContinueClick();
        } else if (v.getId() == llBackId) {
            finishWithResult(false);
        } else if (v.getId() == tvShowEarningDetailsId) {
            openEarningDetails();
        } else if (v.getId() == tvShowPricingDetailsId) {
            openPricingDetails();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tkn_task_earnigs_details);
        // Every setting below comes from these extras; without them the flags stay false, taskId
        // stays null and fleet info comes from AppManager.
        Bundle bundle = getIntent().getExtras();
        FleetInfo fleetInfo;
        if (bundle != null) {
            earningsReport = bundle.getParcelable(JobEarningsReport.class.getName());
            fleetInfo = bundle.getParcelable(FleetInfo.class.getName());
            isTaxiTask = bundle.getBoolean("is_taxi_task");
            taskId = bundle.getString("job_id");
            isRatingEnabled = bundle.getBoolean("is_rating_and_comment_enable");
            isAdminTask = bundle.getBoolean("is_admin_task");
            customerRating = bundle.getFloat("customer_rating");
        } else {
            fleetInfo = AppManager.getInstance().getFleetInfo();
        }
        ((ScrollView) findViewById(R.id.scrollView)).fullScroll(ScrollView.FOCUS_DOWN);
        continueButton = (Button) findViewById(btnContinueId);
        ratingBar = (RatingBar) findViewById(R.id.rbUserRating);
        totalDistanceView = (TextView) findViewById(R.id.tvTotalDistance);
        totalDurationView = (TextView) findViewById(R.id.tvTotalDuration);
        earningDetailsView = (TextView) findViewById(tvShowEarningDetailsId);
        pricingDetailsView = (TextView) findViewById(tvShowPricingDetailsId);
        rateCustomerLabel = (TextView) findViewById(R.id.tvRateCustomer);
        TextView tvTaskId = (TextView) findViewById(R.id.tvTaskId);
        TextView tvTasksCompleted = (TextView) findViewById(R.id.tvTasksCompleted);
        // In the default language the configured task title is joined to a 'completed' string;
        // otherwise a single localized phrase is used.
        tvTasksCompleted.setText(getAppManager().isDefaultLanguage(this) ? getAppManager().getTaskTitle(this) + " " + Restring.getLocalizedString(this, R.string.completed) :
                Restring.getLocalizedString(this, R.string.task_completed));
        // Report sources in order: one passed in is shown at once; else one is fetched if the
        // fleet enables earning reports; else nothing loads and the links keep their layout
        // visibility.
        if (earningsReport != null) {
            totalDistanceView.setText(earningsReport.getCurrency());
            totalDurationView.setText(earningsReport.getStartDate());
            updateDetailVisibility();
        } else if (fleetInfo != null && fleetInfo.isEarningReportEnabled()) {
            fetchEarningsReport();
        } else {
            updateDetailVisibility();
        }
        // All four click targets share this activity's onClick.
        Utils.setOnClickListeners(this, findViewById(llBackId), continueButton, earningDetailsView, pricingDetailsView);
        tvTaskId.setText(getAppManager().isDefaultLanguage(this) ?
                Restring.getLocalizedString(this, R.string.you_have_completed) + " " + getAppManager().getTaskTitle(this).toLowerCase(new Locale(AppManager.getInstance().getLanguage(this))) :
                Restring.getLocalizedString(this, R.string.you_have_completed_task));
        // This text replaces the one set just above and appends the task id after a space, so the
        // id always ends the line.
        tvTaskId.setText((getAppManager().isDefaultLanguage(this) ?
                Restring.getLocalizedString(this, R.string.you_have_completed) + " " + getAppManager().getTaskTitle(this) :
                Restring.getLocalizedString(this, R.string.you_have_completed_task)) + " " + taskId);
        // The bar and its label appear only for rating-enabled admin tasks, starting at the rating
        // passed in.
        if (isRatingEnabled && isAdminTask) {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(customerRating);
            rateCustomerLabel.setVisibility(View.VISIBLE);

        }

        // The bar is editable only when the 'change_rating' extra is true; otherwise it is
        // read-only and the label is hidden even if the block above showed it.
        if (getIntent().getExtras() == null || !getIntent().getExtras().getBoolean("change_rating")) {
            ratingBar.setIsIndicator(true);
            rateCustomerLabel.setVisibility(View.GONE);
        } else {
            ratingBar.setIsIndicator(false);
        }

        // Runs last so the localized texts overwrite the layout defaults.
        applyLabels();
    }
}
