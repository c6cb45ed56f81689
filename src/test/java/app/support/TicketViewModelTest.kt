package app.support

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
import wallet.WalletViewModelTest
import wallet.WalletViewModelTest.Companion.settleUntil

/** A12: the ticket list, one ticket's thread and a reply, through TicketViewModel on the stub. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class TicketViewModelTest {
    private lateinit var stub: StubBackend
    private lateinit var token: String

    @Before fun setUp() {
        stub = StubBackend.start()
        StartApp.pointAppAt(stub)
        StartApp.retrofitAsOnDevice()
        token = WalletViewModelTest.logInDriver(stub)
    }

    @After fun tearDown() = stub.stop()

    @Test fun listThreadAndReply() {
        val created = WalletViewModelTest.post(stub, "/driver/support/tickets/create", JSONObject().put("access_token", token)
            .put("category_id", 2).put("title", "Fare question").put("description", "Charged twice").put("priority", 1))
            .getInt("ticket_id")
        val viewModel = TicketViewModel()

        viewModel.loadTickets()
        settleUntil { viewModel.state.value.tickets.isNotEmpty() }
        assertEquals(listOf("Fare question"), viewModel.state.value.tickets.map { it.title })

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
}
