package app.ride5

import android.app.Application
import android.location.Location
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.driver.util.AvailabilityManager
import app.driver.util.DriverUtils
import app.driver.util.SessionStore
import app.earnings.LocationHolder
import com.example.myapplication.RydeApplication
import com.example.myapplication.db.MeteringDatabase
import com.example.myapplication.zNetwork.BackgroundCallsHelper
import com.google.firebase.FirebaseApp
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import login.LoginViewModel
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import stub.StubBackend

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "va"])
class HomeRefreshTest {
    private lateinit var stub: StubBackend
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before fun logIn() {
        StartApp.retrofitAsOnDevice()
        AvailabilityManager.instance?.socket?.disconnect()
        AvailabilityManager.instance = null
        SessionStore.instance = null
        MeteringDatabase.instance = null
        RydeApplication.currentActivity = null
        stub = StubBackend.start()
        StartApp.pointAppAt(stub)
        FirebaseApp.initializeApp(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LocationHolder.lastLocation = Location("gps").apply { latitude = 25.2854; longitude = 51.5310 }
        val login = LoginViewModel()
        login.requestOtp("5551234", "+974")
        val otp = await { stub.otpSentTo("+974", "5551234") }!!
        var loggedIn = false
        login.verifyOtp("5551234", "+974", otp, {}, { loggedIn = true })
        await { if (loggedIn) true else null }
        var online: Boolean? = null
        BackgroundCallsHelper.changeDriverStatus({ ok, _ -> online = ok }, {})
        await { online }
    }

    @After fun stop() {
        AvailabilityManager.getInstance().socket?.disconnect()
        stub.stop()
    }

    private fun <T> await(value: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test fun theHomeShowsTheHeatMapThenTheAcceptedRideTheWalletBalanceAndTheTiles() {
        val body = FormBody.Builder()
            .add("pickup_latitude", "25.2860").add("pickup_longitude", "51.5320").add("pickup_address", "Corniche")
            .add("drop_latitude", "25.3000").add("drop_longitude", "51.5000").add("drop_address", "Airport")
            .add("user_name", "Rider").build()
        val response = OkHttpClient().newCall(Request.Builder().url(stub.apiUrl() + "/stub/request_ride").post(body).build()).execute()
        val json = JsonParser.parseString(response.body!!.string()).asJsonObject
        val engagementId = json["engagement_id"].asString
        // While the request is open its pickup is a surge region on the heat map.
        val home = HomeViewModel()
        runBlocking { HeatMapLoader(home).load() }
        assertEquals("Corniche", await { home.state.value.heatMapRegions.firstOrNull()?.regionName })

        var accepted: Boolean? = null
        BackgroundCallsHelper.acceptRequest(engagementId, json["customer_id"].asString) { ok, _ -> accepted = ok }
        assertEquals(true, await { accepted })

        home.fetchCurrentUserState()
        val state = await { home.state.value.takeIf { it.userDataResponse != null && it.fetchWalletBalanceResponseModel != null } }!!
        assertEquals(engagementId, state.activeRide!!.engagementId.toString())
        assertEquals(engagementId, DriverUtils.session.ongoingRide?.engagementId.toString())
        // The balance is kept for the next start too.
        assertEquals(true, DriverUtils.session.prefs.getString("user_wallet", null)?.contains("mivevex_balance"))

        runBlocking { TilesLoader(home).load() }
        assertEquals("Rides", await { home.state.value.tilesList?.firstOrNull()?.title })
    }
}
