/*
 * When run with a coroutine scope, calls RideViewModel.resetTicketState on viewModel first, then
 * loadTicket with ticketId.
 */
package app.support

import kotlinx.coroutines.CoroutineScope

class RefreshSuspendLambda(val viewModel: RideViewModel, val ticketId: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = this.viewModel
        RideViewModel.resetTicketState(viewModel)
        viewModel.loadTicket(ticketId)
    }
}
