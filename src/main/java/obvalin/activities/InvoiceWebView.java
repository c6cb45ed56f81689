/*
 * Shows invoice HTML in a WebView with JavaScript enabled. onCreate reads an Extras parcelable
 * stored under its class name in the intent and loads its name field as the page content. The back
 * control and the system back button both call returnResult, which sets RESULT_OK with an empty
 * extras bundle and finishes through the shared transition.
 */
package obvalin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.model.Extras;
import obvalin.structure.BaseActivity;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

public final class InvoiceWebView extends BaseActivity implements View.OnClickListener {

    /**
     * The back id is matched in onClick against the clicked view's id.
     */
    private final int backButtonId = R.id.llBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tkn_ride_completed_web_view);
        WebView invoiceWebView = (WebView) findViewById(R.id.webViewInvoice);
        invoiceWebView.getSettings().setJavaScriptEnabled(true);
        Bundle bundle = getIntent().getExtras();
        Extras extras = (bundle != null) ? bundle.getParcelable(Extras.class.getName()) : null;
        // The HTML string is loaded as page data, and with a null base URL the page has no site
        // address to resolve relative links against.
        invoiceWebView.loadDataWithBaseURL(null, extras.getName(), "text/html", "utf-8", null);
        Utils.setOnClickListeners(this, findViewById(backButtonId));
        ((TextView) findViewById(R.id.tvTitle)).setText(Restring.getLocalizedString(this, R.string.view_invoice));
    }

    /**
     * Method used to return result to last activity.
     */
    private void returnResult() {
        Bundle bundle = new Bundle();
        Intent resultIntent = new Intent();
        // The bundle is empty, so the caller receives only RESULT_OK.
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
        Transition.finishWithTransition(this);
    }

    @Override
    public void onBackPressed() {
        returnResult();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == backButtonId) {
            returnResult();
        }
    }


}
