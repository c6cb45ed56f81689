/*
 * Drives the driver app end to end against a stub backend. It logs in, starts the launcher, and
 * opens HomeActivity with the intent the launcher started. From the drawer it edits the profile,
 * requests deletion, then steps back to pick vehicle sets, a ring tune and a language. Each change
 * is checked where it lands: the stub's login answer for server data, and shared preferences for
 * local choices. The stub, the process socket and the default locale are shared state, so each is
 * stopped, disconnected or restored after every test.
 */
package app.dispatch2

import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.driver.util.AvailabilityManager
import app.driver.util.DriverUtils
import com.example.myapplication.R
import com.example.myapplication.RydeApplication
import com.example.myapplication.dialog.AccountDeletionDialog
import com.example.myapplication.ui.home.HomeActivity
import com.example.myapplication.ui.splash.OldLauncherActivity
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
import java.util.Locale
import locale.LocaleHelper

/** The profile, opened from home's drawer, saves the name and email and asks for the account's deletion, its VehicleTypePreferences route the vehicle sets on the stub; the preferences' ring tune and language routes keep the choice where the app reads it. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "va"])
class ProfileRoutesTest {
    /**
     * An empty rule starts no activity; it finds the Compose content of whichever activity the
     * test builds with Robolectric.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Started at construction, so each test instance gets its own stub; stop() shuts it down.
     */
    private val stub = StubBackend.start()
    /**
     * Captured before the test changes language, so stop() can put the process back as it was.
     */
    private val locale = Locale.getDefault()

    @After fun stop() {
        // The AvailabilityManager instance is static, so a connected socket would otherwise
        // outlive this test.
        AvailabilityManager.instance?.socket?.disconnect()
        stub.stop()
        // The language chosen last is applied to the activity's resources and the process; both go back
        HomeActivity.instance?.let { LocaleHelper.setLocale(it, locale.language) }
        Locale.setDefault(locale)
    }

    @Test fun profileAndVehicleSetsAreSaved() {
        val app = ApplicationProvider.getApplicationContext<RydeApplication>()
        // Returns the access token that login() posts again later.
        val token = StartApp.logInOnDevice(stub)
        // Each call posts the token to the stub anew and returns its login object, so assertions
        // read the server's current record rather than anything the app cached.
        fun login() = WalletViewModelTest.post(stub, "/login_using_access_token", JSONObject().put("access_token", token)).getJSONObject("login")
        val launcher = Robolectric.buildActivity(OldLauncherActivity::class.java).setup().get()
        // The launcher starts its next activity asynchronously, so the test awaits that intent and
        // builds HomeActivity from it, as if opened from the splash.
        Robolectric.buildActivity(HomeActivity::class.java, await { shadowOf(launcher).nextStartedActivity }).setup()

        // The drawer's header (the driver has no name yet) opens the preferences, which open the profile
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("My profile").performClick()
        compose.onNodeWithText("Edit profile").performClick()
        // The screen reloads the profile first (its fields take it, Save waits for it)
        await { compose.onAllNodes(hasText("Save") and isEnabled()).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        // Text fields are taken in composition order: index 0 takes the name and index 1 the
        // email.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Maya Driver")
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("maya@example.com")
        compose.onNodeWithText("Save").performClick()
        // Saving is asynchronous, so the test polls until the stub reports a non-empty email. The
        // name is then read once, because both fields are saved together.
        assertEquals("maya@example.com", await { login().getString("user_email").takeIf { it.isNotEmpty() } })
        assertEquals("Maya Driver", login().getString("user_name"))

        // The delete-account entry opens the deletion dialog, which sends the reason typed in
        compose.onNodeWithText("Delete account").performClick()
        // The nullable cast gives null until a fragment with that tag is added, which keeps await
        // polling.
        val dialog = await { HomeActivity.instance!!.supportFragmentManager.findFragmentByTag("AccountDeletionDialog") as AccountDeletionDialog? }!!
        dialog.requireView().findViewById<EditText>(R.id.account_delete_reason_input).setText("Moving away")
        dialog.requireView().findViewById<View>(R.id.account_delete_button).performClick()
        // The withdraw entry appears only once the request is recorded, so the server check below
        // waits for it.
        await { compose.onAllNodesWithText("Withdraw deletion request").fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        assertEquals(1, login().getInt("requested_for_account_deletion"))

        // navController is touched on the UI thread; going back one destination reaches the list
        // that holds the Vehicle type entry.
        compose.runOnUiThread { HomeActivity.instance!!.navController.popBackStack() }
        compose.onNodeWithText("Vehicle type").performClick()
        // Confirms the stub's sets are loaded before indexing toggles by position.
        compose.onNodeWithText("Van").assertExists()
        // Toggles the second set (index 1) without touching the first.
        compose.onAllNodes(isToggleable())[1].performClick()
        compose.onNodeWithText("Save").performClick()
        // Polls until the stub marks set 1 selected.
        val sets = await { login().getJSONArray("vehicle_sets").takeIf { it.getJSONObject(1).getInt("is_selected") == 1 } }
        // Set 0 stays selected too, so choosing a set adds to the selection rather than replacing
        // it.
        assertEquals(1, sets!!.getJSONObject(0).getInt("is_selected"))

        compose.runOnUiThread { HomeActivity.instance!!.navController.popBackStack() }
        compose.onNodeWithText("Ring tune").performClick()
        compose.onNodeWithText("3").performClick()
        // The choice is written after the click settles; waiting for idle lets the read below see
        // it.
        compose.waitForIdle()
        // The default of 2 is only returned when the key is missing, so reading 3 proves the
        // choice was written.
        assertEquals(3, DriverUtils.session.prefs.getInt("ring_type", 2))

        compose.runOnUiThread { HomeActivity.instance!!.navController.popBackStack() }
        compose.onNodeWithText("Language").performClick()
        // The language list loads asynchronously; English appearing means the selectable rows
        // exist.
        await { compose.onAllNodesWithText("English").fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        // The second selectable row, index 1, is expected to store the code "ar".
        compose.onAllNodes(isSelectable())[1].performClick()
        assertEquals("ar", PreferenceManager.getDefaultSharedPreferences(app).getString("Locale.Helper.Selected.Language", null))
    }
}
