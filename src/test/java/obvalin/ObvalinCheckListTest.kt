/*
 * A Robolectric test follows one task from the home list through its details screen into a
 * checklist and a table. It checks both the screens and the values stored by
 * ObvalinSession.server. The task is seeded with an add_task post, then accepted and started with
 * two taps, each followed by a wait on the status text or on the server's task status. Robolectric
 * starts no activities, so each opened screen is built from its recorded intent, and results are
 * handed back with receiveResult. The lambdas given to StartApp.await yield null until their
 * condition holds, through find, findViewHolderForAdapterPosition or takeIf.
 */
package obvalin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import obvalin.activities.CheckListActivity
import obvalin.activities.HomeActivity
import obvalin.activities.SubTaskActivity
import obvalin.activities.TaskDetailsActivity
import obvalin.adapter.CheckListAdapter
import obvalin.agent.sdk.R
import obvalin.model.CustomField
import obvalin.utility.DateUtils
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
import start.StartApp
import wallet.WalletViewModelTest
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "obvalin", "com.sydedex", "androidx.recyclerview"])
class ObvalinCheckListTest {
    private val server = ObvalinSession.server

    @Before fun onDeviceRetrofit() = StartApp.retrofitAsOnDevice()

    @Test fun aChecklistTickedAndATableRowCompletedOnTheirScreensReachTheServerAndTheTaskScreen() {
        // Takes the date part of the current date-time, the text before the first space, so the
        // task is added for today and is expected on home.
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        // checklist names a single item, and table_items is comma-separated; the table screen
        // later shows it as two rows.
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Lena Dune", "address" to "2 Souq Street", "latitude" to "25.29", "longitude" to "51.52",
            "checklist" to "Seal intact", "table" to "Parcels", "table_items" to "Box 1,Box 2")
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val row = StartApp.await { home.findViewById<RecyclerView>(R.id.recyclerview).find("Lena Dune, 2 Souq Street")?.rowOf() }!!
        // A second of looper time passes before the tap so that the row accepts it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        val opened = home.opened()
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, opened.intent).setup().get()
        // The first tap is expected to acknowledge the task. The second, made once the status
        // reads accepted, should move it to status 1 on the server.
        details.findViewById<View>(R.id.tvPositiveAction).performClick()
        val accepted = details.getString(R.string.accepted_acknowledged_text)
        StartApp.await { details.findViewById<TextView>(R.id.tvTaskStatus).text.toString().takeIf { it == accepted } }
        details.findViewById<View>(R.id.tvPositiveAction).performClick()
        // The server's status alone is not the end; the test then waits for the required-field
        // marker to show.
        WalletViewModelTest.settleUntil { server.taskStatus(taskId) == "1" }
        // the screen redraws once the app has the server's answer
        StartApp.await { details.findViewById<View>(R.id.tvRequired).takeIf { it.visibility == View.VISIBLE } }

        val fields = details.findViewById<ViewGroup>(R.id.llCustomFields)
        // The test takes child 0 as the checklist field and child 1 as the table, in the order
        // add_task listed them.
        fields.getChildAt(0).findViewById<View>(R.id.rlCheckList).performClick()
        val checks = details.opened()
        assertEquals(CheckListActivity::class.java.name, checks.intent.component!!.className)
        val list = Robolectric.buildActivity(CheckListActivity::class.java, checks.intent).setup().get()
        val item = StartApp.await { list.findViewById<RecyclerView>(R.id.rvCheckList).findViewHolderForAdapterPosition(0) }!!
        // an unsaved item shows no spinner, and a tap at its centre ticks its box
        assertFalse(item.itemView.findViewById<View>(R.id.pbCheckList).isShown)
        item.itemView.tap()
        // and until the screen has the server's answer, as it refuses to close while a change is unanswered
        WalletViewModelTest.settleUntil { server.fieldValue(taskId, "Seal intact")!!.contains("\"checked\":\"true\"")
            && !(list.findViewById<RecyclerView>(R.id.rvCheckList).adapter as CheckListAdapter).hasPendingChanges() }
        // Rechecked outside the wait so that a failure shows up as an assertion on the stored
        // value.
        assertTrue(server.fieldValue(taskId, "Seal intact")!!.contains("\"checked\":\"true\""))

        // the screen answers the field, and the task screen draws it as done
        list.onBackPressed()
        // The checklist's result is passed to the details screen by hand; with it, the required
        // marker goes away.
        shadowOf(details).receiveResult(checks.intent, Activity.RESULT_OK, shadowOf(list).resultIntent)
        assertEquals(View.GONE, details.findViewById<View>(R.id.tvRequired).visibility)

        // the table's row opens the table, where the first parcel is marked complete
        fields.getChildAt(1).findViewById<View>(R.id.rlCheckList).performClick()
        val table = details.opened()
        assertEquals(SubTaskActivity::class.java.name, table.intent.component!!.className)
        val rows = Robolectric.buildActivity(SubTaskActivity::class.java, table.intent).setup().get().findViewById<RecyclerView>(R.id.rvCheckList)
        val first = StartApp.await { rows.findViewHolderForAdapterPosition(0) }!!
        // Two rows, one for each comma-separated item in table_items.
        assertEquals(2, rows.adapter!!.itemCount)
        // each row shows its own item; an open row offers Complete and Cancel, not the status button
        val second = StartApp.await { rows.findViewHolderForAdapterPosition(1) }!!.itemView
        assertEquals("Box 1", first.itemView.findViewById<TextView>(R.id.tvTableValue).text.toString())
        assertEquals("Box 2", second.findViewById<TextView>(R.id.tvTableValue).text.toString())
        assertTrue(second.findViewById<View>(R.id.btnCancel).isShown)
        assertFalse(second.findViewById<View>(R.id.btnAction).isShown)
        first.itemView.findViewById<View>(R.id.btnComplete).performClick()
        // The stored table value is a list of key/value pairs per row. Completing the first row
        // writes status 1 next to its item Box 1.
        WalletViewModelTest.settleUntil { server.fieldValue(taskId, "Parcels")!!.contains("{\"key\":\"status\",\"value\":\"1\"}") }
        assertTrue(server.fieldValue(taskId, "Parcels")!!.contains("[{\"key\":\"item\",\"value\":\"Box 1\"},{\"key\":\"status\",\"value\":\"1\"}]"))
        // the completed row reads Completed and no longer offers Complete or Cancel
        val done = StartApp.await { rows.findViewHolderForAdapterPosition(0) }!!.itemView
        assertEquals(details.getString(R.string.completed), done.findViewById<TextView>(R.id.btnAction).text.toString())
        assertTrue(done.findViewById<View>(R.id.btnAction).isShown)
        assertFalse(done.findViewById<View>(R.id.btnComplete).isShown)
        assertFalse(done.findViewById<View>(R.id.btnCancel).isShown)

        // opened from the task's edit screen and recreated (a rotation), a saved table still goes back to that screen
        val fromEdit = Robolectric.buildActivity(SubTaskActivity::class.java, Intent(table.intent).putExtra("is_edit_task", true)).setup().recreate().get()
        fromEdit.findViewById<View>(R.id.llEdit).performClick()
        fromEdit.findViewById<View>(R.id.llSave).performClick()
        assertTrue(fromEdit.isFinishing)
        assertEquals("Parcels", shadowOf(fromEdit).resultIntent.getParcelableExtra<CustomField>(CustomField::class.java.name)!!.label)
    }
}
