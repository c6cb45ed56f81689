package app.ride5

import android.location.Location
import app.driver.util.AvailabilityManager
import app.driver.util.DriverUtils
import app.earnings.LocationHolder
import app.map.HomeViewModel as EndRideViewModel
import app.rating.RateRideCoroutine
import app.rating.RideRatingViewModel
import com.example.myapplication.db.MeteringDatabase
import com.example.myapplication.locationHandlingUtils.LocationService
import com.example.myapplication.zNetwork.BackgroundCallsHelper
import com.google.android.gms.location.LocationResult
import com.google.gson.JsonParser
import database.DatabaseProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import start.StartApp.Companion.await
import stub.StubBackend

@RunWith(RobolectricTestRunner::class)
// A sandbox of their own (the extra package), where Retrofit first loads as on a device.
@Config(instrumentedPackages = ["retrofit2", "va"])
class RideFlowTest {
    private lateinit var stub: StubBackend
    private val pickup = Location("gps").apply { latitude = 25.2860; longitude = 51.5320 }
    private lateinit var location: LocationService

    @Before fun logInAndGoOnline() {
        // The socket is process-wide; each test starts without the last one's.
        AvailabilityManager.instance?.socket?.disconnect()
        stub = StubBackend.start()
        StartApp.logInOnDevice(stub)
        LocationHolder.lastLocation = Location("gps").apply { latitude = 25.2854; longitude = 51.5310 }
        // The location service runs while the driver is online; metering records through it.
        LocationService.lastLocation = null
        LocationService.lastLocationTime = 0
        location = Robolectric.setupService(LocationService::class.java)
        var online: Boolean? = null
        BackgroundCallsHelper.changeDriverStatus({ ok, _ -> online = ok }, {})
        await { online }
        await { if (AvailabilityManager.getInstance().socket?.connected() == true) true else null }
    }

    @After fun stop() {
        AvailabilityManager.getInstance().socket?.disconnect()
        stub.stop()
    }

    /** Runs one step as the home screen's callbacks do and waits for its (success, message). */
    private fun step(action: ((Boolean, String) -> Unit) -> Unit): Pair<Boolean, String>? {
        var result: Pair<Boolean, String>? = null
        action { ok, message -> result = ok to message }
        return await { result }
    }

    /** The database may not be read on the main thread. */
    private fun <T> query(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun rideActions(engagementId: Int): List<Int> = query {
        MeteringDatabase.instance!!.query("SELECT ryde_state FROM ride_actions WHERE ride_id = ? ORDER BY id", arrayOf(engagementId))
            .use { c -> generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList() }
    }

    private fun post(path: String, body: FormBody) =
        OkHttpClient().newCall(Request.Builder().url(stub.apiUrl() + path).post(body).build()).execute()

    private fun requestRide(pickupPointId: String = ""): Pair<String, String> {
        val body = FormBody.Builder()
            .add("pickup_latitude", "25.2860").add("pickup_longitude", "51.5320").add("pickup_address", "Corniche")
            .add("drop_latitude", "25.3000").add("drop_longitude", "51.5000").add("drop_address", "Airport")
            .add("user_name", "Rider").add("pickup_point_id", pickupPointId).build()
        val response = post("/stub/request_ride", body)
        val json = JsonParser.parseString(response.body!!.string()).asJsonObject
        return json["engagement_id"].asString to json["customer_id"].asString
    }

    @Test fun theHomeShowsTheHeatMapThenTheAcceptedRideItsZoneTheWalletBalanceAndTheTiles() {
        // The pickup point lies in a restricted zone, reached by its staging route.
        post("/stub/restricted_zone", FormBody.Builder().add("pickup_point_id", "7").add("zone_name", "Terminal")
            .add("speed_limit", "30").add("route", "[[25.2850, 51.5300], [25.2860, 51.5320]]").build())
        val (engagementId, customerId) = requestRide(pickupPointId = "7")
        // While the request is open its pickup is a surge region on the heat map of the home refresh.
        val home = HomeViewModel()
        home.fetchCurrentUserState()
        // The refresh is over once its user state and wallet balance are in too; an answer of it
        // landing after the next refresh's would show the state from before the accept.
        assertEquals("Corniche", await { home.state.value.takeIf { it.userDataResponse != null && it.fetchWalletBalanceResponseModel != null }
            ?.heatMapRegions?.firstOrNull()?.regionName })

        step { BackgroundCallsHelper.acceptRequest(engagementId, customerId, it) }
        home.fetchCurrentUserState()
        val state = await { home.state.value.takeIf { it.activeRide != null && it.fetchWalletBalanceResponseModel != null } }!!
        assertEquals(engagementId, state.activeRide!!.engagementId.toString())
        assertEquals(engagementId, DriverUtils.session.ongoingRide?.engagementId.toString())
        // The balance is kept for the next start too.
        assertEquals(true, DriverUtils.session.prefs.getString("user_wallet", null)?.contains("mivevex_balance"))
        // The ride's pickup point brings its zone: the staging route and the speed limit.
        assertEquals(2, await { home.state.value.pickUpRoute?.size?.takeIf { it > 0 } })
        assertEquals(30, home.state.value.speedLimit)

        runBlocking { TilesLoader(home).load() }
        assertEquals("Rides", await { home.state.value.tilesList?.firstOrNull()?.title })
    }

    @Test fun anAcceptedRideIsArrivedStartedAndEndedWithItsMeteredDistance() {
        val (engagementId, customerId) = requestRide()
        assertEquals(true to "", step { BackgroundCallsHelper.acceptRequest(engagementId, customerId, it) })

        val home = HomeViewModel()
        LocationHolder.lastLocation = pickup
        assertEquals(true to "", step { home.markArrived(engagementId, customerId, it) })
        assertEquals(14, await { home.activeRide.value?.status?.takeIf { it == 14 } })
        assertEquals(true to "", step { home.startRide(customerId, engagementId, it) })
        assertEquals(2, await { home.activeRide.value?.status?.takeIf { it == 2 } })
        // Accepted, arrived and started are recorded against the ride (each written as it comes).
        assertEquals(listOf(1, 2, 14), await { rideActions(engagementId.toInt()).takeIf { it.size == 3 }?.sorted() })

        // The start point is metered; the next fix of the location service, 0.009° further north
        // two minutes on, adds about a kilometre.
        await { query { DatabaseProvider.getLastMeterEntry(engagementId) } }
        val north = Location("fused").apply { latitude = 25.2950; longitude = 51.5320; accuracy = 10f; time = System.currentTimeMillis() }
        LocationService.lastLocation = Location(pickup).apply { time = north.time - 120_000 }
        location.locationCallback.onLocationResult(LocationResult.create(listOf(north)))
        val metered = await { query { DatabaseProvider.getLastMeterEntry(engagementId) }?.takeIf { it.distance > 0 } }!!
        assertEquals(1.0, metered.distance, 0.01)

        assertEquals(true to "", step { home.endRide(engagementId, customerId, it) })
        val ended = LocationHolder.endRideResponse!!
        assertEquals(metered.distance, ended.distanceTravelled!!, 1e-9)
        assertEquals(engagementId, ended.engagementId)
        // The ride is over on the server too, and the meter is reset for the next ride.
        assertEquals(Unit, await { if (home.activeRide.value == null) Unit else null })
        assertEquals(Unit, await { if (query { DatabaseProvider.getLastMeterEntry(engagementId) } == null) Unit else null })
        assertNull(DriverUtils.session.ongoingRide)
    }

    @Test fun afterTheRideTheCustomerIsRatedAndTheSummaryAndInvoiceComeForIt() {
        val (engagementId, customerId) = requestRide()
        step { BackgroundCallsHelper.acceptRequest(engagementId, customerId, it) }
        val home = HomeViewModel()
        LocationHolder.lastLocation = pickup
        step { home.markArrived(engagementId, customerId, it) }
        step { home.startRide(customerId, engagementId, it) }
        assertEquals(true to "", step { home.endRide(engagementId, customerId, it) })

        // The end-ride screen rates the customer of the ride just ended.
        val rating = RideRatingViewModel()
        assertEquals(engagementId, rating.ratingState.value.endRide?.engagementId)
        assertEquals(true, step { CoroutineScope(Dispatchers.Default).launch(block = RateRideCoroutine(rating, 4.0, it)) }?.first)

        val summary = EndRideViewModel()
        val shown = await { summary.uiState.value.rideSummary }!!
        assertEquals("Airport", shown.dropAddress)
        assertEquals(LocationHolder.endRideResponse!!.toPay, shown.toPay)

        var sent: String? = null
        summary.sendEmailInvoice { sent = it }
        assertEquals("Invoice sent", await { sent })
    }

    private fun acceptAndArrive(home: HomeViewModel): Pair<String, String> {
        val (engagementId, customerId) = requestRide()
        step { BackgroundCallsHelper.acceptRequest(engagementId, customerId, it) }
        LocationHolder.lastLocation = pickup
        step { home.markArrived(engagementId, customerId, it) }
        return engagementId to customerId
    }

    @Test fun stepsOutOfOrderAreRefusedWithTheServersMessage() {
        val home = HomeViewModel()
        val (engagementId, customerId) = acceptAndArrive(home)

        assertEquals(false to "Ride is not in that state", step { home.endRide(engagementId, customerId, it) })
        assertEquals(false to "No such ride", step { home.endStop(engagementId, "1", it) })
        step { home.startRide(customerId, engagementId, it) }
        assertEquals(true to "", step { home.endStop(engagementId, "1", it) })
        assertEquals(false to "Ride is not in that state", step { home.startRide(customerId, engagementId, it) })
    }

    @Test fun aCancelledRideSendsTheChosenReason() {
        val home = HomeViewModel()
        val (engagementId, customerId) = acceptAndArrive(home)
        await { home.activeRide.value } // the refresh after arriving has written the state

        home.selectedReason = "Customer not at pickup"
        assertEquals(true to "Ride cancelled", step { home.cancelRide(engagementId, customerId, it) })
        val summary = OkHttpClient().newCall(Request.Builder().url(stub.apiUrl() + "/get_ride_summary").post(FormBody.Builder()
            .add("access_token", DriverUtils.session.authToken).add("engagement_id", engagementId).build()).build()).execute()
        assertEquals("Customer not at pickup",
            JsonParser.parseString(summary.body!!.string()).asJsonObject["cancellation_reason"].asString)
        assertEquals(Unit, await { if (home.activeRide.value == null) Unit else null })
    }
}
