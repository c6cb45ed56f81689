/*
 * Immutable snapshot of ride list, expansion, cancellation target, loading flag and message,
 * changed via copy.
 */
package app.brasania

import com.example.myapplication.zNetwork.models.authResponseModel.LastRide

data class BrasaNiaViewState(
    val rides: List<LastRide>,
    val expanded: Boolean,
    val cancellationTarget: LastRide?,
    val loading: Boolean,
    val message: String?
)
