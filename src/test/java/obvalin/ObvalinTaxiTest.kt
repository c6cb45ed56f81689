/*
 * Drives taxi tasks end to end under Robolectric against the shared fake server: each test seeds a
 * task for today through the server's stub endpoints, then logs in, goes on duty and opens the
 * task from Home. Screens are built by hand from the intents the previous screen recorded, because
 * Robolectric only records a started activity or service and never launches it. Status changes go
 * through the slider helper, and the test then polls the server until it records the expected
 * status. Assertions read both the server's record and what the screens show, so every step waits
 * on the main looper before checking.
 */
package obvalin

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RatingBar
import android.widget.SeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.LocationResult
import com.sydedex.activity.FuguChatActivity
import obvalin.activities.EditTaskActivity
import obvalin.activities.HomeActivity
import obvalin.activities.RideCompletedWebView
import obvalin.activities.TaskEarningDetailsActivity
import obvalin.activities.TaxiActivity
import obvalin.agent.sdk.R
import obvalin.appdata.AppManager
import obvalin.metering.FusedLocationReceiverBackgroundHigh
import obvalin.metering.MeteringService
import obvalin.services.DownloadService
import obvalin.utility.DateUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import wallet.WalletViewModelTest
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "obvalin", "com.sydedex", "com.google.android.gms.maps"])
class ObvalinTaxiTest {
    /**
     * One server object shared through the session, so the stubs each test posts go to the same
     * backend the app's Retrofit client calls.
     */
    private val server = ObvalinSession.server

    /**
     * Runs before each test, ahead of any login or screen build.
     */
    @Before fun onDeviceRetrofit() = StartApp.retrofitAsOnDevice()

    @Test fun aTaxiTaskIsSlidThroughToCompletionOnceItsMandatoryFieldIsFilledInAndItsCustomerRated() {
        // The date part of the current date-time string, taken before the first space, so the
        // seeded task lands in the day's list on Home.
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        post(server.apiUrl() + "stub/obvalin/enable_chat", "app_secret_key" to "fleet-chat-key")
        post(server.apiUrl() + "stub/obvalin/allow_task_edit", "login_id" to "agent@example.com")
        post(server.apiUrl() + "stub/obvalin/require_otp", "login_id" to "agent@example.com", "job_status" to "2")
        // The server answers with JSON whose data object carries the new task's id, which the
        // later server queries are keyed by.
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Omar Sand", "address" to "5 Pearl Road", "latitude" to "25.31", "longitude" to "51.50",
            "booking_type" to "1", "required_field" to "Receiver", "earning" to "12.50", "otp" to "4321",
            // the dispatcher's task: calls masked, the customer rated after it, a chat about it (priority 4)
            "masking" to "1", "admin_task" to "1", "priority" to "4", "rating" to "1")
        // Parses the new task's id out of that answer for the status, call, field and rating
        // checks below.
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        // taxi tasks open only while on duty
        home.findViewById<SwitchCompat>(R.id.switchFleetStatus).performClick()
        // Polls until the switch's effect is saved, since the task list is only checked once the
        // agent is online.
        WalletViewModelTest.settleUntil { AppManager.getInstance().isOnlineStatus(home) }
        // Waits until the seeded task's row appears in Home's list; the non-null assertion fails
        // the test if it never does.
        val row = StartApp.await { home.findViewById<RecyclerView>(R.id.recyclerview).find("Omar Sand, 5 Pearl Road")?.rowOf() }!!
        // Advances the main looper's clock a second so work the list has posted runs before the
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        val opened = home.opened()
        assertEquals(TaxiActivity::class.java.name, opened.intent.component!!.className)
        // Builds the screen from the recorded intent, so it gets the same extras Home put in.
        val taxi = Robolectric.buildActivity(TaxiActivity::class.java, opened.intent).setup().get()

        taxi.slide()
        // Status values here and below: 7 accepted, 1 started, 2 successful, as marked at each
        // wait.
        WalletViewModelTest.settleUntil { server.taskStatus(taskId) == "7" } // accepted
        // the customer is called through the server, and the task's chat opens, once the screen has the answer
        StartApp.await { taxi.findViewById<SeekBar>(R.id.slider).takeIf { it.visibility == View.VISIBLE } }
        taxi.findViewById<View>(R.id.rlCall).performClick()
        WalletViewModelTest.settleUntil { server.maskedCalls(taskId) == 1 }
        // Exactly one call, so a repeated click handler would show up as two.
        assertEquals(1, server.maskedCalls(taskId))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        taxi.findViewById<View>(R.id.rlMessage).performClick()
        // Takes the next recorded activity intent, which consumes it, so later reads see only
        // newer starts.
        val chat = shadowOf(taxi.application).nextStartedActivity
        assertEquals(FuguChatActivity::class.java.name, chat.component!!.className)
        // The chat is tied to the task by passing its id as a string extra.
        assertEquals(taskId.toString(), chat.getStringExtra(FuguChatActivity.EXTRA_TRANSACTION_ID))
        taxi.slide()
        WalletViewModelTest.settleUntil { server.taskStatus(taskId) == "1" } // started
        // completing asks for the mandatory field first, once the screen has the server's answer (the slider
        // stays hidden while a change is unanswered)
        StartApp.await { taxi.findViewById<SeekBar>(R.id.slider).takeIf { it.visibility == View.VISIBLE } }
        // Sliding with the mandatory field still empty: after settling, the status must still be
        // 1, and some visible text must name the field.
        taxi.slide()
        StartApp.settle(500)
        assertEquals("1", server.taskStatus(taskId))
        // The on-screen texts go into the failure message so a miss shows what was displayed.
        assertTrue(StartApp.screenTexts().toString(), StartApp.screenTexts().any { it.contains("Receiver") })

        // the agent fills it in through the task's edit screen (the role allows editing)
        assertEquals(View.VISIBLE, taxi.findViewById<View>(R.id.ivMoreOptions).visibility)
        // Calls the menu handler directly with a fake item instead of opening the popup.
        taxi.onMenuItemClick(RoboMenuItem(R.id.menu_edit_task))
        val edit = shadowOf(taxi).nextStartedActivityForResult
        assertEquals(EditTaskActivity::class.java.name, edit.intent.component!!.className)
        val editor = Robolectric.buildActivity(EditTaskActivity::class.java, edit.intent).setup().get()
        editor.findViewById<View>(R.id.rlEdit).performClick()
        editor.findViewById<EditText>(R.id.etCustomFieldValue).setText("Front desk")
        editor.findViewById<View>(R.id.llEditSave).performClick()
        editor.onBackPressed()
        // Waits for the editor to close before reading the server, since the save goes out
        // asynchronously.
        WalletViewModelTest.settleUntil { editor.isFinishing }
        assertEquals("Front desk", server.fieldValue(taskId, "Receiver"))
        // Hands the editor's result code and intent back to the taxi screen by hand, because the
        // two were built separately and Robolectric does not pass results between them.
        shadowOf(taxi).receiveResult(edit.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        StartApp.settle(500)

        // With the field filled, this slide reaches the completion step, which requires the
        // customer's code for this task.
        taxi.slide()
        // completing asks for the customer's code
        val otp = StartApp.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.etOTP1) != null } }!!
        "4321".forEachIndexed { i, digit -> otp.findViewById<EditText>(listOf(R.id.etOTP1, R.id.etOTP2, R.id.etOTP3, R.id.etOTP4)[i]).setText(digit.toString()) }
        WalletViewModelTest.settleUntil { server.taskStatus(taskId) == "2" } // successful
        assertEquals("2", server.taskStatus(taskId))
        // the task's earnings report comes back with the completion and its screen opens in place of the task
        WalletViewModelTest.settleUntil { taxi.isFinishing }
        // Once the taxi screen finishes, the activity it started is expected to be the earnings
        // screen.
        val report = shadowOf(taxi).nextStartedActivity
        assertEquals(TaskEarningDetailsActivity::class.java.name, report.component!!.className)
        val earnings = Robolectric.buildActivity(TaskEarningDetailsActivity::class.java, report).setup().get()
        assertEquals(View.VISIBLE, earnings.findViewById<View>(R.id.tvShowEarningDetails).visibility)
        // where the agent rates the customer
        earnings.findViewById<RatingBar>(R.id.rbUserRating).rating = 4f
        earnings.findViewById<View>(R.id.btnContinue).performClick()
        WalletViewModelTest.settleUntil { server.rating(taskId) != null }
        // Compares with a zero delta, so the server must hold exactly 4.0.
        assertEquals(4.0, server.rating(taskId)!!, 0.0)
    }

    @Test fun aFinishedTaxiTasksExportIsAPdfOfItsDetailsServedToTheDownload() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Rita Holm", "address" to "9 Dock Street", "latitude" to "25.32", "longitude" to "51.51",
            "booking_type" to "1", "is_priority" to "1") // a priority task's screen stays up once it is finished
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        val taxi = taxi("Rita Holm, 9 Dock Street")
        // Three slides in order, each waiting for its status, since the slider only moves a task
        // one step at a time.
        for (status in listOf("7", "1", "2")) { // accepted, started, successful
            StartApp.await { taxi.findViewById<SeekBar>(R.id.slider).takeIf { it.visibility == View.VISIBLE } }
            taxi.slide()
            WalletViewModelTest.settleUntil { server.taskStatus(taskId) == status }
        }
        StartApp.settle(500)

        taxi.onMenuItemClick(RoboMenuItem(R.id.menu_export_task))
        // Drains recorded service starts until the download service turns up; a null ends the
        // sequence and the await retries.
        val download = StartApp.await { generateSequence { shadowOf(taxi.application).nextStartedService }
            .firstOrNull { it.component?.className == DownloadService::class.java.name } }!!
        // Starts the service with flags 0 and start id 1.
        Robolectric.buildService(DownloadService::class.java, download).create().startCommand(0, 1)
        // Robolectric's DownloadManager refuses the documents path (not a standard directory), so the service opens the URL
        val url = StartApp.await { shadowOf(taxi).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }!!.dataString!!
        // Fetches the served file over plain HTTP and reads the whole body as a string.
        val pdf = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        // Checks the PDF header and that the task id, customer and address all appear as text in
        // the file.
        assertTrue(pdf, pdf.startsWith("%PDF") && listOf("Task $taskId", "Customer: Rita Holm", "Address: 9 Dock Street").all { it in pdf })
    }

    @Test fun aCompletedMeteredRidesReceiptShowsTheDistanceOfItsUploadedPath() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        // Turns on tracking for this agent on the server before logging in.
        post(server.apiUrl() + "stub/obvalin/track_agent", "login_id" to "agent@example.com") // duty starts the metering service
        AppManager.getInstance().saveLoginData(ApplicationProvider.getApplicationContext(), null) // so the session logs in anew and takes it
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Noor Vale", "address" to "2 Harbour Road", "latitude" to "25.30", "longitude" to "51.50",
            "booking_type" to "1", "is_priority" to "1", "metering" to "1")
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        // The metering flag on the task makes this ride a metered one.
        val taxi = taxi("Noor Vale, 2 Harbour Road")
        val app = taxi.application
        // Robolectric's ActivityManager lists only the services a test sets as running
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, MeteringService::class.java) }))
        // Only accept and start, so the ride stays open while fixes are fed in.
        for (status in listOf("7", "1")) {
            StartApp.await { taxi.findViewById<SeekBar>(R.id.slider).takeIf { it.visibility == View.VISIBLE } }
            taxi.slide()
            WalletViewModelTest.settleUntil { server.taskStatus(taskId) == status }
        }
        StartApp.settle(500)
        assertFalse(taxi.isFinishing) // no receipt before the ride is completed
        // Twelve fixes, i from 0 to 11, each 0.0009 degrees of latitude north of the last, about
        // 100 m.
        for (i in 0..11) { // north, a fix each 100 m and 10 s; the meter uploads each segment by its start, fixes 1 to 10
            // Moves the clock 10 seconds between fixes so each one is newer than the last.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            // Feeds each fix to the app's fused location receiver as a broadcast with a
            // one-location result, the way the location service would deliver it.
            app.sendBroadcast(Intent(app, FusedLocationReceiverBackgroundHigh::class.java).setAction("obvalin.location_fused")
                .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(Location("fused").apply {
                    // Fixes are 5 m accurate and stamped with the current time.
                    latitude = 25.30 + 0.0009 * i; longitude = 51.50; accuracy = 5f; time = System.currentTimeMillis()
                    elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos() }))))
            StartApp.settle(300)
        }
        // One more 10-second step after the last fix before completing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        StartApp.await { taxi.findViewById<SeekBar>(R.id.slider).takeIf { it.visibility == View.VISIBLE } }
        taxi.slide()
        WalletViewModelTest.settleUntil { taxi.isFinishing }
        val receipt = shadowOf(taxi).nextStartedActivity
        assertEquals(RideCompletedWebView::class.java.name, receipt.component!!.className)
        val shown = Robolectric.buildActivity(RideCompletedWebView::class.java, receipt).setup().get()
        val html = shadowOf(shown.findViewById<WebView>(R.id.webViewInvoice)).lastLoadDataWithBaseURL.data
        // Fixes 1 to 10 span 9 gaps of 0.0009 degrees, 0.0081 degrees of latitude, about 0.90 km,
        // which the invoice HTML loaded into the web view must show.
        assertTrue(html, "Distance: 0.90 km" in html)
    }

    /** Opens the taxi screen of the day's task listed as [row] from Home, on duty. */
    private fun taxi(row: String): TaxiActivity {
        // Used by the export and metering tests; the first test runs the same steps inline.
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        // The switch toggles duty, so it is clicked only when the agent is offline; clicking while
        // online would end duty.
        if (!AppManager.getInstance().isOnlineStatus(home)) home.findViewById<SwitchCompat>(R.id.switchFleetStatus).performClick()
        WalletViewModelTest.settleUntil { AppManager.getInstance().isOnlineStatus(home) }
        val tapped = StartApp.await { home.findViewById<RecyclerView>(R.id.recyclerview).find(row)?.rowOf() }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tapped.performClick()
        // Home is expected to have recorded the taxi screen's intent when the row was tapped.
        return Robolectric.buildActivity(TaxiActivity::class.java, home.opened().intent).setup().get()
    }

    /** Drags the status slider to its positive end and lets go. */
    private fun TaxiActivity.slide() {
        // Lets pending work settle first, since the slider is only acted on when the screen is
        // idle.
        StartApp.settle(200)
        val slider = findViewById<SeekBar>(R.id.slider)
        slider.progress = 100
        // Setting progress alone changes nothing: the status change starts when the screen's
        // stop-tracking callback sees the slider at 100.
        onStopTrackingTouch(slider)
    }
}
