package app.support

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authRequestModel.CreateTicketRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartApp
import stub.StubBackend
import wallet.WalletViewModelTest

/** A12: the ticket list, one ticket's thread and a reply, through TicketViewModel on the stub. */
@RunWith(RobolectricTestRunner::class)
class TicketViewModelTest {
    private lateinit var stub: StubBackend
    private lateinit var token: String

    @Before fun setUp() {
        stub = StubBackend.start()
        StartApp.pointAppAt(stub)
        token = WalletViewModelTest.logInDriver(stub)
    }

    @After fun tearDown() = stub.stop()

    @Test fun listThreadAndReply() {
        val created = runBlocking {
            RetrofitClient.getOrCreateApiService().createTicket(CreateTicketRequest(token, 2, 0, "Fare question", "Charged twice", 1))
        }
        val viewModel = TicketViewModel()

        viewModel.loadTickets()
        StartApp.settle(1500)
        assertEquals(listOf("Fare question"), viewModel.state.value.tickets.map { it.title })

        viewModel.loadTicket(created.ticket_id)
        StartApp.settle(1500)
        assertEquals("Charged twice", viewModel.state.value.ticketDetail?.description)
        assertEquals(0, viewModel.state.value.ticketMessages.size)

        var error: String? = null
        viewModel.sendReply(created.ticket_id, "Please refund", null) { error = it }
        StartApp.settle(2000)
        assertNull(error)
        assertFalse(viewModel.state.value.replying)
        assertEquals(listOf("Please refund"), viewModel.state.value.ticketMessages.map { it.message })
    }

    @Test fun unreachableServerReportsReplyErrorAndClearsReplying() {
        System.setProperty("api.base_url", "http://127.0.0.1:1/")
        val viewModel = TicketViewModel()
        var error: String? = null
        viewModel.sendReply(999, "Hello", null) { error = it }
        StartApp.settle(1500)
        assertEquals("Your reply on ticket #999 could not be sent", error)
        assertFalse(viewModel.state.value.replying)
    }
}
