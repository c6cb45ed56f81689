package app.support

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Falls back to ALL when the selected filter is not among the available ones
fun statusFilterReset(
    availableFilters: List<TicketStatus>,
    mutableStateOf: MutableState<TicketStatus>
): suspend CoroutineScope.() -> Unit = {
    if (!availableFilters.contains(mutableStateOf.value)) {
        // Keeps the filter valid when the list shrinks, so the screen never shows a filter that no
        // longer exists.
        mutableStateOf.value = TicketStatus.ALL
    }
}
