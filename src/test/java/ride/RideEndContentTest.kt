package ride

import android.location.Location
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.percentOffset
import androidx.test.core.app.ApplicationProvider
import app.driver.util.AvailabilityManager
import app.earnings.LocationHolder
import app.ride5.HomeViewModel
import com.example.myapplication.RydeApplication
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

/** After a ride the end-ride route shows the summary of its ride, emails the invoice and rates the customer, then goes home. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of their own (the extra package), where Retrofit first loads as on a device.
@Config(instrumentedPackages = ["retrofit2", "va"])
class RideEndContentTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val stub = StubBackend.start()
    private val writes = StartApp.passSnapshotWrites()

    @After fun stop() {
        writes.dispose()
        AvailabilityManager.instance?.socket?.disconnect()
        stub.stop()
    }

    @Test fun theEndRideScreenShowsTheSummaryEmailsTheInvoiceAndRatesTheCustomer() {
        val app = ApplicationProvider.getApplicationContext<RydeApplication>()
        val token = StartApp.logInOnDevice(stub)

        // A rider's request, accepted, arrived and started on the stub; the app ends it as the home screen does.
        val ride = WalletViewModelTest.post(stub, "/stub/request_ride", JSONObject().put("pickup_latitude", 25.286).put("pickup_longitude", 51.532)
            .put("drop_latitude", 25.3).put("drop_longitude", 51.5).put("pickup_address", "Corniche").put("drop_address", "Airport"))
        val engagementId = ride.getInt("engagement_id").toString()
        val customerId = ride.getInt("customer_id").toString()
        val id = JSONObject().put("access_token", token).put("engagement_id", engagementId)
        for (path in listOf("/accept_a_request", "/mark_arrived", "/start_ride")) WalletViewModelTest.post(stub, path, id)
        LocationHolder.lastLocation = Location("gps").apply { latitude = 25.3; longitude = 51.5 }
        var ended: Boolean? = null
        HomeViewModel().endRide(engagementId, customerId) { ok, _ -> ended = ok }
        assertEquals(true, await { ended })

        val launcher = Robolectric.buildActivity(OldLauncherActivity::class.java).setup().get()
        val home = Robolectric.buildActivity(HomeActivity::class.java, await { shadowOf(launcher).nextStartedActivity }).setup().get()
        // As after a restart, the ride is known only by the route's ids
        LocationHolder.endRideResponse = null
        home.navController.navigate("endRide/$engagementId/$customerId")
        WalletViewModelTest.settleUntil { compose.onAllNodesWithText("Airport").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Corniche").assertExists()

        fun summary() = WalletViewModelTest.post(stub, "/get_ride_summary", id)
        compose.onNodeWithText("Email invoice").performClick()
        assertEquals(1, await { summary().getInt("invoice_sent").takeIf { it == 1 } })

        // The rating bar: a tap on its fourth star
        compose.onNodeWithContentDescription("Rate the customer").performTouchInput { click(percentOffset(0.7f, 0.5f)) }
        compose.onNodeWithText("Submit rating").performClick()
        assertEquals(4.0, await { summary().getDouble("rating").takeIf { it == 4.0 } }, 0.0)
        assertEquals("home", await { home.navController.currentDestination?.route?.takeIf { it == "home" } })
    }
}
