package app.support

import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Opens the "support_main" route once, after loading the ticket has failed with an error message.
suspend fun CoroutineScope.SupportAutoShowAction(events: NavHostController,autoShownFlag: MutableState<Boolean>,uiState: MutableState<SupportUiState>) {
    if (!autoShownFlag.value && !uiState.value.loadingThread && uiState.value.ticketDetail == null &&
        !uiState.value.errorMessage.isNullOrBlank()
    ) {
        // Setting the flag before navigating keeps later recompositions from opening the route
        // again while the error state still holds.
        autoShownFlag.value = true
        events.c("support_main") {
        }
    }
}
