/*
 * Copies the fetched ride lists into their Compose states. Each list is written only when it is
 * non-null and non-empty.
 */
package app.location

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class RideListsUpdater(
    private val items: List<Any?>?,
    private val extras: List<Any?>?,
    private val listState: MutableState<List<Any?>>,
    private val secondListState: MutableState<List<Any?>>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null or empty list leaves the previous state value in place instead of clearing it.
        if (!items.isNullOrEmpty()) {
            listState.value = items
        }
        if (!extras.isNullOrEmpty()) {
            secondListState.value = extras
        }
    }
}
