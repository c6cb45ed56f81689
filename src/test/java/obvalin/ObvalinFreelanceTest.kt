/*
 * Tests of the available-tasks screen and of both month calendars, run against the shared stub
 * server. Each test first seeds jobs through the server's stub endpoints. It then logs in and
 * builds HomeActivity. For the available-tasks screen, it builds FreeLancerTaskActivity by hand
 * from the intent Home recorded for a result, because Robolectric records started activities
 * rather than launching them. Waits mix settleUntil, which polls for network answers, with
 * one-second main-looper idles that let layout run and keep taps far enough apart to register.
 * Calendar cells are found by arithmetic on a day's slot in a grid whose first column is Sunday.
 */
package obvalin

import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import obvalin.activities.FreeLancerTaskActivity
import obvalin.activities.HomeActivity
import obvalin.agent.sdk.R
import obvalin.appdata.Dependencies
import obvalin.utility.DateUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import wallet.WalletViewModelTest.Companion.settleUntil
import java.time.Duration
import java.time.LocalDate

/**
 * An open job on the side menu's available-tasks screen, and the month calendars (Home's and that
 * screen's), in a sandbox of its own as
 * ObvalinNewTaskTest ("sandbox.b4freelance" names no class).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "obvalin", "sandbox.b4freelance"])
class ObvalinFreelanceTest {
    private val server = ObvalinSession.server

    @Before fun onDeviceRetrofit() = StartApp.retrofitAsOnDevice()

    @Test fun anOpenJobShowsAmongTheAvailableTasksAndAcceptingItMakesItTheAgents() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val offered = post(server.apiUrl() + "stub/obvalin/offer_task", "freelance" to "1", "date" to today,
            "customer_name" to "Olga Open", "address" to "9 Dock Road", "latitude" to "25.27", "longitude" to "51.51")
        // The stub answers with JSON whose data.taskId is the new job's id; server.taskStatus
        // reads that job's status back later.
        val taskId = JSONObject(offered).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()

        home.findViewById<View>(R.id.llAvailable).performClick()
        // Robolectric only records the start, so the screen must be built from this intent;
        // asserting the component first fails early if the tap opened something else.
        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals(FreeLancerTaskActivity::class.java.name, opened.intent.component!!.className)
        val available = Robolectric.buildActivity(FreeLancerTaskActivity::class.java, opened.intent).setup().get()
        val list = available.findViewById<RecyclerView>(R.id.rvAvailable)
        // Polls until the fetched list holds exactly this job; the other test offers its jobs on
        // tomorrow's date so they never land on today's list.
        settleUntil { list.adapter?.itemCount == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // lays the list out

        list.getChildAt(0).findViewById<View>(R.id.llAcceptPickUp).performClick()
        // taskStatus stays null until the accept request reaches the server, so this wait comes
        // before reading the value; "7" is the status the test expects an accepted job to have.
        settleUntil { server.taskStatus(taskId) != null }
        assertEquals("7", server.taskStatus(taskId))
    }

    @Test fun declineUnderTheDistanceSortTakesTheDeclinedJobOffTheList() {
        // a day of its own, so the jobs left open don't join the other test's list
        val day = LocalDate.parse(DateUtils.getInstance().getCurrentDateTime().split(" ")[0]).plusDays(1).toString()
        // One job far from the other's coordinates and one near them, so a distance sort has an
        // order to check.
        for (job in listOf(arrayOf("Fay Far", "1 Far Road", "-60", "-120"), arrayOf("Ned Near", "2 Near Road", "25.27", "51.51"))) {
            post(server.apiUrl() + "stub/obvalin/offer_task", "freelance" to "1", "date" to day,
                "customer_name" to job[0], "address" to job[1], "latitude" to job[2], "longitude" to job[3])
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        home.findViewById<View>(R.id.llAvailable).performClick()
        // selected_date points the screen at tomorrow, the day these two jobs were offered on.
        val opened = shadowOf(home).nextStartedActivityForResult.intent.putExtra("selected_date", day)
        val available = Robolectric.buildActivity(FreeLancerTaskActivity::class.java, opened).setup().get()
        val list = available.findViewById<RecyclerView>(R.id.rvAvailable)
        settleUntil { list.adapter?.itemCount == 2 }
        // Opens the filter, picks the distance sort and applies it; each tap waits a second first,
        // as taps closer than 900 ms apart are dropped.
        for (id in listOf(R.id.llFilterIcon, R.id.rlSortingDistance, R.id.btnApplyFilter)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            available.findViewById<View>(id).performClick()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After the distance sort the near job must be the first row, so the decline on the next
        // line hits it.
        assertNotNull(list.getChildAt(0).find("Ned Near, 2 Near Road"))

        list.getChildAt(0).findViewById<View>(R.id.llDeclinePickUp).performClick()
        // The adapter shrinking to one row shows the decline took the job off; the idle then lays
        // out the rows that the checks below search.
        settleUntil { list.adapter?.itemCount == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(list.find("Ned Near, 2 Near Road"))
        assertNotNull(list.find("Fay Far, 1 Far Road"))
    }

    @Test fun homesCalendarDotsTheTasksDayAndTheFreelanceCalendarDisablesTheDaysOutsideTheMonth() {
        val today = LocalDate.parse(DateUtils.getInstance().getCurrentDateTime().split(" ")[0])
        post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today.toString(),
            "customer_name" to "Dot Day", "address" to "4 Dock Road", "latitude" to "25.27", "longitude" to "51.51")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        home.findViewById<View>(R.id.llDate).performClick()
        // the grid starts on the Sunday on or before the 1st
        val grid = home.findViewById<GridView>(R.id.gvCalendar)
        // Maps a date to its cell: DayOfWeek runs Monday 1 to Sunday 7, so % 7 gives the 1st's
        // column counted from Sunday (Sunday 0). Adding dayOfMonth − 1 moves to the day. Example:
        // a month whose 1st is a Wednesday gives 3 % 7 = 3, so the 10th sits at 3 + 9 = 12.
        val cell = { grid.getChildAt(today.withDayOfMonth(1).dayOfWeek.value % 7 + today.dayOfMonth - 1) }
        // The dot is drawn only once the month's tasks are fetched, so the test polls for it
        // before asserting.
        settleUntil { cell()?.findViewById<ImageView>(R.id.imgDotPickup)?.drawable != null }
        assertNotNull(cell()?.findViewById<ImageView>(R.id.imgDotPickup)?.drawable)

        home.findViewById<View>(R.id.llAvailable).performClick()
        val available = Robolectric.buildActivity(FreeLancerTaskActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        available.findViewById<View>(R.id.llDate).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // With the formula above, the highest cell a day of the month can take is 6 + 31 − 1 = 36,
        // so index 41 always falls after the month's end.
        assertFalse(available.findViewById<GridView>(R.id.gvCalendar).getChildAt(41).isEnabled) // a day of the next month
    }

    @Test fun aDayPickedOnHomesCalendarShowsItsPendingCount() {
        val today = LocalDate.parse(DateUtils.getInstance().getCurrentDateTime().split(" ")[0])
        // Yields two distinct days among the 1st to the 3rd other than today. If today is the 2nd,
        // these are the 1st and the 3rd; if today is after the 3rd, they are the 1st and the 2nd.
        val (oneDone, bothOpen) = (1..3).map(today::withDayOfMonth).filter { it != today }
        // Two tasks go on each of the two days. Completing added[0] below leaves oneDone with one
        // pending task and bothOpen with two.
        val added = listOf(oneDone, oneDone, bothOpen, bothOpen).mapIndexed { i, day -> JSONObject(post(server.apiUrl() + "stub/obvalin/add_task",
            "login_id" to "agent@example.com", "date" to "$day", "customer_name" to "Count $i", "address" to "$i Quay Road",
            "latitude" to "25.27", "longitude" to "51.51")).getJSONObject("data").getLong("taskId") }
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        // The access token exists only after login, so this status change has to follow building
        // Home.
        post(server.apiUrl() + "fleet/change_job_status", "access_token" to Dependencies.getAccessToken(home), "job_id" to "${added[0]}", "job_status" to "2")
        home.findViewById<View>(R.id.tvTutorialSkip).takeIf { it.isShown }?.tap() // the first login's tutorial, if this is it
        home.findViewById<View>(R.id.llDate).performClick()
        val grid = home.findViewById<GridView>(R.id.gvCalendar)
        val cell = { day: LocalDate -> grid.getChildAt(day.withDayOfMonth(1).dayOfWeek.value % 7 + day.dayOfMonth - 1) }
        // Waits until the month's tasks are drawn before tapping, since a tap earlier would read
        // counts from an empty month.
        settleUntil { cell(oneDone)?.findViewById<ImageView>(R.id.imgDotPickup)?.drawable != null }
        for ((day, pending) in listOf(oneDone to "1", bothOpen to "2")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps closer than 900 ms apart are dropped
            cell(day).tap()
            assertEquals(pending, home.findViewById<TextView>(R.id.tvPendingTasksValue).text.toString())
        }
    }
}
