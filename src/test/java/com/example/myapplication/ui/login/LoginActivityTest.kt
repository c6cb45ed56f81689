/*
 * Drives the login screen end to end against a stub backend: phone number, then the OTP, and then
 * home, or the sign-up step and the documents screen. Each test resets the process-wide session
 * and socket singletons, starts a fresh stub and points the app at it before any screen is built.
 * The helper step() reads which fragment the login nav host shows, and the tests poll it through
 * await until the expected step appears. OTPs come from the stub's record of what it sent, so a
 * test can enter the right code or a code known to be wrong.
 */
package com.example.myapplication.ui.login

import android.os.Looper
import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.driver.util.AvailabilityManager
import app.driver.util.DriverUtils
import app.driver.util.SessionStore
import com.example.myapplication.R
import com.example.myapplication.RydeApplication
import com.example.myapplication.dialog.SearchableDataPickerDialog
import com.example.myapplication.ui.document.DriverDocumentsActivity
import com.example.myapplication.ui.splash.OldLauncherActivity
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.StartApp
import start.StartApp.Companion.await
import stub.StubBackend
import wallet.WalletViewModelTest.Companion.post

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "va"])
class LoginActivityTest {
    /**
     * A getter, so each use fetches the application of the current test's sandbox, including
     * inside start().
     */
    private val app get() = ApplicationProvider.getApplicationContext<RydeApplication>()
    private lateinit var stub: StubBackend

    @Before fun start() {
        // Robolectric starts no content providers, so Firebase is initialised by hand before any
        // screen is built.
        FirebaseApp.initializeApp(app)
        // The socket and the session outlive a test within the process; dropping them keeps an
        // earlier test's login from leaking into this one.
        AvailabilityManager.instance?.socket?.disconnect()
        AvailabilityManager.instance = null
        SessionStore.instance = null
        StartApp.retrofitAsOnDevice()
        stub = StubBackend.start()
        StartApp.pointAppAt(stub)
        // A fixed ANDROID_ID, so anything the app reads from it is the same in every run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        StartApp.grantPermissions(app)
    }

    /**
     * Stopped after every test, since start() creates a new stub each time.
     */
    @After fun stop() = stub.stop()

    /**
     * The fragment the login nav host shows right now; callers cast it with as? inside await,
     * which yields null and keeps polling until the navigation reaches that step.
     */
    private fun LoginActivity.step() =
        (supportFragmentManager.findFragmentById(R.id.login_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Opens the login screen and asks for an OTP for 5551234; returns the screen at its OTP step. */
    private fun loginAtOtpStep(): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val phoneStep = login.step() as UsernameFragment
        // The country code is filled in asynchronously from the server; ifEmpty turns an empty
        // field into null, so await waits until a code is shown.
        await { phoneStep.binding.countryCode.text.toString().ifEmpty { null } }
        phoneStep.binding.usernameInput.setText("5551234")
        phoneStep.binding.button.performClick()
        // The !! only holds once await has seen an OTPFragment; await's result type is nullable.
        await { login.step() as? OTPFragment }!!
        return login
    }

    /**
     * Puts one character of the code into each of the four digit boxes; a code shorter than four
     * characters throws on substring.
     */
    private fun OTPFragment.enter(code: String) =
        listOf(binding.digit1, binding.digit2, binding.digit3, binding.digit4)
            .forEachIndexed { i, digit -> digit.setText(code.substring(i, i + 1)) }

    @Test fun aWrongCodeKeepsTheOtpStepAndBackReturnsToThePhoneNumber() {
        val login = loginAtOtpStep()
        // The code entered next is the sent one plus one, wrapped to four digits: 0042 becomes
        // 0043 and 9999 becomes 0000, so it always differs from a four-digit code the stub sent.
        val otp = stub.otpSentTo("+974", "5551234")!!
        (login.step() as OTPFragment).enter(((otp.toInt() + 1) % 10000).toString().padStart(4, '0'))
        await { ShadowToast.getTextOfLatestToast() }

        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        // A rejected code opens no activity and leaves the screen on its OTP step.
        assertNull(shadowOf(login).nextStartedActivity)
        // The session's token is not one the stub handed out, so no login took hold.
        assertFalse(stub.holdsToken(DriverUtils.session.authToken))
        login.onBackPressedDispatcher.onBackPressed()
        // Back from the OTP step returns to the phone-number fragment, awaited as the navigation
        // settles.
        assertTrue(await { login.step() as? UsernameFragment } != null)
    }

    @Test fun withNoSavedTokenTheLauncherLogsInByOtpAndOpensHome() {
        val launcher = Robolectric.buildActivity(OldLauncherActivity::class.java).setup().get()
        // With nothing saved, the launcher's next activity is login; its intent is reused below so
        // the login screen starts as the launcher asked.
        val toLogin = await { shadowOf(launcher).nextStartedActivity }!!
        assertEquals(LoginActivity::class.java.name, toLogin.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        val phoneStep = login.step() as UsernameFragment
        // The server's default country code, from /allowed_auth_channels.
        await { phoneStep.binding.countryCode.text.toString().ifEmpty { null } }
        assertEquals("+974", phoneStep.binding.countryCode.text.toString())
        phoneStep.binding.usernameInput.setText("5551234")
        phoneStep.binding.button.performClick()

        val otpStep = await { login.step() as? OTPFragment }!!
        otpStep.enter(stub.otpSentTo("+974", "5551234")!!)

        val home = await { shadowOf(login).nextStartedActivity }!!
        // Compared by name, as HomeActivity is not imported here.
        assertEquals("com.example.myapplication.ui.home.HomeActivity", home.component?.className)
        // The token now in the session is one the stub issued for this login.
        assertTrue(stub.holdsToken(DriverUtils.session.authToken))
    }

    @Test fun aNewDriverSignsUpAfterTheOtpAndGoesOnToTheDocuments() {
        // The stub is told this number belongs to a driver who has not signed up yet.
        post(stub, "/stub/new_driver", JSONObject().put("country_code", "+974").put("phone_no", "5557000"))
        val launcher = Robolectric.buildActivity(OldLauncherActivity::class.java).setup().get()
        val login = Robolectric.buildActivity(LoginActivity::class.java, await { shadowOf(launcher).nextStartedActivity }).setup().get()
        val phoneStep = login.step() as UsernameFragment
        await { phoneStep.binding.countryCode.text.toString().ifEmpty { null } }
        phoneStep.binding.usernameInput.setText("5557000")
        phoneStep.binding.button.performClick()
        val otpStep = await { login.step() as? OTPFragment }!!
        val otp = stub.otpSentTo("+974", "5557000")!!
        listOf(otpStep.binding.digit1, otpStep.binding.digit2, otpStep.binding.digit3, otpStep.binding.digit4)
            .forEachIndexed { i, digit -> digit.setText(otp.substring(i, i + 1)) }

        // The server answers 701: the sign-up step opens with the server's current city; another
        // of its cities is searched for and picked.
        val register = await { login.step() as? RegisterDriverFragment }!!
        assertEquals("Doha", await { register.binding.tvCity.text.toString().ifEmpty { null } })
        register.binding.tvCity.performClick()
        val picker = await { register.childFragmentManager.findFragmentByTag("SearchableDataPickerDialog") as? SearchableDataPickerDialog }!!
        // The search text narrows the city list; idling the main looper lets the filtering run
        // before the adapter is counted.
        picker.binding.etSearch.setText("ray")
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one city matches the search, so the first row is the one picked.
        assertEquals(1, picker.binding.recyclerView.adapter!!.itemCount)
        picker.binding.recyclerView.getChildAt(0).performClick()
        assertEquals("Al Rayyan", register.binding.tvCity.text.toString())
        register.binding.nameInput.setText("Amal Driver")
        register.binding.emailInput.setText("amal@example.com")
        register.binding.button.performClick()

        val opened = await { shadowOf(login).nextStartedActivity }!!
        assertEquals(DriverDocumentsActivity::class.java.name, opened.component?.className)
        // Login finishes itself once it hands over to the documents screen.
        assertTrue(login.isFinishing)
        // Reads back what the server stored, using the token the sign-up left in the session.
        val saved = post(stub, "/login_using_access_token", JSONObject().put("access_token", DriverUtils.session.authToken))
        assertEquals("Amal Driver", saved.getJSONObject("login").getString("user_name"))
        assertEquals("amal@example.com", saved.getJSONObject("login").getString("user_email"))
        assertEquals("Amal Driver", DriverUtils.session.userData?.login?.userName)
        assertEquals(2, stub.cityOf(DriverUtils.session.authToken))
    }
}
