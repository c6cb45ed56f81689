/*
 * loadPage and MyWebViewClient share the shimmer and the refresh container as a loading toggle.
 * Before each load, loadPage hides the container and starts the shimmer; onPageFinished hides the
 * shimmer, brings the container back and stops its spinner. Every link followed inside the page is
 * loaded into the same web view. Closing by the back key or the close control finishes with
 * RESULT_OK.
 */
package obvalin.activities;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

import obvalin.agent.sdk.R;
import obvalin.structure.BaseActivity;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

/**
 * Loads the URL passed in the intent extras into a web view, titled with the passed header.
 * A shimmer is shown while the page loads and the page can be reloaded by pulling down.
 */

public final class DynamicSideMenuWebView extends BaseActivity implements View.OnClickListener {

    private final int closeMenuId = R.id.llCloseMenu;
    private WebView webView;
    private ShimmerFrameLayout shimmerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Called for the first load and for each pull-to-refresh; its visibility changes are undone
     * only by onPageFinished.
     */
    private void loadPage(String url) {
        swipeRefreshLayout.setVisibility(View.GONE);
        shimmerView.setVisibility(View.VISIBLE);
        shimmerView.startShimmer();
        webView.loadUrl(url);
    }

    private void closeScreen() {
        setResult(RESULT_OK);
        Transition.finishWithTransition(this);
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == closeMenuId) closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tkn_dynamic_web_view);

        webView = findViewById(R.id.webViewInvoice);
        swipeRefreshLayout = findViewById(R.id.swipeContainer);
        shimmerView = findViewById(R.id.shimmer_view_container);

        // The shimmer starts only when loadPage starts it, not when the view appears.
        // Repeats without a pause until the page finishes loading.
        shimmerView.setShimmer(new Shimmer.AlphaHighlightBuilder()
                .setAutoStart(false)
                .setDuration(1000)
                .setRepeatCount(ValueAnimator.INFINITE)
                .setRepeatDelay(0)
                .setRepeatMode(ValueAnimator.RESTART)
                .setBaseAlpha(0.1f)
                .build());

        TextView labelView = findViewById(R.id.tvLabel);

        Bundle bundle = getIntent().getExtras();
        // Start as empty strings, so a launch without extras still sets an empty title and loads
        // an empty URL.
        String url = "", title = "";

        if (bundle != null) {
            title = getIntent().getExtras().getString("header_webview");
            url = getIntent().getExtras().getString("url_webview");
        }

        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // App cache, JavaScript, DOM storage and automatic image loading are switched on before
        // the first load, so they already apply to it.
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        labelView.setText(title);
        loadPage(url);

        Utils.setOnClickListeners(this, findViewById(closeMenuId));
        // Copied into a final variable because the anonymous refresh listener can only capture
        // effectively final locals, and url is reassigned above.
        final String finalUrl = url;
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPage(finalUrl);
            }
        });
    }

    private class MyWebViewClient extends WebViewClient{

        @Override
        public void onPageFinished(WebView view, String url) {
            // Also runs after link navigations, which do not go through loadPage; setting the same
            // visibility again then changes nothing.
            shimmerView.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view,url,favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Loads the requested URL into this same view and logs it, then returns true so the
            // web view does not load it a second time itself.
            view.loadUrl(request.getUrl().toString());
            Log.e("URL", "" + request.getUrl().toString());
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Older callback that takes a plain string; it is handled the same way as the
            // request-based one above.
            view.loadUrl(url);
            Log.e("URL", "" + url);
            return true;
        }
    }

}
