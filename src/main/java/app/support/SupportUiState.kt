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
) {
    /** The category and, for a subcategory, its parent's name of a ticket's category id; null when no category has it. */
    fun categoryPathFor(categoryId: Int?): CategoryPath? {
        for (category in categories) {
            if (category.category_id == categoryId) return CategoryPath(category.name, null)
            for (subCategory in category.children.orEmpty()) {
                if (subCategory.category_id == categoryId) return CategoryPath(category.name, subCategory.name)
            }
        }
        return null
    }
}
