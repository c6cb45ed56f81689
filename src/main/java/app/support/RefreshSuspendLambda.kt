package app.support

/**
 * Resets the ticket state, then loads the ticket again.
 */
class RefreshSuspendLambda(val viewModel: RideViewModel, val ticketId: Int) : suspend (S9.D_2) -> Unit {

    override suspend fun invoke(scope: S9.D_2) {
        val viewModel = this.viewModel
        // Clearing first ensures the old ticket data is not shown while the new load is running.
        RideViewModel.resetTicketState(viewModel)
        viewModel.loadTicket(ticketId)
    }
}
