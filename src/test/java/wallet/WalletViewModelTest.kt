package wallet

import android.content.Context
import app.driver.util.SessionStore
import androidx.test.core.app.ApplicationProvider
import com.example.myapplication.zNetwork.models.authResponseModel.Transactions
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import stub.StubBackend

/** The wallet view model loads the balance from /fetch_wallet_balance, then the transaction history page by page. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class WalletViewModelTest {
    private lateinit var stub: StubBackend
    private lateinit var token: String

    @Before fun setUp() {
        stub = StubBackend.start()
        StartApp.pointAppAt(stub)
        StartApp.retrofitAsOnDevice()
        token = logInDriver(stub)
    }

    @After fun tearDown() = stub.stop()

    @Test fun balanceAndHistoryLoad() {
        val viewModel = WalletViewModel()
        settleUntil { viewModel.state.value.currentBalance.isNotEmpty() && !viewModel.state.value.refreshing }

        val state = viewModel.state.value
        assertNull(state.errorMessage)
        assertFalse(state.refreshing)
        assertEquals(String.format("%.2f", 0.0), state.currentBalance)
        assertEquals(1, state.availablePaymentMethods.size)
        assertEquals(0, state.totalTransactions)
    }

    /** The load-more (the list's end) asks from the count loaded; its page follows the first. */
    @Test fun theNextPageFollowsTheFirst() {
        val references = List(21) { endRide(stub, token) }.reversed()
        val viewModel = WalletViewModel()
        settleUntil { viewModel.state.value.transactions.size == 20 && !viewModel.state.value.refreshing }
        viewModel.fetchTransactions {}
        settleUntil { viewModel.state.value.transactions.size == 21 }
        assertEquals(references, viewModel.state.value.transactions.map { (it as Transactions).referenceId })
    }

    companion object {
        /** A ride driven to its end on the stub; its engagement id is its transaction's reference. */
        fun endRide(stub: StubBackend, token: String): String {
            val ride = post(stub, "/stub/request_ride", JSONObject().put("pickup_latitude", 25.286).put("pickup_longitude", 51.532)
                .put("drop_latitude", 25.3).put("drop_longitude", 51.5).put("pickup_address", "Corniche").put("drop_address", "Airport"))
            val id = JSONObject().put("access_token", token).put("engagement_id", ride.getInt("engagement_id"))
            for (path in listOf("/accept_a_request", "/mark_arrived", "/start_ride")) post(stub, path, id)
            post(stub, "/end_ride", id.put("distance_travelled", 4.0).put("ride_time", 12))
            return ride.getInt("engagement_id").toString()
        }

        /** Logs a driver in on the stub by OTP and stores the token and user data where the app's session reads them. */
        fun logInDriver(stub: StubBackend): String {
            fun post(path: String, body: JSONObject) = post(stub, path, body)
            post("/v2/generate_login_otp", JSONObject().put("country_code", "+974").put("phone_no", "55501234"))
            val login = post("/driver/login", JSONObject().put("country_code", "+974").put("phone_no", "55501234")
                .put("login_otp", stub.otpSentTo("+974", "55501234")))
            val token = login.getString("access_token")
            // The app keeps one SessionStore for the process; each test has a new Application.
            SessionStore.instance = null
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("UserData", Context.MODE_PRIVATE)
                .edit().putString("authToken", token).putString("userData", login.toString()).commit()
            return token
        }

        /** Runs the main looper until the app's answer has come (at most ten seconds). */
        fun settleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) StartApp.settle(100)
        }

        /** A request to the stub as another client (the customer side, a setup step) sends it. */
        fun post(stub: StubBackend, path: String, body: JSONObject): JSONObject {
            val request = Request.Builder().url(stub.apiUrl().trimEnd('/') + path)
                .post(body.toString().toRequestBody("application/json".toMediaType())).build()
            return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
        }
    }
}
