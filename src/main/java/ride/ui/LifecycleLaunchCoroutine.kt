package ride.ui

import com.google.maps.android.compose.CameraPositionState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ride5.HomeViewModel
import app.ride5.RideTrackingLoop

// Inner coroutine for lifecycle-aware launch
internal suspend fun LifecycleLaunchCoroutine(
    owner: LifecycleOwner,
    viewModel: HomeViewModel,
    cameraController: CameraPositionState
) {
    // Runs the init again every time the owner returns to RESUMED, then refreshes the state every
    // two minutes; both stop when the owner leaves that state.
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        InitRideMapCoroutine(viewModel, cameraController)
        RideTrackingLoop(this, viewModel).run()
    }
}
