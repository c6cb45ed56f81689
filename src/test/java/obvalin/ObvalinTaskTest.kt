package obvalin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import obvalin.activities.CustomScannerActivity
import com.squareup.picasso.PicassoProvider
import obvalin.activities.HomeActivity
import obvalin.activities.TaskDetailsActivity
import obvalin.adapter.TasksAsListAdapter
import obvalin.agent.sdk.R
import obvalin.appdata.Dependencies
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
import org.robolectric.shadows.ShadowWindowManagerImpl
import start.StartApp
import wallet.WalletViewModelTest
import java.io.ByteArrayOutputStream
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

    @Test fun aStartedTasksDropdownIsPickedByATapButCompletingIsRefusedWhileAMandatoryFieldIsEmpty() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Yara Dune", "address" to "6 Harbour Walk", "latitude" to "25.27", "longitude" to "51.55",
            "required_field" to "Receiver", "dropdown" to "Parcel size:Small,Large")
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
        // the started task's dropdown: a tap on its row opens its options; the second, tapped, is saved
        val dropDown = details.findViewById<LinearLayout>(R.id.llCustomFields).findViewById<View>(R.id.rlDropDownParent)
        dropDown.tap()
        // its options show in a dialog over the screen
        (shadowOf(details.windowManager) as ShadowWindowManagerImpl).views.firstNotNullOf { it.find("Large") }.tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a list takes a tap once its press has shown
        WalletViewModelTest.settleUntil { server.fieldValue(taskId, "Parcel size") == "Large" }
        assertEquals("Large", server.fieldValue(taskId, "Parcel size"))
        assertEquals("Large", dropDown.findViewById<TextView>(R.id.tvDropDownValue).text.toString())
        // the row shows it once: the spinner that holds the options shows nothing of its own
        assertEquals(1, StartApp.screenTexts().count { it == "Large" })

        details.findViewById<View>(R.id.tvPositiveAction).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(details.getString(R.string.fields_mandatory_text), dialog.findViewById<TextView>(R.id.tvMessage).text.toString())
        assertTrue(dialog.window!!.decorView.find("- Receiver") != null)
        StartApp.settle(500)
        assertEquals("1", server.taskStatus(taskId))
    }

    @Test fun aNoteIsSavedAndDeletedByTapsOnItsButton() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Lena Moor", "address" to "4 Pier Road", "latitude" to "25.26", "longitude" to "51.52", "note_field" to "1")
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val row = StartApp.await { home.row("Lena Moor, 4 Pier Road") }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        val intent = home.opened().intent
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, intent).setup().get()
        // the task's blank note: typed, then saved by a tap (its text locked); a blank one follows it, for the next
        for ((i, typed) in listOf("Leave at the gate", "Ring twice").withIndex()) {
            val text = details.findViewById<LinearLayout>(R.id.llCustomFields).getChildAt(i).findViewById<EditText>(R.id.etCustomFieldValue)
            text.setText(typed)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            (text.parent as View).findViewById<View>(R.id.rlSaveDelete).tap()
            assertFalse(text.isEnabled)
            WalletViewModelTest.settleUntil { details.task.history.size > i } // the server's answer taken
        }
        assertEquals(listOf("Leave at the gate", "Ring twice"), server.notes(taskId))
        assertEquals(listOf("Leave at the gate", "Ring twice", ""), details.notes())

        // the task's screen again shows the saved notes, locked, above a blank one; a tap on a note's button deletes it
        val again = Robolectric.buildActivity(TaskDetailsActivity::class.java, intent).setup().get()
        val note = again.findViewById<LinearLayout>(R.id.llCustomFields).find("Leave at the gate")!!.parent as View
        assertFalse(note.findViewById<EditText>(R.id.etCustomFieldValue).isEnabled)
        note.findViewById<View>(R.id.rlSaveDelete).tap()
        assertNull(note.parent)
        WalletViewModelTest.settleUntil { server.notes(taskId) == listOf("Ring twice") }
        assertEquals(listOf("Ring twice", ""), again.notes())

        // a note added and the task finished on the server: the task's screen from home lists the notes, with no blank one
        val token = Dependencies.getAccessToken(again)
        post(server.apiUrl() + "add_task_details", "access_token" to token, "job_id" to "$taskId", "type" to "text_added", "text" to "Signed by Lena")
        post(server.apiUrl() + "fleet/change_job_status", "access_token" to token, "job_id" to "$taskId", "job_status" to "2")
        val later = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val finished = StartApp.await { later.row("Lena Moor, 4 Pier Road") }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        finished.performClick()
        val finishedTask = Robolectric.buildActivity(TaskDetailsActivity::class.java, later.opened().intent).setup().get()
        assertEquals(listOf("Ring twice", "Signed by Lena"), finishedTask.notes())
    }

    @Test fun aTaskBarcodeIsTypedOrScannedSavedAndDeleted() {
        val taskId = addTask("Omar Reef", "8 Dock Lane", "barcode" to "1")
        val details = taskScreen("Omar Reef, 8 Dock Lane")
        // a barcode typed in the blank field is saved by a tap on its button; a blank one follows it
        details.barcode(0).findViewById<EditText>(R.id.etCustomFieldValue).setText("PKG-1001")
        details.barcode(0).findViewById<View>(R.id.llSaveDelete).tap()
        WalletViewModelTest.settleUntil { details.notes() == listOf("PKG-1001", "") }
        // the blank one's button opens the scanner; what it reads (here typed in it) fills the blank field, saved by its button
        details.barcode(1).findViewById<View>(R.id.llSaveDelete).tap()
        val scan = shadowOf(details).nextStartedActivityForResult
        assertEquals(523, scan.requestCode)
        val scanner = Robolectric.buildActivity(CustomScannerActivity::class.java, scan.intent).setup().get()
        scanner.findViewById<EditText>(R.id.etBarcode).setText("PKG-2002")
        shadowOf(Looper.getMainLooper()).idle() // its done button shows once something is typed
        scanner.findViewById<View>(R.id.btnDone).tap()
        shadowOf(details).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        assertEquals(listOf("PKG-1001", "PKG-2002"), details.notes())
        details.barcode(1).findViewById<View>(R.id.llSaveDelete).tap()
        WalletViewModelTest.settleUntil { details.notes() == listOf("PKG-1001", "PKG-2002", "") } // the server's answer taken
        assertEquals(listOf("PKG-1001", "PKG-2002"), server.notes(taskId))

        // the task's screen from a new home lists both, locked, above a blank one; a tap on the first's button deletes it
        val again = taskScreen("Omar Reef, 8 Dock Lane")
        assertEquals(listOf("PKG-1001", "PKG-2002", ""), again.notes())
        assertFalse(again.barcode(0).findViewById<EditText>(R.id.etCustomFieldValue).isEnabled)
        again.barcode(0).findViewById<View>(R.id.llSaveDelete).tap()
        WalletViewModelTest.settleUntil { server.notes(taskId) == listOf("PKG-2002") }
        assertEquals(listOf("PKG-2002", ""), again.notes())
        assertEquals(listOf("PKG-2002"), server.notes(taskId))

        // the task finished on the server: its screen from home lists the barcode with no button and no blank one
        post(server.apiUrl() + "fleet/change_job_status", "access_token" to Dependencies.getAccessToken(again), "job_id" to "$taskId", "job_status" to "2")
        val finished = taskScreen("Omar Reef, 8 Dock Lane")
        assertEquals(listOf("PKG-2002"), finished.notes())
        assertEquals(View.GONE, finished.barcode(0).findViewById<View>(R.id.llSaveDelete).visibility)
    }

    /** Adds a task for today with the given options and returns its id. */
    private fun addTask(name: String, address: String, vararg options: Pair<String, String>): Long {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to name, "address" to address, "latitude" to "25.25", "longitude" to "51.51", *options)
        return JSONObject(added).getJSONObject("data").getLong("taskId")
    }

    /** The task screen a new home opens from its row that shows [text], the list scrolled to its end. */
    private fun taskScreen(text: String): TaskDetailsActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.recyclerview)
        val row = StartApp.await { list.adapter?.run { list.scrollToPosition(itemCount - 1) }; home.row(text) }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        return Robolectric.buildActivity(TaskDetailsActivity::class.java, home.opened().intent).setup().get()
    }

    /** The task screen's [i]th row of its custom fields, notes and barcodes. */
    private fun Activity.barcode(i: Int): View = findViewById<LinearLayout>(R.id.llCustomFields).getChildAt(i)

    @Test fun anImageAddedToATaskIsUploadedListedPreviewedAndDeletedAfterItsQuestion() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Ines Shore", "address" to "8 Dock Lane", "latitude" to "25.28", "longitude" to "51.54", "images" to "1")
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        // the day's list scrolled to the task's row, under the class's earlier tasks
        val list = home.findViewById<RecyclerView>(R.id.recyclerview)
        list.scrollToPosition(StartApp.await { (list.adapter as TasksAsListAdapter?)?.tasks?.indexOfFirst { it.taskIdText == "$taskId" }?.takeIf { it >= 0 } }!!)
        val row = StartApp.await { home.row("Ines Shore, 8 Dock Lane") }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        Robolectric.setupContentProvider(PicassoProvider::class.java) // a device starts it with the app; Robolectric doesn't
        val intent = home.opened().intent
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, intent).setup().get()
        // two images picked from the gallery: each uploaded to the S3 stand-in and held by the server under its URL
        for (count in 1..2) {
            details.addTaskImage()
            WalletViewModelTest.settleUntil { server.images(taskId).size == count }
        }
        val urls = server.images(taskId).values.toList()
        assertTrue(urls.all { "/acknowledgement_images/" in it && java.io.File(java.net.URI(it)).isFile })
        // listed side by side, done uploading
        val images = details.findViewById<RecyclerView>(R.id.rvAddedImages)
        StartApp.settle(200)
        assertEquals(2, images.childCount)
        assertTrue((0..1).all { images.getChildAt(it).findViewById<View>(R.id.rlProgress).visibility == View.GONE })

        // a tap on an image opens the preview at it
        images.getChildAt(1).findViewById<View>(R.id.imgSnapshot).tap()
        assertEquals("2 ${details.getString(R.string.of_text)} 2", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        // the first one's delete asks first; once answered it is gone from the screen and the server
        images.getChildAt(0).findViewById<View>(R.id.llDeleteImage).tap()
        val question = ShadowDialog.getLatestDialog()
        assertEquals(details.getString(R.string.delete_this_image_text), question.findViewById<TextView>(R.id.tvMessage).text.toString())
        question.findViewById<View>(R.id.btnOk).performClick()
        WalletViewModelTest.settleUntil { server.images(taskId).size == 1 }
        assertEquals(listOf(urls[1]), server.images(taskId).values.toList())
        StartApp.settle(200)
        assertEquals(1, images.childCount)
        // the task's screen opened again lists the one left
        val again = Robolectric.buildActivity(TaskDetailsActivity::class.java, intent).setup().get()
        StartApp.settle(200)
        assertEquals(1, again.findViewById<RecyclerView>(R.id.rvAddedImages).childCount)
    }

    /** Adds an image to the task on [this] screen as the agent does: its add button, the gallery, a picked photo. */
    private fun Activity.addTaskImage() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<View>(R.id.tvAddImage).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGallery).performClick()
        val pick = opened()
        val photo = Uri.parse("content://obvalin.test/photo.jpg")
        shadowOf(contentResolver).registerInputStream(photo, java.io.ByteArrayInputStream(ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()))
        shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
    }

    @Test fun aDateFieldIsSetByItsPickerAndABarcodeFieldByTheScannersTypedEntry() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Ines Field", "address" to "9 Mill Lane", "latitude" to "25.25", "longitude" to "51.56", "field_type" to "Date,Barcode")
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val row = StartApp.await { home.row("Ines Field, 9 Mill Lane") }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, home.opened().intent).setup().get()
        details.start(taskId)
        val fields = details.findViewById<LinearLayout>(R.id.llCustomFields)

        // the date field, not saving (no progress shown): a tap opens its picker; the date picked is shown and sent
        assertFalse(fields.getChildAt(0).findViewById<View>(R.id.vProgress).isShown)
        fields.getChildAt(0).findViewById<View>(R.id.rootCustomFieldCalendar).tap()
        val picker = (details.supportFragmentManager.findFragmentByTag("CustomFieldCalendarView") as DialogFragment).dialog as DatePickerDialog
        picker.updateDate(2027, 0, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        WalletViewModelTest.settleUntil { server.fieldValue(taskId, "Date") == "2027/01/20" }
        assertEquals("2027/01/20", server.fieldValue(taskId, "Date"))
        assertEquals("20 Jan 2027", fields.getChildAt(0).findViewById<TextView>(R.id.tvCustomFieldValue).text.toString())

        // the barcode field: a tap offers scan or type; the scanner takes a typed entry, its done button shown once
        // something is typed; the entry is saved in the field, and a second one replaces it
        val barcode = fields.getChildAt(1)
        for (typed in listOf("BC-1001", "BC-2002")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            barcode.findViewById<View>(R.id.rlEdit).tap()
            val options = ShadowDialog.getLatestDialog()
            assertEquals(details.getString(R.string.add_barcode), options.findViewById<TextView>(R.id.tvMessage).text.toString())
            options.findViewById<View>(R.id.btnOk).tap()
            val scan = shadowOf(details).nextStartedActivityForResult
            assertEquals(CustomScannerActivity::class.java.name, scan.intent.component!!.className)
            val scanner = Robolectric.buildActivity(CustomScannerActivity::class.java, scan.intent).setup().get()
            assertFalse(scanner.findViewById<View>(R.id.btnDone).isShown)
            scanner.findViewById<EditText>(R.id.etBarcode).setText(typed)
            scanner.findViewById<View>(R.id.btnDone).performClick()
            shadowOf(details).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
            WalletViewModelTest.settleUntil { server.fieldValue(taskId, "Barcode") == typed }
            assertEquals(typed, server.fieldValue(taskId, "Barcode"))
            assertEquals(typed, barcode.findViewById<EditText>(R.id.etCustomFieldValue).text.toString())
        }
    }

    /** Accepts and starts the task by taps on the screen's button: its fields take input once it is started. */
    private fun Activity.start(taskId: Long) {
        for (status in listOf("7", "1")) {
            findViewById<View>(R.id.tvPositiveAction).performClick()
            WalletViewModelTest.settleUntil { server.taskStatus(taskId) == status }
            StartApp.await { findViewById<View>(R.id.tvPositiveAction).takeIf { it.isEnabled } }
        }
    }

    /** The texts of the task screen's notes (or barcodes), in order. */
    private fun Activity.notes() = findViewById<LinearLayout>(R.id.llCustomFields).let { fields ->
        (0 until fields.childCount).map { fields.getChildAt(it).findViewById<EditText>(R.id.etCustomFieldValue).text.toString() } }

    /** The task list's row that shows [text]; till it shows, the list is scrolled on, as a user looks down the day's tasks. */
    private fun Activity.row(text: String): View? = findViewById<RecyclerView>(R.id.recyclerview).let { list ->
        list.find(text)?.rowOf() ?: null.also { list.scrollBy(0, list.height / 2) } }
}
