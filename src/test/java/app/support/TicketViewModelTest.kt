package app.support

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.example.myapplication.ui.home.Routes
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import wallet.WalletViewModelTest.Companion.settleUntil

/** A12: a new ticket, the ticket list, one ticket's thread and a reply, through TicketViewModel on the stub. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class TicketViewModelTest {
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

    @Test fun createListThreadAndReply() {
        val viewModel = TicketViewModel()
        // The new-ticket screen: categories, then the form sent
        viewModel.loadRideState()
        settleUntil { viewModel.state.value.categories.isNotEmpty() }
        viewModel.submitSupportRequest(viewModel.state.value.categories[0].category_id, "Fare question", "Charged twice", null)
        settleUntil { viewModel.state.value.ticketCreated }
        assertNull(viewModel.state.value.errorMessage)

        viewModel.loadTickets()
        settleUntil { viewModel.state.value.tickets.isNotEmpty() }
        assertEquals(listOf("Fare question"), viewModel.state.value.tickets.map { it.title })
        val created = viewModel.state.value.tickets.single().ticket_id

        viewModel.loadTicket(created)
        settleUntil { viewModel.state.value.ticketDetail != null }
        assertEquals("Charged twice", viewModel.state.value.ticketDetail?.description)
        assertEquals(0, viewModel.state.value.ticketMessages.size)

        var error: String? = null
        viewModel.sendReply(created, "Please refund", null) { error = it }
        settleUntil { viewModel.state.value.ticketMessages.isNotEmpty() }
        assertNull(error)
        assertFalse(viewModel.state.value.replying)
        assertEquals(listOf("Please refund"), viewModel.state.value.ticketMessages.map { it.message })
    }

    @Test fun unreachableServerReportsReplyErrorAndClearsReplying() {
        System.setProperty("api.base_url", "http://127.0.0.1:1/")
        val viewModel = TicketViewModel()
        var error: String? = null
        viewModel.sendReply(999, "Hello", null) { error = it }
        settleUntil { error != null }
        assertEquals("Your reply on ticket #999 could not be sent", error)
        assertFalse(viewModel.state.value.replying)
    }

    @Test fun ticketListOpensTheTappedTicket() {
        val created = WalletViewModelTest.post(stub, "/driver/support/tickets/create", JSONObject().put("access_token", token)
            .put("category_id", 2).put("title", "Fare question").put("description", "Charged twice").put("priority", 1))
            .getInt("ticket_id")
        var opened: Int? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val navController = rememberNavController()
            // The support routes as the home graph registers them
            NavHost(navController, startDestination = Routes.SUPPORT_MAIN) {
                composable(Routes.SUPPORT_MAIN) { TicketsScreen(navController) }
                composable(Routes.SUPPORT_TICKET_DETAIL, listOf(navArgument("ticketId") { type = NavType.IntType })) {
                    opened = it.arguments?.getInt("ticketId")
                    TicketScreens.TicketDetailScreen(navController, opened ?: 0)
                }
            }
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Fare question").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Fare question").performClick()
        compose.waitForIdle()
        assertEquals(created, opened)
    }
}
