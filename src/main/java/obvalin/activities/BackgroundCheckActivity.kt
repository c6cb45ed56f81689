/*
 * Opens the background-check flow. It shows a summary document from fleetInfo's checker URLs in a
 * WebView and moves on to DisclosureActivity only once the acknowledgement checkbox is ticked. The
 * checkbox is enabled only after the page finishes loading, and pressing Next while it is unticked
 * tints the box red and shows a toast. The back control is hidden here, and onBackPressed keeps
 * the BaseActivity behaviour.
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
import obvalin.appdata.AppManager
import obvalin.appdata.Restring
import obvalin.structure.BaseActivity
import obvalin.utility.Log
import obvalin.utility.Transition
import obvalin.utility.Utils

class BackgroundCheckActivity : BaseActivity() {
    /**
     * These views are found lazily on first access, so they are valid only after setContentView in
     * onCreate.
     */
    private val tvDisclosureHeader: TextView by lazy { findViewById<TextView>(R.id.tvDisclosureHeader)!! }
    private val cbDisclosure: CheckBox by lazy { findViewById<CheckBox>(R.id.cbDisclosure)!! }
    private val btnNext: Button by lazy { findViewById<Button>(R.id.btnNext)!! }
    private val llBack: View by lazy { findViewById<View>(R.id.llBack)!! }
    private val tvLogout: TextView by lazy { findViewById<TextView>(R.id.tvLogout)!! }
    private val webDocument: WebView by lazy { findViewById<WebView>(R.id.webDocument)!! }
    private val pbWebLoader: ProgressBar by lazy { findViewById<ProgressBar>(R.id.pbWebLoader)!! }

    /**
     * Sets localized texts, then starts loading the document with the company name appended as a
     * query parameter.
     */
    private fun initViews() {
        tvDisclosureHeader.text = Restring.getLocalizedString(this, R.string.background_check)
        cbDisclosure.text = Restring.getLocalizedString(this, R.string.i_achknowledge_receipt_of_the_summary)
        btnNext.text = Restring.getLocalizedString(this, R.string.next_text)
        // The back control is hidden on this screen, so only the system back action can leave it.
        llBack.visibility = View.GONE
        cbDisclosure.isEnabled = false
        webDocument.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webDocument.settings.javaScriptEnabled = true
        webDocument.loadUrl(appManager.fleetInfo.checkerDocumentUrl.backgroundCheckUrl + "?company_name=" + Uri.encode(appManager.fleetInfo.name))
        Log.debug("Url", "Checkr Url :: " + webDocument.url)
        webDocument.visibility = View.GONE
        pbWebLoader.visibility = View.VISIBLE
        // Reveals the page and enables the checkbox only once loading ends, so it can't be ticked
        // before the summary is visible.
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
            // An unticked box blocks navigation. The red tint and toast are the only feedback, and
            // the screen stays open.
            if (cbDisclosure.isChecked) Transition.startActivity(this@BackgroundCheckActivity, DisclosureActivity::class.java) else {
                cbDisclosure.buttonTintList = ContextCompat.getColorStateList(this@BackgroundCheckActivity, R.color.red)
                Utils.showToast(this@BackgroundCheckActivity, getString(R.string.please_acknowledge_to_proceed))
            }
        }
        tvLogout.setOnClickListener { appManager.showLogoutDialog(this@BackgroundCheckActivity) }
        // Ticking the box restores the normal tint after a red warning. Unticking it keeps
        // whatever tint it already has.
        cbDisclosure.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean -> if (isChecked) cbDisclosure.buttonTintList = ContextCompat.getColorStateList(this@BackgroundCheckActivity, R.color.tkn_app_button_normal_color) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tkn_disclosure)
        // The open event is logged before the views are set up, so it is recorded even if setup
        // later fails.
        AppManager.getInstance().logEvent("open_checkr_authorization")
        initViews()
        setupClickListeners()
    }
}
