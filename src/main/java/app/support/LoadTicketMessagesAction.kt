/*
 * Fetches order history for the given token from the repository into recentRides without any
 * loading flag; a failure keeps the earlier rides and stores only the error message.
 */
package app.support

import kotlinx.coroutines.CoroutineScope

/** Loads the user's recent rides into the UI state. */
class LoadTicketMessagesAction(private val viewModel: TicketViewModel,
    private val accessToken: String) {
    suspend fun CoroutineScope.invoke() {
        val uiStateFlow = viewModel.uiState
        runCatching { viewModel.repository.fetchOrderHistory(accessToken) }
            .onSuccess { rides -> uiStateFlow.value = uiStateFlow.value.copy(recentRides = rides) }
            .onFailure { error -> uiStateFlow.value = uiStateFlow.value.copy(errorMessage = error.message) }
    }
}
