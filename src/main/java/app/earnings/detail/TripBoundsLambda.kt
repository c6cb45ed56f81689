/*
 * Fits the map camera to a trip by building LatLngBounds around the route points, plus the pickup
 * point when the trip has a pickup latitude. It passes those bounds to DelayedCameraMoveLambda.
 */
package app.earnings.detail

import com.example.myapplication.zNetwork.models.authResponseModel.Trips
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState

internal class TripBoundsLambda(
    val trips: Trips,
    val pickupPoint: LatLng,
    val points: ArrayList<LatLng>,
    val cameraController: CameraPositionState,
) {
    suspend operator fun invoke() {
        val boundsBuilder = LatLngBounds.builder()
        if (trips.extras?.pickupLatitude != null) {
            boundsBuilder.include(pickupPoint)
        }
        points.forEach {
            boundsBuilder.include(it)
        }

        // build() throws IllegalStateException if nothing was included, that is, when points is
        // empty and there is no pickup latitude.
        val mapBounds = boundsBuilder.build()
        DelayedCameraMoveLambda(cameraController, mapBounds)()
    }
}
