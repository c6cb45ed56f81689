package obvalin

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import obvalin.activities.CreateTaskActivity
import obvalin.activities.HomeActivity
import obvalin.activities.SearchTemplateActivity
import obvalin.agent.sdk.R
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
 * B4: a task the agent creates from the side menu, its template picked by search, in a sandbox of
 * its own as ObvalinNewTaskTest ("sandbox.b4create" names no class).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "obvalin", "sandbox.b4create"])
class ObvalinCreateTaskTest {
    @Before fun onDeviceRetrofit() = StartApp.retrofitAsOnDevice()

    @Test fun aTaskCreatedFromTheSideMenuJoinsTheDaysTasksOnHome() {
        post(ObvalinSession.server.apiUrl() + "stub/obvalin/add_template", "template_name" to "Parcel")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        tapAfterASecond(home.findViewById(R.id.btnCreateTaskSideMenu))
        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals(CreateTaskActivity::class.java.name, opened.intent.component!!.className)
        val create = Robolectric.buildActivity(CreateTaskActivity::class.java, opened.intent).setup().get()

        tapAfterASecond(create.findViewById(R.id.btnPickup))
        create.findViewById<EditText>(R.id.metUserName).setText("Cara Create")
        create.findViewById<EditText>(R.id.metAddress).setText("8 Pier Lane")
        settleUntil { create.findViewById<View>(R.id.relTemplateParent).isEnabled } // the fleet's templates have come
        tapAfterASecond(create.findViewById(R.id.et_template))
        val searched = shadowOf(create).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchTemplateActivity::class.java, searched.intent).setup().get()
        tapAfterASecond(search.findViewById<RecyclerView>(R.id.rvTemplate).getChildAt(0).findViewById(R.id.rlParent))
        shadowOf(create).receiveResult(searched.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        assertEquals("Parcel", create.findViewById<EditText>(R.id.et_template).text.toString())
        tapAfterASecond(create.findViewById(R.id.btnSaveDetails))
        tapAfterASecond(create.findViewById(R.id.btnCreateOrder))
        settleUntil { create.isFinishing }

        shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(create).resultIntent)
        settleUntil { "Cara Create, 8 Pier Lane" in StartApp.screenTexts() }
        assertTrue(StartApp.screenTexts().toString(), "Cara Create, 8 Pier Lane" in StartApp.screenTexts())
    }

    /** Taps closer than 900 ms apart are dropped. */
    private fun tapAfterASecond(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }
}
