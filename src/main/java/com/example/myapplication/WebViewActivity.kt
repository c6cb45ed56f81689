/*
 * Shows a full-screen WebView with a progress wheel and a back button that finishes the activity.
 * The WebView is configured first: caching is off, JavaScript, DOM storage and database are on,
 * and page events go to WebPageClient. After that, a task from ActivityRunnable is posted to the
 * view's message queue, so it runs on the UI thread after the current pass.
 */
package com.example.myapplication

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageButton
import app.ride6.WebPageClient
import tasks.ActivityRunnable
import obvalin.plugin.ProgressWheel
import androidx.appcompat.app.AppCompatActivity

class WebViewActivity : AppCompatActivity() {

    lateinit var webView: WebView
    lateinit var progressWheel: ProgressWheel

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_view_layout)

        webView = findViewById(R.id.webView)
        progressWheel = findViewById(R.id.progress_wheel)

        webView.apply {
            // LOAD_NO_CACHE sends every load to the network instead of the local cache.
            settings.cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            webChromeClient = WebChromeClient()
            webViewClient = WebPageClient(this@WebViewActivity)
        }

        webView.post(ActivityRunnable(this, 28))
        findViewById<ImageButton>(R.id.imgbtn_back_browser).setOnClickListener {
            finish()
        }
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
