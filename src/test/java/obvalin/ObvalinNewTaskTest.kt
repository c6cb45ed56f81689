package obvalin

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import obvalin.activities.HomeActivity
import obvalin.activities.NewTaskActivity
import obvalin.agent.sdk.R
import obvalin.appdata.AppManager
import obvalin.appdata.Dependencies
import obvalin.database.RealmOperations
import obvalin.model.NewTaskData
import obvalin.utility.DateUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/**
 * A task the dispatcher offers to the agent, answered from the SDK's new-task screen.
 * "sandbox.b4offer" names no class: it gives the class a sandbox of its own (the SDK keeps its
 * session in statics); Robolectric drops sub-packages of a listed package from the key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "obvalin", "sandbox.b4offer"])
class ObvalinNewTaskTest {
    private val server = ObvalinSession.server

    @Before fun onDeviceRetrofit() = StartApp.retrofitAsOnDevice()

    @Test fun anOfferedTaskOpensFromHomesNewTaskButtonAndAcceptingItPutsItAmongTheDaysTasks() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val offered = post(server.apiUrl() + "stub/obvalin/offer_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Ann Offer", "address" to "4 Bay Road", "latitude" to "25.27", "longitude" to "51.51")
        val taskId = JSONObject(offered).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val newOrder = home.findViewById<Button>(R.id.btnNewOrder)
        settleUntil { newOrder.visibility == View.VISIBLE }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps closer than 900 ms apart are dropped
        newOrder.performClick()
        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals(NewTaskActivity::class.java.name, opened.intent.component!!.className)
        val offers = Robolectric.buildActivity(NewTaskActivity::class.java, opened.intent).setup().get()
        settleUntil { "Ann Offer, 4 Bay Road" in StartApp.screenTexts() }
        val list = offers.findViewById<RecyclerView>(R.id.rvNewTasks)
        assertEquals(1, list.adapter!!.itemCount)

        list.getChildAt(0).findViewById<View>(R.id.llAccept).performClick()
        settleUntil { server.taskStatus(taskId) != null }
        assertEquals("7", server.taskStatus(taskId))
        offers.findViewById<View>(R.id.llClose).tap() // the close, by a tap at its centre
        assertTrue(offers.isFinishing)
    }

    @Test fun linkedOffersAreJoinedByANarrowLineUnderTheFirstOffersDot() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val ids = listOf("Nick First", "Liz Last").map {
            JSONObject(post(server.apiUrl() + "stub/obvalin/offer_task", "login_id" to "agent@example.com", "date" to today, "customer_name" to it,
                "address" to "3 Quay Street", "latitude" to "25.28", "longitude" to "51.52")).getJSONObject("data").getLong("taskId")
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val newOrder = home.findViewById<Button>(R.id.btnNewOrder)
        settleUntil { newOrder.visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val offered = AppManager.getInstance().newTaskData.tasks.flatten()
        newOrder.performClick() // which drops the stored offers
        // the stub offers each task as a group of its own; a linked pair, stored as a push brings it, is one group
        AppManager.getInstance().newTaskData = NewTaskData().apply { tasks = mutableListOf(offered) }
        val offers = Robolectric.buildActivity(NewTaskActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        settleUntil { "Liz Last, 3 Quay Street" in StartApp.screenTexts() }
        // declined, so the offers screen of the next test shows its own offer alone
        for (id in ids) post(server.apiUrl() + "change_job_status", "access_token" to Dependencies.getAccessToken(home), "job_id" to "$id", "job_status" to "8")
        val list = offers.findViewById<RecyclerView>(R.id.rvNewTasks)
        val first = list.findContainingItemView(list.find("Nick First, 3 Quay Street")!!)!!
        val (dot, line) = listOf(R.id.imgDotPickup, R.id.vSeparator).map { first.findViewById<View>(it) }
        val x = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }[0] + view.width / 2f }
        assertTrue(line.isShown)
        assertTrue("${line.width} of ${first.width}", line.width in 1..first.width / 20) // a line, not a band across the row
        assertEquals(x(dot), x(line), 2f) // under the dot's centre
    }

    @Test fun anOfferAcceptedWhileTheDeviceHoldsATaskToSyncStillReachesTheServer() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val taskId = JSONObject(post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Ivo Pier", "address" to "9 Mole Road", "latitude" to "25.28", "longitude" to "51.52")).getJSONObject("data").getLong("taskId")
        val offerId = JSONObject(post(server.apiUrl() + "stub/obvalin/offer_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Ada Offer", "address" to "6 Pearl Way", "latitude" to "25.27", "longitude" to "51.51")).getJSONObject("data").getLong("taskId")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        // caching on, as a fleet's login that allows it sets it; the day's task, as home's fetch keeps it
        // on the device, stands there as not yet synced
        AppManager.getInstance().setCachingEnabled(home, true)
        RealmOperations.saveTaskPending(home, StartApp.await { RealmOperations.getTaskById(home, "$taskId") })
        val newOrder = home.findViewById<Button>(R.id.btnNewOrder)
        settleUntil { newOrder.visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        newOrder.performClick()
        val offers = Robolectric.buildActivity(NewTaskActivity::class.java, home.opened().intent).setup().get()
        settleUntil { "Ada Offer, 6 Pearl Way" in StartApp.screenTexts() }

        offers.findViewById<RecyclerView>(R.id.rvNewTasks).getChildAt(0).findViewById<View>(R.id.llAccept).performClick()
        settleUntil { server.taskStatus(offerId) != null && !RealmOperations.hasPendingTasks(home) }
        assertEquals("7", server.taskStatus(offerId))
    }
}
