/*
 * Puts the driver content reply on the home state. A failure is only logged. A reply with a
 * successful HTTP status sets the pickup route, the driver content and the speed limit in one
 * state copy.
 */
package app.ride5

import android.util.Log
import com.example.myapplication.zNetwork.models.authResponseModel.DriverContent
import com.example.myapplication.zNetwork.models.authResponseModel.RestrictedZoneResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.getExitRoute
import com.example.myapplication.zNetwork.models.authResponseModel.getStagingToPickupRoute
import com.google.android.gms.maps.model.LatLng
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The answer to /restricted_zones/driver_content: the route to the pickup, driver content and speed limit. */
class RestrictedZoneCallback(private val viewModel: HomeViewModel) : Callback<RestrictedZoneResponseModel> {
    override fun onFailure(call: Call<RestrictedZoneResponseModel>, t: Throwable) {
        // The state is left as it was.
        Log.e("getPickUpInfo", "Error: " + t.message)
    }

    override fun onResponse(call: Call<RestrictedZoneResponseModel>, response: Response<RestrictedZoneResponseModel>) {
        // Only the HTTP status is checked. A null body or null data still writes nulls into all
        // three fields, clearing any earlier values.
        if (response.raw().isSuccessful) {
            val model = response.body()
            val stagingToPickupRoute: List<LatLng>? = model?.data?.let { it.getStagingToPickupRoute() }
            model?.data?.let { it.getExitRoute() }
            val driverContent: ArrayList<DriverContent>? = model?.data?.driverContent
            val uiState = viewModel.state
            val value = uiState.value
            // This is null when the data, zone, metadata or speed limit is missing.
            val speedLimit: Int? = model?.data?.zone?.metaDataJson?.speedLimit
            val newState = value.copy(
                pickUpRoute = stagingToPickupRoute,
                driverContent = driverContent,
                speedLimit = speedLimit
            )
            uiState.value = newState
        }
    }
}
