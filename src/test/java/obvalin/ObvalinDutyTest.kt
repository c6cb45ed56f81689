package obvalin

import android.app.Application
import android.graphics.Rect
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import obvalin.activities.CapacityActivity
import obvalin.activities.HomeActivity
import obvalin.activities.TaskDetailsActivity
import obvalin.agent.sdk.R
import obvalin.appdata.AppManager
import obvalin.appdata.Dependencies
import obvalin.metering.MeteringService
import obvalin.model.AppNotification
import obvalin.utility.DateUtils
import obvalin.utility.ImageUtils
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
import org.robolectric.shadows.ShadowBitmapFactory
import start.StartApp
import wallet.WalletViewModelTest.Companion.settleUntil
import java.time.Duration

/**
 * Home's duty switch reaching the server and the tracking it starts. The SDK's AppManager keeps
 * the meter it makes on the first login, with that screen's context, so this test has a sandbox
 * of its own ("com.daimajia", home's animations, instrumented to no effect, makes it distinct).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "obvalin", "com.journeyapps"])
class ObvalinDutyTest {
    private val server = ObvalinSession.server
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before fun onDeviceRetrofit() = StartApp.retrofitAsOnDevice()

    @Test fun theDutySwitchReachesTheServerAndStartsAndStopsTracking() {
        post(server.apiUrl() + "stub/obvalin/track_agent", "login_id" to AGENT) // the fleet tracks its agents in the background
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val duty = home.findViewById<View>(R.id.switchFleetStatus)
        assertEquals(0, server.availability(AGENT))

        duty.performClick()
        settleUntil { AppManager.getInstance().isOnlineStatus(app) } // once the server's answer is in
        assertEquals(1, server.availability(AGENT))
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(started.toString(), MeteringService::class.java.name in started)

        duty.performClick()
        settleUntil { !AppManager.getInstance().isOnlineStatus(app) }
        assertEquals(0, server.availability(AGENT))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // the meter stops its service 5 s after going off
        val stopped = generateSequence { shadowOf(app).nextStoppedService }.map { it.component?.className }.toList()
        assertTrue(stopped.toString(), MeteringService::class.java.name in stopped)
    }

    @Test fun withLocationOffTheDutySwitchOpensTheLocationSettings() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup()
        val duty = home.get().findViewById<View>(R.id.switchFleetStatus)
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        location.setLocationEnabled(false)
        duty.performClick()
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.action }.toList()
        assertTrue(started.toString(), Settings.ACTION_LOCATION_SOURCE_SETTINGS in started)
        assertEquals(0, server.availability(AGENT))

        location.setLocationEnabled(true) // switched on there, and back
        home.pause().stop().restart().start().resume()
        duty.performClick()
        settleUntil { AppManager.getInstance().isOnlineStatus(app) }
        assertEquals(1, server.availability(AGENT))

        location.setLocationEnabled(false) // on duty, switched off outside, and back on Home
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        home.pause().stop().restart().start().resume()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.count { it.action == Settings.ACTION_LOCATION_SOURCE_SETTINGS }
        assertEquals(1, opened)
        assertTrue(home.get().findViewById<CompoundButton>(R.id.vFleetStatus).let { it.isShown && it.isChecked }) // the header's
        location.setLocationEnabled(true)
        duty.performClick() // and off again, as the other tests find the agent
        settleUntil { !AppManager.getInstance().isOnlineStatus(app) }
        assertEquals(0, server.availability(AGENT))
    }

    @Test fun onAnEmptyDayThePanelsTextsAndDutySwitchStandClearOfTheSideMenu() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        home.findViewById<View>(R.id.tvTutorialSkip).takeIf { it.isShown }?.tap() // the first login's tutorial, if this is it
        settleUntil { home.findViewById<View>(R.id.frameNoTask).isShown } // the day's empty list
        val menu = Rect().also { (home.findViewById<View>(R.id.layout_side_menu).parent as View).getGlobalVisibleRect(it) } // its ScrollView
        for (text in listOf(R.id.imgSunFace, R.id.tvAllClear, R.id.tvNoTaskMessage, R.id.tvSwitchOnDutyNoTaskLabel)) {
            val at = Rect().also { home.findViewById<View>(text).getGlobalVisibleRect(it) }
            assertFalse("$menu covers $at", Rect.intersects(menu, at))
        }
        val duty = home.findViewById<View>(R.id.switchFleetStatusNoTask)
        duty.tap()
        settleUntil { AppManager.getInstance().isOnlineStatus(app) }
        assertEquals(1, server.availability(AGENT))
        home.findViewById<View>(R.id.tvCapacityManagement).tap()
        assertEquals(CapacityActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)

        duty.performClick() // and off again, as the other test finds the agent
        settleUntil { !AppManager.getInstance().isOnlineStatus(app) }
    }

    @Test fun anAgentOnDutyAtTheServerWhoLogsInAgainSeesHomeOnDuty() {
        logIn()
        post(server.apiUrl() + "change_fleet_status", "access_token" to Dependencies.getAccessToken(app), "is_available" to "1") // from another device
        AppManager.getInstance().saveLoginData(app, null) // the SDK's saved login gone (a new install): the session logs in at the server
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val header = home.findViewById<CompoundButton>(R.id.vFleetStatus)
        assertTrue(header.isChecked)
        assertEquals(home.getString(R.string.on_duty), home.findViewById<TextView>(R.id.tvOnlineStatus).text.toString())
        header.performClick() // and off again, as the other tests find the agent
        settleUntil { !AppManager.getInstance().isOnlineStatus(app) }
        assertEquals(0, server.availability(AGENT))
        AppManager.getInstance().saveLoginData(app, null) // with a login that says so
    }

    @Test fun homeShowsTheStoredDutyAfterARefusedChangeAndAPushWhileATasksScreenIsOpen() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        // the task stays on the stub's day; JUnit's fixed order runs this test after the empty day's
        post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to AGENT, "date" to today,
            "customer_name" to "Ines Moor", "address" to "8 Mill Lane", "latitude" to "25.28", "longitude" to "51.52")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup()
        val view = { id: Int -> home.get().findViewById<View>(id) }
        val header = view(R.id.vFleetStatus) as CompoundButton
        val shows = { on: Boolean -> // the three switches, the header's label and the off-duty prompts
            for (duty in listOf(R.id.vFleetStatus, R.id.switchFleetStatus, R.id.switchFleetStatusNoTask)) assertEquals(on, (view(duty) as CompoundButton).isChecked)
            assertEquals(home.get().getString(if (on) R.string.on_duty else R.string.off_duty), (view(R.id.tvOnlineStatus) as TextView).text.toString())
            for (prompt in listOf(R.id.layout_fleet_status, R.id.layout_fleet_status_no_task)) assertEquals(!on, view(prompt).visibility == View.VISIBLE)
        }
        val pushedOverHome = { available: String -> // a dispatcher's push while the task's screen is open, then back on Home
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps closer than 900 ms apart are dropped
            StartApp.await { view(R.id.recyclerview).find("Ines Moor, 8 Mill Lane") }!!.rowOf().performClick()
            home.pause()
            val over = Robolectric.buildActivity(TaskDetailsActivity::class.java, home.get().opened().intent).setup()
            home.stop()
            AppManager.getInstance().handleNotification(app, AppNotification().apply { setFlag("7"); setAvailable(available) })
            over.pause()
            home.restart().start().resume()
            over.stop().destroy()
        }
        view(R.id.tvTutorialSkip).takeIf { it.isShown }?.tap() // the first login's tutorial, if this is it
        shows(false)

        server.setReachable(false) // a change the server can't take is undone
        try {
            header.tap()
            settleUntil { header.isEnabled }
        } finally {
            server.setReachable(true)
        }
        shows(false)
        assertFalse(AppManager.getInstance().isOnlineStatus(app))
        assertEquals(0, server.availability(AGENT))
        header.tap() // one it takes hides the prompts
        settleUntil { AppManager.getInstance().isOnlineStatus(app) }
        shows(true)
        assertEquals(1, server.availability(AGENT))

        pushedOverHome("0")
        shows(false)
        pushedOverHome("1")
        shows(true)
        header.tap() // and off again, as the other tests find the agent
        settleUntil { !AppManager.getInstance().isOnlineStatus(app) }
        shows(false)
        assertEquals(0, server.availability(AGENT))
    }

    @Test fun aFleetImageDownloadThatIsNoImageLeavesHomeRunning() {
        ShadowBitmapFactory.setAllowInvalidImageData(false) // as on a device, bytes that are no image decode to nothing
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        ImageUtils.downloadImage(server.apiUrl() + "get_support_email", home) // the identity check's reference image, answered by a server's JSON
        settleUntil { Dependencies.getRawBytes() != null }
        assertTrue(String(Dependencies.getRawBytes()).startsWith("{"))
        assertFalse(home.isFinishing)
    }

    private companion object {
        const val AGENT = "agent@example.com"
    }
}
