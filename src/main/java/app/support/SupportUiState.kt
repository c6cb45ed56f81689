package app.support

import com.example.myapplication.zNetwork.models.authResponseModel.Category
import com.example.myapplication.zNetwork.models.authResponseModel.RideData
import com.example.myapplication.zNetwork.models.authResponseModel.Ticket
import com.example.myapplication.zNetwork.models.authResponseModel.TicketDetail
import com.example.myapplication.zNetwork.models.authResponseModel.TicketMessage

/** Aggregated support UI state for the ticket flows. */
data class SupportUiState(
    val loadingTickets: Boolean,
    val tickets: List<Ticket>,
    val enableWhatsApp: Boolean,
    val enableEmail: Boolean,
    val enableCall: Boolean,
    val enableTickets: Boolean,
    val categories: List<Category>,
    val recentRides: List<RideData>,
    val creatingTicket: Boolean,
    val ticketCreated: Boolean,
    val ticketDetail: TicketDetail?,
    val ticketMessages: List<TicketMessage>,
    val loadingThread: Boolean,
    val replying: Boolean,
    val errorMessage: String?
)
