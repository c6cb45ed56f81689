/*
 * Plays the address from the "url" extra inside a WebView and enters picture-in-picture at start
 * on Android 8.0 and later. Playback is pushed to start without the user's help in three ways:
 * media is allowed without a user gesture, YouTube embed addresses get an autoplay parameter, and
 * a synthetic tap lands at the view's centre after each page load. onStop marks the activity as in
 * the background and onResume clears that mark. When picture-in-picture ends while the mark is
 * set, the activity finishes.
 */
package com.sydedex.activity

import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.Rational
import android.view.InputDevice
import android.view.MotionEvent
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sydedex.R

class PlayVideoActivity : FuguBaseActivity() {
    private val mWebView: WebView get() = findViewById<WebView>(R.id.mWebView)!!
    private var videoUrl = ""
    private var isInBackground = false

    private fun enterPictureInPicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // A 500:300 ratio, that is 5:3, for the picture-in-picture window.
                val rational = Rational(
                    500,
                    300
                )
                val params =
                    PictureInPictureParams.Builder().setAspectRatio(rational)
                        .build()
                enterPictureInPictureMode(params)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_video)
        // A missing extra becomes the text "null" here, because toString is called on a nullable
        // String.
        videoUrl = intent.getStringExtra("url").toString()
        enterPictureInPicture()

        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.pluginState = WebSettings.PluginState.ON
        mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Dispatch a tap at the centre of the web view
                val time = SystemClock.uptimeMillis()
                val x = (view.left + view.width / 2).toFloat()
                val y = (view.top + view.height / 2).toFloat()
                // Both events share down time "time", with the up event stamped 2 ms after the
                // down, making a short tap. For a view with left 0 and width 1080, x is 540.
                val eventDown =
                    MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_DOWN, x, y, 0)
                eventDown.source = InputDevice.SOURCE_CLASS_POINTER
                val eventUp =
                    MotionEvent.obtain(time, time + 102, MotionEvent.ACTION_UP, x, y, 0)
                eventUp.source = InputDevice.SOURCE_CLASS_POINTER
                view.dispatchTouchEvent(eventDown)
                view.dispatchTouchEvent(eventUp)
            }
        }

        mWebView.settings.mediaPlaybackRequiresUserGesture = false
        // Only addresses containing both "youtube" and "embed" get "?autoplay=1" appended; all
        // others load unchanged.
        if (videoUrl.contains("youtube") && videoUrl.contains("embed"))
            mWebView.loadUrl("$videoUrl?autoplay=1")
        else
            mWebView.loadUrl(videoUrl)

    }
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        // Closing the picture-in-picture window, which leaves it while the activity is stopped,
        // finishes the activity; expanding back to full screen happens without onStop, so it keeps
        // the activity.
        if (!isInPictureInPictureMode && isInBackground) {
            finish()
        }
    }
    override fun onResume() {
        super.onResume()
        isInBackground = false
    }

    override fun onStop() {
        super.onStop()
        Log.e(">>>>>",">>>>>>")
        isInBackground = true
    }
}
