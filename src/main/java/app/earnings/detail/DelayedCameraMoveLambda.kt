package app.earnings.detail

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedCameraMoveLambda(
    val cameraController: CameraPositionState,
    val bounds: LatLngBounds
) {
    suspend operator fun invoke() {
        // Waits one second before the camera update is built, since newLatLngBounds with padding
        // needs a laid-out map.
        delay(1000)
        // invoke runs the animation in the caller's coroutine and returns once it has
        // finished or been cancelled.
        withContext(Dispatchers.Main) {
            // Fits the bounds with 100 px of padding, then animates over 500 ms.
            val cu = CameraUpdateFactory.newLatLngBounds(bounds, 100)
            cameraController.animate(cu, 500)
        }
    }
}
