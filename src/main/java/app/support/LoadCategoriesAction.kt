/*
 * Fetches categories with the given token through the view model's API service and copies them
 * into the ui state; a null list becomes empty, and a failure stores only its message, leaving
 * categories as they were.
 */
package app.support

import kotlinx.coroutines.CoroutineScope
import com.example.myapplication.zNetwork.models.authRequestModel.AccessTokenRequest

/** Loads the ticket categories into the UI state. */
class LoadCategoriesAction(private val viewModel: TicketViewModel,
    private val accessToken: String) {
    suspend fun CoroutineScope.invoke() {
        val uiStateFlow = viewModel.uiState
        runCatching {
            viewModel.repository.apiService.getCategories(AccessTokenRequest(accessToken))
        }
            .onSuccess { payload -> uiStateFlow.value = uiStateFlow.value.copy(categories = payload.categories ?: emptyList()) }
            .onFailure { error -> uiStateFlow.value = uiStateFlow.value.copy(errorMessage = error.message) }
    }
}
