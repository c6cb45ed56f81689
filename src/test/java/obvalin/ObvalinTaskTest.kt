package obvalin

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import obvalin.activities.HomeActivity
import obvalin.activities.TaskDetailsActivity
import obvalin.adapter.TasksAsListAdapter
import obvalin.agent.sdk.R
import obvalin.customview.AddNotesView
import obvalin.model.AddNoteItem
import obvalin.model.TaskHistory
import obvalin.utility.DateUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import wallet.WalletViewModelTest
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "obvalin", "com.sydedex"])
class ObvalinTaskTest {
    private val server = ObvalinSession.server

    @Before fun onDeviceRetrofit() = StartApp.retrofitAsOnDevice()

    @Test fun theDaysTaskOpensFromHomeAndItsStatusChangeReachesTheServerAndHome() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Rosa Field", "address" to "3 Quay Street", "latitude" to "25.29", "longitude" to "51.53")
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val row = StartApp.await { home.row("Rosa Field, 3 Quay Street") }!!

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps closer than 900 ms apart are dropped
        row.performClick()
        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals(TaskDetailsActivity::class.java.name, opened.intent.component!!.className)
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, opened.intent).setup().get()
        assertEquals("3 Quay Street", details.findViewById<TextView>(R.id.tvTaskAddress).text.toString())
        details.findViewById<View>(R.id.tvPositiveAction).performClick()
        WalletViewModelTest.settleUntil { server.taskStatus(taskId) != "0" }
        assertEquals("7", server.taskStatus(taskId))
        val accepted = details.getString(R.string.accepted_acknowledged_text)
        StartApp.await { details.findViewById<TextView>(R.id.tvTaskStatus).text.toString().takeIf { it == accepted } }

        // back on home, which reloads the day from the stored tasks
        details.onBackPressed()
        shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(details).resultIntent)
        val listed = (home.findViewById<RecyclerView>(R.id.recyclerview).adapter as TasksAsListAdapter).tasks
        assertEquals("7", listed.single { it.taskIdText == taskId.toString() }.statusCode)
    }

    @Test fun completingIsRefusedWhileAMandatoryFieldIsEmpty() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Yara Dune", "address" to "6 Harbour Walk", "latitude" to "25.27", "longitude" to "51.55",
            "required_field" to "Receiver")
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val row = StartApp.await { home.row("Yara Dune, 6 Harbour Walk") }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, home.opened().intent).setup().get()
        for ((status, shown) in listOf("7" to R.string.accepted_acknowledged_text, "1" to R.string.started_text)) {
            details.findViewById<View>(R.id.tvPositiveAction).performClick()
            WalletViewModelTest.settleUntil { server.taskStatus(taskId) == status }
            // the screen shows the status once it has the server's answer; till then a tap is ignored
            StartApp.await { details.findViewById<TextView>(R.id.tvTaskStatus).text.toString().takeIf { it == details.getString(shown) } }
        }

        details.findViewById<View>(R.id.tvPositiveAction).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(details.getString(R.string.fields_mandatory_text), dialog.findViewById<TextView>(R.id.tvMessage).text.toString())
        assertTrue(dialog.window!!.decorView.find("- Receiver") != null)
        StartApp.settle(500)
        assertEquals("1", server.taskStatus(taskId))
    }

    @Test fun aNoteIsSavedAndDeletedByTapsOnItsButton() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Lena Moor", "address" to "4 Pier Road", "latitude" to "25.26", "longitude" to "51.52")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val row = StartApp.await { home.row("Lena Moor, 4 Pier Road") }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, home.opened().intent).setup().get()
        // a blank note on the task's screen: nothing there adds one yet, and AddNoteItem("")
        // expects a 12-hour time that getCurrentDateTime does not give
        val note = AddNotesView(details).bind(AddNoteItem(TaskHistory().apply { date = "2026-01-05T09:30:00.000Z" }, details))
        details.findViewById<LinearLayout>(R.id.llCustomFields).addView(note)
        val text = note.findViewById<EditText>(R.id.etCustomFieldValue)
        text.setText("Leave at the gate")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // saved: the note is sent and its text locked; then deleted (asked to wait while the
        // save is under way): it leaves the screen
        val button = note.findViewById<View>(R.id.rlSaveDelete)
        button.tap()
        assertFalse(text.isEnabled)
        WalletViewModelTest.settleUntil { button.tap(); note.parent == null }
        assertNull(note.parent)
    }

    /** The task list's row that shows [text]. */
    private fun Activity.row(text: String): View? = findViewById<RecyclerView>(R.id.recyclerview).find(text)?.rowOf()
}
