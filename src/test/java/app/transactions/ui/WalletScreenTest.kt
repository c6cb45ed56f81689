package app.transactions.ui

import androidx.compose.runtime.currentComposer
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import stub.StubBackend
import wallet.WalletViewModelTest

/** A11: the wallet route's decompiled screen shows its title and the balance its view model loads from the stub. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class WalletScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var stub: StubBackend

    private lateinit var token: String

    @Before fun setUp() {
        stub = StubBackend.start()
        StartApp.pointAppAt(stub)
        StartApp.retrofitAsOnDevice()
        token = WalletViewModelTest.logInDriver(stub)
    }

    @After fun tearDown() = stub.stop()

    @Test fun walletRouteShowsTheBalance() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val navController = rememberNavController()
            NavHost(navController, "wallet") { composable("wallet") { render(navController, currentComposer, 8) } }
        }
        val balance = String.format("%.2f", 0.0)
        WalletViewModelTest.settleUntil { compose.onAllNodesWithText(balance).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText(balance).fetchSemanticsNodes().isNotEmpty())
        // The top bar's title is the wallet's
        assertTrue(compose.onAllNodesWithText("Wallet").fetchSemanticsNodes().isNotEmpty())
    }

    /** A11: route 11 lists the transaction history; a ride driven to its end on the stub shows as a row with its reference. */
    @Test fun transactionsRouteListsTheHistory() {
        val ride = WalletViewModelTest.post(stub, "/stub/request_ride", JSONObject().put("pickup_latitude", 25.286).put("pickup_longitude", 51.532)
            .put("drop_latitude", 25.3).put("drop_longitude", 51.5).put("pickup_address", "Corniche").put("drop_address", "Airport"))
        val id = JSONObject().put("access_token", token).put("engagement_id", ride.getInt("engagement_id"))
        for (path in listOf("/accept_a_request", "/mark_arrived", "/start_ride")) WalletViewModelTest.post(stub, path, id)
        WalletViewModelTest.post(stub, "/end_ride", id.put("distance_travelled", 4.0).put("ride_time", 12))

        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val navController = rememberNavController()
            NavHost(navController, "history") { composable("history") { TransactionsScreen(navController, null, currentComposer, 8) } }
        }
        val reference = ride.getInt("engagement_id").toString()
        WalletViewModelTest.settleUntil { compose.onAllNodesWithText(reference).fetchSemanticsNodes().isNotEmpty() }
        val title = compose.onAllNodesWithText("Transaction history").fetchSemanticsNodes().single()
        val row = compose.onAllNodesWithText(reference).fetchSemanticsNodes().single()
        // The list is constrained below the top bar, also once the history has loaded
        assertTrue(row.boundsInRoot.top >= title.boundsInRoot.bottom)
    }
}
