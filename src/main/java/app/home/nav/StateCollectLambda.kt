package app.home.nav

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

class StateCollectLambda(
    private val state: DrawerState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Unlike StateCollectorLambda, close() is called without checking for the Closed state.
        state.close()
    }
}
