/*
 * Drives the progress wheel of the hosting WebViewActivity from WebView page events. The wheel is
 * shown when a page starts and hidden when it finishes above 70 percent progress. It is also
 * hidden, with a long toast of the error description, when the main frame fails.
 */
package app.ride6

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.example.myapplication.WebViewActivity

class WebPageClient (private val activity: WebViewActivity) : WebViewClient () {

    override fun onPageFinished (view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // A finish reported at 70 or below, or with a null view, leaves the wheel showing.
        if (view != null && view.progress > 70) {
            activity.progressWheel.visibility = View.GONE
        }
    }

    override fun onPageStarted (view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.progressWheel.visibility = View.VISIBLE
    }

    override fun onReceivedError (view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Errors from subresources are ignored, and a null request is treated as not being the
        // main frame.
        if (request?.isForMainFrame != true) return

        with (activity) {
            progressWheel.visibility = View.GONE
            Toast.makeText(this, error?.description.toString(), Toast.LENGTH_LONG).show()
        }
    }
}
