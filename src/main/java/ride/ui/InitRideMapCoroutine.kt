package ride.ui

import R8.i_2
import androidx.lifecycle.viewModelScope
import app.ride6.RideUtils
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import online.DriverOnlineHelper
import app.ride5.RideStateController
import homemap.RideTilesLoader
import kotlinx.coroutines.launch
import listeners.LoadingState
import app.earnings.LocationHolder
import app.driver.util.DriverUtils

/**
 * Centres the camera, registers the state callback, starts tile loading and resumes driver
 * location updates.
 */
internal suspend fun InitRideMapCoroutine(
    viewModel: RideStateController,
    cameraController: i_2
) {
    // Set current location into camera
    LocationHolder.lastLocation?.let { loc ->
        val current = LatLng(loc.latitude, loc.longitude)
        // Zoom 14 with no tilt or bearing for the initial view; skipped when no location is known
        // yet.
        val pos = CameraPosition(current, 14f, 0f, 0f)
        cameraController.e(pos)
    }

    // Load current user state

    LoadingState.onRideStateChange = RideCallback(viewModel, 0)
    viewModel.fetchCurrentUserState()

    viewModel.viewModelScope.launch {
        RideTilesLoader(viewModel)
    }

    // Location updates restart only when the session marks the driver online (value 1).
    if (DriverUtils.getSessionSafe().driverOnline == 1) {
        val context = RideUtils.instance.applicationContext
        DriverOnlineHelper.startLocationUpdates(context)
    }
}
