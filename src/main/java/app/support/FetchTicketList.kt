/*
 * Loads the first ticket page into view model state, raising a loading flag first and lowering it
 * on success or failure.
 */
package app.support

import com.example.myapplication.zNetwork.models.authRequestModel.TicketListRequest

suspend fun fetchTicketList(
    accessToken: String,
    viewModel: TicketViewModel,
) {
    // Clears old errors so none shows during loading.
    viewModel.state.value =
        viewModel.state.value.copy(loadingTickets = true, errorMessage = null)

    try {
        // Fixed limit 10 and offset 0 mean only the first ten tickets are fetched.
        val response =
            viewModel.repository.apiService.getTickets(
                TicketListRequest(
                    access_token = accessToken,
                    limit = 10,
                    offset = 0,
                ),
            )

        viewModel.state.value = viewModel.state.value.copy(
            loadingTickets = false,
            tickets = response.tickets.orEmpty(),
            errorMessage = null,
            enableWhatsApp = response.enableWhatsApp,
            enableCall = response.enableCall,
        )
    } catch (e: Throwable) {
        // Earlier tickets stay in state; only the flag and message change.
        viewModel.state.value = viewModel.state.value.copy(
            loadingTickets = false,
            errorMessage = e.message,
        )
    }
}
