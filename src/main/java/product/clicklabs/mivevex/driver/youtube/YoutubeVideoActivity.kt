/*
 * Shows a YouTube video screen that is opened either from a video link or from a JSON push
 * payload, and closes itself on skip, close, background tap, navigation tap or an incoming
 * broadcast. onCreate picks the video source from the intent extras and finishes early when
 * nothing usable is found. It then initializes the player view, whose success callback loads the
 * video and arranges an automatic skip when playback ends. The skip handler stores a per-video
 * watched flag in Prefs, which a later one-time push for the same video checks so that it finishes
 * without showing anything. The navigation button hands its deep index back to the caller as the
 * activity result.
 */
package product.clicklabs.mivevex.driver.youtube

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import org.json.JSONObject
import product.clicklabs.mivevex.driver.R
import product.clicklabs.jugnoo.driver.utils.Fonts
import product.clicklabs.jugnoo.driver.utils.Prefs
import product.clicklabs.jugnoo.driver.utils.Utils
import product.clicklabs.jugnoo.driver.utils.gone
import product.clicklabs.jugnoo.driver.utils.invisible
import product.clicklabs.jugnoo.driver.utils.visible

class YoutubeVideoActivity : YouTubeFailureRecoveryActivity() {

    /**
     * Stays null or empty when no id can be extracted; the player then loads nothing.
     */
    private var videoId: String? = null
    /**
     * Defaults to true, so the VIDEO_ID and push paths always allow skipping and recording the
     * watched flag.
     */
    private var skipApplicable = true
    // Only the push-data path assigns cancellable, oneTime, message, buttonText and deepIndex.
    private var cancellable = false
    private var oneTime = false
    private var deepIndex = 0
    private lateinit var broadcastReceiver: BroadcastReceiver
    private var videoTitle = ""
    private var message = ""
    private var buttonText = ""

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
        // A restored player keeps its own state, so the video is loaded and the listener attached
        // only on a fresh initialization with a non-empty id.
        if (!wasRestored && !TextUtils.isEmpty(videoId)) {

            player.loadVideo(videoId)
            player.setPlayerStateChangeListener(object : YouTubePlayer.PlayerStateChangeListener {
                override fun onLoading() {
                }

                override fun onLoaded(p0: String?) {
                }

                override fun onAdStarted() {
                }

                override fun onVideoStarted() {
                }

                // Skips automatically one second after this player state is reached
                override fun onVideoEnded() {
                    // performClick runs the listener set in onCreate, so the automatic skip also
                    // records the watched flag when skipping is applicable.
                    findViewById<TextView>(R.id.tvSkip).postDelayed({
                        findViewById<TextView>(R.id.tvSkip).performClick()
                    }, 1000)
                }

                override fun onError(p0: YouTubePlayer.ErrorReason?) {

                }

            })
        }

    }

    override fun getYouTubePlayerProvider(): YouTubePlayer.Provider {
        return findViewById<YouTubePlayerView>(R.id.youtube_view)
    }

    companion object {
        @JvmStatic
        fun createUrlIntent(context: Context, videoUrl: String, isSkipApplicable: Boolean, title: String): Intent {
            // The intent carries both VIDEO_URL and IS_SKIP_APPLICABLE, which is exactly what the
            // second branch of onCreate requires.
            return Intent(context, YoutubeVideoActivity::class.java)
                .putExtra("VIDEO_URL", videoUrl).putExtra("IS_SKIP_APPLICABLE", isSkipApplicable).putExtra("title", title)
        }

        @JvmStatic
        fun createPushIntent(context: Context, pushData: String, isPushData: Boolean): Intent {
            // The isPushData flag is stored in the intent but onCreate only tests for
            // VIDEO_PUSH_DATA.
            return Intent(context, YoutubeVideoActivity::class.java)
                .putExtra("VIDEO_PUSH_DATA", pushData).putExtra("IS_PUSH_DATA", isPushData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver unregisters itself before finishing; onDestroy then tries again and catches
        // the resulting IllegalArgumentException.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                unregisterReceiver(this)
                finish()
            }
        }
        // Sources are checked in a fixed order: VIDEO_ID, then a URL with its skip flag, then push
        // data; an intent with none of these finishes at once.
        if (intent.hasExtra("VIDEO_ID")) {
            videoId = intent.getStringExtra("VIDEO_ID")
        } else if (intent.hasExtra("VIDEO_URL") && intent.hasExtra("IS_SKIP_APPLICABLE")) {
            skipApplicable = intent.getBooleanExtra("IS_SKIP_APPLICABLE", false)
            videoId = Utils.extractYoutubeVideoId(intent.getStringExtra("VIDEO_URL"))
            // Without a title extra, the app name is shown instead.
            videoTitle  = intent.getStringExtra("title")?:resources.getString(R.string.app_name)
        } else if (intent.hasExtra("VIDEO_PUSH_DATA")) {
            if (intent.getStringExtra("VIDEO_PUSH_DATA").isNullOrEmpty()){
                finish()
                return
            }
            try {
                val jObj = JSONObject(intent.getStringExtra("VIDEO_PUSH_DATA")!!)
                videoTitle = jObj.optString("title", resources.getString(R.string.app_name))
                message = jObj.optString("message", "")
                cancellable = jObj.optInt("cancellable", 0) == 1
                oneTime = jObj.optInt("one_time", 0) == 1
                buttonText = jObj.optString("button_text", "")
                deepIndex = jObj.optInt("deepindex", 0)
                var url = jObj.optString("picture", "")
                // Falls back to the image key when no picture is given
                if ("".contains(url, true))
                    url = jObj.optString("image", "")
                Prefs.with(this).save("youtube_video_content", "")

                videoId = Utils.extractYoutubeVideoId(url)

                // Because && binds tighter than ||, this finishes when the id is empty, or when
                // the push is one-time and this video was already marked watched by onSkipClick.
                if (TextUtils.isEmpty(videoId) || oneTime && Prefs.with(this).getInt("${videoId}_watched", 0) == 1) {
                    finish()
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
                return
            }

        } else {
            finish()
            return
        }

        setContentView(R.layout.activity_youtube_player)
        // The API key saved in Prefs takes priority over the bundled resource; the player result
        // arrives in onInitializationSuccess.
        findViewById<YouTubePlayerView>(R.id.youtube_view).initialize(Prefs.with(this).getString("youtube_api_key", getString(R.string.youtube_api_key)), this)
        findViewById<TextView>(R.id.tvSkip).setOnClickListener {
            onSkipClick(it)
        }
        // Without skipping, the close icon replaces the skip label; invisible keeps the label's
        // space in the layout, while gone removes the icon entirely.
        if (!skipApplicable) {
            findViewById<AppCompatImageView>(R.id.ivClose).visible()
            findViewById<TextView>(R.id.tvSkip).invisible()

        } else {
            findViewById<AppCompatImageView>(R.id.ivClose).gone()
        }


        val text = findViewById<TextView>(R.id.tvSkip).text

        val content = SpannableString(text)
        // The underline spans the whole label, from index 0 to its full length.
        content.setSpan(UnderlineSpan(), 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        applyFonts()
        findViewById<TextView>(R.id.tvSkip).text = content
        findViewById<TextView>(R.id.tvTitle).text = videoTitle
        findViewById<TextView>(R.id.tvSubtitle).apply {
            setText(message)
            movementMethod = ScrollingMovementMethod()
        }
        // The button shows only when it has text and a non-zero deep index; for example,
        // button_text "Open" with deepindex 0 is still hidden.
        if (buttonText.isEmpty()) {
            findViewById<AppCompatButton>(R.id.btnNavigation).visibility = View.GONE

        } else {
            findViewById<AppCompatButton>(R.id.btnNavigation).text = buttonText
        }
        if (deepIndex == 0) {
            findViewById<AppCompatButton>(R.id.btnNavigation).gone()
        }
        if (message.isEmpty()) {
            findViewById<TextView>(R.id.tvSubtitle).gone()
        }
        findViewById<AppCompatButton>(R.id.btnNavigation).setOnClickListener { onNavigationClick(it) }
        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener { onCloseClick(it) }
        findViewById<RelativeLayout>(R.id.rlYoutube).setOnClickListener { onBackgroundClick(it) }
        findViewById<ConstraintLayout>(R.id.clVideo).setOnClickListener { onVideoClick(it) }
        // The receiver is registered last, so any early-return path never registers it, which is
        // why onDestroy guards its unregister call.
        registerReceiver(broadcastReceiver, IntentFilter("ACTION_NEW_REQUEST_ARRIVED"))


    }

    private fun onSkipClick(v: View) {

        if (skipApplicable)
            // The flag key is the video id plus a suffix, so each video is tracked separately;
            // closing by icon or background records nothing.
            Prefs.with(this).save("${videoId}_watched", 1)
        finish()

    }

    private fun onNavigationClick(v: View) {
        // A negative deepindex still shows the button but sets no result, so the caller gets the
        // default cancelled result.
        if (deepIndex > 0) {
            val intent = Intent()
                .putExtra("deepindex", deepIndex)
            setResult(Activity.RESULT_OK,intent)
        }
        finish()
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    private fun onBackgroundClick(v: View) {
        finish()
    }

    /**
     * Setting this listener makes clVideo clickable, so taps on it are consumed here and do
     * nothing.
     */
    private fun onVideoClick(v: View) {
    }

    private fun applyFonts() {
        findViewById<TextView>(R.id.tvSkip).typeface = Fonts.linkTypeface()
        findViewById<TextView>(R.id.tvTitle).typeface = Fonts.titleTypeface()
        findViewById<TextView>(R.id.tvSubtitle).typeface = Fonts.subtitleTypeface()
    }

    override fun onDestroy() {
        try {
            // Throws IllegalArgumentException when the receiver was never registered or has
            // already unregistered itself.
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {

        }
        super.onDestroy()


    }


}
