/*
 * Sends a ticket built from the session's token and user id plus the constructor's fields through
 * the view model's API service, and mirrors progress and outcome in the shared ui state flow;
 * success also notifies UiEvents.
 */
package app.support

import app.driver.util.DriverUtils
import kotlinx.coroutines.CoroutineScope
import com.example.myapplication.zNetwork.models.authRequestModel.CreateTicketRequest

/** Submits a new support ticket and records the outcome in the UI state. */
class CreateTicketAction(private val viewModel: TicketViewModel,
    private val subject: String, private val rideId: Int?, private val categoryId: Int,
    private val description: String, private val message: String) {
    suspend fun CoroutineScope.invoke() {
        val uiStateFlow = viewModel.uiState
        // Clearing ticketCreated here drops any earlier success, so observers see only this
        // submission's result.
        uiStateFlow.value = uiStateFlow.value.copy(creatingTicket = true, ticketCreated = false)
        runCatching {
            // Any exception from building or sending the request lands in onFailure; a missing
            // session user or login gives user_id 0.
            viewModel.repository.apiService.createTicket(
                CreateTicketRequest(access_token = DriverUtils.session.authToken, category_id = categoryId,
                    user_id = DriverUtils.session.userData?.login?.userId?.toInt() ?: 0, title = subject, description = description, priority = 1,
                    engagement_id = rideId)
            )
        }
            .onSuccess {
                uiStateFlow.value = uiStateFlow.value.copy(creatingTicket = false, ticketCreated = true, errorMessage = null)
                UiEvents.onTicketCreated(null)
            }
            .onFailure { error ->
                uiStateFlow.value = uiStateFlow.value.copy(creatingTicket = false, ticketCreated = false, errorMessage = error.message)
            }
    }
}
