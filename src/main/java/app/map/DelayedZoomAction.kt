package app.map

import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Performs a delayed zoom to bounds after a short period.
 * @param bounds The LatLngBounds to animate camera to.
 */
class DelayedZoomAction(
    private val cameraController: CameraPositionState,
    private val bounds: LatLngBounds
){
    /**
     * Waits one second first, then starts the zoom in a new main-thread scope, so this call
     * returns before the animation runs.
     */
    suspend operator fun invoke() {
        delay(1000)
        val scope = CoroutineScope(Dispatchers.Main)
        // The camera animation is launched on Dispatchers.Main because it has to run on the main
        // thread, even when the caller is on another dispatcher.
        scope.launch {
            ZoomToBoundsAction(cameraController, bounds)()
        }
    }
}
