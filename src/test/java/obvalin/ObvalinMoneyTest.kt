/*
 * Drives the SDK's home screen under Robolectric against a local route stub that is started once
 * for the class. The stub's URL goes into the "obvalin.base_url" property before any screen opens.
 * Each test seeds the stub through its "stub/obvalin/..." routes, logs the agent in through
 * HomeActivity and clicks a side menu entry. It then builds the activity that home started from
 * the intent Robolectric recorded. Screens load their data over the network, so each check waits
 * with settleUntil before it asserts. boundRow binds a list row outside its RecyclerView so that a
 * test can click any position.
 */
package obvalin

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import obvalin.activities.AgentIncentivesActivity
import obvalin.activities.AgentWalletActivity
import obvalin.activities.DynamicSideMenuWebView
import obvalin.activities.EditScheduleActivity
import obvalin.activities.HomeActivity
import obvalin.activities.ScheduleActivity
import obvalin.agent.sdk.R
import obvalin.appdata.Dependencies
import obvalin.model.FleetInfo
import obvalin.utility.DateUtils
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import stub.ObvalinRoutes
import wallet.WalletViewModelTest.Companion.settleUntil
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date

/**
 * The SDK home's side menu entries for money (wallet, incentives; the customer is rated after a
 * task in ObvalinTaxiTest) and the schedule and fleet links, set up as ObvalinMenuTest; the package list (one no
 * other test class has) gives the class a sandbox of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "obvalin", "com.daimajia"])
class ObvalinMoneyTest {
    companion object {
        /**
         * Every seed in this class is posted for this login id.
         */
        private const val AGENT = "agent@example.com" // the example host's login id
        private lateinit var server: ObvalinRoutes

        @BeforeClass @JvmStatic fun start() {
            // One stub serves every test of the class, and nothing in this class resets it between
            // tests, so seeded data such as the wallet entries stays for the tests that follow.
            server = ObvalinRoutes.start()
            // The SDK is pointed at the stub through this system property, so it must be set
            // before the first activity starts.
            System.setProperty("obvalin.base_url", server.apiUrl())
            // the fleet's own side menu link, set up before the agent's first login (the SDK keeps the login data)
            post("stub/obvalin/side_menu_link", "title" to "Fleet rules", "url" to "http://127.0.0.1/rules")
        }

        /**
         * Stops the stub after the last test of the class has run.
         */
        @AfterClass @JvmStatic fun stop() = server.stop()

        /**
         * Puts the stub's API URL in front of a relative path and hands the fields to the
         * package-level post; its string result is the response body, which the tests parse for
         * task ids.
         */
        private fun post(path: String, vararg fields: Pair<String, String>) = obvalin.post(server.apiUrl() + path, *fields)
    }

    /**
     * Runs before each test, ahead of any activity the test body builds.
     */
    @Before fun onDeviceRetrofit() = StartApp.retrofitAsOnDevice()

    @Test fun theWalletAndIncentivesShowTheServersFigures() {
        // The balance asserted below is 70.00, which is 100 from this type-2 entry less 30 from
        // the type-1 entry on the next line, so type 2 adds to the balance and type 1 takes from
        // it.
        post("stub/obvalin/wallet_transaction", "login_id" to AGENT, "transaction_type" to "2", "amount" to "100", "order_id" to "A1")
        post("stub/obvalin/wallet_transaction", "login_id" to AGENT, "transaction_type" to "1", "amount" to "30", "order_id" to "A2")
        // incentives: 15 on reaching 2 tasks, 3 a task after the first
        post("stub/obvalin/incentive_plan", "login_id" to AGENT, "targets" to "2:15,5:40", "per_task_from" to "1",
            "per_task_incentive" to "3", "currency" to "$")
        // Only the date part of the SDK's own current date-time is kept, so the tasks fall on the
        // day the SDK itself reads as today.
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        // Each response body carries the new task's id, which is read out below by a regex on
        // "taskId".
        val added = (1..2).map {
            post("stub/obvalin/add_task", "login_id" to AGENT, "date" to today, "customer_name" to "Customer $it",
                "address" to "$it Dock Road", "latitude" to "25.28", "longitude" to "51.52")
        }
        // Home is built before the status change because the access token for the fleet route is
        // read from it after login.
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        // Status 2 is posted for both tasks; with two tasks the plan pays 15 for the 2-task target
        // (5:40 is not reached) plus 3 for the one task after the first, which gives the $18
        // asserted below.
        for (task in added) post("fleet/change_job_status", "access_token" to Dependencies.getAccessToken(home),
            "job_id" to Regex("\"taskId\":(\\d+)").find(task)!!.groupValues[1], "job_status" to "2")

        home.findViewById<View>(R.id.tvAgentWallet).performClick()
        // The click only records an intent and does not start the screen, so the wallet is built
        // from home's next started intent.
        val wallet = Robolectric.buildActivity(AgentWalletActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val balance = wallet.findViewById<TextView>(R.id.tvWalletBalanceValue)
        // The balance arrives asynchronously, and waiting for the exact text keeps the assert from
        // reading the layout's first value.
        settleUntil { balance.text.toString() == "70.00" }
        assertEquals("70.00", balance.text.toString())
        // There is one list row for each seeded transaction.
        assertEquals(2, wallet.findViewById<RecyclerView>(R.id.rvTransactionList).adapter!!.itemCount)

        home.findViewById<View>(R.id.tvAgentIncentives).performClick()
        val incentives = Robolectric.buildActivity(AgentIncentivesActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val total = incentives.findViewById<TextView>(R.id.tvTotalIncentives)
        // Any text at all means the total has loaded; its value is checked on the next line.
        settleUntil { total.text.isNotEmpty() }
        assertEquals("$18", total.text.toString())
    }

    /**
     * Native graphics make Robolectric measure views and text as drawn, which the width and
     * line-count checks on the repeat dialog depend on.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun aSlotMadeUnavailableOnTheScheduleReachesTheServerAndTheFleetsLinkOpensInTheSideMenu() {
        // the operator lets the agent's role see and edit its schedule
        post("stub/obvalin/allow_schedules", "login_id" to AGENT)
        // The schedule permission is seeded before this login, so the schedules entry must be
        // visible on this home.
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        // The first dynamic entry is the fleet link posted in start().
        val link = home.findViewById<ViewGroup>(R.id.llDynamicMenuOptions).getChildAt(0)
        assertEquals("Fleet rules", link.findViewById<TextView>(R.id.tvLabel).text.toString())
        // The click goes to the view with the container's id found inside the entry, not to the
        // container itself.
        link.findViewById<View>(R.id.llDynamicMenuOptions).performClick()
        // Only the class of the started intent is checked; the web view itself is never built.
        assertEquals(DynamicSideMenuWebView::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tvSchedules).visibility)
        home.findViewById<View>(R.id.tvSchedules).performClick()
        val schedule = Robolectric.buildActivity(ScheduleActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val dates = schedule.findViewById<RecyclerView>(R.id.date_recycler_view)
        // The dates load asynchronously, and a non-empty adapter means the week has arrived.
        settleUntil { (dates.adapter?.itemCount ?: 0) > 0 }

        // today's column opens its day; the 09:00 slot (available) is tapped and saved
        boundRow(dates.adapter!!, 0).findViewById<View>(R.id.tvDate).performClick()
        // The first date column's click is recorded on the schedule screen, and the day editor is
        // built from that intent.
        val edit = Robolectric.buildActivity(EditScheduleActivity::class.java, shadowOf(schedule).nextStartedActivity).setup().get()
        // the repeat dialog (text measured as drawn): its seven days side by side, each a seventh of
        // its width with its day and date on one line each, each picked by a tap at its centre; then
        // closed by its close
        edit.findViewById<View>(R.id.rlRepeat).tap()
        // The dialog that the tap on the repeat row opened.
        val repeat = ShadowDialog.getLatestDialog()
        val days = listOf(R.id.vDay1, R.id.vDay2, R.id.vDay3, R.id.vDay4, R.id.vDay5, R.id.vDay6, R.id.vDay7).map { repeat.findViewById<View>(it) }
        for (day in days) {
            // Each day's view must be within 1 px of a seventh of the width of its parent's
            // parent.
            assertEquals((day.parent.parent as View).width / 7f, day.width.toFloat(), 1f)
            assertEquals(1, day.findViewById<TextView>(R.id.tvDay).lineCount)
            assertEquals(1, day.findViewById<TextView>(R.id.tvDate).lineCount)
            day.tap()
            // A tag of 1 marks a picked day.
            assertEquals(1, day.tag)
        }
        // Tomorrow's short weekday name in the default locale, where 86,400,000 ms is one day;
        // once every day is picked, the summary text must name it.
        val tomorrow = SimpleDateFormat("EEE").format(Date(System.currentTimeMillis() + 86_400_000))
        assertTrue(repeat.findViewById<TextView>(R.id.tvDays).text.contains(tomorrow))
        repeat.findViewById<View>(R.id.llClose).tap()
        assertFalse(repeat.isShowing)
        // Row 36 is the slot the comment above calls 09:00; boundRow binds it detached, and the
        // click makes it unavailable.
        boundRow(edit.findViewById<RecyclerView>(R.id.availability_recycler_view).adapter!!, 36).findViewById<View>(R.id.rlChild).performClick()
        edit.findViewById<View>(R.id.btnSave).performClick()
        val today = LocalDate.now().toString()
        // The server keeps one value per slot for the ISO date; 0 at index 36 and 1 at index 37
        // show that only the tapped slot went from available to unavailable.
        settleUntil { server.slots(AGENT, today)[36] == 0 }
        assertEquals(0, server.slots(AGENT, today)[36])
        assertEquals(1, server.slots(AGENT, today)[37])
    }

    @Test fun theScheduleShowsTheWeeksSevenDaysForAFleetWithADefaultTaskType() {
        // Only the side effect of logging in is needed; its intent goes unused because the
        // schedule screen is started here directly.
        logIn()
        // A fleet with only defaultTaskType 1 set, passed with its class name as the extra key.
        val fleet = Gson().fromJson("""{"defaultTaskType":1}""", FleetInfo::class.java)
        val intent = Intent(ApplicationProvider.getApplicationContext(), ScheduleActivity::class.java).putExtra(FleetInfo::class.java.name, fleet)
        val schedule = Robolectric.buildActivity(ScheduleActivity::class.java, intent).setup().get()
        val dates = schedule.findViewById<RecyclerView>(R.id.date_recycler_view)
        settleUntil { (dates.adapter?.itemCount ?: 0) > 0 }
        // Seven date columns and a seven-span grid, one for each day of the week.
        assertEquals(7, dates.adapter!!.itemCount)
        assertEquals(7, (schedule.findViewById<RecyclerView>(R.id.availability_recycler_view).layoutManager as GridLayoutManager).spanCount)
    }
}

/** The row a list shows at a position, as its adapter binds it. */
@Suppress("UNCHECKED_CAST")
fun boundRow(list: RecyclerView.Adapter<*>, position: Int): View {
    // The cast lets the adapter's typed createViewHolder and bindViewHolder be called with a plain
    // ViewHolder.
    val adapter = list as RecyclerView.Adapter<RecyclerView.ViewHolder>
    // The fresh FrameLayout serves only as the parent to inflate against; the row is never
    // attached to the list, so any position can be bound, even one off screen.
    val holder = adapter.createViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    return holder.itemView
}
