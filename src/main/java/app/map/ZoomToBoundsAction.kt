package app.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState

/**
 * Zooms the map to fit the provided bounds with animation.
 * @param bounds The LatLngBounds to fit the camera to.
 */
class ZoomToBoundsAction(
    private val cameraController: CameraPositionState,
    private val bounds: LatLngBounds
) {
    /**
     * The padding of 100 is in pixels around the bounds, and the 500 passed to animate is the
     * duration in milliseconds.
     */
    suspend operator fun invoke() {
        val update = CameraUpdateFactory.newLatLngBounds(bounds, 100)
        cameraController.animate(update, 500)
    }
}
