/*
 * Animates the map camera over 1000 ms to the latest location, at zoom 16 and tilt 0 and turned to
 * the location's bearing; while there is no location yet it returns and leaves the camera
 * unchanged.
 */
package ride.ui

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState
import android.location.Location
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import androidx.compose.runtime.State

// Inner coroutine for follow location
internal suspend fun FollowLocationCoroutine(
    getLocation: State<Location?>,
    cameraController: CameraPositionState
) {
    val loc = getLocation.value ?: return
    val cameraUpdate = CameraUpdateFactory.newCameraPosition(
        CameraPosition(LatLng(loc.latitude, loc.longitude), 16f, 0f, loc.bearing)
    )
    cameraController.animate(cameraUpdate, 1000)
}
