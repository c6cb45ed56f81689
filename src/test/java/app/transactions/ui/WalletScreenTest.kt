package app.transactions.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.example.myapplication.R
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import format.formatAmount
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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
import wallet.WalletViewModel
import wallet.WalletViewModelTest
import java.net.ServerSocket
import java.net.URI
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/** The wallet route's decompiled screen shows its title, the balance its view model loads from the stub and its transactions. */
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

    @Test fun walletRouteShowsTheBalanceAndListsTheTransactions() {
        val references = List(2) { WalletViewModelTest.endRide(stub, token) }
        val earned = WalletViewModelTest.post(stub, "/fetch_wallet_balance", JSONObject().put("access_token", token))
            .getDouble("mivevex_balance")
        // The operator charges the driver 15
        WalletViewModelTest.post(stub, "/stub/charge_driver", JSONObject().put("country_code", "+974").put("phone_no", "55501234").put("amount", 15))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val navController = rememberNavController()
            NavHost(navController, "wallet") { composable("wallet") { render(navController, currentComposer, 8) } }
        }
        // The balance is what the rows below add up to: the two earnings less the charge
        val balance = (earned - 15).formatAmount()
        WalletViewModelTest.settleUntil { compose.onAllNodesWithText(balance).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText(balance).fetchSemanticsNodes().isNotEmpty())
        // The top bar's title is the wallet's
        assertTrue(compose.onAllNodesWithText("Wallet").fetchSemanticsNodes().isNotEmpty())
        // The balance's answer brings the first page of transactions into the page's list
        WalletViewModelTest.settleUntil { references.all { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        references.forEach { assertTrue(compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty()) }
        // Each ride's earning (half of what was earned) shows as a credit, its amount in green; the charge as a debit, in red
        for ((amount, colour, rows) in listOf(Triple(earned / 2, R.color.green, 2), Triple(15.0, R.color.red, 1))) {
            val amounts = compose.onAllNodesWithText(amount.toString(), useUnmergedTree = true).fetchSemanticsNodes()
            assertEquals(rows, amounts.size)
            amounts.forEach { node ->
                val shown = mutableListOf<TextLayoutResult>()
                node.config[SemanticsActions.GetTextLayoutResult].action!!(shown)
                assertEquals(Color(ContextCompat.getColor(ApplicationProvider.getApplicationContext(), colour)), shown[0].layoutInput.style.color)
            }
        }
    }

    /** At the list's end with a page still to load, a page that does not come is asked for once, not on every recomposition. */
    @Test fun aFailedPageAtTheListsEndIsAskedForOnce() {
        failedPageIsAskedForOnce { render(it, currentComposer, 8) }
    }

    @Test fun aFailedPageAtTheHistoryEndIsAskedForOnce() {
        failedPageIsAskedForOnce { TransactionsScreen(it, null, currentComposer, 8) }
    }

    private fun failedPageIsAskedForOnce(screen: @Composable (NavHostController) -> Unit) {
        repeat(41) { WalletViewModelTest.endRide(stub, token) }
        lateinit var nav: NavHostController
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val navController = rememberNavController()
            nav = navController
            NavHost(navController, "wallet") { composable("wallet") { screen(navController) } }
        }
        // Frames go on as on a device, each one recomposing what changed
        fun frames(count: Int) = repeat(count) { compose.mainClock.advanceTimeBy(100); StartApp.settle(100) }
        compose.waitForIdle()
        val vm = ViewModelProvider(nav.currentBackStackEntry!!)[WalletViewModel::class.java]
        WalletViewModelTest.settleUntil { vm.state.value.transactions.isNotEmpty() && !vm.state.value.refreshing }
        frames(10)
        val loaded = vm.state.value.transactions.size
        val list = compose.onNode(hasScrollToIndexAction()).fetchSemanticsNode()
        // The server goes away; its port now takes each request and closes it unanswered
        val port = URI(stub.apiUrl()).port
        stub.stop()
        val asked = AtomicInteger()
        ServerSocket(port).use { server ->
            thread(isDaemon = true) { while (!server.isClosed) runCatching { server.accept().close(); asked.incrementAndGet() } }
            compose.runOnUiThread { list.config[SemanticsActions.ScrollToIndex].action!!(loaded - 1) }
            val end = System.currentTimeMillis() + 10_000
            while (vm.state.value.errorMessage == null && System.currentTimeMillis() < end) frames(1)
            frames(10)
            val once = asked.get()
            frames(20)
            assertEquals(loaded, vm.state.value.transactions.size)
            assertEquals(once, asked.get())
        }
    }

    /** Route 11 lists the transaction history; a ride driven to its end on the stub shows as a row with its reference. */
    @Test fun transactionsRouteListsTheHistory() {
        val reference = WalletViewModelTest.endRide(stub, token)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val navController = rememberNavController()
            NavHost(navController, "history") { composable("history") { TransactionsScreen(navController, null, currentComposer, 8) } }
        }
        WalletViewModelTest.settleUntil { compose.onAllNodesWithText(reference).fetchSemanticsNodes().isNotEmpty() }
        val title = compose.onAllNodesWithText("Transaction history").fetchSemanticsNodes().single()
        val row = compose.onAllNodesWithText(reference).fetchSemanticsNodes().single()
        // The list is constrained below the top bar, also once the history has loaded
        assertTrue(row.boundsInRoot.top >= title.boundsInRoot.bottom)
    }
}
