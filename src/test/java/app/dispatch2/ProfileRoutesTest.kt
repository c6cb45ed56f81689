package app.dispatch2

import android.provider.Settings
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.driver.util.AvailabilityManager
import com.example.myapplication.RydeApplication
import com.example.myapplication.ui.home.HomeActivity
import com.example.myapplication.ui.home.Routes
import com.example.myapplication.ui.splash.OldLauncherActivity
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import start.StartApp.Companion.await
import stub.StubBackend
import wallet.WalletViewModelTest

/** A13: home's editProfile route saves the name and email, its VehicleTypePreferences route the vehicle sets, on the stub. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "va"])
class ProfileRoutesTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val stub = StubBackend.start()

    @After fun stop() {
        AvailabilityManager.instance?.socket?.disconnect()
        stub.stop()
    }

    @Test fun profileAndVehicleSetsAreSaved() {
        val app = ApplicationProvider.getApplicationContext<RydeApplication>()
        FirebaseApp.initializeApp(app)
        AvailabilityManager.instance = null
        StartApp.retrofitAsOnDevice()
        StartApp.pointAppAt(stub)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        StartApp.grantPermissions(app)
        val token = WalletViewModelTest.logInDriver(stub)
        fun login() = WalletViewModelTest.post(stub, "/login_using_access_token", JSONObject().put("access_token", token)).getJSONObject("login")
        val launcher = Robolectric.buildActivity(OldLauncherActivity::class.java).setup().get()
        Robolectric.buildActivity(HomeActivity::class.java, await { shadowOf(launcher).nextStartedActivity }).setup()

        compose.runOnUiThread { HomeActivity.instance!!.navController.navigate(Routes.EDIT_PROFILE) }
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Maya Driver")
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("maya@example.com")
        compose.onNodeWithText("Save").performClick()
        assertEquals("maya@example.com", await { login().getString("user_email").takeIf { it.isNotEmpty() } })
        assertEquals("Maya Driver", login().getString("user_name"))

        compose.runOnUiThread { HomeActivity.instance!!.navController.navigate(Routes.EDIT_VEHICLE_TYPE) }
        compose.onNodeWithText("Van").assertExists()
        compose.onAllNodes(isToggleable())[1].performClick()
        compose.onNodeWithText("Save").performClick()
        val sets = await { login().getJSONArray("vehicle_sets").takeIf { it.getJSONObject(1).getInt("is_selected") == 1 } }
        assertEquals(1, sets!!.getJSONObject(0).getInt("is_selected"))
    }
}
