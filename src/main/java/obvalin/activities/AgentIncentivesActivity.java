/*
 * Shows a fleet's incentive earnings for the last seven days. onCreate connects the tab adapter to
 * the pager and tabs, works out the date window, and then calls loadIncentives. loadIncentives
 * posts the access token, fleet id and window to the incentive report endpoint. On success, the
 * first returned record, or an empty default record, drives both the header total and the
 * adapter's tab contents. The adapter field must be set before loadIncentives runs, because the
 * success callback writes into it.
 */
package obvalin.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.Date;

import obvalin.adapter.IncentiveTabAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.Dependencies;
import obvalin.model.incentive.IncentiveData;
import obvalin.model.incentive.IncentiveResponse;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.DateUtils;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

public class AgentIncentivesActivity extends BaseActivity implements View.OnClickListener {

    private IncentiveTabAdapter adapter;
    private TextView totalIncentivesView;
    /**
     * Days subtracted from today to find the start of the report window; the end of the window is
     * the current moment.
     */
    private int dayRange = 6;

    public void loadIncentives(String startDate, String endDate) {
        CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("start_date", startDate)
                .add("end_date", endDate)
                .add("fleet_id", Dependencies.getFleetInfo(this).getFleetId())
                .build();
        RestClient.getClient(this).getIncentiveFleetReport(params.getParams()).enqueue(new ResponseResolver<IncentiveResponse>(this, true, true) {
            @Override
            protected void onSuccess(IncentiveResponse incentiveResponse) {
                IncentiveData incentiveData;
                // An empty data list falls back to a fresh IncentiveData, so the header and tabs
                // are still updated rather than left showing old values.
                if (!Utils.isEmptyList(incentiveResponse.getData())) {
                    incentiveData = incentiveResponse.getData().get(0);
                } else {
                    incentiveData = new IncentiveData();
                }
                // The total is the flat amount plus the per-task amount, written after the
                // currency string: amount 50 and per-task 20 with currency "$" display "$70".
                int amount = incentiveData.getAmount() + incentiveData.getPerTaskAmount();
                totalIncentivesView.setText(incentiveData.getCurrency().concat(String.valueOf(amount)));
                adapter.updateData(incentiveData);
            }

            @Override
            protected void handleFailure(APIError error) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llBack) Transition.finishWithTransition(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tkn_agent_incentives);

        ViewPager viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        totalIncentivesView = findViewById(R.id.tvTotalIncentives);
        LinearLayout backButton = findViewById(R.id.llBack);

        viewPager.setAdapter(adapter = new IncentiveTabAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

        Calendar calendar = Calendar.getInstance();
        Date endDate = calendar.getTime();
        // With dayRange 6, a run now covers the current moment back to midnight six days
        // earlier, seven calendar days in total, matching the weeks of the history tab.
        calendar.add(Calendar.DATE, -dayRange);
        // Keeps the shifted year, month and day but sets hour, minute and second to zero;
        // milliseconds keep their old value, which the seconds-level format below does not show.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
        Date startDate = calendar.getTime();
        loadIncentives(DateUtils.getInstance().formatDate(startDate, "yyyy-MM-dd HH:mm:ss"),
                       DateUtils.getInstance().formatDate(endDate, "yyyy-MM-dd HH:mm:ss"));

        Utils.setOnClickListeners(this, backButton);
    }
}
