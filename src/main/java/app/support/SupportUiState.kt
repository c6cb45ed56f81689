package app.support

import com.example.myapplication.zNetwork.models.authResponseModel.Category
import com.example.myapplication.zNetwork.models.authResponseModel.TicketDetail

/** Aggregated support UI state for the ticket flows. */
data class SupportUiState(
    val loadingTickets: Boolean,
    val tickets: List<TicketSummary>,
    val enableWhatsApp: Boolean,
    val enableEmail: Boolean,
    val enableCall: Boolean,
    val enableTickets: Boolean,
    val categories: List<Category>,
    val recentRides: List<Order>,
    val creatingTicket: Boolean,
    val ticketCreated: Boolean,
    val ticketDetail: TicketDetail?,
    val ticketMessages: List<TicketMessage>,
    val loadingThread: Boolean,
    val replying: Boolean,
    val errorMessage: String?
)
