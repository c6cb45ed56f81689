package ride.ui

import android.location.Location
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.driver.util.AvailabilityManager
import app.earnings.LocationHolder
import com.example.myapplication.ui.home.HomeActivity
import com.example.myapplication.ui.splash.OldLauncherActivity
import com.example.myapplication.zNetwork.BackgroundCallsHelper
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

/** A7 from the home screen: the active ride card's button arrives, starts and ends an accepted ride. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of their own (the extra package), where Retrofit first loads as on a device.
@Config(instrumentedPackages = ["retrofit2", "va"])
class RideScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val stub = StubBackend.start()

    @After fun stop() {
        AvailabilityManager.instance?.socket?.disconnect()
        stub.stop()
    }

    private fun click(label: String) {
        await { compose.onAllNodesWithText(label).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        compose.onNodeWithText(label).performClick()
    }

    @Test fun theActiveRideCardRunsTheAcceptedRideToItsEnd() {
        val token = StartApp.logInOnDevice(stub)
        val pickup = Location("gps").apply { latitude = 25.2860; longitude = 51.5320 }
        LocationHolder.lastLocation = pickup
        val request = WalletViewModelTest.post(stub, "/stub/request_ride", JSONObject()
            .put("pickup_latitude", 25.2860).put("pickup_longitude", 51.5320).put("pickup_address", "Corniche")
            .put("drop_latitude", 25.3000).put("drop_longitude", 51.5000).put("drop_address", "Airport")
            .put("user_name", "Rider"))
        val engagementId = request.getString("engagement_id")
        var accepted: Boolean? = null
        BackgroundCallsHelper.acceptRequest(engagementId, request.getString("customer_id")) { ok, _ -> accepted = ok }
        assertEquals(true, await { accepted })

        val launcher = Robolectric.buildActivity(OldLauncherActivity::class.java).setup().get()
        Robolectric.buildActivity(HomeActivity::class.java, await { shadowOf(launcher).nextStartedActivity }).setup()
        // Home asks the device for its last fix, which Robolectric does not have; the driver is at the pickup.
        LocationHolder.lastLocation = pickup
        await { compose.onAllNodesWithText("Rider").fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        click("Arrived")
        click("Start ride")
        click("End ride")

        fun rideStatus() = WalletViewModelTest.post(stub, "/get_ride_summary",
            JSONObject().put("access_token", token).put("engagement_id", engagementId)).getInt("status")
        // Ended (3) on the server, and the end-ride screen opens with the ride's answer.
        assertEquals(3, await { rideStatus().takeIf { it == 3 } })
        await { compose.onAllNodesWithText("Ride summary").fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        compose.onNodeWithText("Ride summary").assertExists()
        assertEquals(engagementId, LocationHolder.endRideResponse?.engagementId)
    }
}
