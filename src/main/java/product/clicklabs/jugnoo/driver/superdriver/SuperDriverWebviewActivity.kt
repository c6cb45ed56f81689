/*
 * Shows a web page in a WebView, with a toolbar back button and title, a progress bar and an error
 * text that retries when tapped. onCreate binds the views, sets up the toolbar and WebView, then
 * starts the first load. loadWebview takes the "link" extra and adds the access token as the last
 * path segment before loading it, but only when the device is online. The inner client shows and
 * hides the progress bar and error text as the page starts, finishes or fails. Tapping the error
 * text calls loadWebview again, so connectivity is checked again on every retry.
 */
package product.clicklabs.jugnoo.driver.superdriver

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import product.clicklabs.jugnoo.driver.Data
import product.clicklabs.jugnoo.driver.JSONParser
import product.clicklabs.jugnoo.driver.R
import product.clicklabs.jugnoo.driver.utils.AppStatus
import product.clicklabs.jugnoo.driver.utils.BaseFragmentActivity
import product.clicklabs.jugnoo.driver.utils.Log
import product.clicklabs.jugnoo.driver.utils.Utils
import product.clicklabs.jugnoo.driver.utils.gone
import product.clicklabs.jugnoo.driver.utils.visible

class SuperDriverWebviewActivity : BaseFragmentActivity() {

    private val TAG = "SuperDriverWebviewActivity"

    /**
     * These lateinit views are set in onCreate before any other method reads them; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView
    lateinit var progressBar: ProgressBar
    lateinit var tvError: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_super_driver_webview)


        webView = findViewById(R.id.webView)
        progressBar = findViewById(R.id.progressBar)
        tvError = findViewById(R.id.tvError)


        setToolBar()
        // setupWebView runs before loadWebview so the first load already uses the custom client
        // and JavaScript settings.
        setupWebView()
        loadWebview()


    }

    private fun setToolBar() {
        findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.title).text = getString(R.string.super_driver)
    }

    private fun setupWebView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.useWideViewPort = true
        webView.setPadding(0, 0, 0, 0)
        webView.settings.setSupportZoom(false)
        webView.settings.builtInZoomControls = false
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportMultipleWindows(true)
        webView.webViewClient = CustomWebViewClient()
        // Returning true marks each long press as handled, so the WebView's default long-press
        // handling does not run.
        webView.setOnLongClickListener {
            return@setOnLongClickListener true
        }
        webView.isLongClickable = false
        webView.isHapticFeedbackEnabled = false

        tvError.setOnClickListener {
            loadWebview()
        }
    }

    private fun loadWebview() {
        val url: String? = intent.getStringExtra("link")



        // Each attempt resets the views; the progress bar stays hidden until onPageStarted shows
        // it.
        progressBar.visibility = View.GONE
        tvError.visibility = View.GONE
        webView.visibility = View.VISIBLE
        val context: Context = this
        if (AppStatus.getInstance(context).isOnline(context)) {

            // The token comes from Data.userData when it is set, otherwise from the first value of
            // JSONParser's token pair; for example, link "a/b" with token "t" loads "a/b/t".
            if (url != null) {
                // The access token is appended as the last path segment
                val token = if (Data.userData != null) Data.userData!!.accessToken else JSONParser.getAccessTokenPair(context).first
                webView.loadUrl(url + "/" + token)
            } else {
                // Without a link there is nothing to load, so a toast is shown and the activity
                // closes.
                Utils.showToast(context, getString(R.string.some_error_occured))
                finish()
            }

        } else {
            // When offline the WebView stays visible but nothing is loaded; only the message with
            // the retry hint appears.
            tvError.text = getString(R.string.check_internet_message) + "\n" + getString(R.string.tap_to_retry)
            tvError.visible()
        }
    }

    /**
     * Declared inner so the callbacks can reach the activity's views and TAG.
     */
    inner class CustomWebViewClient : WebViewClient() {

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            Log.i(TAG, "onLoadResource $url")
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.i(TAG, "onPageStarted $url")
            progressBar.visibility = View.VISIBLE
            tvError.gone()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.i(TAG, "onPageFinished $url")
            // The progress bar is hidden only when progress is above 80 or the view is null; at 80
            // or below it stays visible.
            if (view == null || view.progress > 80) {
                progressBar.visibility = View.GONE
                tvError.gone()
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            Log.e(TAG, "onReceivedError $error")
            // Failures of sub-resources are only logged, and a null request also returns here, so
            // only a main-frame error hides the page.
            if (request?.isForMainFrame != true) return
            webView.visibility = View.GONE
            tvError.text = error.toString() + "\n" + getString(R.string.tap_to_retry)
            tvError.visible()
        }

    }
}
