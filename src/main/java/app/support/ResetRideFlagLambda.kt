/*
 * Suspend function object that checks the ride state's ticketCreated flag. When the flag is set,
 * it clears that flag in the view model's state and navigates up one screen.
 */
package app.support

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController

class ResetRideFlagLambda(
    private val viewModel: RideViewModel,
    private val navigator: NavHostController,
    private val rideStateFlow: MutableState<SupportUiState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (rideStateFlow.value.ticketCreated) {
            // copy keeps every other field of the current view model state and changes only
            // ticketCreated.
            viewModel.uiState.value = viewModel.uiState.value.copy(ticketCreated = false)
            navigator.navigateUp()
        }
    }
}
