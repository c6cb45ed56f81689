/*
 * Runs the last consent step of the background-check flow. It loads an authorization document into
 * a WebView, then posts the typed SSN, the electronic signature and the access token through
 * insertCheckrFleet. The consent checkbox stays disabled until the page finishes loading. Both the
 * success and failure paths write an updated fleetInfo to appManager and to Dependencies before
 * passing it to LoginDataParser.routeAfterLogin, so the next screen is chosen from that saved
 * record. onCreate must set the layout before any setup method runs, because every view is found
 * lazily on first use.
 */
package obvalin.activities

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import android.webkit.WebViewClient

import obvalin.agent.sdk.R
import obvalin.appdata.Dependencies
import obvalin.appdata.LoginDataParser
import obvalin.appdata.Restring
import obvalin.dialog.AlertDialog
import obvalin.plugin.MaterialEditText
import obvalin.retrofit2.APIError
import obvalin.retrofit2.CommonParams
import obvalin.retrofit2.CommonResponse
import obvalin.retrofit2.ResponseResolver
import obvalin.retrofit2.RestClient
import obvalin.structure.BaseActivity
import obvalin.utility.Transition
import obvalin.utility.Utils

class AuthorizationActivity : BaseActivity() {
    /**
     * Each view is looked up on first access and then cached. Touching one before setContentView
     * would make findViewById return null, and the !! would then throw.
     */
    private val tvDisclosureHeader: TextView by lazy { findViewById<TextView>(R.id.tvDisclosureHeader)!! }
    private val tvElectronicSignature: TextView by lazy { findViewById<TextView>(R.id.tvElectronicSignature)!! }
    private val tvSSNDescription: TextView by lazy { findViewById<TextView>(R.id.tvSSNDescription)!! }
    private val tvSSNLabel: TextView by lazy { findViewById<TextView>(R.id.tvSSNLabel)!! }
    private val tvSignatureLabel: TextView by lazy { findViewById<TextView>(R.id.tvSignatureLabel)!! }
    private val tvLogout: TextView by lazy { findViewById<TextView>(R.id.tvLogout)!! }
    private val llBack: View by lazy { findViewById<View>(R.id.llBack)!! }
    private val cbAuthorization: CheckBox by lazy { findViewById<CheckBox>(R.id.cbAuthorization)!! }
    private val btnSubmit: Button by lazy { findViewById<Button>(R.id.btnSubmit)!! }
    private val metSSN: MaterialEditText by lazy { findViewById<MaterialEditText>(R.id.metSSN)!! }
    private val metSignature: MaterialEditText by lazy { findViewById<MaterialEditText>(R.id.metSignature)!! }
    private val webDocument: WebView by lazy { findViewById<WebView>(R.id.webDocument)!! }
    private val pbWebLoader: ProgressBar by lazy { findViewById<ProgressBar>(R.id.pbWebLoader)!! }
    /**
     * The WebView stays hidden behind the progress bar while the page loads. The checkbox stays
     * disabled until onPageFinished reveals the document, so it can't be ticked before the text is
     * on screen.
     */
    private fun setupWebDocument() {
        cbAuthorization.isEnabled = false
        webDocument.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webDocument.settings.javaScriptEnabled = true
        // The document URL is built by plain concatenation, with the company name encoded for
        // the query string.
        webDocument.loadUrl(appManager.fleetInfo.checkerDocumentUrl.authorizationUrl + "?company_name=" + Uri.encode(appManager.fleetInfo.name))
        webDocument.visibility = View.GONE
        pbWebLoader.visibility = View.VISIBLE
        // The checkbox is enabled only from here. If the page never finishes loading, the box
        // stays disabled, but submitting still works because the box isn't required.
        webDocument!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                webDocument.visibility = View.VISIBLE
                pbWebLoader.visibility = View.GONE
                cbAuthorization.isEnabled = true
            }
        }
    }

    private fun setupClickListeners() {
        // Submission starts only when isFormValid passes. The checkbox isn't part of that check;
        // its state only decides the copy_requested value.
        btnSubmit.setOnClickListener {
            if (isFormValid) submitAuthorization()
        }
        llBack.setOnClickListener { onBackPressed() }
        // Logout is handled by appManager, which is given this activity as the dialog host.
        tvLogout.setOnClickListener { appManager.showLogoutDialog(this@AuthorizationActivity) }
    }

    private fun setupTexts() {
        metSignature.setFloatingLabelText(Restring.getLocalizedString(this, R.string.electronic_signature))
        metSignature.hint = Restring.getLocalizedString(this, R.string.electronic_signature)
        metSSN.setFloatingLabelText(Restring.getLocalizedString(this, R.string.social_security_number))
        metSSN.hint = Restring.getLocalizedString(this, R.string.social_security_number)
        tvSSNLabel.text = Restring.getLocalizedString(this, R.string.enter_your_social_security_number)
        tvSSNDescription.text = Restring.getLocalizedString(this, R.string.ssn_details_description)
        tvSignatureLabel.text = Restring.getLocalizedString(this, R.string.include_first_middle_name)
        tvDisclosureHeader.text = Restring.getLocalizedString(this, R.string.authorization)
        cbAuthorization.text = Restring.getLocalizedString(this, R.string.please_check_for_consumer_report)
        tvElectronicSignature.text = Restring.getLocalizedString(this, R.string.electronic_signature)
        btnSubmit.text = Restring.getLocalizedString(this, R.string.submit)
    }

    /**
     * Builds the request from the stored access token and the raw text of both fields. The fields
     * are sent exactly as typed, with no trimming or formatting applied here.
     */
    private fun submitAuthorization() {
        val paramsBuilder = CommonParams.Builder()
        paramsBuilder.add("access_token", Dependencies.getAccessToken(this))
        paramsBuilder.add("signed_name", metSignature.text.toString())
        paramsBuilder.add("ssn_number", metSSN.text.toString())
        // A ticked box sends 1 and an unticked box sends 0, so the flag is sent on every
        // submission.
        paramsBuilder.add("copy_requested", if (cbAuthorization.isChecked) 1 else 0)
        RestClient.getClient(this).insertCheckrFleet(paramsBuilder.build().params).enqueue(object : ResponseResolver<CommonResponse>(this, true, false) {
            // Sets the fleet record's status to 1 and saves it to both appManager and Dependencies
            // before routing. This order means routeAfterLogin receives the record with the new
            // status, and the same record is kept for later launches.
            override fun onSuccess(commonResponse: CommonResponse) {
                val info = appManager.fleetInfo
                info.setStatus(1)
                appManager.fleetInfo = info
                Dependencies.addFleetInfo(this@AuthorizationActivity, info)
                LoginDataParser(this@AuthorizationActivity).routeAfterLogin(info)
            }

            override fun handleFailure(error: APIError<*>) {
                // The server's error message is shown first. The record is changed only when the
                // dialog's post-alert action fires: status becomes 0 and fleet type becomes 6, the
                // record is saved in the same two places, and it is then routed.
                AlertDialog.Builder(this@AuthorizationActivity).setMessage(error.message).setListener(object : AlertDialog.Listener {
                    override fun performPostAlertAction(purpose: Int, backpack: Bundle?) {
                        val info = appManager.fleetInfo
                        info.setStatus(0)
                        info.setFleetType(6)
                        appManager.fleetInfo = info
                        Dependencies.addFleetInfo(this@AuthorizationActivity, info)
                        LoginDataParser(this@AuthorizationActivity).routeAfterLogin(info)
                    }
                }).build().show()
            }
        })
    }

    /**
     * The form is valid only when both validateNotEmpty calls return false. The SSN is checked
     * first; if that call returns true, the signature call never runs, so at most one error is
     * raised per tap.
     */
    private val isFormValid: Boolean
        get() = if (Utils.validateNotEmpty(metSSN, Restring.getLocalizedString(this, R.string.ssn_can_not_be_empty))) {
            false
        } else !Utils.validateNotEmpty(metSignature, Restring.getLocalizedString(this, R.string.electronic_signature_can_not_be_empty))

    /**
     * Closes this screen with Transition's animation instead of the default finish.
     */
    override fun onBackPressed() {
        Transition.finishWithTransition(this)
    }

    /**
     * The layout has to be inflated before the setup calls, since each of them touches lazily
     * found views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_obvalin_authorization)
        setupWebDocument()
        setupClickListeners()
        setupTexts()
    }
}
