package tasks

import com.example.myapplication.WebViewActivity

/** Runs on a screen once its views are laid out; kind 28 loads the web page the intent names. */
class ActivityRunnable(private val activity: WebViewActivity, private val kind: Int) : Runnable {
    override fun run() {
        val url = activity.intent.dataString ?: return
        activity.webView.loadUrl(url)
    }
}
