/*
 * Runs ScheduleRideIntentHandlerService directly on the test thread against a stub backend, once
 * accepting a request and once cancelling it. Each test signs a driver in, keeps the token where
 * the app reads it, and has the stub offer a scheduled ride whose JSON reply becomes the payload.
 * It then checks the broadcast the service sends and the driver's schedules on the server.
 */
package product.clicklabs.jugnoo.driver.scheduleride

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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
import org.robolectric.Shadows.shadowOf
import stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class ScheduleRideIntentHandlerServiceTest {

    private lateinit var stub: StubBackend
    private val http = OkHttpClient()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before fun startStub() {
        stub = StubBackend.start()
        System.setProperty("api.base_url", stub.apiUrl())
    }

    @After fun stopStub() = stub.stop()

    /**
     * Sends a form-encoded POST to the stub and parses the reply as one JSON object; use closes
     * the response even when parsing throws.
     */
    private fun post(path: String, vararg form: Pair<String, String>): JsonObject {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        http.newCall(Request.Builder().url(stub.apiUrl() + path).post(body).build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    /** Signs a driver in on the stub and keeps the token as the app does; returns the token. */
    private fun signIn(): String {
        val phone = arrayOf("country_code" to "+974", "phone_no" to "55512345")
        post("/v2/generate_login_otp", *phone)
        // The stub returns the OTP it generated for this phone, so the login below can present it.
        val otp = post("/stub/otp", *phone).get("otp").asString
        val token = post("/driver/login", *phone, "login_otp" to otp).get("access_token").asString
        // commit writes the token synchronously, so the service built next already finds it.
        context.getSharedPreferences("UserData", Context.MODE_PRIVATE).edit().putString("authToken", token).commit()
        return token
    }

    /**
     * The stub's whole reply, turned into a JSON string, is the payload the service receives and
     * must echo unchanged in its broadcast.
     */
    private fun offerScheduledRide() = post("/stub/schedule_ride_request", "pickup_address" to "Pearl Tower",
        "drop_address" to "Airport", "pickup_time" to "2026-12-20 08:30:00").toString()

    /**
     * create followed by handleIntent runs the service's intent handling on the calling thread, so
     * its request and broadcast are finished when handle returns.
     */
    private fun handle(isAccept: Int, payload: String) =
        Robolectric.buildIntentService(ScheduleRideIntentHandlerService::class.java,
            ScheduleRideIntentHandlerService.createIntent(context, isAccept, payload)).create().handleIntent()

    @Test fun acceptingARequestSchedulesTheRideForTheDriver() {
        val token = signIn()
        val payload = offerScheduledRide()

        handle(1, payload)

        // The most recent broadcast is the service's answer; its response extra holds the server
        // reply with flag 143.
        val broadcast = shadowOf(context as Application).broadcastIntents.last()
        assertEquals("product.clicklabs.jugnoo.driver.INTENT_ACTION_SCHEDULE_RIDE_ACCEPT_RESPONSE", broadcast.action)
        assertEquals(143, JsonParser.parseString(broadcast.getStringExtra("response")).asJsonObject.get("flag").asInt)
        assertEquals(payload, broadcast.getStringExtra("payload"))
        // The accepted ride now heads the driver's schedules on the server with the offered pickup
        // address.
        val schedules = post("/show_driver_schedules", "access_token" to token).getAsJsonArray("data")
        assertEquals("Pearl Tower", schedules[0].asJsonObject.get("pickup_location_address").asString)
    }

    @Test fun cancellingOnlyTellsTheReceivers() {
        val token = signIn()
        val payload = offerScheduledRide()

        handle(0, payload)

        val broadcast = shadowOf(context as Application).broadcastIntents.last()
        assertEquals("product.clicklabs.jugnoo.driver.INTENT_ACTION_SCHEDULE_RIDE_CANCEL_RESPONSE", broadcast.action)
        // A cancel broadcast carries no server response, and the driver's schedule list on the
        // server stays empty.
        assertNull(broadcast.getStringExtra("response"))
        assertEquals(0, post("/show_driver_schedules", "access_token" to token).getAsJsonArray("data").size())
    }
}
