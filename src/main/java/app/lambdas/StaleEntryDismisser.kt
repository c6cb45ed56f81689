/*
 * Walks a set of back stack entries and marks each one's transition complete. An entry is skipped
 * if the dialog navigator's back stack still holds it or keepSet lists it, so only entries gone
 * from both are finished.
 */
package app.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope

class StaleEntryDismisser(
    val entries: MutableState<Set<NavBackStackEntry>>,
    val navigator: DialogNavigator,
    val keepSet: SnapshotStateList<NavBackStackEntry>
) {
    suspend fun invoke(scope: CoroutineScope) {
        for (entry in entries.value) {
            val state = navigator.state
            if (state.backStack.value.contains(entry)
                || entry in keepSet
            ) continue
            state.markTransitionComplete(entry)
        }
    }
}
