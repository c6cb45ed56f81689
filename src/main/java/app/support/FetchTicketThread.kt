/*
 * Loads one ticket's detail and messages into view model state, with a loading flag set before the
 * request and cleared afterward either way.
 */
package app.support

import com.example.myapplication.zNetwork.models.authRequestModel.TicketThreadRequest

suspend fun fetchTicketThread(
    accessToken: String,
    ticketId: Int,
    viewModel: TicketViewModel,
) {
    // Unlike the list fetch, an earlier error message is left in place until this call finishes.
    viewModel.state.value =
        viewModel.state.value.copy(loadingThread = true)

    try {
        val response =
            viewModel.repository.apiService.getTicketThread(
                TicketThreadRequest(
                    access_token = accessToken,
                    ticket_id = ticketId,
                ),
            )

        // Also clears replying, which sendTicketReply leaves set after a successful send.
        viewModel.state.value = viewModel.state.value.copy(
            loadingThread = false,
            ticketDetail = response.ticket,
            ticketMessages = response.messages.orEmpty(),
            errorMessage = null,
            replying = false,
        )
    } catch (e: Throwable) {
        viewModel.state.value = viewModel.state.value.copy(
            loadingThread = false,
            errorMessage = e.message,
            replying = false,
        )
    }
}
