/*
 * Tests of Home's features beyond the task list, against the shared stub server. Pushes enter
 * through AppManager.handleNotification, either with no context (Home open) or with the
 * application context. In the second case Home is paused and stopped first, and the test reads the
 * system notifications that were posted. Screens that Home starts are checked through the intents
 * Robolectric records, and are built from those intents when a test needs them. The account's
 * state on the server is shared between tests. For that reason, the tests that change duty or
 * tasks read the stub's state back rather than assume a clean start.
 */
package obvalin

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import obvalin.activities.HomeActivity
import obvalin.activities.NotificationsActivity
import obvalin.adapter.TasksAsListAdapter
import obvalin.agent.sdk.R
import obvalin.appdata.AppManager
import obvalin.appdata.Dependencies
import obvalin.model.AppNotification
import obvalin.model.Task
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
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import wallet.WalletViewModelTest.Companion.settleUntil
import java.time.Duration

/**
 * Home beyond the day's list: pushes for the agent (shown, listed, posted while no SDK screen is
 * up), the day's history and travel summary, the tutorial, the support entry.
 * "com.facebook.shimmer" (home's loading shimmer, instrumented to no effect) gives the class a
 * sandbox of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "obvalin", "com.facebook.shimmer"])
class ObvalinHomeFeaturesTest {
    private val server = ObvalinSession.server

    @Before fun onDeviceRetrofit() = StartApp.retrofitAsOnDevice()

    @Test fun aPushForAnAssignedTaskReloadsHomesDay() {
        val intent = logIn()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Zeroing the stored time lets the next wait see Home's first fetch stamp it. A refresh
        // asked for before that fetch finishes would be dropped.
        Dependencies.setLastTimeInMillis(app, 0)
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        settleUntil { Dependencies.getLastTimeInMillis(app) != 0L } // home drops a refresh while its first fetch runs
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        // The task is added only after Home's first fetch, so it can appear on Home only through
        // the reload the push triggers.
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to AGENT, "date" to today,
            "customer_name" to "Omar Reyes", "address" to "7 Dock Lane", "latitude" to "25.27", "longitude" to "51.51")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // home drops fetches closer than a second apart

        // the host's messaging service hands the SDK's push to its AppManager
        AppManager.getInstance().handleNotification(AppNotification().apply {
            // A flag-2 push carrying the new task's id, the kind the test expects to reload Home's
            // day.
            setFlag("2")
            setJobId(JSONObject(added).getJSONObject("data").getInt("taskId"))
            setMessage("A task was assigned to you")
        })
        shadowOf(Looper.getMainLooper()).idle()
        // The first idle delivers the push's broadcast; the one-second idle reaches the delayed
        // refresh that follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // home refreshes a second after the push's broadcast
        settleUntil { "Omar Reyes, 7 Dock Lane" in StartApp.screenTexts() }
        // the push shows as a banner over home, and home lists the new task
        assertTrue(StartApp.screenTexts().toString(), "A task was assigned to you" in StartApp.screenTexts())
        assertTrue(StartApp.screenTexts().toString(), "Omar Reyes, 7 Dock Lane" in StartApp.screenTexts())
        // and its close takes a tap at its centre
        val banner = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.llCloseNotification) != null }
        banner.findViewById<View>(R.id.llCloseNotification).tap()
        assertFalse(banner.isShowing)
    }

    @Test fun aPushThatPutsTheAgentOnDutyTurnsHomesSwitchOn() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val header = home.findViewById<SwitchCompat>(R.id.vFleetStatus)
        val label = home.findViewById<TextView>(R.id.tvOnlineStatus)
        // The agent starts this test off duty. Other tests turn duty off at their end, and the
        // stub is shared.
        assertFalse(header.isChecked)

        AppManager.getInstance().handleNotification(AppNotification().apply {
            setFlag("7")
            setAvailable("1")
            setMessage("The dispatcher put you on duty")
        })
        shadowOf(Looper.getMainLooper()).idle()
        // the header's switch stays, checked, beside "On duty"
        assertTrue(header.isShown && header.isChecked)
        // The header switch must sit in the same parent as the label, so the push that checks it
        // has not moved it out of the header.
        assertEquals(label.parent, header.parent)
        assertEquals(home.getString(R.string.on_duty), label.text.toString())
        header.performClick() // and takes the agent off duty
        // isOnlineStatus flips only when the server's answer arrives, so the wait must come before
        // reading availability.
        settleUntil { !AppManager.getInstance().isOnlineStatus(home) } // once the server's answer is in
        assertEquals(0, server.availability(AGENT))

        // The push that takes the agent off duty should show the off-duty prompt's switch beside
        // the header's.
        AppManager.getInstance().handleNotification(AppNotification().apply { setFlag("7"); setAvailable("0") })
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = home.findViewById<SwitchCompat>(R.id.switchFleetStatus)
        assertTrue(header.isShown && prompt.isShown)
        prompt.performClick()
        settleUntil { AppManager.getInstance().isOnlineStatus(home) }
        assertEquals(1, server.availability(AGENT))
    }

    /**
     * Each push's dialog text is checked right after its own idle, so the second dialog cannot be
     * mistaken for the first.
     */
    @Test fun twoPushesWhileHomeIsOpenShowTheirDialogsAndAreListedUnderHomesBadge() {
        val login = logIn()
        Robolectric.buildActivity(HomeActivity::class.java, login).setup()
        for (name in listOf("Ivy Stone", "Joe Marsh")) {
            AppManager.getInstance().handleNotification(updated(name))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(StartApp.screenTexts().toString(), "$name's task was updated" in StartApp.screenTexts())
        }
        // a Home opened again before the list is seen counts both, and the list shows both
        val badge = Robolectric.buildActivity(HomeActivity::class.java, login).setup().get().findViewById<TextView>(R.id.tvNotificationsCount)
        // If the badge is hidden, takeIf gives null and toString yields "null", so a hidden badge
        // fails here rather than passing on stale text.
        assertEquals("2", badge.takeIf { it.visibility == View.VISIBLE }?.text.toString())
        // Built with no intent, as the list reads the stored pushes rather than anything passed to
        // it.
        Robolectric.buildActivity(NotificationsActivity::class.java).setup()
        assertTrue(StartApp.screenTexts().toString(), listOf("Ivy Stone, 1 Pier Road", "Joe Marsh, 1 Pier Road").all { it in StartApp.screenTexts() })
    }

    @Test fun offersPushedWithNoSdkScreenUpArePostedAndTheirAcceptAndDeclineReachTheServer() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val offers = listOf("Kim Hale", "Lou Park").map { name ->
            JSONObject(post(server.apiUrl() + "stub/obvalin/offer_task", "login_id" to AGENT, "date" to today, "customer_name" to name,
                "address" to "6 Bay Road", "latitude" to "25.27", "longitude" to "51.51")).getJSONObject("data").getInt("taskId")
        }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Pausing and stopping leaves no SDK screen in front, so the pushes below have to be
        // posted as system notifications.
        Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().pause().stop() // the agent left the SDK
        // the host's messaging service hands each push on with its own context
        offers.forEach { id -> AppManager.getInstance().handleNotification(app, AppNotification().apply { setFlag("1"); setAcceptButton("1"); setJobId(id) }) }
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Each notification is looked up by its task id, and each action title is mapped to its
        // PendingIntent. The assert below checks that titles and order are Accept then Decline.
        val actions = offers.map { id -> posted.getNotification(id).actions.associate { it.title.toString() to it.actionIntent } }
        assertEquals(listOf("Accept", "Decline"), actions[0].keys.toList())

        // Sending the PendingIntents stands in for the taps: the first offer is accepted, the
        // second declined.
        actions[0].getValue("Accept").send()
        actions[1].getValue("Decline").send()
        // Both statuses stay null until each request reaches the server.
        settleUntil { offers.all { server.taskStatus(it.toLong()) != null } }
        assertEquals(listOf("7", "8"), offers.map { server.taskStatus(it.toLong()) }) // accepted, declined
        // answered, the offers are no longer pending: the SDK's next screen offers neither again
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // A fresh Home that starts no activity shows neither offer is put to the agent again.
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }

    @Test fun aPushWithNoSdkScreenUpShowsInTheHomeItsTapOpensAndIsListed() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().pause().stop()
        AppManager.getInstance().handleNotification(app, updated("Mia Cole"))
        // single() also asserts that exactly one notification was posted. Its content intent is
        // the one the tap would fire.
        val tap = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent

        // savedIntent is the intent inside the PendingIntent, so Home is built as the tap would
        // open it.
        Robolectric.buildActivity(HomeActivity::class.java, shadowOf(tap).savedIntent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(StartApp.screenTexts().toString(), "Mia Cole's task was updated" in StartApp.screenTexts())
        Robolectric.buildActivity(NotificationsActivity::class.java).setup()
        assertTrue(StartApp.screenTexts().toString(), "Mia Cole, 1 Pier Road" in StartApp.screenTexts())
    }

    @Test fun aDutyPushIsNotCountedUnderHomesBadgeWhereATaskPushIs() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val login = logIn()
        Robolectric.buildActivity(HomeActivity::class.java, login).setup()
        // the host hands on a duty-status push and a task's
        AppManager.getInstance().handleNotification(app, AppNotification().apply { setFlag("7"); setAvailable("0") })
        AppManager.getInstance().handleNotification(app, updated("Noa Reed"))
        shadowOf(Looper.getMainLooper()).idle()
        val badge = Robolectric.buildActivity(HomeActivity::class.java, login).setup().get().findViewById<TextView>(R.id.tvNotificationsCount)
        // Two pushes were handed on, the duty one and the task one, and the badge must read 1.
        assertEquals("1", badge.takeIf { it.visibility == View.VISIBLE }?.text.toString())
    }

    @Test fun historyFiltersTheDaysFinishedTasksByStatus() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val ids = listOf("Ann Dale" to "2", "Ben Ford" to "3").map { (name, status) ->
            val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to AGENT, "date" to today,
                "customer_name" to name, "address" to "1 Mill Road", "latitude" to "25.26", "longitude" to "51.50")
            // Pairs each new task's id with the status the next step sets on it.
            JSONObject(added).getJSONObject("data").getLong("taskId") to status
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        ids.forEach { (id, status) ->
            post(server.apiUrl() + "fleet/change_job_status", "access_token" to Dependencies.getAccessToken(home),
                "job_id" to id.toString(), "job_status" to status)
        }
        // Waits for the day's list before opening history; the one-second idle keeps the next tap
        // from being dropped as too close.
        settleUntil { home.listed().isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        home.findViewById<View>(R.id.fab2).performClick() // the floating menu's history entry
        // History is another HomeActivity, started for a result with its own intent.
        val history = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        settleUntil { history.listed().any { it.deliveryName == "Ben Ford" } }
        history.findViewById<View>(R.id.llFilterIcon).performClick()
        history.findViewById<View>(R.id.rlFilterSuccessful).performClick()
        history.findViewById<View>(R.id.btnApplyFilter).performClick()
        // Polls until the filtered list holds only status "2"; the assert after checks that the
        // list is not empty and that Ann Dale's task stays in it.
        settleUntil { history.listed().none { it.statusCode != "2" } }
        assertEquals(listOf("2"), history.listed().map { it.statusCode }.distinct())
        assertTrue(history.listed().any { it.deliveryName == "Ann Dale" })
    }

    @Test fun theTravelSummaryFetchesTheDaysPath() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val label = home.findViewById<TextView>(R.id.tvDistanceLabel)

        home.findViewById<View>(R.id.btnTravelSummary).performClick()
        // the server's summary is in kilometres (the label reads miles until it answers)
        settleUntil { label.text.toString() == home.getString(R.string.km_covered_text) }
        assertEquals(home.getString(R.string.km_covered_text), label.text.toString())
    }

    @Test fun theTutorialStepsThroughToItsEnd() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val tutorial = home.findViewById<View>(R.id.rlTutorialsParent)
        val next = home.findViewById<TextView>(R.id.tvTutorialsNext)

        home.findViewById<View>(R.id.tvTutorialSideMenu).performClick() // the side menu's tutorial entry
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, tutorial.visibility)

        // Four Next taps reach the last step, whose button reads done; a fifth tap closes the
        // tutorial.
        repeat(4) { next.performClick() }
        assertEquals(home.getString(R.string.done_text), next.text.toString())
        next.performClick()
        assertEquals(View.GONE, tutorial.visibility)
    }

    @Test fun aTapOnTheSheetsHandleSlidesTheListDownToTheMap() {
        val intent = logIn()
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to AGENT, "date" to today,
            "customer_name" to "Lena Park", "address" to "3 Quay Road", "latitude" to "25.27", "longitude" to "51.51")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        settleUntil { home.listed().isNotEmpty() } // the day's list is in, and has opened the sheet
        home.findViewById<View>(R.id.tvTutorialSkip).takeIf { it.isShown }?.tap() // the first login's tutorial, if this is it
        // Home's own refreshes after its start (a second after a broadcast, on resume) run and answer now, not after the tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // StartApp.settle gives the refresh requests released by the idle time to answer, so none
        // of them moves the sheet after the tap.
        StartApp.settle(500)
        val sheet = BottomSheetBehavior.from(home.findViewById<View>(R.id.frameBottomSheet))
        // The sheet must start expanded, or a collapsed state after the tap would prove nothing.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)

        home.findViewById<View>(R.id.rlSlide).tap() // (the clock stands still, so no refresh of Home's comes between)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
    }

    @Test fun theSupportEntryWritesToTheFleetsSupportAddress() {
        post(server.apiUrl() + "stub/obvalin/support_email", "email" to "help@fleet.example")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        home.findViewById<View>(R.id.tvSupport).performClick()
        // Polls the recorded starts until a chooser shows up, skipping any other activity started
        // first.
        val chooser = StartApp.await { generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER } }!!
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The mailto URI percent-encodes the address, so '@' appears as %40; the trailing '?'
        // shows more fields follow.
        assertTrue(mail.dataString, mail.dataString!!.startsWith("mailto:help%40fleet.example?"))
    }

    /** A push that a task of [name]'s was updated. */
    private fun updated(name: String) = AppNotification().apply {
        setFlag("2"); setCustomerName(name); setEndAddress("1 Pier Road"); setMessage("$name's task was updated")
    }

    /**
     * Gives an empty list while the adapter is unset or is not a TasksAsListAdapter, so polls on
     * it can start before the first fetch.
     */
    private fun Activity.listed(): List<Task> =
        (findViewById<RecyclerView>(R.id.recyclerview).adapter as? TasksAsListAdapter)?.tasks.orEmpty()

    private companion object {
        // Used as login_id when tasks and offers are seeded, and as the key for reading the
        // agent's availability back from the stub.
        const val AGENT = "agent@example.com"
    }
}
