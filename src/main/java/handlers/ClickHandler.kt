package handlers

import app.earnings.LocationHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

/** The map buttons' clicks: kind 4 moves the camera back to the driver's location, kind 5 runs the given action. */
class ClickHandler(private val target: Any, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            4 -> {
                val location = LocationHolder.lastLocation ?: return
                (target as CameraPositionState).move(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
            }
            else -> (target as () -> Unit)()
        }
    }
}
