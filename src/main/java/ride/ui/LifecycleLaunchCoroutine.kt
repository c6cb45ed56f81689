package ride.ui

import R8.i_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ride5.HomeViewModel

// Inner coroutine for lifecycle-aware launch
internal suspend fun LifecycleLaunchCoroutine(
    owner: LifecycleOwner,
    viewModel: HomeViewModel,
    cameraController: i_2
) {
    // Runs the init again every time the owner returns to RESUMED and cancels it when the owner
    // leaves that state.
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        InitRideMapCoroutine(viewModel, cameraController)
    }
}
