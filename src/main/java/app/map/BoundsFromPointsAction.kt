/*
 * Fits the map camera to the pickup point, plus the drop point when present, by building
 * LatLngBounds from the UI state and passing them to DelayedZoomAction, which waits one second
 * before animating.
 */
package app.map

import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Builds bounds from available points and triggers a camera animation.
 */
class BoundsFromPointsAction(
    private val cameraController: CameraPositionState,
    private val state: MutableState<HomeUiState>
) {
    operator fun invoke() {

        val boundsBuilder = LatLngBounds.builder()

        // With no pickup location nothing happens, so a drop point alone never moves the camera.
        if (state.value.pickupLocation != null) {
            state.value.pickupLocation?.let { boundsBuilder.include(it) }

            if (state.value.dropLocation != null) {
                state.value.dropLocation?.let { boundsBuilder.include(it) }
            }

            val bounds = boundsBuilder.build()

            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                DelayedZoomAction(cameraController, bounds)()
            }
        }
    }
}
