/*
 * Resets both list states to empty lists, but only when a ride is present.
 */
package app.location

import kotlinx.coroutines.CoroutineScope
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import androidx.compose.runtime.MutableState

class RideStateClearer(
    private val ride: LastRide?,
    private val listState: MutableState<List<Any?>>,
    private val secondListState: MutableState<List<Any?>>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With a null ride, nothing is cleared and both lists keep their current contents.
        if (ride != null) {
            listState.value = emptyList()
            secondListState.value = emptyList()
        }
    }
}
