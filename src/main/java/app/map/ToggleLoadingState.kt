package app.map

import S9.D_2

class ToggleLoadingState(val viewModel: HomeViewModel) : suspend (D_2) -> Unit {

    override suspend fun invoke(scope: D_2) {
        val refreshing = viewModel.refreshing
        // A failure while setting the flag is swallowed; the flag is reset either way
        scope.runCatching {
            refreshing.value = true
        }
        // Observers may see true only briefly; invoke always ends with the flag false.
        refreshing.value = false
    }
}
