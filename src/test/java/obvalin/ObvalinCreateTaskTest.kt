/*
 * Robolectric tests cover creating a task from home's side menu. CreateTaskActivity takes a pickup
 * point, and optionally a delivery point and a template chosen in SearchTemplateActivity, then
 * finishes. Its result is handed back to HomeActivity with receiveResult so that home lists the
 * new points. Each screen is built from the intent its opener recorded, since Robolectric launches
 * none. Taps go through tapAfterASecond, which moves the looper clock forward first, or through
 * touchAtCentre, which sends down and up events. The last test swaps in GeocoderOnDevice to check
 * which thread the place search calls it on.
 */
package obvalin

import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import obvalin.activities.CreateTaskActivity
import obvalin.activities.HomeActivity
import obvalin.activities.SearchTemplateActivity
import obvalin.agent.sdk.R
import obvalin.utility.placeapi.PlaceSearchActivity
import org.junit.Assert.assertEquals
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
import start.StartApp
import wallet.WalletViewModelTest.Companion.settleUntil
import java.time.Duration
import java.util.Locale

/**
 * A task the agent creates from the side menu, its template picked by search, in a sandbox of
 * its own as ObvalinNewTaskTest ("sandbox.b4create" names no class).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "obvalin", "sandbox.b4create"])
class ObvalinCreateTaskTest {
    private val server = ObvalinSession.server // the SDK keeps the first server it is given

    @Before fun onDeviceRetrofit() = StartApp.retrofitAsOnDevice()

    /** A geocoder that finds each name at one point, noting whether the main thread asked it. */
    @Implements(Geocoder::class)
    class GeocoderOnDevice {
        // Answers any name with one address at 25.28, 51.52. It also records whether the calling
        // thread's looper is the main one; myLooper() is null on a plain worker thread, which
        // counts as off the main thread.
        @Implementation fun getFromLocationName(name: String, max: Int): List<Address> {
            askedOnMain = Looper.myLooper() == Looper.getMainLooper()
            return listOf(Address(Locale.US).apply { latitude = 25.28; longitude = 51.52 })
        }
        // Volatile because the search may write it on a worker thread while the test reads it.
        // Null means the geocoder was never asked.
        companion object { @Volatile var askedOnMain: Boolean? = null }
    }

    @Test fun aTaskCreatedFromTheSideMenuJoinsTheDaysTasksOnHome() {
        // Gives the fleet one template named Parcel for the search screen to list.
        post(server.apiUrl() + "stub/obvalin/add_template", "template_name" to "Parcel")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        tapAfterASecond(home.findViewById(R.id.btnCreateTaskSideMenu))
        // The screen is opened for a result, so its finishing intent can be passed back to home
        // later.
        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals(CreateTaskActivity::class.java.name, opened.intent.component!!.className)
        val create = Robolectric.buildActivity(CreateTaskActivity::class.java, opened.intent).setup().get()

        tapAfterASecond(create.findViewById(R.id.btnPickup))
        create.findViewById<EditText>(R.id.metUserName).setText("Cara Create")
        create.findViewById<EditText>(R.id.metAddress).setText("8 Pier Lane")
        // The test waits for the template field's parent to be enabled before tapping the field.
        settleUntil { create.findViewById<View>(R.id.relTemplateParent).isEnabled } // the fleet's templates have come
        tapAfterASecond(create.findViewById(R.id.et_template))
        val searched = shadowOf(create).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchTemplateActivity::class.java, searched.intent).setup().get()
        tapAfterASecond(search.findViewById<RecyclerView>(R.id.rvTemplate).getChildAt(0).findViewById(R.id.rlParent))
        // Robolectric delivers no results between activities, so the search screen's result intent
        // is fed to the create screen by hand.
        shadowOf(create).receiveResult(searched.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        assertEquals("Parcel", create.findViewById<EditText>(R.id.et_template).text.toString())
        tapAfterASecond(create.findViewById(R.id.btnSaveDetails))
        tapAfterASecond(create.findViewById(R.id.btnCreateOrder))
        settleUntil { create.isFinishing }

        shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(create).resultIntent)
        // Home's row text joins the name and the address with a comma and a space. On failure, the
        // assertion prints all screen texts.
        settleUntil { "Cara Create, 8 Pier Lane" in StartApp.screenTexts() }
        assertTrue(StartApp.screenTexts().toString(), "Cara Create, 8 Pier Lane" in StartApp.screenTexts())
    }

    @Test fun theReviewStepsAddDeliveryPointAndCreateOrderTakeATouch() {
        // No template is posted here. The add-delivery and create-order steps are sent as touch
        // events instead of clicks.
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        tapAfterASecond(home.findViewById(R.id.btnCreateTaskSideMenu))
        val opened = shadowOf(home).nextStartedActivityForResult
        val create = Robolectric.buildActivity(CreateTaskActivity::class.java, opened.intent).setup().get()
        tapAfterASecond(create.findViewById(R.id.btnPickup))
        create.findViewById<EditText>(R.id.metUserName).setText("Pia Point")
        create.findViewById<EditText>(R.id.metAddress).setText("3 Mole Road")
        tapAfterASecond(create.findViewById(R.id.btnSaveDetails))

        touchAtCentre(create, create.findViewById(R.id.llAddDeliveryPoint))
        create.findViewById<EditText>(R.id.metUserName).setText("Dev Drop")
        create.findViewById<EditText>(R.id.metAddress).setText("4 Wharf Road")
        // Hour 14, minute 0, which the home row shows as 02:00 PM.
        create.onTimeSet(null, 14, 0) // the time picker's answer
        tapAfterASecond(create.findViewById(R.id.btnSaveDetails))
        touchAtCentre(create, create.findViewById(R.id.btnCreateOrder))
        settleUntil { create.isFinishing }
        assertTrue(create.isFinishing)

        shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(create).resultIntent)
        settleUntil { "Dev Drop, 4 Wharf Road" in StartApp.screenTexts() }
        assertTrue(StartApp.screenTexts().toString(), "Dev Drop, 4 Wharf Road" in StartApp.screenTexts())
        // Home's row of the delivery, with its time and kind
        val delivery = { StartApp.screenTexts().any { it.startsWith("02:00 PM - Delivery") } }
        settleUntil(delivery)
        assertTrue(StartApp.screenTexts().toString(), delivery())
    }

    @Test fun aSavedPickupPointOpensAgainForEditingAndKeepsItsTime() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        tapAfterASecond(home.findViewById(R.id.btnCreateTaskSideMenu))
        val create = Robolectric.buildActivity(CreateTaskActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        tapAfterASecond(create.findViewById(R.id.btnPickup))
        create.findViewById<EditText>(R.id.metUserName).setText("Eda Edit")
        create.findViewById<EditText>(R.id.metAddress).setText("5 Dock Road")
        // Sets 14:00 before saving, so reopening the point must keep that time.
        create.onTimeSet(null, 14, 0)
        tapAfterASecond(create.findViewById(R.id.btnSaveDetails))
        // Written as a lambda, so each call looks up the row as the list shows it at that moment.
        val row = { create.findViewById<RecyclerView>(R.id.rvTasks).getChildAt(0) }
        settleUntil { row() != null }

        tapAfterASecond(row().findViewById(R.id.rlTask)) // a pickup point has no end time
        assertEquals("Eda Edit", create.findViewById<EditText>(R.id.metUserName).text.toString())
        tapAfterASecond(create.findViewById(R.id.btnSaveDetails))
        // A second of looper time lets the list redraw before its time text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val time = row().findViewById<TextView>(R.id.tvTimeAndType).text.toString()
        assertTrue(time, time.contains("02:00 PM"))
    }

    @Test @Config(shadows = [GeocoderOnDevice::class])
    fun aPlaceSearchLooksTheAddressUpOffTheMainThread() {
        val search = Robolectric.buildActivity(PlaceSearchActivity::class.java).setup().get()
        val field = search.findViewById<EditText>(R.id.etSearchPlace)
        field.setText("8 Pier Lane")
        // Sends the search the way the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settleUntil { search.isFinishing }
        // The check is for false rather than null: the geocoder must have been asked, and off the
        // main looper.
        assertEquals(false, GeocoderOnDevice.askedOnMain) // a slow network would freeze the screen
        assertEquals("8 Pier Lane", shadowOf(search).resultIntent.getStringExtra("address"))
    }

    /** A tap as the window hands it on: down and up at the centre of [view] on screen. */
    private fun touchAtCentre(activity: Activity, view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // the address lookup has no stand-in here, so its error bar covers the screen's foot a while
        while (activity.window.decorView.find("Some error occurred") != null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // Window coordinates plus half the size give the centre: a view at (100, 400) sized 200 by
        // 80 is touched at (200, 440).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up both carry time 0 and go through the activity's own dispatchTouchEvent,
            // so the touch passes through the window's handling rather than calling performClick.
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        // Idling afterwards runs any click handling that was posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps closer than 900 ms apart are dropped. */
    private fun tapAfterASecond(view: View) {
        // Advances the looper clock by 1000 ms, more than 900, so a tap right after an earlier one
        // still counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }
}
