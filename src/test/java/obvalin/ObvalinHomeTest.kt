package obvalin

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Rect
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sydedex.HippoConfig
import com.sydedex.activity.FuguChatActivity
import obvalin.agent.sdk.R
import obvalin.activities.HomeActivity
import obvalin.activities.NewTaskActivity
import obvalin.activities.TaskDetailsActivity
import obvalin.utility.DateUtils
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import stub.ObvalinRoutes
import stub.StubBackend
import wallet.WalletViewModelTest
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class ObvalinHomeTest {
    companion object {
        // The SDK's client keeps the first base URL it is given, so the servers last the class.
        private lateinit var server: ObvalinRoutes
        private lateinit var chat: StubBackend

        @BeforeClass @JvmStatic fun start() {
            server = ObvalinRoutes.start()
            chat = StubBackend.start()
            System.setProperty("obvalin.base_url", server.apiUrl())
            System.setProperty("sydedex.base_url", chat.apiUrl())
        }

        @AfterClass @JvmStatic fun stop() {
            System.clearProperty("sydedex.base_url")
            chat.stop()
            server.stop()
        }
    }

    @Before fun onDeviceRetrofit() = StartApp.retrofitAsOnDevice()

    @Test fun theHostsSessionLogsInAndHomeListsTheDaysTask() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today, "time" to "10:30",
            "customer_name" to "Mary Major", "address" to "12 Harbour Road", "latitude" to "25.28", "longitude" to "51.52")
        post(server.apiUrl() + "stub/obvalin/offer_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Ann Offer", "address" to "4 Bay Road", "latitude" to "25.27", "longitude" to "51.51")

        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val newOrder = home.findViewById<View>(R.id.btnNewOrder)
        WalletViewModelTest.settleUntil { "Mary Major, 12 Harbour Road" in StartApp.screenTexts() && newOrder.isShown }

        assertTrue(StartApp.screenTexts().toString(), "Mary Major, 12 Harbour Road" in StartApp.screenTexts())
        // with its time and kind
        assertTrue(StartApp.screenTexts().toString(), StartApp.screenTexts().any { it.startsWith("10:30 AM - Pickup") })
        // the row's name and the new-task button take a tap at their centre (the side menu lies under the sheet)
        home.findViewById<View>(R.id.tvTutorialSkip).takeIf { it.isShown }?.tap() // the first login's tutorial, if this is it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps closer than 900 ms apart are dropped
        home.window.decorView.find("Mary Major, 12 Harbour Road")!!.tap()
        val task = shadowOf(home).nextStartedActivity
        assertEquals(TaskDetailsActivity::class.java.name, task.component!!.className)
        assertEquals(JSONObject(added).getJSONObject("data").getLong("taskId").toString(), task.getStringExtra("job_id"))
        // the new-task button stands clear of the row's name and takes a tap over the sheet, expanded and collapsed
        val name = { Rect().also { home.window.decorView.find("Mary Major, 12 Harbour Road")!!.getGlobalVisibleRect(it) } }
        val button = { Rect().also { newOrder.getGlobalVisibleRect(it) } }
        assertFalse("${button()} covers ${name()}", Rect.intersects(button(), name()))
        assertTrue(newOrder.z >= home.findViewById<View>(R.id.frameBottomSheet).z) // and, later in the layout, is drawn over the sheet
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        newOrder.tap()
        assertEquals(NewTaskActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.findViewById<View>(R.id.rlSlide).tap() // the handle collapses the sheet
        val sheet = BottomSheetBehavior.from(home.findViewById<View>(R.id.frameBottomSheet))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // it slides down
        assertTrue(sheet.state == BottomSheetBehavior.STATE_COLLAPSED && newOrder.isShown)
        assertFalse("${button()} covers ${name()}", Rect.intersects(button(), name()))
        assertTrue(newOrder.z >= home.findViewById<View>(R.id.frameBottomSheet).z) // and, later in the layout, is drawn over the sheet
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        newOrder.tap()
        assertEquals(NewTaskActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    // a sandbox of its own ("sandbox.emptyday" names no class), so a new process and server: the other test's task is not there
    @Config(instrumentedPackages = ["retrofit2", "sandbox.emptyday"])
    @Test fun onADayWithoutTasksTheNewTaskButtonStandsClearAndOpensTheOffers() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        for ((name, address) in listOf("Ann Offer" to "4 Bay Road", "Bob Offer" to "9 Dock Lane"))
            post(server.apiUrl() + "stub/obvalin/offer_task", "login_id" to "agent@example.com", "date" to today,
                "customer_name" to name, "address" to address, "latitude" to "25.27", "longitude" to "51.51")

        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val newOrder = home.findViewById<TextView>(R.id.btnNewOrder)
        WalletViewModelTest.settleUntil { home.findViewById<View>(R.id.frameNoTask).isShown && newOrder.isShown }
        home.findViewById<View>(R.id.tvTutorialSkip).takeIf { it.isShown }?.tap() // the first login's tutorial, if this is it
        assertEquals("2 New Task(s)", newOrder.text.toString())
        val button = Rect().also { newOrder.getGlobalVisibleRect(it) }
        val menu = home.findViewById<View>(R.id.layout_side_menu).parent as View // its ScrollView
        for (view in listOf(menu, home.findViewById(R.id.tvAllClear), home.findViewById(R.id.tvNoTaskMessage),
                home.findViewById(R.id.switchFleetStatusNoTask), home.findViewById(R.id.tvSwitchOnDutyNoTaskLabel),
                home.findViewById(R.id.createTaskLL), home.findViewById(R.id.layout_home_navigation), home.findViewById(R.id.menuFAM),
                home.findViewById(R.id.fabNavigation), home.findViewById<View>(R.id.fabCurrentLocation))) {
            val at = Rect().also { view.getGlobalVisibleRect(it) }
            assertFalse("$button meets $at", Rect.intersects(button, at))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps closer than 900 ms apart are dropped
        newOrder.tap()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(NewTaskActivity::class.java.name, opened.component!!.className)
        Robolectric.buildActivity(NewTaskActivity::class.java, opened).setup()
        WalletViewModelTest.settleUntil { "Bob Offer, 9 Dock Lane" in StartApp.screenTexts() }
        assertTrue(StartApp.screenTexts().toString(), StartApp.screenTexts().containsAll(listOf("Ann Offer, 4 Bay Road", "Bob Offer, 9 Dock Lane")))
    }

    // a sandbox of its own, so the other tests' tasks are not linked into this day's chain
    @Config(instrumentedPackages = ["retrofit2", "sandbox.chain"])
    @Test fun linkedTasksOnHomeAreJoinedByANarrowLineUnderTheirDots() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val add = { time: String, name: String, link: Array<Pair<String, String>> -> JSONObject(post(server.apiUrl() + "stub/obvalin/add_task",
            "login_id" to "agent@example.com", "date" to today, "time" to time, "customer_name" to name, "address" to "3 Quay Street",
            "latitude" to "25.28", "longitude" to "51.52", *link)).getJSONObject("data").getLong("taskId") }
        val pickup = add("11:00", "Nick First", arrayOf())
        add("11:30", "Liz Last", arrayOf("related_job_id" to "$pickup")) // its delivery: the two share a group tag, one chain

        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        WalletViewModelTest.settleUntil { "Liz Last, 3 Quay Street" in StartApp.screenTexts() }
        val texts = StartApp.screenTexts()
        assertTrue(texts.toString(), texts.any { it.startsWith("11:00 AM - Pickup") } && texts.any { it.startsWith("11:30 AM - Delivery") })
        val (first, last) = listOf("Nick First", "Liz Last").map { home.window.decorView.find("$it, 3 Quay Street")!!.rowOf() }
        val at = { view: View -> IntArray(2).also { view.getLocationInWindow(it) } }
        val (dot, nextDot) = listOf(first, last).map { it.findViewById<View>(R.id.imgDotPickup) }
        val line = (first.parent as View).findViewById<View>(R.id.vSeparator)
        // the first row's line runs down from its dot towards the next row's dot, a line, not a band across the row
        assertTrue(line.isShown && at(line)[1] >= at(dot)[1] + dot.height && at(line)[1] + line.height <= at(nextDot)[1])
        assertTrue("${line.width} of ${first.width}", line.width in 1..first.width / 20)
        assertEquals(at(dot)[0] + dot.width / 2f, at(line)[0] + line.width / 2f, 2f) // under the dot's centre
    }

    @Test fun aSupportMessageShowsAsUnreadOnHomeAndTheChatEntryOpensTheChat() {
        post(server.apiUrl() + "stub/obvalin/enable_chat", "app_secret_key" to "fleet-chat-key")
        val toHome = logIn()
        val first = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup().get()
        WalletViewModelTest.settleUntil { first.findViewById<View>(R.id.llHippoChat).visibility == View.VISIBLE }
        post(chat.apiUrl() + "/stub/chat/agent_message", "app_secret_key" to "fleet-chat-key",
            "user_unique_key" to HippoConfig.N().userUniqueKey, "message" to "Your customer is waiting")

        // the agent comes back to home, which starts the chat again and fetches the count
        val home = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup().get()
        val badge = home.findViewById<TextView>(R.id.tvHippoChatCount)
        WalletViewModelTest.settleUntil { badge.visibility == View.VISIBLE }
        assertEquals("1", badge.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        home.findViewById<View>(R.id.llHippoChat).performClick()
        assertEquals(FuguChatActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test fun homeAsksForLocationWithItsOwnCodeAndStartsLocationUpdatesOnceGranted() {
        val toHome = logIn()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION) // not granted yet
        val screen = Robolectric.buildActivity(HomeActivity::class.java, toHome).create()
        val asked = shadowOf(screen.get()).lastRequestedPermission // on creating, to start location updates (its resume asks again)
        val home = screen.start().postCreate(null).resume().visible().get()
        val updates = shadowOf(app.getSystemService(LocationManager::class.java))
        assertTrue(updates.locationUpdateListeners.isEmpty())
        // the agent grants what home asked for, and the answer comes back with the code it asked with
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertFalse("asked with code ${asked.requestCode}", updates.locationUpdateListeners.isEmpty())
    }
}
