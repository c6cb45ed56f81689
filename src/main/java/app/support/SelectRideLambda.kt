/*
 * Suspend function object that searches the recent rides in the UI state for the one whose
 * engagement id matches the id pending in LocationHolder, and selects that ride.
 */
package app.support

import androidx.compose.runtime.MutableState
import com.example.myapplication.zNetwork.models.authResponseModel.RideData
import kotlinx.coroutines.CoroutineScope
import app.earnings.LocationHolder

class SelectRideLambda(
    private val rideStateFlow: MutableState<SupportUiState>,
    private val selectedRideState: MutableState<RideData?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Select the ride matching the pending engagement id, then clear the pending id
        val pendingEngagement = LocationHolder.pendingEngagementId ?: return
        val found = rideStateFlow.value.recentRides.firstOrNull {
            it.engagement_id == pendingEngagement
        }
        // If no recent ride matches, the pending id is kept, so a later run can still match it.
        if (found != null) {
            selectedRideState.value = found
            LocationHolder.pendingEngagementId = null
        }
    }
}
