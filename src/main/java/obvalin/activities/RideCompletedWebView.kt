/*
 * Renders an HTML invoice in a JavaScript-enabled WebView under a localized ride-completed title,
 * taking the markup from the name field of an Extras parcelable in the launching intent. The back
 * control and the system back button both go through goHome, which opens HomeActivity and finishes
 * this screen.
 */
package obvalin.activities

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import obvalin.agent.sdk.R
import obvalin.appdata.Dependencies
import obvalin.appdata.Restring
import obvalin.model.Extras
import obvalin.model.FleetInfo
import obvalin.structure.BaseActivity
import obvalin.utility.Transition
import obvalin.utility.Utils

class RideCompletedWebView: BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tkn_ride_completed_web_view)
        findViewById<WebView>(R.id.webViewInvoice).apply {
            settings.javaScriptEnabled = true
            // The double-bang throws if the activity was started with no extras at all.
            val bundle = intent.extras!!
            val extras = bundle.getParcelable<Extras>(Extras::class.java.name)
            this@RideCompletedWebView.findViewById<TextView>(R.id.tvTitle).text =
                    Restring.getLocalizedString(this@RideCompletedWebView, R.string.ride_completed)
            // A null base URL and history URL load the HTML string directly, with no page address.
            loadDataWithBaseURL(null, extras!!.name, "text/html", "utf-8",
                    null)
        }

        Utils.setOnClickListeners(this, findViewById(R.id.llBack))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.llBack -> {
                goHome()
            }
        }
    }

    override fun onBackPressed() {
        goHome()
    }

    private fun goHome() {
        val bundle = Bundle()
        bundle.putParcelable(FleetInfo::class.java.name, Dependencies.getFleetInfo(this))
        // The fleet info travels under the FleetInfo class name as its bundle key.
        Transition.startActivityAndFinishWithOptions(this, HomeActivity::class.java, true, bundle)
    }
}
