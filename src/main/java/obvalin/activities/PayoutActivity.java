/*
 * Shows a two-tab pager with history and payment-method pages, and tracks a payout mode that it
 * hands back to the caller when the screen closes. The mode starts from the launching intent's
 * "transferMode" extra. It changes when a request-560 result brings updated PayoutDetails, which
 * are also passed on to the registered PayoutMethodListener. The OnPayoutDelete callback resets it
 * to -1. Views must be looked up in onCreate before setupTabs runs, because the tabs are bound to
 * the pager there.
 */
package obvalin.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import obvalin.adapter.PayTmPayoutAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.listener.OnPayoutDelete;
import obvalin.listener.PayoutMethodListener;
import obvalin.model.PayoutDetails;
import obvalin.structure.BaseActivity;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

/**
 * This activity helps to show history of amount transfer
 */
public class PayoutActivity extends BaseActivity implements View.OnClickListener, OnPayoutDelete {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * -1 means no mode is selected; this is the value returned under "payout_mode" when nothing
     * was chosen.
     */
    private int payoutMode = -1;
    private PayTmPayoutAdapter payoutAdapter;
    /**
     * Set from outside through setPayoutMethodListener and told about each updated payout in
     * onActivityResult.
     */
    private PayoutMethodListener payoutMethodListener;

    /**
     * Always reports RESULT_OK, even when payoutMode is still -1, so the caller has to check the
     * mode value itself.
     */
    private void finishWithResult() {
        Bundle extras = new Bundle();
        extras.putInt("payout_mode", payoutMode);
        Intent intent = new Intent();
        intent.putExtras(extras);
        setResult(Activity.RESULT_OK, intent);
        Transition.finishWithTransition(this);
    }

    private void setupTabs() {
        // The null check builds and binds the adapter only once, so repeated calls do not replace
        // the pages.
        if (payoutAdapter == null) {
            String titles[] = {Restring.getLocalizedString(this, R.string.history),
                    Restring.getLocalizedString(this, R.string.payment_method)};
            payoutAdapter = new PayTmPayoutAdapter(titles, getSupportFragmentManager());
            viewPager.setAdapter(payoutAdapter);
            // The tab labels come from the adapter's titles, so their order matches the titles
            // array.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void resetPayoutMode() {
        payoutMode = -1;
    }

    public void setPayoutMethodListener(PayoutMethodListener payoutMethodListener) {
        this.payoutMethodListener = payoutMethodListener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 560 that carries data is handled; everything
        // else leaves the mode unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 560 && data != null) {
            Bundle extras = data.getExtras();
            if (null != extras) {
                // A missing "is_data_updated" flag reads as false, so the result is ignored.
                if (extras.getBoolean("is_data_updated")) {
                    PayoutDetails accountDetail = extras.getParcelable("payout_mode");
                    if (accountDetail != null) {
                        // The new mode is taken from the returned details, so a later close
                        // reports it.
                        payoutMode = accountDetail.getTransferMode();
                        payoutMethodListener.onPayoutChanged(accountDetail);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the close button, so both paths return the same result.
        finishWithResult();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llCloseMenu) {
            finishWithResult();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tkn_paytm_payout);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A bundle without "transferMode" yields -1 here.
            payoutMode = bundle.getInt("transferMode", -1);
        }
        viewPager = (ViewPager) findViewById(R.id.paytm_payout_view_pager);
        tabLayout = (TabLayout) findViewById(R.id.tabPaytmPayout);
        LinearLayout close = (LinearLayout) findViewById(R.id.llCloseMenu);
        Utils.setOnClickListeners(this, close);
        setupTabs();
    }
}
