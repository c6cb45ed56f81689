package app.earnings

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.driver.util.AvailabilityManager
import com.example.myapplication.ui.home.HomeActivity
import com.example.myapplication.ui.home.Routes
import com.example.myapplication.ui.splash.OldLauncherActivity
import format.formatAmount
import org.json.JSONObject
import org.junit.After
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
import wallet.WalletViewModelTest.Companion.post
import wallet.WalletViewModelTest.Companion.settleUntil

/** A10: home's history route shows the week's earnings; a day opens its trips, a trip its fields. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "va"])
class HistoryRoutesTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val stub = StubBackend.start()

    @After fun stop() {
        AvailabilityManager.instance?.socket?.disconnect()
        stub.stop()
    }

    private fun shown(text: String) =
        settleUntil { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test fun historyDayAndTripOpenFromTheHomeNavHost() {
        val token = StartApp.logInOnDevice(stub)
        val ride = post(stub, "/stub/request_ride", JSONObject().put("pickup_latitude", 25.286).put("pickup_longitude", 51.532)
            .put("drop_latitude", 25.3).put("drop_longitude", 51.5).put("pickup_address", "Corniche").put("drop_address", "Airport"))
        val id = JSONObject().put("access_token", token).put("engagement_id", ride.getInt("engagement_id"))
        for (path in listOf("/accept_a_request", "/mark_arrived", "/start_ride")) post(stub, path, id)
        val end = post(stub, "/end_ride", id.put("distance_travelled", 4.0).put("ride_time", 12))

        val launcher = Robolectric.buildActivity(OldLauncherActivity::class.java).setup().get()
        val next = await { shadowOf(launcher).nextStartedActivity }
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        home.navController.navigate(Routes.HISTORY)

        // The week's day row with its earnings; tapping it opens the day's trips
        shown(end.getDouble("fare").formatAmount() + " ")
        compose.onNodeWithText(end.getString("driver_ride_date")).performClick()
        shown("Corniche")
        compose.onNodeWithText("Corniche", substring = true).performClick()
        shown("Ride ID")
        compose.onNodeWithText(ride.getInt("engagement_id").toString()).assertExists()
        compose.onNodeWithText("Corniche").assertExists()
    }
}
