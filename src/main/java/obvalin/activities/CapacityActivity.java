/*
 * Shows a fleet's total and available capacity. loadCapacity posts the access token to the fleet
 * capacity endpoint and, on success, writes the first returned item's two numbers into their text
 * views. It runs once from onCreate and again on each refresh callback. Leaving through the back
 * control reports RESULT_OK before the transition-based finish.
 */
package obvalin.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import obvalin.agent.sdk.R;
import obvalin.appdata.Dependencies;
import obvalin.model.CapacityDataItem;
import obvalin.model.CapacityResponse;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

public class CapacityActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Filled only by a successful capacity load; until then they keep whatever text the layout
     * gives them.
     */
    private TextView totalCapacityView, availableCapacityView;

    private void loadCapacity() {
        CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .build();
        RestClient.getClient(this).getFleetCapacity(params.getParams()).enqueue(new ResponseResolver<CapacityResponse>(this, true, true) {
            @Override
            public void onSuccess(CapacityResponse capacityResponse) {
                // Only the first capacity item is shown; an empty list leaves the numbers in place.
                if (capacityResponse.getCapacityItems().isEmpty()) return;
                // The list element is cast to CapacityDataItem before reading, and both views take
                // their number from that same first item.
                availableCapacityView.setText(String.valueOf(((CapacityDataItem) capacityResponse.getCapacityItems().get(0)).getAvailableCapacity()));
                totalCapacityView.setText(String.valueOf(((CapacityDataItem) capacityResponse.getCapacityItems().get(0)).getTotalCapacity()));
            }

            @Override
            public void handleFailure(APIError error) {

            }
        });
    }

    private void closeScreen() {
        // The result is set before finishing, so the caller receives RESULT_OK when this screen
        // closes.
        setResult(BaseActivity.RESULT_OK);
        Transition.finishWithTransition(this);
    }

    @Override
    public void onRefresh() {
        loadCapacity();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llBack) closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tkn_capacity);
        totalCapacityView = findViewById(R.id.tvTotalCapacityText);
        availableCapacityView = findViewById(R.id.tvAvailableCapacityText);

        LinearLayout backButton = findViewById(R.id.llBack);

        Utils.setOnClickListeners(this, backButton);
        loadCapacity();
    }
}
