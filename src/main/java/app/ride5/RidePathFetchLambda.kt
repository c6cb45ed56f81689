/*
 * Builds a ride-path request from the start and end points, each intermediate stop, and the active
 * ride's pickup point and status. It then passes the request to the owner's delegate with a
 * RideCallback. Coordinates are sent as strings.
 */
package app.ride5

import app.ride6.RydeAddress

import com.example.myapplication.zNetwork.models.authRequestModel.GetRidePathRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.MultipleDestinations
import com.google.android.gms.maps.model.LatLng

import ride.ui.RideCallback

internal class RidePathFetchLambda(
    private val startPoint: LatLng,
    private val endPoint: LatLng,
    private val owner: HomeViewModel,
    private val stops: ArrayList<RydeAddress>
) {
    suspend operator fun invoke() {
        try {
            // With no active ride, the pickup point and status are sent as null. A stop without a
            // location contributes a pair of null coordinates.
            val request = GetRidePathRequestModel(
                latitude = startPoint.latitude.toString(),
                longitude = startPoint.longitude.toString(),
                opDropLatitude = endPoint.latitude.toString(),
                opDropLongitude = endPoint.longitude.toString(),
                pickupPointId = owner.state.value.activeRide?.sessionAddnInfo?.pickUpPointId,
                engagementStatus = owner.state.value.activeRide?.status,
                multipleDestinations = stops.map { stop ->
                    MultipleDestinations(
                        stop.location?.latitude,
                        stop.location?.longitude
                    )
                }
            )

            owner.typedDelegate.getRidePath(request, RideCallback(owner, 1))

        } catch (e: Exception) {
            e.printStackTrace()
            owner.state.value = owner.state.value.copy(refreshing = false)
        }
    }
}
