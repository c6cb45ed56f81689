package login

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.driver.util.DriverUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import stub.StubBackend

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class LoginViewModelTest {
    private lateinit var stub: StubBackend

    @Before fun startStub() {
        stub = StubBackend.start()
        StartApp.pointAppAt(stub)
        StartApp.retrofitAsOnDevice()
        // A device has an id; Robolectric's has none.
        val app = ApplicationProvider.getApplicationContext<Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @After fun stopStub() = stub.stop()

    /** Runs the main looper, where the app's callbacks arrive, until done or 10 s. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The OTP the stub sent, once the app has its answer. */
    private fun requestOtp(viewModel: LoginViewModel): String? {
        viewModel.requestOtp("5551234", "+974")
        await { viewModel.uiState.value?.isLoading == false }
        return stub.otpSentTo("+974", "5551234")
    }

    @Test fun otpLoginLeavesTheDriverLoggedIn() {
        val viewModel = LoginViewModel()
        val otp = requestOtp(viewModel)
        assertNotNull(otp)
        assertNull(viewModel.uiState.value?.errorMessage)

        var loggedIn = false
        viewModel.verifyOtp("5551234", "+974", otp!!, {}, { loggedIn = true })
        await { loggedIn }

        assertTrue(loggedIn)
        val token = DriverUtils.session.authToken
        assertTrue(stub.holdsToken(token))
        assertEquals(token, DriverUtils.session.userData?.login?.accessToken)
    }

    @Test fun wrongOtpLeavesTheDriverLoggedOut() {
        val viewModel = LoginViewModel()
        val otp = requestOtp(viewModel)!!
        val wrong = ((otp.toInt() + 1) % 10000).toString().padStart(4, '0')
        val tokenBefore = DriverUtils.session.authToken

        var loggedIn = false
        viewModel.verifyOtp("5551234", "+974", wrong, {}, { loggedIn = true })
        await { viewModel.uiState.value?.errorMessage != null }

        assertFalse(loggedIn)
        assertEquals("Something went wrong", viewModel.uiState.value?.errorMessage)
        assertEquals(tokenBefore, DriverUtils.session.authToken)
        assertFalse(stub.holdsToken(DriverUtils.session.authToken))
    }
}
