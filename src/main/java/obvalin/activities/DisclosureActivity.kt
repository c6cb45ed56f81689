/*
 * The second step of the flow, started from BackgroundCheckActivity. It loads the fleet company's
 * disclosure document into a WebView and moves on to AuthorizationActivity only after its checkbox
 * is ticked. The gating matches the background-check screen: the box is enabled once the page
 * finishes loading, and pressing Next without it tints the box red and shows a toast. Back and
 * logout are both active here.
 */
package obvalin.activities

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import obvalin.agent.sdk.R
import obvalin.appdata.Restring
import obvalin.structure.BaseActivity
import obvalin.utility.Transition
import obvalin.utility.Utils

class DisclosureActivity : BaseActivity() {
    /**
     * Each view is found on first access, so none may be touched before setContentView.
     */
    private val tvDisclosureHeader: TextView by lazy { findViewById<TextView>(R.id.tvDisclosureHeader)!! }
    private val cbDisclosure: CheckBox by lazy { findViewById<CheckBox>(R.id.cbDisclosure)!! }
    private val btnNext: Button by lazy { findViewById<Button>(R.id.btnNext)!! }
    private val llBack: View by lazy { findViewById<View>(R.id.llBack)!! }
    private val tvLogout: TextView by lazy { findViewById<TextView>(R.id.tvLogout)!! }
    private val webDocument: WebView by lazy { findViewById<WebView>(R.id.webDocument)!! }
    private val pbWebLoader: ProgressBar by lazy { findViewById<ProgressBar>(R.id.pbWebLoader)!! }

    /**
     * The checkbox starts disabled so the user can't acknowledge the disclosure before the page
     * has loaded.
     */
    private fun initViews() {
        tvDisclosureHeader.text = Restring.getLocalizedString(this, R.string.disclosure)
        cbDisclosure.text = Restring.getLocalizedString(this, R.string.i_achknowlodge_receipt_of_the_disclosure)
        btnNext.text = Restring.getLocalizedString(this, R.string.next_text)
        tvLogout.text = Restring.getLocalizedString(this, R.string.logout)
        cbDisclosure.isEnabled = false
        webDocument.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webDocument.settings.javaScriptEnabled = true
        // The company name is URL encoded before it is appended to the query string.
        webDocument.loadUrl(appManager.fleetInfo.checkerDocumentUrl.disclosureUrl + "?company_name=" + Uri.encode(appManager.fleetInfo.name))
        webDocument.visibility = View.GONE
        pbWebLoader.visibility = View.VISIBLE
        // Loading completion swaps the progress bar for the document and only then enables the
        // checkbox.
        webDocument!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                webDocument.visibility = View.VISIBLE
                pbWebLoader.visibility = View.GONE
                cbDisclosure.isEnabled = true
            }
        }
    }

    private fun setupClickListeners() {
        btnNext.setOnClickListener {
            // Only a ticked box opens AuthorizationActivity. Otherwise the box turns red, a toast
            // appears and the screen stays put.
            if (cbDisclosure.isChecked) Transition.startActivity(this@DisclosureActivity, AuthorizationActivity::class.java) else {
                cbDisclosure.buttonTintList = ContextCompat.getColorStateList(this@DisclosureActivity, R.color.red)
                Utils.showToast(this@DisclosureActivity, getString(R.string.please_acknowledge_to_proceed))
            }
        }
        // The back control and the system back action share one path through onBackPressed.
        llBack.setOnClickListener { onBackPressed() }
        tvLogout.setOnClickListener { appManager.showLogoutDialog(this@DisclosureActivity) }
        // A red warning tint is cleared only when the box becomes ticked. Unticking it leaves the
        // tint unchanged.
        cbDisclosure.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean -> if (isChecked) cbDisclosure.buttonTintList = ContextCompat.getColorStateList(this@DisclosureActivity, R.color.tkn_app_button_normal_color) }
    }

    /**
     * Returns to the previous screen using Transition's animated finish.
     */
    override fun onBackPressed() {
        Transition.finishWithTransition(this)
    }

    /**
     * The layout is set first because initViews and setupClickListeners both use lazily found
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tkn_disclosure)
        initViews()
        setupClickListeners()
    }
}
