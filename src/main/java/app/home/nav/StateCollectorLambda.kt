package app.home.nav

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import kotlinx.coroutines.CoroutineScope

class StateCollectorLambda(
    private val state: DrawerState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Compared by identity; when already Closed, only open() runs and close() is skipped.
        if (state.currentValue === DrawerValue.Closed) {
            state.open()
            return
        }
        state.close()
    }
}
