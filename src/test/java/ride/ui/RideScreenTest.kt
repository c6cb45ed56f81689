/*
 * Robolectric tests drive the home screen against the stub backend. Each test starts with a driver
 * logged in, the device at the pickup, online and with the socket connected. It then posts rider
 * requests to the stub, accepts them in the incoming-ride dialog and works the ride card's
 * buttons, checking the results by asking the stub. StartApp's start command also calls
 * deviceAtThePickup and acceptInThePickupsZone from the companion. await runs the main looper
 * until its lambda gives a non-null value, so each step waits for the app's network calls and
 * Compose before the next one.
 */
package ride.ui

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.speech.tts.TextToSpeech
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.driver.util.AvailabilityManager
import app.driver.util.DriverUtils
import app.earnings.LocationHolder
import com.example.myapplication.R
import com.example.myapplication.dialog.ConfirmationDialog
import com.example.myapplication.dialog.IncomingRideDialog
import com.example.myapplication.locationHandlingUtils.LocationService
import com.example.myapplication.ui.chat.GarlaLiaActivity
import com.example.myapplication.ui.home.HomeActivity
import com.example.myapplication.ui.splash.OldLauncherActivity
import com.example.myapplication.zNetwork.BackgroundCallsHelper
import com.google.android.gms.location.LocationResult
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import start.StartApp
import start.StartApp.Companion.await
import stub.StubBackend
import wallet.WalletViewModelTest

/**
 * From the home screen: requests accepted in the incoming-ride dialog, the ride
 * card's step button (PositiveActionHandler with its confirmations), its call and chat buttons.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of their own (the extra package), where Retrofit first loads as on a device.
@Config(instrumentedPackages = ["retrofit2", "va"])
class RideScreenTest {
    /**
     * An empty rule launches nothing itself; it finds the Compose content of whichever activity
     * the test has built, here HomeActivity.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh stub whose engagement
     * ids start again.
     */
    private val stub = StubBackend.start()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var token: String
    private lateinit var home: ActivityController<HomeActivity>

    /**
     * Setup runs in order: log in, place the device, go online, then wait for both the status
     * callback and a connected socket before building home. Home therefore opens already online
     * and shows its online label.
     */
    @Before fun openHomeOnline() {
        token = StartApp.logInOnDevice(stub)
        deviceAtThePickup()
        // The stub's ids start again with each stub; no ride ended before this one.
        LocationHolder.endRideResponse = null
        var online: Boolean? = null
        // The first lambda stores the outcome; await at the next line keeps looping while it is
        // still null.
        BackgroundCallsHelper.changeDriverStatus({ ok, _ -> online = ok }, {})
        await { online }
        // await treats null as "keep waiting", so a socket that is missing or not yet connected
        // keeps the loop going for up to 10 s.
        await { if (AvailabilityManager.getInstance().socket?.connected() == true) true else null }

        val launcher = Robolectric.buildActivity(OldLauncherActivity::class.java).setup().get()
        // Home is built from the intent the launcher started, so it opens the way the app routes
        // to it. If the launcher starts nothing, await fails after 10 s.
        home = Robolectric.buildActivity(HomeActivity::class.java, await { shadowOf(launcher).nextStartedActivity }).setup()
        text(app.getString(R.string.ridescreen_online))
    }

    companion object {
        /**
         * These coordinates are the same as the pickup in acceptFromTheDialog's request and the
         * last point of the zone route in acceptInThePickupsZone.
         */
        val pickup = Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.2860; longitude = 51.5320; accuracy = 5f }

        /** The device's last fix is at the pickup; home and the card's step read it. */
        fun deviceAtThePickup() {
            // Both the shadowed platform LocationManager and the app's holders get the pickup, so
            // code reading either source sees the same fix.
            val manager = shadowOf(ApplicationProvider.getApplicationContext<Application>().getSystemService(LocationManager::class.java))
            manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, pickup)
            LocationHolder.lastLocation = pickup
            // Clearing the service's fix means it has none until a test delivers one through its
            // callback.
            LocationService.lastLocation = null
        }

        /** A rider requests a ride; home, in front, opens the incoming-ride dialog, where it is accepted. */
        fun acceptFromTheDialog(stub: StubBackend, home: ActivityController<out HomeActivity>, rider: String, extra: JSONObject.() -> Unit = {}): String {
            // The extra block is applied last, so a caller can add fields such as stops or
            // pickup_point_id, or overwrite the defaults.
            val request = WalletViewModelTest.post(stub, "/stub/request_ride", JSONObject()
                .put("pickup_latitude", 25.2860).put("pickup_longitude", 51.5320).put("pickup_address", "Corniche")
                .put("drop_latitude", 25.3000).put("drop_longitude", 51.5000).put("drop_address", "Airport")
                .put("user_name", rider).put("phone_no", "+97455509876").apply(extra))
            // A request that reaches the app makes it start an activity carrying ride_data. The
            // test waits for that intent and hands it to home as a new intent, which opens the
            // incoming-ride dialog.
            val opened = await { shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity?.takeIf { it.hasExtra("ride_data") } }
            home.newIntent(opened)
            // The nullable cast keeps await waiting until the dialog fragment exists and holds its
            // AlertDialog.
            val dialog = await { IncomingRideDialog.current?.dialog as AlertDialog? }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The id returned is the one from the stub's response to the request, so callers can
            // query the ride's status with it.
            return request.getString("engagement_id")
        }

        /** A ride from the pickup point of a zone with a speed limit of 30 is accepted; a fix at the pickup reaches the location service. */
        fun acceptInThePickupsZone(stub: StubBackend, home: ActivityController<out HomeActivity>): LocationService {
            // The stub's zone for pickup point 7 ends its route at the pickup point, so the pickup
            // lies inside a zone limited to 30.
            WalletViewModelTest.post(stub, "/stub/restricted_zone", JSONObject().put("pickup_point_id", 7).put("zone_name", "Terminal")
                .put("speed_limit", 30).put("route", JSONArray("[[25.2850, 51.5300], [25.2860, 51.5320]]")))
            acceptFromTheDialog(stub, home, "Rider") { put("pickup_point_id", 7) }
            // The ride's pickup point brings the route to the pickup.
            await { home.get().viewModel.state.value.routePointList?.takeIf { it.isNotEmpty() } }
            // A fix at the pickup, inside the zone of the heat map that the accept refreshed: the badge shows its limit.
            await { home.get().viewModel.state.value.restrictedZoneLatLngs.takeIf { it.isNotEmpty() } }
            // The service is created through Robolectric so that its location callback exists. The
            // fix is stamped with the current time.
            val service = Robolectric.setupService(LocationService::class.java)
            service.locationCallback.onLocationResult(LocationResult.create(listOf(Location(pickup).apply { time = System.currentTimeMillis() })))
            return service
        }
    }

    /**
     * The socket is disconnected before the stub stops serving it.
     */
    @After fun stop() {
        AvailabilityManager.instance?.socket?.disconnect()
        stub.stop()
    }

    /**
     * This waits until at least one node shows the label and returns the matching nodes.
     */
    private fun text(label: String) =
        await { compose.onAllNodesWithText(label).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }

    /**
     * text is called first because onNodeWithText fails at once when no node matches. It also
     * fails when more than one node matches.
     */
    private fun click(label: String) {
        text(label)
        compose.onNodeWithText(label).performClick()
    }

    /** The card's step asks first; the driver confirms. */
    private fun confirm(message: String) {
        // The confirmation dialog is found by its fragment tag, and its message is read from
        // ConfirmationDialog's static field.
        val dialog = await { home.get().supportFragmentManager.findFragmentByTag("ConfirmationDialog") as DialogFragment? }
        assertEquals(message, ConfirmationDialog.message)
        dialog.requireView().findViewById<Button>(R.id.alert_action_button).performClick()
    }

    /**
     * Statuses seen in these tests: 0 before acceptance, 1 once accepted, 2 once started, 3 once
     * ended.
     */
    private fun rideStatus(engagementId: String) = WalletViewModelTest.post(stub, "/get_ride_summary",
        JSONObject().put("access_token", token).put("engagement_id", engagementId)).getInt("status")

    @Test fun eachRequestAcceptedInTheDialogShowsItsCardAtOnce() {
        val first = acceptFromTheDialog(stub, home, "Rider One")
        text("Rider One")
        // The first ride is cancelled, as from the card's cancel dialog; the next request comes in.
        var cancelled: Boolean? = null
        // The reason is set before cancelRide is called, as the card's cancel dialog would set it.
        home.get().viewModel.selectedReason = "Customer not at pickup"
        home.get().viewModel.cancelRide(first, "", { ok, _ -> cancelled = ok })
        assertEquals(true, await { cancelled })
        // The test waits for the active ride to clear so that the second card cannot be mistaken
        // for the first.
        await { if (home.get().viewModel.state.value.activeRide == null) Unit else null }

        acceptFromTheDialog(stub, home, "Rider Two")
        text("Rider Two")
    }

    @Test fun aDialogRestoredAfterALaterRequestStillAcceptsItsOwnRide() {
        // offer posts a request and delivers its intent without accepting it, so two offers are
        // pending.
        val offer = { rider: String ->
            val request = WalletViewModelTest.post(stub, "/stub/request_ride", JSONObject().put("pickup_latitude", 25.2860)
                .put("pickup_longitude", 51.5320).put("drop_latitude", 25.3000).put("drop_longitude", 51.5000).put("user_name", rider))
            home.newIntent(await { shadowOf(app).nextStartedActivity?.takeIf { it.hasExtra("ride_data") } })
            request.getString("engagement_id")
        }
        val first = offer("Rider One")
        val second = offer("Rider Two")
        // The activity is recreated (e.g. rotated); the first dialog comes back and is accepted.
        home.recreate()
        val dialog = await { home.get().supportFragmentManager.fragments.filterIsInstance<IncomingRideDialog>().firstOrNull()?.dialog as AlertDialog? }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(1, await { rideStatus(first).takeIf { it == 1 } })
        assertEquals(0, rideStatus(second))
    }

    @Test fun aRideWithAStopRunsThroughTheCardsConfirmationsToItsEnd() {
        // One stop adds an "End stop" step, with its own confirmation, between "Start ride" and
        // "End ride".
        val engagementId = acceptFromTheDialog(stub, home, "Rider") {
            put("stops", JSONArray().put(JSONObject().put("latitude", 25.2930).put("longitude", 51.5160).put("address", "Souq")))
        }
        text("Rider")
        click("Arrived")
        confirm("Are you sure you arrive?")
        click("Start ride")
        click("End stop")
        confirm("Are you sure you want to mark stop complete?")
        click("End ride")
        confirm("Are you sure you want to mark ride complete?")

        // Ended (3) on the server, and the end-ride screen opens with the ride's answer.
        assertEquals(3, await { rideStatus(engagementId).takeIf { it == 3 } })
        text("Ride summary")
        // Setup reset endRideResponse, so a matching id here can only come from this ride's end.
        assertEquals(engagementId, LocationHolder.endRideResponse?.engagementId)
    }

    @Test fun theRideStartsWhileTheLocationServiceHasNoFixYet() {
        val engagementId = acceptFromTheDialog(stub, home, "Rider")
        click("Arrived")
        confirm("Are you sure you arrive?")
        // The service's fix is cleared just before the start, so the start has to go through
        // without it; status 2 confirms it did.
        LocationService.lastLocation = null
        click("Start ride")
        assertEquals(2, await { rideStatus(engagementId).takeIf { it == 2 } })
    }

    @Test fun theCardCallsTheRiderAndOpensTheRidesChat() {
        val engagementId = acceptFromTheDialog(stub, home, "Rider")
        click("Call")
        // Call is expected to open an ACTION_VIEW intent for a tel: URI with the phone number sent
        // in the request.
        val call = await { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("tel:+97455509876", call.dataString)

        click("Chat")
        val opened = await { shadowOf(app).nextStartedActivity?.takeIf { it.hasExtra("chat_engagement_id") } }
        assertEquals(engagementId, opened.getStringExtra("chat_engagement_id"))
        // The started intent is only recorded by Robolectric, so the chat activity is built from a
        // copy of it with its class set.
        val chat = Robolectric.buildActivity(GarlaLiaActivity::class.java, Intent(opened).setClass(app, GarlaLiaActivity::class.java)).setup().get()
        chat.binding.editText.setText("On my way")
        // The test expects this click to post the typed text, which it then reads back from the
        // stub's chat history.
        chat.binding.imageView1.performClick()
        val history = await {
            WalletViewModelTest.post(stub, "/chat/v1/fetch_chat", JSONObject().put("access_token", token).put("engagement_id", engagementId))
                .getJSONArray("chat_history").takeIf { it.length() > 0 }
        }
        assertEquals("On my way", history.getJSONObject(0).getString("message"))
    }

    @Test fun inThePickupsZoneTheBadgeShowsItsSpeedLimitAndAwayFromTheRouteThePanelWarnsAloud() {
        // This helper leaves the device at the pickup inside the zone, so the badge shows the
        // zone's limit of 30.
        val service = acceptInThePickupsZone(stub, home)
        text("30")
        // The location service's next fix, two minutes on, is a kilometre north of the route.
        LocationService.lastLocation = Location(pickup).apply { time = System.currentTimeMillis() - 120_000 }
        // A latitude of 25.2950 is 0.009° north of the pickup, about 0.009 × 111 km ≈ 1 km, so the
        // fix lies well off the route.
        val north = Location("fused").apply { latitude = 25.2950; longitude = 51.5320; accuracy = 10f; time = System.currentTimeMillis() }
        service.locationCallback.onLocationResult(LocationResult.create(listOf(north)))

        // The speech engine the app started has come up.
        shadowOf(DriverUtils.tts).onInitListener.onInit(TextToSpeech.SUCCESS)

        val warning = app.getString(R.string.restricted_zone_pickup)
        text(warning)
        // The same string has to appear on screen and be the last text spoken.
        assertEquals(warning, await { shadowOf(DriverUtils.tts).lastSpokenText })
    }
}
