/*
 * Moves the destination marker to the coordinates held in the pair's second element and opens its
 * info window; with no destination it returns without touching the marker.
 */
package ride.ui

import com.google.maps.android.compose.MarkerState
import com.google.android.gms.maps.model.LatLng
import androidx.compose.runtime.MutableState

// Inner coroutine for updateRoute
internal suspend fun UpdateRouteCoroutine(
    mRideDestinationLatLng: MutableState<Pair<String, LatLng>?>,
    markerState: MarkerState
) {
    val latLng = mRideDestinationLatLng.value?.second ?: return
    markerState.position = latLng
    markerState.showInfoWindow()
}
