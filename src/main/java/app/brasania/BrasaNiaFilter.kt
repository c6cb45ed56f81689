package app.brasania

import com.example.myapplication.zNetwork.models.authResponseModel.LastRide

/**
 * Keeps only rides with isBrasaNia == 1; an empty result also collapses the expanded view.
 */
fun TripsRepository.filterQueuedRides(rides: List<LastRide>) {
    state.value = state.value.run {
        val queuedRides = rides.filter { it.isBrasaNia == 1 }
        // The cancellation target is kept only while it is still among the queued rides
        copy(rides = queuedRides,
            expanded = expanded && queuedRides.isNotEmpty(),
            cancellationTarget = cancellationTarget?.takeIf { target -> queuedRides.any { it.engagementId == target.engagementId } } )
    }
}
