/*
 * Drives TicketViewModel and the support screens against a fresh stub backend for each test. setUp
 * starts the stub, points the app and Retrofit at it and logs a driver in, so every later call
 * reaches the stub with a session. Each step waits on the view model's state before reading it,
 * and feeds ids from one step into the next: create, list, open, reply. Other tests read the
 * stub's own endpoints to check what was stored, check a reply to an unreachable address, and run
 * the list and detail screens in a NavHost.
 */
package app.support

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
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

/** A new ticket, the ticket list, one ticket's thread and a reply, through TicketViewModel on the stub. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class TicketViewModelTest {
    /**
     * The rule hosts no activity of its own: the screen test builds a ComponentActivity through
     * Robolectric and sets content on it, while the rule supplies node lookups, waitUntil and
     * runOnUiThread.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var stub: StubBackend
    private lateinit var token: String

    /**
     * Order matters: the stub must exist before the app is pointed at it, and logging in needs
     * both. The token is kept for tests that post to the stub directly.
     */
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
        // Loading is asynchronous, so the test waits for categories before reading index 0, which
        // would throw on an empty list.
        settleUntil { viewModel.state.value.categories.isNotEmpty() }
        // The ride argument is null here, so this ticket goes without a ride.
        viewModel.submitSupportRequest(viewModel.state.value.categories[0].category_id, "Fare question", "Charged twice", null)
        settleUntil { viewModel.state.value.ticketCreated }
        assertNull(viewModel.state.value.errorMessage)

        viewModel.loadTickets()
        settleUntil { viewModel.state.value.tickets.isNotEmpty() }
        // The stub is fresh for each test, so the list holds only the ticket just created, and
        // single() below relies on that.
        assertEquals(listOf("Fare question"), viewModel.state.value.tickets.map { it.title })
        val created = viewModel.state.value.tickets.single().ticket_id

        viewModel.loadTicket(created)
        settleUntil { viewModel.state.value.ticketDetail != null }
        assertEquals("Charged twice", viewModel.state.value.ticketDetail?.description)
        // A new ticket's thread starts empty: its description is on ticketDetail, not a first
        // message.
        assertEquals(0, viewModel.state.value.ticketMessages.size)

        var error: String? = null
        // sendReply reports failure only through the callback, so error staying null means the
        // reply went through.
        viewModel.sendReply(created, "Please refund", null) { error = it }
        // The wait is on the message list, after which replying must already be false again.
        settleUntil { viewModel.state.value.ticketMessages.isNotEmpty() }
        assertNull(error)
        assertFalse(viewModel.state.value.replying)
        assertEquals(listOf("Please refund"), viewModel.state.value.ticketMessages.map { it.message })
    }

    /** A ride picked on the new-ticket screen goes with the ticket, as its engagement id. */
    @Test fun theSelectedRideGoesWithTheTicket() {
        // Ending a ride first gives the driver a recent ride to pick, which the wait below needs.
        WalletViewModelTest.endRide(stub, token)
        val viewModel = TicketViewModel()
        viewModel.loadRideState()
        viewModel.syncRideState()
        settleUntil { viewModel.state.value.categories.isNotEmpty() && viewModel.state.value.recentRides.isNotEmpty() }
        val ride = viewModel.state.value.recentRides[0]
        viewModel.submitSupportRequest(viewModel.state.value.categories[0].category_id, "Lost item", "Left a bag", ride)
        settleUntil { viewModel.state.value.ticketCreated }
        // The ticket is read back from the stub, not from the view model, to see what was stored.
        // The only ticket in the list is the one just sent.
        val list = WalletViewModelTest.post(stub, "/driver/support/tickets/list", JSONObject().put("access_token", token))
        val thread = WalletViewModelTest.post(stub, "/driver/support/tickets/thread", JSONObject().put("access_token", token)
            .put("ticket_id", list.getJSONArray("tickets").getJSONObject(0).getInt("ticket_id")))
        // optLong gives 0 when the field is missing, so a ticket stored without its ride fails
        // here.
        assertEquals(ride.engagement_id, thread.getJSONObject("ticket").optLong("engagement_id"))
    }

    @Test fun unreachableServerReportsReplyErrorAndClearsReplying() {
        // The base URL is set before the view model is built and points at an address where the
        // connection is expected to fail.
        System.setProperty("api.base_url", "http://127.0.0.1:1/")
        val viewModel = TicketViewModel()
        var error: String? = null
        // Ticket 999 need not exist: the request never arrives, and the id only shows up in the
        // error text checked below.
        viewModel.sendReply(999, "Hello", null) { error = it }
        settleUntil { error != null }
        assertEquals("Your reply on ticket #999 could not be sent", error)
        // replying is reset on failure as well as on success.
        assertFalse(viewModel.state.value.replying)
    }

    @Test fun ticketListShowsCategoriesAndStatusesAndOpensEachTicket() {
        // create posts straight to the stub, bypassing the view model, and returns the new
        // ticket's id.
        fun create(category: Int, title: String) = WalletViewModelTest.post(stub, "/driver/support/tickets/create", JSONObject()
            .put("access_token", token).put("category_id", category).put("title", title).put("description", "Charged twice").put("priority", 1))
            .getInt("ticket_id")
        // opened records the ticketId the detail route receives, so each click can be matched to
        // its ticket.
        var opened: Int? = null
        lateinit var nav: NavHostController
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val navController = rememberNavController()
            nav = navController
            // The support routes as the home graph registers them
            NavHost(navController, startDestination = Routes.SUPPORT_MAIN) {
                composable(Routes.SUPPORT_MAIN) { TicketsScreen(navController) }
                composable(Routes.SUPPORT_TICKET_DETAIL, listOf(navArgument("ticketId") { type = NavType.IntType })) {
                    // Missing arguments fall back to 0, which no ticket created here has.
                    opened = it.arguments?.getInt("ticketId")
                    TicketScreens.TicketDetailScreen(navController, opened ?: 0)
                }
            }
        }
        // shown counts nodes whose text is exactly the given string.
        fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size
        // No tickets yet: the list says so, under the create button's word
        compose.waitUntil(10_000) { shown("No tickets yet") == 1 }
        compose.onNodeWithText("Create ticket").assertExists()

        // The tickets are created after the empty list has shown, so the list has to be loaded
        // again to include them.
        val fare = create(1, "Fare question")
        val lost = create(2, "Lost item")
        // The operator's side answers the lost item's ticket and closes it
        WalletViewModelTest.post(stub, "/stub/ticket_answer", JSONObject().put("ticket_id", lost).put("message", "Found in the boot").put("status", 4))
        // Navigating to the list route again, once the tickets exist, is how the test gets a list
        // that shows them.
        compose.runOnUiThread { nav.navigate(Routes.SUPPORT_MAIN) }
        // Each card's category (the stub's Payments and Rides) and status in words; the filters: All, Open and Closed
        compose.waitUntil(10_000) { shown("Payments") == 1 && shown("Rides") == 1 }
        compose.onNodeWithText("All").assertExists()
        // Each word shows twice: once as a filter and once as a card's status. The fare ticket is
        // open, and the lost item's ticket is closed by status 4.
        assertEquals(listOf(2, 2), listOf(shown("Open"), shown("Closed")))

        for ((id, title, category) in listOf(Triple(fare, "Fare question", "Payments"), Triple(lost, "Lost item", "Rides"))) {
            // Clicking a card's title opens that ticket's thread.
            compose.onNodeWithText(title).performClick()
            // The thread's header: the ticket's category, then its title
            compose.waitUntil(10_000) { shown(category) == 1 && shown("Category") == 0 && shown("Open") == 0 }
            compose.onNodeWithText(title).assertExists()
            // opened is set by the detail route's content, so this checks that the click carried
            // the right id.
            assertEquals(id, opened)
            // The closed ticket: the support side's answer under its name, and no reply field
            assertEquals(if (id == lost) listOf(1, 1, 0) else listOf(0, 0, 1),
                listOf(shown("Found in the boot"), shown("Support"), compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size))
            // After going back, the list shows two "Open" again, one filter and one status, and
            // the loop can click the next card.
            compose.runOnUiThread { nav.popBackStack() }
            compose.waitUntil(10_000) { shown("Open") == 2 }
        }
    }
}
