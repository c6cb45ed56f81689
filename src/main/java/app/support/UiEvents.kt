package app.support

import kotlinx.coroutines.flow.MutableSharedFlow

/** One-off support events: a reply sent on a ticket, a ticket created. */
object UiEvents {
    val replySent = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val ticketCreated = MutableSharedFlow<Int?>(extraBufferCapacity = 1)

    fun onReplySent(ticketId: Int) {
        replySent.tryEmit(ticketId)
    }

    fun onTicketCreated(ticketId: Int?) {
        ticketCreated.tryEmit(ticketId)
    }
}
