package obvalin

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import obvalin.activities.HomeActivity
import obvalin.sdk.example.ObvalinExampleActivity
import obvalin.utility.DateUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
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
import stub.ObvalinRoutes
import wallet.WalletViewModelTest
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class ObvalinHomeTest {
    private lateinit var server: ObvalinRoutes

    @Before fun start() {
        StartApp.retrofitAsOnDevice()
        server = ObvalinRoutes.start()
        System.setProperty("obvalin.base_url", server.apiUrl())
    }

    @After fun stop() = server.stop()

    @Test fun theHostsSessionLogsInAndHomeListsTheDaysTask() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val form = FormBody.Builder().add("login_id", "agent@example.com").add("date", today)
            .add("customer_name", "Mary Major").add("address", "12 Harbour Road")
            .add("latitude", "25.28").add("longitude", "51.52").build()
        OkHttpClient().newCall(Request.Builder().url(server.apiUrl() + "stub/obvalin/add_task").post(form).build()).execute().close()
        val app = ApplicationProvider.getApplicationContext<Application>()
        StartApp.grantPermissions(app)

        Robolectric.buildActivity(ObvalinExampleActivity::class.java).setup()
        var next: android.content.Intent? = null
        WalletViewModelTest.settleUntil { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        // Home drops fetches less than a second after the last (elapsed time since boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        WalletViewModelTest.settleUntil { "Mary Major, 12 Harbour Road" in StartApp.screenTexts() }

        assertTrue(StartApp.screenTexts().toString(), "Mary Major, 12 Harbour Road" in StartApp.screenTexts())
    }
}
