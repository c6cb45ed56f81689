package ride.ui

import R8.i0_2
import com.google.android.gms.maps.model.LatLng
import g0.d0_2

// Inner coroutine for updateRoute
internal suspend fun UpdateRouteCoroutine(
    mRideDestinationLatLng: d0_2<Pair<String, LatLng>?>,
    cameraController: i0_2
) {
    // Returns early when no destination is set; only the LatLng of the pair is used.
    val latLng = mRideDestinationLatLng.value?.second ?: return
    cameraController.position = latLng
    cameraController.showInfoWindow()
}
