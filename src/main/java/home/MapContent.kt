package home

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.ride5.HomeMapScreenViewState
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

/** The home map's markers: the selected point, and the active ride's pickup and drop. */
@Composable
fun MapContent(
    uiState: State<HomeMapScreenViewState>,
    context: Context,
    selection: MutableState<*>,
    selectionMarker: MarkerState,
    camera: CameraPositionState
) {
    val selected = selection.value as Pair<*, *>?
    if (selected != null) Marker(state = selectionMarker, title = selected.first as String)
    val ride = uiState.value.activeRide ?: return
    val pickupLatitude = ride.pickupLatitude
    val pickupLongitude = ride.pickupLongitude
    if (pickupLatitude != null && pickupLongitude != null) {
        Marker(state = remember(ride) { MarkerState(LatLng(pickupLatitude, pickupLongitude)) }, title = ride.address)
    }
    val dropLatitude = ride.opDropLatitude
    val dropLongitude = ride.opDropLongitude
    if (dropLatitude != null && dropLongitude != null) {
        Marker(state = remember(ride) { MarkerState(LatLng(dropLatitude, dropLongitude)) }, title = ride.dropAddress)
    }
}
