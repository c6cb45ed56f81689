package app.map

import kotlinx.coroutines.CoroutineScope

class ToggleLoadingState(val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val refreshing = viewModel.refreshing
        // A failure while setting the flag is swallowed; the flag is reset either way
        scope.runCatching {
            refreshing.value = true
        }
        // Observers may see true only briefly; invoke always ends with the flag false.
        refreshing.value = false
    }
}
