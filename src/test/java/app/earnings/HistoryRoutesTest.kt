/*
 * Builds finished rides through the stub's accept, arrive, start and end calls. It then opens
 * HomeActivity from the launcher's started intent and navigates straight to the history route. The
 * first test walks from the week's day row to the day's trips and to one trip's fields. The second
 * opens each trip in turn and compares the map markers that were composed with that trip's pickup
 * and drop. composedMarkers is a global list, so it is cleared before use.
 */
package app.earnings

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.driver.util.AvailabilityManager
import com.example.myapplication.ui.home.HomeActivity
import com.example.myapplication.ui.home.Routes
import com.example.myapplication.ui.splash.OldLauncherActivity
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.composedMarkers
import format.formatAmount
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
import wallet.WalletViewModelTest.Companion.post
import wallet.WalletViewModelTest.Companion.settleUntil

/** Home's history route shows the week's earnings; a day opens its trips, a trip its fields. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "va"])
class HistoryRoutesTest {
    /**
     * Finds the Compose content of the activity the test builds; it launches none itself.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val stub = StubBackend.start()

    @After fun stop() {
        // The static AvailabilityManager's socket would otherwise stay connected into the next
        // test.
        AvailabilityManager.instance?.socket?.disconnect()
        stub.stop()
    }

    /**
     * Waits until any node contains the text as a substring, so rows that add more text around it
     * still match.
     */
    private fun shown(text: String) =
        settleUntil { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test fun historyDayAndTripOpenFromTheHomeNavHost() {
        val token = StartApp.logInOnDevice(stub)
        // The stub creates an open request at these coordinates and returns its engagement_id.
        val ride = post(stub, "/stub/request_ride", JSONObject().put("pickup_latitude", 25.286).put("pickup_longitude", 51.532)
            .put("drop_latitude", 25.3).put("drop_longitude", 51.5).put("pickup_address", "Corniche").put("drop_address", "Airport"))
        val id = JSONObject().put("access_token", token).put("engagement_id", ride.getInt("engagement_id"))
        // Each step is posted in lifecycle order with the same token and engagement id.
        for (path in listOf("/accept_a_request", "/mark_arrived", "/start_ride")) post(stub, path, id)
        // put adds to the same JSONObject, so the end call carries the id plus distance and time;
        // its answer gives the fare and the ride date.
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
        // The engagement id appears as its own text among the trip's fields.
        compose.onNodeWithText(ride.getInt("engagement_id").toString()).assertExists()
        compose.onNodeWithText("Corniche").assertExists()
    }

    @Test fun eachTripsDetailsShowItsPickupAndDropOnTheMap() {
        val token = StartApp.logInOnDevice(stub)
        // Each list holds the pickup latitude and longitude, then the drop latitude and longitude.
        val rides = mapOf("Corniche" to listOf(25.286, 51.532, 25.3, 51.5), "Pearl" to listOf(25.37, 51.55, 25.26, 51.61))
        // map keeps the rides' order, so ends[0] belongs to Corniche.
        val ends = rides.map { (address, at) ->
            val ride = post(stub, "/stub/request_ride", JSONObject().put("pickup_latitude", at[0]).put("pickup_longitude", at[1])
                .put("drop_latitude", at[2]).put("drop_longitude", at[3]).put("pickup_address", address).put("drop_address", "Airport"))
            val id = JSONObject().put("access_token", token).put("engagement_id", ride.getInt("engagement_id"))
            for (path in listOf("/accept_a_request", "/mark_arrived", "/start_ride")) post(stub, path, id)
            post(stub, "/end_ride", id.put("distance_travelled", 4.0).put("ride_time", 12))
        }

        val launcher = Robolectric.buildActivity(OldLauncherActivity::class.java).setup().get()
        val next = await { shadowOf(launcher).nextStartedActivity }
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        home.navController.navigate(Routes.HISTORY)
        shown(ends[0].getString("driver_ride_date"))
        // Only the first ride's date is opened, so both trips are expected under that same day.
        compose.onNodeWithText(ends[0].getString("driver_ride_date")).performClick()
        composedMarkers.clear() // markers an earlier test left composed in this sandbox

        // Each trip's details: its pickup and drop markers on the map above its fields
        for ((address, at) in rides) {
            shown(address)
            compose.onNodeWithText(address, substring = true).performClick()
            shown("Ride ID")
            compose.onNodeWithText(address).assertExists()
            // Exact equality with two positions, pickup first, means the previous trip's markers
            // are gone once its details are left.
            assertEquals(listOf(LatLng(at[0], at[1]), LatLng(at[2], at[3])), composedMarkers.map { it.position })
            // Going back returns to the day's trip list for the next address.
            home.onBackPressedDispatcher.onBackPressed()
        }
    }
}
