/*
 * Checks that work the agent does on a task screen, while the server does not receive it, is sent
 * once home fetches today's tasks again. Each test turns caching on for the agent in the shared
 * ObvalinSession stub, adds one of today's tasks and logs in. It then opens the task's row from
 * home and builds TaskDetailsActivity from the intent home recorded. A change is made either with
 * caching on or with the stub unreachable, and the server is checked to still hold its old value.
 * The details screen's result is handed back to home, and tapping home's today entry syncs; the
 * test then waits until the server holds the change and, where checked, the device has no pending
 * tasks.
 */
package obvalin

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import obvalin.activities.HomeActivity
import obvalin.activities.TaskDetailsActivity
import obvalin.agent.sdk.R
import obvalin.database.RealmOperations
import obvalin.utility.DateUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import wallet.WalletViewModelTest
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "obvalin", "com.sydedex", "io.realm"])
class ObvalinOfflineSyncTest {
    /**
     * One stub for the whole session, also used by the new-task tests; each test adds its own
     * task, so the tests never share a task id.
     */
    private val server = ObvalinSession.server

    @Before fun onDeviceRetrofit() = StartApp.retrofitAsOnDevice()

    @Test fun aFieldSavedOfflineReachesTheServerWhenHomeSyncs() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        // Caching is switched on at the stub for this login before logIn() below runs.
        post(server.apiUrl() + "stub/obvalin/set_caching", "login_id" to "agent@example.com", "caching" to "1")
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Ines Reef", "address" to "8 Dhow Lane", "latitude" to "25.30", "longitude" to "51.51",
            "required_field" to "Gate code")
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        // Waits until home's list shows a row with the task's name and address text.
        val row = StartApp.await { home.findViewById<RecyclerView>(R.id.recyclerview).find("Ines Reef, 8 Dhow Lane")?.rowOf() }!!
        // A second of main-looper time passes first; the new-task test notes that taps closer than
        // 900 ms apart are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        val opened = home.opened()
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, opened.intent).setup().get()
        // Two positive actions, each awaited on the server: after the first the status reads 7,
        // after the second it reads 1.
        details.findViewById<View>(R.id.tvPositiveAction).performClick()
        WalletViewModelTest.settleUntil { server.taskStatus(taskId) == "7" }
        details.findViewById<View>(R.id.tvPositiveAction).performClick()
        WalletViewModelTest.settleUntil { server.taskStatus(taskId) == "1" }

        // with caching on, the field is kept on the device
        details.findViewById<View>(R.id.rlEdit).performClick()
        details.findViewById<EditText>(R.id.etCustomFieldValue).setText("4711")
        details.findViewById<View>(R.id.llEditSave).performClick()
        // A short settle gives any upload time to run; the server's field must still be empty
        // afterwards.
        StartApp.settle(300)
        assertEquals("", server.fieldValue(taskId, "Gate code"))

        // back on home, the agent fetches today's tasks again, which syncs what is pending first
        details.onBackPressed()
        // Hands details' result intent back to home as RESULT_OK for the request home made,
        // standing in for the return a real device delivers.
        shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(details).resultIntent)
        // Two seconds of main-looper time pass before the today tap, which also clears the tap
        // spacing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        home.findViewById<View>(R.id.llToday).performClick()
        // and until the app has taken the task off its pending list, so the next Home start has nothing to sync
        WalletViewModelTest.settleUntil { server.fieldValue(taskId, "Gate code") == "4711" && !RealmOperations.hasPendingTasks(home) }
        // The field reaches the server only through the sync that home's fetch of the day starts.
        assertEquals("4711", server.fieldValue(taskId, "Gate code"))
    }

    @Test fun statusesChangedOfflineOnTheTaskScreenReachTheServerWhenHomeSyncs() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        post(server.apiUrl() + "stub/obvalin/set_caching", "login_id" to "agent@example.com", "caching" to "1")
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Hana Ward", "address" to "2 Souq Street", "latitude" to "25.28", "longitude" to "51.54")
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val row = StartApp.await { home.findViewById<RecyclerView>(R.id.recyclerview).find("Hana Ward, 2 Souq Street")?.rowOf() }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        val opened = home.opened()
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, opened.intent).setup().get()

        // no network: each status stands on the device
        server.setReachable(false)
        // try/finally restores the stub's reachability even if a wait fails, because later tests
        // share this server.
        try {
            // The two statuses come in order; each tap moves one step, and the screen's status
            // text must show that step's string before the next tap.
            for (status in listOf(R.string.accepted_acknowledged_text, R.string.started_text)) {
                details.findViewById<View>(R.id.tvPositiveAction).performClick()
                StartApp.await { details.findViewById<TextView>(R.id.tvTaskStatus).text.toString().takeIf { it == details.getString(status) } }
            }
        } finally {
            server.setReachable(true)
        }
        // Still 0 on the server: neither step has left the device.
        assertEquals("0", server.taskStatus(taskId))

        // back online, home's fetch of the day syncs them
        details.onBackPressed()
        shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(details).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        home.findViewById<View>(R.id.llToday).performClick()
        // Status 1 is the same value the first test reached after the same two steps online.
        WalletViewModelTest.settleUntil { server.taskStatus(taskId) == "1" }
        assertEquals("1", server.taskStatus(taskId))
    }

    @Test fun aBarcodeSavedOfflineIsHeldByTheServerAfterHomeSyncs() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        post(server.apiUrl() + "stub/obvalin/set_caching", "login_id" to "agent@example.com", "caching" to "1")
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Omar Quay", "address" to "5 Harbour Row", "latitude" to "25.29", "longitude" to "51.53", "barcode" to "1")
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val row = StartApp.await { home.findViewById<RecyclerView>(R.id.recyclerview).find("Omar Quay, 5 Harbour Row")?.rowOf() }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        val opened = home.opened()
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, opened.intent).setup().get()

        // no network: the barcode typed and saved by its button stands on the device
        server.setReachable(false)
        try {
            details.findViewById<EditText>(R.id.etCustomFieldValue).setText("PKG-7001")
            details.findViewById<View>(R.id.llSaveDelete).performClick()
            // A non-empty history on the screen's task shows that the save was recorded on the
            // device.
            StartApp.await { details.task.history.takeIf { it.isNotEmpty() } }
        } finally {
            server.setReachable(true)
        }
        // The server holds no notes for the task yet.
        assertEquals(listOf<Any>(), server.notes(taskId))

        // back online, home's fetch of the day syncs it
        details.onBackPressed()
        shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(details).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        home.findViewById<View>(R.id.llToday).performClick()
        WalletViewModelTest.settleUntil { server.notes(taskId).isNotEmpty() && !RealmOperations.hasPendingTasks(home) }
        // The typed barcode is the task's only note on the server after the sync.
        assertEquals(listOf("PKG-7001"), server.notes(taskId))
    }
}
