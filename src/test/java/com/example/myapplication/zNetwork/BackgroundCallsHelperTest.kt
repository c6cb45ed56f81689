/*
 * Exercises the background calls that take a driver online and answer ride offers, against a stub
 * backend. Each test drops any earlier socket, starts a stub, logs a driver in and sets a last
 * known location before calling the helper. goOnline() turns the helper's callback into a value
 * that await can poll; requestRide() asks the stub for a ride with a plain OkHttp call and returns
 * its engagement id. The tests then check the session flag, the socket, the started location
 * service, the ride notification and its actions, and what a failed accept leaves behind.
 */
package com.example.myapplication.zNetwork

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import app.driver.util.AvailabilityManager
import app.driver.util.DriverUtils
import app.earnings.LocationHolder
import com.example.myapplication.locationHandlingUtils.LocationService
import com.google.gson.JsonParser
import loader.LoadingState
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.StartApp
import start.StartApp.Companion.await
import stub.StubBackend

@RunWith(RobolectricTestRunner::class)
// A sandbox of their own (the extra package), where Retrofit first loads as on a device.
@Config(instrumentedPackages = ["retrofit2", "va"])
class BackgroundCallsHelperTest {
    private lateinit var stub: StubBackend
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before fun logIn() {
        // The socket is process-wide; each test starts without the last one's.
        AvailabilityManager.instance?.socket?.disconnect()
        stub = StubBackend.start()
        StartApp.logInOnDevice(stub)
        // About 0.0006 degrees of latitude and 0.001 of longitude from the pickup in requestRide.
        LocationHolder.lastLocation = Location("gps").apply { latitude = 25.2854; longitude = 51.5310 }
    }

    /**
     * The socket is fetched from the manager again, since going online may have opened a new one.
     */
    @After fun stop() {
        AvailabilityManager.getInstance().socket?.disconnect()
        stub.stop()
    }

    /**
     * Passes a callback that stores the outcome; await polls until it is set, and the second
     * callback is left empty.
     */
    private fun goOnline(): Pair<Boolean, String>? {
        var result: Pair<Boolean, String>? = null
        BackgroundCallsHelper.changeDriverStatus({ ok, message -> result = ok to message }, {})
        return await { result }
    }

    private fun requestRide(): Int {
        val body = FormBody.Builder()
            .add("pickup_latitude", "25.2860").add("pickup_longitude", "51.5320").add("pickup_address", "Corniche")
            .add("drop_latitude", "25.3000").add("drop_longitude", "51.5000").add("drop_address", "Airport")
            .add("user_name", "Rider").build()
        // A plain OkHttp client reaches the stub's ride endpoint directly, outside the app's own
        // network setup.
        val response = OkHttpClient().newCall(Request.Builder().url(stub.apiUrl() + "/stub/request_ride").post(body).build()).execute()
        return JsonParser.parseString(response.body!!.string()).asJsonObject["engagement_id"].asInt
    }

    @Test fun goingOnlineStoresTheStatusOpensTheSocketAndStartsTracking() {
        // A successful change reports true with an empty message.
        assertEquals(true to "", goOnline())

        assertEquals(1, DriverUtils.session.driverOnline)
        // Maps a disconnected socket to null, so await keeps polling until it connects.
        assertNotNull(await { if (AvailabilityManager.getInstance().socket?.connected() == true) true else null })
        // Going online starts the location-tracking service.
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }

    @Test fun aRideRequestReachesTheOnlineDriverWhoAnswersFromTheNotification() {
        goOnline()
        await { if (AvailabilityManager.getInstance().socket?.connected() == true) true else null }

        val engagementId = requestRide()

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = await { shadowOf(manager).allNotifications.firstOrNull() }!!
        val opened = shadowOf(shown.contentIntent).savedIntent
        assertTrue(opened.getBooleanExtra("show_incoming_ride_dialog", false))
        // The notification's tap intent carries the requested ride, matched by its engagement id.
        assertEquals(engagementId, JsonParser.parseString(opened.getStringExtra("ride_data")).asJsonObject["engagement_id"].asInt)

        // Reject, then accept: each action goes through RideActionReceiver; an accepted ride brings the app to the front.
        shown.actions[1].actionIntent.send()
        // Gives the reject time to finish before checking that it showed no toast.
        StartApp.settle(1000)
        assertNull(ShadowToast.getTextOfLatestToast())
        shown.actions[0].actionIntent.send()
        val front = await { shadowOf(app).nextStartedActivity }
        // Accepting brings the launcher to the front, compared by its class name.
        assertEquals("com.example.myapplication.ui.splash.OldLauncherActivity", front?.component?.className)
    }

    @Test fun anAcceptThatCannotReachTheServerEndsTheLoading() {
        // With the stub down, the accept call cannot reach any server.
        stub.stop()
        var accepted: Boolean? = null
        BackgroundCallsHelper.acceptRequest("1", "1") { ok, _ -> accepted = ok }
        assertEquals(false, await { accepted })
        // The failed accept reports false and also clears the shared loading flag.
        assertEquals(false, LoadingState.loading.value)
    }
}
