/*
 * Opens three drawer destinations from HomeActivity in turn: office information, the rate card and
 * notifications. It checks that each shows the data the stub serves. Between destinations it pops
 * the back stack on the UI thread and reopens the menu. The notification is pushed through the
 * stub before that screen opens, so its list already holds it. Snapshot writes, the socket and the
 * stub are each released in stop().
 */
package app.officehours

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.driver.util.AvailabilityManager
import com.example.myapplication.ui.home.HomeActivity
import com.example.myapplication.ui.splash.OldLauncherActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertNotNull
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

/** The home drawer opens the office information, the rate card and the notifications, each showing what the stub serves. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "va"])
class OfficeRoutesTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * One stub per test instance, stopped in stop().
     */
    private val stub = StubBackend.start()

    /**
     * Taken at construction and disposed first in stop().
     */
    private val writes = StartApp.passSnapshotWrites()

    @After fun stop() {
        writes.dispose()
        AvailabilityManager.instance?.socket?.disconnect()
        stub.stop()
    }

    /**
     * Matches whole text only, and returns null until a node appears so await keeps polling.
     */
    private fun shown(text: String) = await { compose.onAllNodesWithText(text).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }

    @Test fun theDrawerOpensOfficeRateCardAndNotifications() {
        StartApp.logInOnDevice(stub)
        val launcher = Robolectric.buildActivity(OldLauncherActivity::class.java).setup().get()
        Robolectric.buildActivity(HomeActivity::class.java, await { shadowOf(launcher).nextStartedActivity }).setup()

        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Office information").performClick()
        assertNotNull(shown("Office, Doha"))
        // The hours text uses an en dash, so it must match exactly.
        assertNotNull(shown("08:00 – 17:00"))

        // The back stack is changed on the UI thread; the menu is reopened after each return.
        compose.runOnUiThread { HomeActivity.instance!!.navController.popBackStack() }
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Rate card").performClick()
        assertNotNull(shown("Sedan"))
        assertNotNull(shown("Minimum fare: QR 15"))

        // Posted before opening the screen, so its first load can include the message.
        WalletViewModelTest.post(stub, "/stub/push", JSONObject().put("country_code", "+974").put("phone_no", "55501234")
            .put("title", "Airport queue").put("message", "Ten drivers waiting"))
        compose.runOnUiThread { HomeActivity.instance!!.navController.popBackStack() }
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Notifications").performClick()
        assertNotNull(shown("Ten drivers waiting"))
    }
}
