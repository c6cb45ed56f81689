package obvalin

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import obvalin.activities.HomeActivity
import obvalin.activities.NewTaskActivity
import obvalin.agent.sdk.R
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
 * B4: a task the dispatcher offers to the agent, answered from the SDK's new-task screen.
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
}
