/*
 * Each test seeds the run-wide ObvalinSession server through its stub/obvalin endpoints (a sign-up
 * template, an agent, an OTP, a review) and opens the SDK's launcher with loginScreen. It then
 * follows the chain of screens with next, which takes each started intent and builds that
 * activity. The @Before step sets every test up alike: on-device Retrofit, granted permissions,
 * blank SDK agent data and a push token in Prefs. The @After step destroys the launcher, because
 * its fragments are single instances that outlive one test. Where the flow's effect is on the
 * server, results are read back from the server's account values.
 */
package obvalin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import com.squareup.picasso.PicassoProvider
import obvalin.activities.AuthorizationActivity
import obvalin.activities.BackgroundCheckActivity
import obvalin.activities.DisclosureActivity
import obvalin.activities.HomeActivity
import obvalin.activities.LauncherActivity
import obvalin.activities.OTPActivity
import obvalin.activities.ProfileActivity
import obvalin.activities.SignUpActivity
import obvalin.activities.VerificationActivity
import obvalin.agent.sdk.R
import obvalin.appdata.Dependencies
import obvalin.sdk.models.ObvalinConfigAttributes
import obvalin.utility.Prefs
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import wallet.WalletViewModelTest.Companion.settleUntil
import java.io.ByteArrayOutputStream
import java.time.Duration

/**
 * The SDK's own login screen (LauncherActivity, which the SDK's notifications open) signs an
 * agent up, through the OTP to the verification details, signs an agent in by credentials, through
 * the background check, or with the host's token. The device has Play services, a push token and
 * a GPS fix.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "obvalin.fragment.launcher", "com.google.android.gms.common"],
    shadows = [ObvalinSignUpTest.PlayServicesOnDevice::class])
/**
 * Robolectric applies a shadow only to classes it instruments, so the Play services package is
 * listed here for PlayServicesOnDevice to take effect on GoogleApiAvailability.
 */
class ObvalinSignUpTest {
    /**
     * The run-wide server is used rather than one per class, since the SDK's client keeps the
     * first base URL it is given. Accounts and templates posted by earlier tests stay on it.
     */
    private val server = ObvalinSession.server
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Play services as a device has them (Robolectric's has none). */
    @Implements(GoogleApiAvailability::class)
    class PlayServicesOnDevice {
        // Reports Play services as available, whatever the context.
        @Implementation fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
    }

    /**
     * Runs before each test. Fresh ObvalinConfigAttributes replace whatever agent data a previous
     * test set, as the token sign-in tests set one with an access token. The push token is present
     * unless a test clears it.
     */
    @Before fun device() {
        StartApp.retrofitAsOnDevice()
        StartApp.grantPermissions(app)
        Dependencies.setSdkAgentData(app, ObvalinConfigAttributes())
        Prefs.with(app).putString("obvalin_device_token", "push-token-1")
    }

    /**
     * Stays null in a test that never opens the launcher, which the safe calls in closeLauncher
     * allow.
     */
    private var launcher: ActivityController<LauncherActivity>? = null

    // The login screen's fragments are the SDK's single instances, so each test's launcher closes.
    @After fun closeLauncher() { launcher?.pause()?.stop()?.destroy() }

    /** The SDK's launcher, past its splash, with the device's GPS fix. */
    private fun loginScreen(): LauncherActivity {
        // The controller is stored before setup runs, so closeLauncher can destroy it even if a
        // later step of the test fails.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).also { this.launcher = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.28; longitude = 51.52 })
        return launcher
    }

    /**
     * Checks the activity's own started intents first. If none is there yet, it waits until the
     * application has a started intent, as when a screen is started later from a callback, and
     * takes that one. The class name is asserted, so a wrong screen fails here and not at a later
     * lookup.
     */
    private inline fun <reified T : Activity> next(from: Activity): T {
        var intent = shadowOf(from).nextStartedActivity
        // peek leaves the intent queued; nextStartedActivity then removes it, so the next call
        // doesn't see it again.
        if (intent == null) { settleUntil { shadowOf(app).peekNextStartedActivity() != null }; intent = shadowOf(app).nextStartedActivity }
        assertEquals(T::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test fun anAgentSignsUpThroughTheOtpAndSendsTheVerificationDetails() {
        // Two sign-up fields, the second typed Barcode after its colon, and two teams; the type
        // part is not in the field's shown label.
        post(server.apiUrl() + "stub/obvalin/signup_template", "fields" to "Licence number,Vehicle code:Barcode", "teams" to "North,South")
        Dependencies.setSignupEnabled(app, true)
        val launcher = loginScreen()
        launcher.findViewById<View>(R.id.tvSignUp).performClick()

        val signUp = next<SignUpActivity>(launcher)
        mapOf(R.id.metFirstName to "Ana", R.id.metLastName to "Lee", R.id.metUserName to "analee", R.id.metEmail to "ana@example.com",
            R.id.metPhone to "5550103000", R.id.metPassword to "secret1", R.id.metConfirmPassword to "secret1")
            .forEach { (id, text) -> signUp.findViewById<EditText>(id).setText(text) }
        Prefs.with(app).putString("obvalin_device_token", "") // the push token has not come yet: the agent is told so
        signUp.findViewById<View>(R.id.btnSignUp).performClick()
        // The idle lets the message be shown before the decor view is searched for it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(signUp.window.decorView.find("Waiting for the device token") != null)
        Prefs.with(app).putString("obvalin_device_token", "push-token-1")
        // With the token back, the same tap goes on to the OTP screen.
        signUp.findViewById<View>(R.id.btnSignUp).performClick()

        val otp = next<OTPActivity>(signUp)
        // The server's OTP for the new login id. One character goes into each of the four boxes,
        // so a code "1234" would fill them as 1, 2, 3 and 4.
        val code = JSONObject(post(server.apiUrl() + "stub/obvalin/otp", "login_id" to "analee")).getJSONObject("data").getString("otp")
        // No submit tap follows: filling the boxes is what moves on to verification, which next
        // then picks up.
        listOf(R.id.etOTP1, R.id.etOTP2, R.id.etOTP3, R.id.etOTP4).forEachIndexed { i, id -> otp.findViewById<EditText>(id).setText(code.substring(i, i + 1)) }

        val verification = next<VerificationActivity>(otp)
        assertEquals(View.VISIBLE, verification.findViewById<View>(R.id.layoutStartVerification).visibility)
        val list = verification.findViewById<ViewGroup>(R.id.rvVerificationList) // the fields to fill in, each shown
        // Only children with a visible rect count, so the check is on the fields shown on screen.
        // The Barcode type is not part of the second label.
        assertEquals(listOf("Licence number", "Vehicle code"), (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.getGlobalVisibleRect(Rect()) }.map { it.findViewById<TextView>(R.id.tvVerificationItem).text.toString() })
        verification.findViewById<View>(R.id.btnStartVerification).performClick()
        val teams = verification.findViewById<Spinner>(R.id.spnCustomFieldValues)
        // The team list is loaded after the start tap. Index 1 is South, the template's second
        // team, which the server is later expected to hold as team.
        settleUntil { teams.adapter != null }
        teams.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        val fields = verification.findViewById<ViewGroup>(R.id.llCustomFields)
        fields.getChildAt(0).findViewById<EditText>(R.id.etCustomFieldValue).setText("DL-4471")
        // Child 1 is the Vehicle code field, the template's second, whose Barcode type makes a tap
        // ask about a scan.
        fields.getChildAt(1).findViewById<View>(R.id.etCustomFieldValue).performClick() // the vehicle's code is scanned
        // The dialog's OK starts the zxing CaptureActivity checked below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        val scan = shadowOf(verification).nextStartedActivity
        assertEquals(CaptureActivity::class.java.name, scan.component!!.className)
        // The scanned text comes back under the zxing result extra, as that library returns it.
        shadowOf(verification).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "VX-2231"))
        verification.findViewById<View>(R.id.btnUploadDocuments).performClick()

        // Waits for the team value, then reads both field values; all three came from the upload
        // tap.
        settleUntil { server.accountValue("analee", "team") != null }
        assertEquals("DL-4471", server.accountValue("analee", "Licence number"))
        assertEquals("VX-2231", server.accountValue("analee", "Vehicle code"))
        assertEquals("South", server.accountValue("analee", "team"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After a second, the screen shows the pending state in place of the start-verification
        // one.
        assertEquals(View.VISIBLE, verification.findViewById<View>(R.id.layoutVerificationPending).visibility)

        // the dispatcher approves the agent, whose refresh goes on to home
        post(server.apiUrl() + "stub/obvalin/review_agent", "login_id" to "analee", "approved" to "1")
        // The clock is moved five seconds on before the refresh tap, after the approval is posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        verification.findViewById<View>(R.id.btnRefresh).performClick()
        next<HomeActivity>(verification)
    }

    @Test fun theLoginScreenSendsAPasswordResetAndSignsInThroughTheBackgroundCheck() {
        // background_check set to 1 sends this agent's sign-in through the background check,
        // disclosure and authorization screens.
        post(server.apiUrl() + "stub/obvalin/signup_template", "fields" to "Licence number", "background_check" to "1")
        // The add_agent reply is kept for its data.userId, compared with the stored fleet id at
        // the end.
        val added = post(server.apiUrl() + "stub/obvalin/add_agent", "login_id" to "kimo", "name" to "Kim Oh", "phone" to "5550104000",
            "password" to "secret1", "email" to "kim@example.com")
        val launcher = loginScreen()

        // The email is typed before the reset form opens; the message asserted below names this
        // address.
        launcher.findViewById<EditText>(R.id.etEmail).setText("kim@example.com")
        launcher.findViewById<View>(R.id.tvForgotPassword).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The reset form is the most recently added fragment, so last() is it.
        launcher.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.btnSubmit).performClick()
        settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The screen texts are the failure message, so a wrong dialog text shows what was on
        // screen.
        assertTrue(StartApp.screenTexts().toString(), "A link to reset your password has been sent to kim@example.com" in StartApp.screenTexts())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAction).performClick()

        // A second passes so the sign-in tap isn't dropped as too close to the dialog's button tap
        // (the click debounce that logIn in ObvalinSession resets).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The login id, not the email, goes in the email field for the sign-in.
        launcher.findViewById<EditText>(R.id.etEmail).setText("kimo")
        launcher.findViewById<EditText>(R.id.etPassword).setText("secret1")
        launcher.findViewById<View>(R.id.btnSignIn).performClick()

        val check = next<BackgroundCheckActivity>(launcher)
        acknowledge(check, R.id.cbDisclosure)
        val disclosure = next<DisclosureActivity>(check)
        acknowledge(disclosure, R.id.cbDisclosure)
        val authorization = next<AuthorizationActivity>(disclosure)
        // The typed signature is what the server stores as signed_name.
        authorization.findViewById<EditText>(R.id.metSSN).setText("123-45-6789")
        authorization.findViewById<EditText>(R.id.metSignature).setText("Kim Oh")
        authorization.findViewById<View>(R.id.btnSubmit).performClick()

        next<HomeActivity>(authorization)
        assertEquals("Kim Oh", server.accountValue("kimo", "signed_name"))
        // the agent id from the login data is the fleet id the SDK sends with its location reports
        assertEquals(JSONObject(added).getJSONObject("data").get("userId").toString(), Dependencies.getFleetId(app))
    }

    @Test fun theLauncherSignsInWithTheTokenTheHostGives() {
        // The access token of the first fleet_info entry replaces the blank agent data from the
        // @Before step. The launcher then goes to Home with no credentials typed.
        val login = JSONObject(post(server.apiUrl() + "v2/fleetLoginViaSdk", "login_id" to "lee@example.com")).getJSONObject("data")
        Dependencies.setSdkAgentData(app, ObvalinConfigAttributes().apply { accessToken = login.getJSONArray("fleet_info").getJSONObject(0).getString("accessToken") })
        next<HomeActivity>(loginScreen())
    }

    /** Ticks the screen's acknowledgement once its document has loaded, and goes on. */
    private fun acknowledge(screen: Activity, checkBox: Int) {
        // Robolectric's WebView loads no page, so the shadow's client is told the page finished,
        // with the view's current url, before the box is ticked.
        val web = screen.findViewById<WebView>(R.id.webDocument)
        shadowOf(web).webViewClient.onPageFinished(web, web.url)
        screen.findViewById<CheckBox>(checkBox).performClick()
        screen.findViewById<View>(R.id.btnNext).performClick()
    }

    @Test fun theProfilesAdditionalInfoTakesAPhotoAndADocumentThroughTheirAddControls() {
        post(server.apiUrl() + "stub/obvalin/signup_template", "fields" to "Photo:Image,Licence:Document")
        post(server.apiUrl() + "stub/obvalin/add_agent", "login_id" to "pial", "name" to "Pia Lund", "phone" to "5550107000",
            "password" to "secret1", "email" to "pia@example.com")
        Dependencies.setSignupEnabled(app, true)
        // The agent logs in by token to reach Home. The path then runs through Profile to the
        // verification details, where the template's two fields are an Image and a Document.
        val login = JSONObject(post(server.apiUrl() + "v2/fleetLoginViaSdk", "login_id" to "pial")).getJSONObject("data")
        Dependencies.setSdkAgentData(app, ObvalinConfigAttributes().apply { accessToken = login.getJSONArray("fleet_info").getJSONObject(0).getString("accessToken") })
        val home = next<HomeActivity>(loginScreen())
        Robolectric.setupContentProvider(PicassoProvider::class.java) // a device starts it with the app; Robolectric doesn't
        home.findViewById<View>(R.id.llProfile).performClick()
        val profile = next<ProfileActivity>(home)
        // tap, not performClick: the touch goes through the window at the row's centre, so a view
        // drawn over the row would take it.
        profile.findViewById<View>(R.id.rlSignupdetails).tap()
        val verification = next<VerificationActivity>(profile)
        verification.findViewById<View>(R.id.btnUploadDocuments).tap() // Edit
        // Template order: child 0 is Photo, child 1 is Licence.
        val (photoField, documentField) = verification.findViewById<ViewGroup>(R.id.llCustomFields).let { it.getChildAt(0) to it.getChildAt(1) }

        // the photo: its add control, the gallery, a picked picture, whose thumbnail shows it
        photoField.findViewById<View>(R.id.rlAddImages).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGallery).performClick()
        val photo = Uri.parse("content://obvalin.test/face.jpg")
        // A real 8×8 JPEG, encoded by the JVM's ImageIO, is served for the picked URI, so decoding
        // finds an image.
        shadowOf(verification.contentResolver).registerInputStream(photo, ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray().inputStream())
        // The result answers the gallery request that the dialog started.
        shadowOf(verification).receiveResult(shadowOf(verification).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
        // A lambda, so each check reads the current first row and its image view's drawable.
        val thumbnail = { photoField.findViewById<RecyclerView>(R.id.rvImages).getChildAt(0)?.findViewById<ImageView>(R.id.imgSnapshot)?.drawable }
        settleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); thumbnail() is BitmapDrawable } // Picasso's batches wait on the clock
        assertTrue("${thumbnail()}", thumbnail() is BitmapDrawable) // the decoded picture, not the placeholder
        // the document: its add control, the file picker (546), a PDF picked
        documentField.findViewById<View>(R.id.rlAddImages).tap()
        // A minimal PDF in the app's cache, picked by its file URI.
        val pdf = java.io.File(app.cacheDir, "licence.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        shadowOf(verification).receiveResult(shadowOf(verification).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        // Both fields' data must hold "/files/", the path ObvalinSession maps s3.base_url to, so
        // each file has an uploaded URL before Save is tapped.
        settleUntil { documentField.find("licence.pdf") != null && verification.customFields.all { "/files/" in it.dataString } } // both uploaded

        verification.findViewById<View>(R.id.btnUploadDocuments).tap() // Save
        // The Licence value is a JSON array whose last entry ends in .pdf; waiting on it means the
        // save reached the server.
        settleUntil { server.accountValue("pial", "Licence").orEmpty().endsWith(".pdf\"]") }
        // Photos are expected under /task_images/ and documents under /task_docs/ with the file's
        // name. Each assertion prints the stored value on failure.
        assertTrue(server.accountValue("pial", "Photo"), "/task_images/" in server.accountValue("pial", "Photo").orEmpty())
        assertTrue(server.accountValue("pial", "Licence"), "/task_docs/licence" in server.accountValue("pial", "Licence").orEmpty())
    }
}
