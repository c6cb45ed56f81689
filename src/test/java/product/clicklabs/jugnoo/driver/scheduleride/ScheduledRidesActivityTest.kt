/*
 * Drives ScheduledRidesActivity against a stub backend. The test signs a driver in, has the stub
 * book one scheduled ride for that phone, and waits for the list to show it. It then deletes the
 * ride through the confirmation dialog and waits for the empty state. Replies arrive off the main
 * thread, so settleUntil alternates idling the main looper with short sleeps until the awaited
 * list state appears.
 */
package product.clicklabs.jugnoo.driver.scheduleride

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import product.clicklabs.jugnoo.driver.R
import product.clicklabs.jugnoo.driver.scheduleride.activity.ScheduledRidesActivity
import stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class ScheduledRidesActivityTest {

    private lateinit var stub: StubBackend
    private val http = OkHttpClient()

    @Before fun startStub() {
        stub = StubBackend.start()
        System.setProperty("api.base_url", stub.apiUrl())
    }

    @After fun stopStub() = stub.stop()

    private fun post(path: String, vararg form: Pair<String, String>): com.google.gson.JsonObject {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        http.newCall(Request.Builder().url(stub.apiUrl() + path).post(body).build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    /**
     * Waits at most 15 s and never fails by itself; the assertions after each call do.
     */
    private fun settleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The final idle runs work queued by the last state change, even when done was already
        // true on the first check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun listsTheDriversScheduledRidesAndDeletesOne() {
        // The driver signs in to the app, and a rider books a ride with them for later.
        val phone = arrayOf("country_code" to "+974", "phone_no" to "55512345")
        post("/v2/generate_login_otp", *phone)
        val otp = post("/stub/otp", *phone).get("otp").asString
        val token = post("/driver/login", *phone, "login_otp" to otp).get("access_token").asString
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("UserData", Context.MODE_PRIVATE)
            .edit().putString("authToken", token).commit()
        // The ride is booked for the same phone that signed in, so it appears in this driver's
        // list.
        post("/stub/schedule_ride", *phone, "pickup_address" to "Pearl Tower", "drop_address" to "Airport",
            "pickup_time" to "2026-12-20 08:30:00")

        val activity = Robolectric.buildActivity(ScheduledRidesActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvScheduledRides)
        settleUntil { list.adapter!!.itemCount == 1 }
        // Measuring and laying out at a fixed 1080 × 1920 makes the list bind its row, so
        // getChildAt(0) returns a view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("Pearl Tower", row.findViewById<TextView>(R.id.tvPickupAddress)!!.text.toString())
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.tvNoScheduledRides).visibility)

        // Deleting asks first; on OK the schedule goes from the server and the list reloads empty.
        val delete = row.findViewById<View>(R.id.ivDeleteSchedule)!!
        // A non-zero size shows the delete icon is actually laid out in the row and can be
        // clicked.
        assertTrue(delete.width > 0 && delete.height > 0)
        delete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Both the empty adapter and the visible empty label are awaited, since the assertions
        // below check each of them.
        settleUntil { list.adapter!!.itemCount == 0 && activity.findViewById<View>(R.id.tvNoScheduledRides).visibility == View.VISIBLE }
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<TextView>(R.id.tvNoScheduledRides).visibility)
    }
}
