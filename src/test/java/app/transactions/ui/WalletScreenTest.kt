package app.transactions.ui

import androidx.compose.runtime.currentComposer
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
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

/** A11: the wallet route's decompiled screen shows the balance its view model loads from the stub. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class WalletScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var stub: StubBackend

    @Before fun setUp() {
        stub = StubBackend.start()
        StartApp.pointAppAt(stub)
        StartApp.retrofitAsOnDevice()
        WalletViewModelTest.logInDriver(stub)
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
    }
}
