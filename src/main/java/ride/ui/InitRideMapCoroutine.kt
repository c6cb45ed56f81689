/*
 * Prepares the ride map each time it runs: it places the camera at the last stored location,
 * registers a kind 0 RideCallback as LoadingState's ride-state listener before asking the view
 * model for the user state, starts tile loading, and starts location updates only when the session
 * marks the driver online.
 */
package ride.ui

import com.google.maps.android.compose.CameraPositionState
import androidx.lifecycle.viewModelScope
import com.example.myapplication.RydeApplication
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import online.DriverOnlineHelper
import app.ride5.HomeViewModel
import app.ride5.TilesLoader
import kotlinx.coroutines.launch
import ride.LoadingState
import app.earnings.LocationHolder
import app.driver.util.DriverUtils

internal suspend fun InitRideMapCoroutine(
    viewModel: HomeViewModel,
    cameraController: CameraPositionState
) {
    // Set current location into camera
    LocationHolder.lastLocation?.let { loc ->
        val current = LatLng(loc.latitude, loc.longitude)
        val pos = CameraPosition(current, 14f, 0f, 0f)
        // Assigned directly, so the camera jumps to zoom 14 with no animation.
        cameraController.position = pos
    }

    // Load current user state

    LoadingState.onRideStateChange = RideCallback(viewModel, 0)
    viewModel.fetchCurrentUserState()

    viewModel.viewModelScope.launch {
        TilesLoader(viewModel).load()
    }

    if (DriverUtils.session.driverOnline == 1) {
        val context = RydeApplication.instance.applicationContext
        DriverOnlineHelper.startLocationUpdates(context)
    }
}
