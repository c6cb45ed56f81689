/*
 * Draws the home map's markers from the screen state and the tapped selection. A selection gets a
 * marker titled with its label, and an active ride adds MapMarkers markers chosen by ride status.
 * Missing ride coordinates become 0.0 and missing addresses empty text, so no marker is skipped
 * for lack of data.
 */
package home

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.maps.MapMarkers
import app.ride5.HomeMapScreenViewState
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

/** The home map's markers: the selected point, and the active ride's pickup, stops and drop. */
@Composable
fun MapContent(
    uiState: State<HomeMapScreenViewState>,
    context: Context,
    selection: MutableState<*>,
    selectionMarker: MarkerState,
    camera: CameraPositionState
) {
    // Only the label is read from the pair; the marker's position comes from selectionMarker, so
    // that state must be moved separately.
    val selected = selection.value as Pair<*, *>?
    if (selected != null) Marker(state = selectionMarker, title = selected.first as String)
    val ride = uiState.value.activeRide ?: return
    // A missing latitude or longitude places the pickup at 0.0 on that axis instead of leaving the
    // marker out.
    val pickupLatLng = LatLng(ride.pickupLatitude ?: 0.0, ride.pickupLongitude ?: 0.0)
    // Before the ride starts only the pickup shows; then the pickup, each stop and the drop.
    if (ride.status == 1 || ride.status == 14) {
        // Statuses 1 and 14 are ACCEPTED and ARRIVED in RideStatus; any other status, including 2
        // (STARTED), takes the full route branch.
        MapMarkers.addMapMarker(context, pickupLatLng, ride.address.orEmpty(), 2131231268)
    } else {
        MapMarkers.addMapMarker(context, pickupLatLng, ride.address.orEmpty(), 2131231258)
        // Stops are drawn in list order between pickup and drop; a null list draws no stop
        // markers.
        ride.multipleDestinations?.forEach { stop ->
            MapMarkers.addMapMarker(context, LatLng(stop.chosenDropLatitude ?: 0.0, stop.chosenDropLongitude ?: 0.0), stop.chosenAddress ?: "", 2131231289)
        }
        // The drop marker uses the opDrop coordinates, drawn after all stops.
        MapMarkers.addMapMarker(context, LatLng(ride.opDropLatitude ?: 0.0, ride.opDropLongitude ?: 0.0), ride.dropAddress.orEmpty(), 2131231273)
    }
}
