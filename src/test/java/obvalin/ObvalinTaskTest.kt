package obvalin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.media.MediaRecorder
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import obvalin.activities.CustomScannerActivity
import obvalin.activities.EditImageActivity
import com.squareup.picasso.PicassoProvider
import obvalin.activities.HomeActivity
import obvalin.activities.RelatedTaskActivity
import obvalin.activities.TaskDetailsActivity
import obvalin.adapter.TasksAsListAdapter
import obvalin.agent.sdk.R
import obvalin.appdata.AppManager
import obvalin.appdata.Dependencies
import obvalin.utility.DateUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowWindowManagerImpl
import start.StartApp
import wallet.WalletViewModelTest
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.time.Duration

/**
 * Tasks from earlier tests stay on the shared server and on the same day's list. Each test
 * therefore finds its row by a customer and address pair that no other test in the class uses
 * together.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "obvalin", "com.sydedex"])
class ObvalinTaskTest {
    private val server = ObvalinSession.server

    @Before fun onDeviceRetrofit() = StartApp.retrofitAsOnDevice()

    @Test fun theDaysTaskOpensFromHomeAndItsStatusChangeReachesTheServerAndHome() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Rosa Field", "address" to "3 Quay Street", "latitude" to "25.29", "longitude" to "51.53")
        // The id from the add_task reply, used for every later server check.
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        // await retries row, which scrolls the list on each miss, until it returns the row; !!
        // fails the test if it never shows.
        val row = StartApp.await { home.row("Rosa Field, 3 Quay Street") }!!

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps closer than 900 ms apart are dropped
        row.performClick()
        // Kept as the for-result request, so the details' result can be handed back to Home at the
        // end.
        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals(TaskDetailsActivity::class.java.name, opened.intent.component!!.className)
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, opened.intent).setup().get()
        assertEquals("3 Quay Street", details.findViewById<TextView>(R.id.tvTaskAddress).text.toString())
        details.findViewById<View>(R.id.tvPositiveAction).performClick()
        // Waiting for any change from "0" and then asserting "7" makes a move to a wrong status
        // fail here, without waiting out a timeout.
        WalletViewModelTest.settleUntil { server.taskStatus(taskId) != "0" }
        assertEquals("7", server.taskStatus(taskId))
        val accepted = details.getString(R.string.accepted_acknowledged_text)
        // takeIf yields null until the status text matches, so await waits for the screen to take
        // the server's answer.
        StartApp.await { details.findViewById<TextView>(R.id.tvTaskStatus).text.toString().takeIf { it == accepted } }
        assertEquals(View.GONE, details.findViewById<View>(R.id.tvNegativeAction).visibility) // the task has no cancel button

        // back on home, which reloads the day from the stored tasks
        details.onBackPressed()
        // Home gets the details' result on the request it started, as the system would deliver it
        // after back.
        shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(details).resultIntent)
        val listed = (home.findViewById<RecyclerView>(R.id.recyclerview).adapter as TasksAsListAdapter).tasks
        // single fails if the list holds no row, or more than one, with this task's id.
        assertEquals("7", listed.single { it.taskIdText == taskId.toString() }.statusCode)
    }

    @Test fun anAcceptedTaskWithACancelButtonOffersACancel() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        // cancel_btn set to 1 is the one difference from the first test, whose accepted task hides
        // the cancel action.
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Cleo Vance", "address" to "7 Ferry Road", "latitude" to "25.28", "longitude" to "51.54", "cancel_btn" to "1")
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val row = StartApp.await { home.row("Cleo Vance, 7 Ferry Road") }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, home.opened().intent).setup().get()
        details.findViewById<View>(R.id.tvPositiveAction).performClick()
        // Here the wait is on "7" itself, the accepted status.
        WalletViewModelTest.settleUntil { server.taskStatus(taskId) == "7" }
        val accepted = details.getString(R.string.accepted_acknowledged_text)
        StartApp.await { details.findViewById<TextView>(R.id.tvTaskStatus).text.toString().takeIf { it == accepted } }
        val negative = details.findViewById<TextView>(R.id.tvNegativeAction)
        assertEquals(View.VISIBLE, negative.visibility)
        // The negative action is labelled with the cancel text.
        assertEquals(details.getString(R.string.canceled_text), negative.text.toString())
    }

    @Test fun aStartedTasksDropdownIsPickedByATapButCompletingIsRefusedWhileAMandatoryFieldIsEmpty() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        // Receiver is a mandatory field left empty. The dropdown is written as label:options, so
        // Parcel size offers Small and Large.
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Yara Dune", "address" to "6 Harbour Walk", "latitude" to "25.27", "longitude" to "51.55",
            "required_field" to "Receiver", "dropdown" to "Parcel size:Small,Large")
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val row = StartApp.await { home.row("Yara Dune, 6 Harbour Walk") }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, home.opened().intent).setup().get()
        // First pass: tap, status "7", accepted text; second pass: tap, status "1", started text.
        // Each pass waits for both the server and the screen before the next tap.
        for ((status, shown) in listOf("7" to R.string.accepted_acknowledged_text, "1" to R.string.started_text)) {
            details.findViewById<View>(R.id.tvPositiveAction).performClick()
            WalletViewModelTest.settleUntil { server.taskStatus(taskId) == status }
            // the screen shows the status once it has the server's answer; till then a tap is ignored
            StartApp.await { details.findViewById<TextView>(R.id.tvTaskStatus).text.toString().takeIf { it == details.getString(shown) } }
        }
        // the started task's dropdown: a tap on its row opens its options; the second, tapped, is saved
        val dropDown = details.findViewById<LinearLayout>(R.id.llCustomFields).findViewById<View>(R.id.rlDropDownParent)
        // A real tap on the dropdown's row, which is what opens its options.
        dropDown.tap()
        // its options show in a dialog over the screen
        (shadowOf(details.windowManager) as ShadowWindowManagerImpl).views.firstNotNullOf { it.find("Large") }.tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a list takes a tap once its press has shown
        // Large, the second option, is what the server holds for the field and what the row shows.
        WalletViewModelTest.settleUntil { server.fieldValue(taskId, "Parcel size") == "Large" }
        assertEquals("Large", server.fieldValue(taskId, "Parcel size"))
        assertEquals("Large", dropDown.findViewById<TextView>(R.id.tvDropDownValue).text.toString())
        // the row shows it once: the spinner that holds the options shows nothing of its own
        assertEquals(1, StartApp.screenTexts().count { it == "Large" })

        // The completing tap: with Receiver empty it is refused with a dialog.
        details.findViewById<View>(R.id.tvPositiveAction).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(details.getString(R.string.fields_mandatory_text), dialog.findViewById<TextView>(R.id.tvMessage).text.toString())
        // The dialog lists each empty mandatory field's label after a dash.
        assertTrue(dialog.window!!.decorView.find("- Receiver") != null)
        // Half a second is given for any request to go out; the status staying "1" shows the
        // refused tap changed nothing.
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
            // Child i is the note to fill: the blank one at 0 first, then, at 1, the blank added
            // after the first save.
            val text = details.findViewById<LinearLayout>(R.id.llCustomFields).getChildAt(i).findViewById<EditText>(R.id.etCustomFieldValue)
            text.setText(typed)
            // A second passes before each save tap, so the debounce doesn't drop it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            (text.parent as View).findViewById<View>(R.id.rlSaveDelete).tap()
            // A saved note's text locks at once, before the server answers.
            assertFalse(text.isEnabled)
            WalletViewModelTest.settleUntil { details.task.history.size > i } // the server's answer taken
        }
        // The server holds the two notes in order; the screen holds them plus the trailing blank.
        assertEquals(listOf("Leave at the gate", "Ring twice"), server.notes(taskId))
        assertEquals(listOf("Leave at the gate", "Ring twice", ""), details.notes())

        // the task's screen again shows the saved notes, locked, above a blank one; a tap on a note's button deletes it
        val again = Robolectric.buildActivity(TaskDetailsActivity::class.java, intent).setup().get()
        // The note is found by its text and taken at its row, the parent that holds both its text
        // and its button.
        val note = again.findViewById<LinearLayout>(R.id.llCustomFields).find("Leave at the gate")!!.parent as View
        assertFalse(note.findViewById<EditText>(R.id.etCustomFieldValue).isEnabled)
        note.findViewById<View>(R.id.rlSaveDelete).tap()
        // A deleted note's row is removed from the layout.
        assertNull(note.parent)
        WalletViewModelTest.settleUntil { server.notes(taskId) == listOf("Ring twice") }
        // After the delete, the remaining note and the blank are left.
        assertEquals(listOf("Ring twice", ""), again.notes())

        // a note added and the task finished on the server: the task's screen from home lists the notes, with no blank one
        val token = Dependencies.getAccessToken(again)
        // The note is posted with the agent's own token as a text_added detail, then status 2
        // finishes the task.
        post(server.apiUrl() + "add_task_details", "access_token" to token, "job_id" to "$taskId", "type" to "text_added", "text" to "Signed by Lena")
        post(server.apiUrl() + "fleet/change_job_status", "access_token" to token, "job_id" to "$taskId", "job_status" to "2")
        // A fresh login and Home, with the SDK's busy flag and click debounce reset by logIn, so
        // the finished task is loaded anew.
        val later = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val finished = StartApp.await { later.row("Lena Moor, 4 Pier Road") }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        finished.performClick()
        val finishedTask = Robolectric.buildActivity(TaskDetailsActivity::class.java, later.opened().intent).setup().get()
        // The finished task shows both notes, including the one added on the server, and no blank
        // one for a new entry.
        assertEquals(listOf("Ring twice", "Signed by Lena"), finishedTask.notes())
    }

    @Test fun aStartedTasksDateAndBarcodeFieldsAreSetAndABarcodeAndAnImageAddedOnItsScreen() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Ines Field", "address" to "9 Mill Lane", "latitude" to "25.25", "longitude" to "51.56",
            "field_type" to "Date,Barcode", "barcode" to "1", "images" to "1")
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val row = StartApp.await { home.row("Ines Field, 9 Mill Lane") }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        Robolectric.setupContentProvider(PicassoProvider::class.java) // a device starts it with the app; Robolectric doesn't
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, home.opened().intent).setup().get()
        // Fields take input only once the task is started.
        details.start(taskId)
        val fields = details.findViewById<LinearLayout>(R.id.llCustomFields)

        // the date field: a tap opens its picker; the date picked is sent
        fields.findViewById<View>(R.id.rootCustomFieldCalendar).tap()
        // The date field's picker is a DialogFragment tagged CustomFieldCalendarView whose dialog
        // is the platform DatePickerDialog.
        val picker = (details.supportFragmentManager.findFragmentByTag("CustomFieldCalendarView") as DialogFragment).dialog as DatePickerDialog
        // The month is zero-based, so index 0 is sent as month 01 in the server's year/month/day
        // value.
        picker.updateDate(2027, 0, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        WalletViewModelTest.settleUntil { server.fieldValue(taskId, "Date") == "2027/01/20" }
        assertEquals("2027/01/20", server.fieldValue(taskId, "Date"))
        // tapped again, its picker opens on the January date picked
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A second tap, after the debounce, reopens the picker, which starts on the date just
        // saved.
        fields.findViewById<View>(R.id.rootCustomFieldCalendar).tap()
        val again = details.supportFragmentManager.findFragmentByTag("CustomFieldCalendarView") as DialogFragment
        val shown = (again.dialog as DatePickerDialog).datePicker
        assertEquals(listOf(2027, 0, 20), listOf(shown.year, shown.month, shown.dayOfMonth))
        // Dismissed so that the barcode's dialog is the latest one ShadowDialog returns.
        again.dismiss()

        // the barcode field: a tap offers scan or type; the scanner's typed entry is saved in the field
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The Barcode field's edit control asks whether to scan. OK starts the scanner, which scan
        // then answers.
        fields.findViewById<View>(R.id.rlEdit).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).tap()
        details.scan("BC-1001")
        WalletViewModelTest.settleUntil { server.fieldValue(taskId, "Barcode") == "BC-1001" }
        assertEquals("BC-1001", server.fieldValue(taskId, "Barcode"))

        // the blank task barcode's button opens the scanner (523), whose entry fills it; its button saves it
        fields.findViewById<View>(R.id.llSaveDelete).tap()
        // The task barcode list's scanner uses request code 523, unlike the Barcode field's scan
        // above.
        assertEquals(523, details.scan("PKG-2002"))
        // The same button, now on a filled blank, saves the code.
        fields.findViewById<View>(R.id.llSaveDelete).tap()
        // Barcode rows are those with llSaveDelete, so notes reads them by that button: the saved
        // code and a new blank.
        WalletViewModelTest.settleUntil { details.notes(R.id.llSaveDelete) == listOf("PKG-2002", "") }
        assertEquals(listOf("PKG-2002"), server.notes(taskId))
        // the saved one's button deletes it: gone from the screen and the server
        fields.findViewById<View>(R.id.llSaveDelete).tap()
        WalletViewModelTest.settleUntil { server.notes(taskId).isEmpty() }
        assertEquals(listOf(""), details.notes(R.id.llSaveDelete))

        // an image picked through the add button: uploaded, held by the server as image_added, and listed
        details.addTaskImage()
        // The server's images for the task hold one entry, whose value is expected under
        // /acknowledgement_images/.
        WalletViewModelTest.settleUntil { server.images(taskId).size == 1 }
        assertTrue("/acknowledgement_images/" in server.images(taskId).values.single())
        // A short settle lets the list lay out the new row before its children are counted.
        StartApp.settle(200)
        assertEquals(1, details.findViewById<RecyclerView>(R.id.rvAddedImages).childCount)
    }

    @Test fun aLinkedPickupsMenuOpensItsRelatedTasksListingItAndItsDelivery() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val pickup = JSONObject(post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Omar Vale", "address" to "2 Dock Road", "latitude" to "25.24", "longitude" to "51.51")).getJSONObject("data").getLong("taskId")
        // The delivery for the same customer, later in the day, linked to the pickup by
        // related_job_id.
        post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today, "time" to "18:00",
            "customer_name" to "Omar Vale", "address" to "8 Canal Street", "latitude" to "25.23", "longitude" to "51.57", "related_job_id" to "$pickup")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val row = StartApp.await { home.row("Omar Vale, 2 Dock Road") }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, home.opened().intent).setup().get()

        // the menu's entry for the linked delivery opens the related tasks of the pickup, both listed
        details.findViewById<View>(R.id.ivMoreOptions).tap()
        // The popup menu is the last view added to the window manager, over the task screen.
        val menu = (shadowOf(details.windowManager) as ShadowWindowManagerImpl).views.last() // over the screen
        menu.find(details.getString(R.string.delivery_text))!!.tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a list takes a tap once its press has shown
        val related = shadowOf(details).nextStartedActivity
        assertEquals(RelatedTaskActivity::class.java.name, related.component!!.className)
        // The related tasks screen is opened for the pickup's id.
        assertEquals("$pickup", related.getStringExtra("job_id"))
        val screen = Robolectric.buildActivity(RelatedTaskActivity::class.java, related).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        // Both the pickup and its delivery must appear in the related list.
        for (shown in listOf("Omar Vale, 2 Dock Road", "Omar Vale, 8 Canal Street")) StartApp.await { list.find(shown) }
        // its navigation button shows an image and stands above the sheet's row of arrows
        val navigation = screen.findViewById<com.google.android.material.floatingactionbutton.FloatingActionButton>(R.id.fabNavigation)
        // top reads a view's y in the window. For example, a button at 900 that is 150 high ends
        // at 1050, which must not pass the top of the sheet's row.
        val top = { view: View -> IntArray(2).also(view::getLocationInWindow)[1] }
        assertTrue(navigation.drawable != null && top(navigation) + navigation.height <= top(screen.findViewById(R.id.rlSlide)))
    }

    /** The scanner [this] screen opened: [typed] in it and done, its answer handed back; returns the request it answers. */
    private fun Activity.scan(typed: String): Int {
        // The scanner is this screen's latest for-result start; its intent both builds the scanner
        // and is answered.
        val scan = shadowOf(this).nextStartedActivityForResult
        val scanner = Robolectric.buildActivity(CustomScannerActivity::class.java, scan.intent).setup().get()
        // The code is entered in the scanner's text box, not read by the camera.
        scanner.findViewById<EditText>(R.id.etBarcode).setText(typed)
        shadowOf(Looper.getMainLooper()).idle() // its done button shows once something is typed
        scanner.findViewById<View>(R.id.btnDone).tap()
        // The scanner's own result code and data are handed back, so a cancel would reach the
        // screen as a cancel.
        shadowOf(this).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        // The request code lets tests tell which control opened the scanner.
        return scan.requestCode
    }

    /** Adds an image to the task on [this] screen as the agent does: its add button, the gallery, a picked photo. */
    private fun Activity.addTaskImage() {
        // A second first, so the add tap isn't dropped by the debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<View>(R.id.tvAddImage).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGallery).performClick()
        // The gallery pick the dialog started, skipping any Home start left from the login.
        val pick = opened()
        val photo = Uri.parse("content://obvalin.test/photo.jpg")
        // An 8×8 JPEG made with the JVM's ImageIO gives the picked URI real image bytes.
        shadowOf(contentResolver).registerInputStream(photo, java.io.ByteArrayInputStream(ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()))
        shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
    }

    /** Accepts and starts the task by taps on the screen's button: its fields take input once it is started. */
    private fun Activity.start(taskId: Long) {
        // "7" after the first tap, "1" after the second. Each waits for the server and then for
        // the button to be enabled again, since a tap before that is ignored.
        for (status in listOf("7", "1")) {
            findViewById<View>(R.id.tvPositiveAction).performClick()
            WalletViewModelTest.settleUntil { server.taskStatus(taskId) == status }
            StartApp.await { findViewById<View>(R.id.tvPositiveAction).takeIf { it.isEnabled } }
        }
    }

    /** The texts of the task screen's notes (or, by their [button], its barcodes), in order. */
    private fun Activity.notes(button: Int = R.id.rlSaveDelete) = findViewById<LinearLayout>(R.id.llCustomFields).let { fields ->
        (0 until fields.childCount).map(fields::getChildAt).filter { it.findViewById<View>(button) != null }
            .map { it.findViewById<EditText>(R.id.etCustomFieldValue).text.toString() } }

    /** The task list's row that shows [text]; till it shows, the list is scrolled on, as a user looks down the day's tasks. */
    private fun Activity.row(text: String): View? = findViewById<RecyclerView>(R.id.recyclerview).let { list ->
        list.find(text)?.rowOf() ?: null.also { list.scrollBy(0, list.height / 2) } }

    @Test fun aListedCodeScannedForABarcodeVerificationFieldIsShownVerifiedAndHeldByTheServer() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Otto Crate", "address" to "2 Dock Road", "latitude" to "25.24", "longitude" to "51.57",
            "field_type" to "BarcodeVerification", "barcodes" to "VB-100:Crate VB-100,VB-200:Crate VB-200")
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val row = StartApp.await { home.row("Otto Crate, 2 Dock Road") }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, home.opened().intent).setup().get()
        details.start(taskId)
        val fields = details.findViewById<LinearLayout>(R.id.llCustomFields)

        // the field's scan icon opens the scanner (554); the second code typed in it is checked off, on screen and on the server
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fields.findViewById<View>(R.id.scanBarCodeIV).tap()
        // The scan icon's scanner uses request code 554; VB-200, the second listed code, is typed.
        assertEquals(554, details.scan("VB-200"))
        // Waits until the field's stored JSON has an entry marked found.
        WalletViewModelTest.settleUntil { "\"foundStatus\":1" in server.fieldValue(taskId, "BarcodeVerification").orEmpty() }
        val held = org.json.JSONArray(server.fieldValue(taskId, "BarcodeVerification"))
        // Entries keep the listed order: VB-100 unscanned (0), VB-200 found (1). optInt gives 0
        // where an entry has no foundStatus.
        assertEquals(listOf(0, 1), (0 until held.length()).map { held.getJSONObject(it).optInt("foundStatus") })
        StartApp.settle(200)
        // Each code is found by its label, and its row's verify text is read.
        val shown = { label: String -> (fields.find(label)!!.parent as View).findViewById<TextView>(R.id.verifyTV).text.toString() }
        assertEquals(listOf("Not verified", "Verified"), listOf(shown("Crate VB-100"), shown("Crate VB-200")))
    }

    @Test fun anImageFieldsStoredImageIsDeletedOnANewVisitAndTheTaskCompletes() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Hana Reef", "address" to "2 Dock Row", "latitude" to "25.24", "longitude" to "51.57")
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        // An Image field labelled Proof is added to the existing task before Home loads it.
        post(server.apiUrl() + "stub/obvalin/image_field", "task_id" to "$taskId", "label" to "Proof")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val row = StartApp.await { home.row("Hana Reef, 2 Dock Row") }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        // Kept so the details' result can be delivered back to Home after back.
        val opened = home.opened()
        Robolectric.setupContentProvider(PicassoProvider::class.java) // a device starts it with the app; Robolectric doesn't
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, opened.intent).setup().get()
        details.start(taskId)
        // an image for the field: picked from the gallery, captioned on its screen, uploaded and held by the server
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        details.findViewById<View>(R.id.rlAddImages).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGallery).performClick()
        val photo = Uri.parse("content://obvalin.test/proof.jpg")
        shadowOf(details.contentResolver).registerInputStream(photo, java.io.ByteArrayInputStream(ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()))
        // details.opened() is the gallery pick; its result carries the photo URI.
        shadowOf(details).receiveResult(details.opened().intent, Activity.RESULT_OK, Intent().setData(photo))
        // After the pick, the screen starts the image editor for a result; await waits for that
        // start.
        val ask = StartApp.await { shadowOf(details).nextStartedActivityForResult }
        val edit = Robolectric.buildActivity(EditImageActivity::class.java, ask.intent).setup().get()
        edit.findViewById<View>(R.id.fabSend).performClick()
        // The editor's send result goes back to the details screen, which then uploads.
        shadowOf(details).receiveResult(ask.intent, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        // "[]" is the empty field; any other value means the upload is stored.
        WalletViewModelTest.settleUntil { server.fieldValue(taskId, "Proof") != "[]" }

        // back on home, the task opened again from its row: the stored image is listed, and deleted after its question
        details.onBackPressed()
        shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(details).resultIntent)
        // A second passes before the row tap, so the debounce doesn't drop it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        StartApp.await { home.row("Hana Reef, 2 Dock Row") }!!.performClick()
        val again = Robolectric.buildActivity(TaskDetailsActivity::class.java, home.opened().intent).setup().get()
        val thumbnails = again.findViewById<RecyclerView>(R.id.rvImages)
        StartApp.settle(200)
        // The new visit lists the one stored image.
        assertEquals(1, thumbnails.childCount)
        thumbnails.getChildAt(0).findViewById<View>(R.id.llDeleteImage).tap()
        val question = ShadowDialog.getLatestDialog()
        // The confirmation asks about deleting this image; OK confirms it.
        assertEquals(again.getString(R.string.delete_this_image_text), question.findViewById<TextView?>(R.id.tvMessage)?.text.toString())
        question.findViewById<View>(R.id.btnOk).tap()
        WalletViewModelTest.settleUntil { server.fieldValue(taskId, "Proof") == "[]" }
        assertEquals("[]", server.fieldValue(taskId, "Proof"))
        // The adapter is empty once the delete is done.
        assertEquals(0, thumbnails.adapter!!.itemCount)

        // the task then completes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        again.findViewById<View>(R.id.tvPositiveAction).performClick()
        // The completing tap is accepted: status 2.
        WalletViewModelTest.settleUntil { server.taskStatus(taskId) == "2" }
        assertEquals("2", server.taskStatus(taskId))
    }

    @Test fun aDocumentPickedForATasksDocumentFieldIsListedAndHeldByTheServer() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Mira Quay", "address" to "5 Salt Lane", "latitude" to "25.22", "longitude" to "51.58", "field_type" to "Document")
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val row = StartApp.await { home.row("Mira Quay, 5 Salt Lane") }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, home.opened().intent).setup().get()
        details.start(taskId)
        // the field's add button opens the file picker (546); the PDF picked is uploaded, held by the server and listed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        details.findViewById<View>(R.id.rlAddImages).tap()
        val pick = details.opened()
        // Request code 546 is the file picker's.
        assertEquals(546, pick.requestCode)
        // A one-line PDF header in the cache, picked by its file URI.
        val pdf = java.io.File(details.cacheDir, "manifest.pdf").apply { writeText("%PDF-1.4") }
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        // Longer than "[]" means the field holds at least one entry.
        WalletViewModelTest.settleUntil { server.fieldValue(taskId, "Document").orEmpty().length > 2 }
        assertTrue("/task_docs/" in server.fieldValue(taskId, "Document")!!)
        StartApp.settle(200)
        // The list shows the file by its name.
        assertTrue(details.findViewById<RecyclerView>(R.id.rvImages).find("manifest.pdf") != null)
    }

    @Test fun aPickedDocumentWhoseNameHoldsAFolderIsCopiedIntoTheCacheFolderItself() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Nora Reed", "address" to "9 Salt Lane", "latitude" to "25.22", "longitude" to "51.58", "field_type" to "Document")
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val row = StartApp.await { home.row("Nora Reed, 9 Salt Lane") }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, home.opened().intent).setup().get()
        details.start(taskId)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        details.findViewById<View>(R.id.rlAddImages).tap()
        val pick = details.opened()
        // the picked document's provider names it "sub/name.pdf"
        val pdf = Uri.parse("content://obvalin.test/document")
        // The cursor answers every string query with "sub/name.pdf", so the name the screen reads
        // holds a folder part.
        shadowOf(details.contentResolver).setCursor(pdf, object : BaseCursor() {
            override fun moveToFirst() = true
            override fun isNull(column: Int) = false
            override fun getString(column: Int) = "sub/name.pdf"
            override fun close() {}
        })
        // The document's bytes are just a PDF header.
        shadowOf(details.contentResolver).registerInputStream(pdf, "%PDF-1.4".byteInputStream())
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(pdf))
        // Only the last name segment is kept: the copy lands directly in the cache as name.pdf,
        // not in a sub folder.
        assertTrue(java.io.File(details.cacheDir, "name.pdf").exists())
        StartApp.settle(200)
        assertTrue(details.findViewById<RecyclerView>(R.id.rvImages).find("name.pdf") != null)
    }

    /** A microphone another app holds: the recorder can't be prepared. */
    @Implements(MediaRecorder::class)
    class MicrophoneBusy : ShadowMediaRecorder() {
        /**
         * Every prepare call fails, as with a busy microphone.
         */
        @Implementation override fun prepare() { throw IOException("microphone busy") }
    }

    /**
     * The shadow is set on this test only; other tests keep the default recorder shadow.
     */
    @Config(shadows = [MicrophoneBusy::class])
    @Test fun aRecordingWhoseRecorderCouldNotStartIsNotUploadedAndTheRecorderShowsAgain() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Ivo Park", "address" to "7 Reed Road", "latitude" to "25.22", "longitude" to "51.58", "field_type" to "Audio")
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val row = StartApp.await { home.row("Ivo Park, 7 Reed Road") }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, home.opened().intent).setup().get()
        details.start(taskId)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // the record button held for two seconds, then let go
        val record = details.findViewById<View>(R.id.recordBtn)
        // DOWN, two seconds, UP, two seconds: a two-second hold of the record button, then time
        // for the screen to react.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            record.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // The recorder stays shown and the player hidden: nothing was recorded to play or upload.
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.rlAudioRecorder).visibility)
        assertEquals(View.GONE, details.findViewById<View>(R.id.rlAudioPlayer).visibility)
    }

    @Test fun withTheFleetsEditRestrictionATaskTheListMarksNotEditableOffersNoEdit() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        // Edit is allowed for the agent and then restricted. Saving null login data makes the next
        // login fetch the restricted setting.
        post(server.apiUrl() + "stub/obvalin/allow_task_edit", "login_id" to "agent@example.com")
        post(server.apiUrl() + "stub/obvalin/restrict_task_edit", "login_id" to "agent@example.com", "restricted" to "1")
        AppManager.getInstance().saveLoginData(ApplicationProvider.getApplicationContext(), null) // so the session logs in anew and takes it
        // Two tasks for the same customer on the same day, so the second open one is the one
        // marked not editable.
        for (address in listOf("4 Mill Lane", "6 Mill Lane")) post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com",
            "date" to today, "customer_name" to "Lena Moss", "address" to address, "latitude" to "25.26", "longitude" to "51.52")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        // The finally block lifts the restriction and clears the login data again, so later tests
        // on the shared server log in without it.
        try {
            // the list marks only the first open pickup of the day editable: the second's menu has no Edit
            val row = StartApp.await { home.row("Lena Moss, 6 Mill Lane") }!!
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            row.performClick()
            val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, home.opened().intent).setup().get()
            details.findViewById<View>(R.id.ivMoreOptions).tap()
            val menu = (shadowOf(details.windowManager) as ShadowWindowManagerImpl).views.last()
            // The menu still offers the status change.
            assertNotNull(menu.find(details.getString(R.string.change_status)))
            // But it has no Edit Task entry.
            assertNull(menu.find("Edit Task"))
        } finally {
            post(server.apiUrl() + "stub/obvalin/restrict_task_edit", "login_id" to "agent@example.com", "restricted" to "0")
            AppManager.getInstance().saveLoginData(ApplicationProvider.getApplicationContext(), null)
        }
    }
}
