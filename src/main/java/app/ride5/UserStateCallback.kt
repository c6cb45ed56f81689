/*
 * Turns the user current-state reply into home screen state. A successful HTTP reply ends
 * refreshing, stores the body, and splits its engagement list into one active ride and the queued
 * rides. An invalid-token flag then marks the session out and stops. With an active ride, it saves
 * that ride, loads restricted zone content for the ride's pickup point and may start one path
 * fetch on the IO dispatcher. With no active ride, it clears the saved ride. Failures end
 * refreshing with an error message.
 */
package app.ride5

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.driver.util.DriverUtils
import app.earnings.LocationHolder
import app.ride6.RydeAddress
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import com.example.myapplication.zNetwork.models.authResponseModel.UserStatusResponseModel
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserStateCallback(private val viewModel: HomeViewModel) : Callback<UserStatusResponseModel> {
    override fun onFailure(call: Call<UserStatusResponseModel>, t: Throwable) {
        Log.d("fetchCurrentUserState", "Error ${t.message}")
        val state = viewModel.state
        state.value=   state.value.copy(
            refreshing=false,
            errorMessage = "Error: ${t.message}"
        )
    }

    override fun onResponse(call: Call<UserStatusResponseModel>, response: Response<UserStatusResponseModel>) {
        Log.d("fetchCurrentUserState", "Home map")
        // This checks only the HTTP status. A 2xx reply can still carry an error flag, which is
        // checked further down.
        if (response.raw().isSuccessful) {
            val body = response.body() // response is of type UserStatusResponseModel
            var currentRide: LastRide? = null
            val queuedRides: MutableList<LastRide> = mutableListOf()

            // A missing body or list counts as empty. Then currentRide is null and the saved
            // ongoing ride is cleared.
            val lastEngagementInfo: List<LastRide> = body?.lastEngagementInfo ?: emptyList()
            // The active ride is the first entry whose isBrasaNia is not 1, and every entry with
            // isBrasaNia equal to 1 is queued. For example, flags [1, 0, 2] make the second entry
            // active and the first queued, while the third is in neither.
            currentRide = lastEngagementInfo.firstOrNull { it.isBrasaNia != 1 }
            queuedRides.addAll(lastEngagementInfo.filter { it.isBrasaNia == 1 })


            val state = viewModel.state
            // State is written before the token checks. So even an invalid-token reply stores its
            // body and its rides.
            state.value=state.value.copy(
                refreshing = false,
                userDataResponse = body,
                activeRide = currentRide,
                queuedRides = queuedRides
            )
            // Either invalid-token flag sets userSessionOut and returns. In that case no ride is
            // saved, cleared or drawn.
            if(body?.flag == RetrofitClient.APIStatus.INVALID_ACCESS_TOKEN.flag){
                state .value= state.value.copy(userSessionOut = true)
                return
            }
            if(body?.flag == RetrofitClient.APIStatus.INVALID_ACCESS_TOKEN_522.flag){
                state.value= state.value.copy(userSessionOut = true)
                return
            }
            if (currentRide != null) {
                LocationHolder.lastRide = currentRide
                DriverUtils.session.setOngoingRide(currentRide)
                // Restricted zone loading and path drawing happen only when the ride has a pickup
                // point id.
                if(currentRide.sessionAddnInfo?.pickUpPointId!=null){
                    // The restricted zone load is launched before the coordinate checks. It
                    // therefore runs even when drawing the path is skipped.
                    currentRide.sessionAddnInfo?.pickUpPointId?.let { it ->
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            RestrictedZoneLoader(it, viewModel).load()
                        }

                        // A ride with a pickup point but a missing pickup or drop coordinate
                        // draws no path.
                        val pickupLatLng = LatLng(currentRide.pickupLatitude ?: return@let, currentRide.pickupLongitude ?: return@let)
                        val dropLatLng = LatLng(currentRide.opDropLatitude ?: return@let, currentRide.opDropLongitude ?: return@let)
                        val multiLatLng = ArrayList<RydeAddress>()
                        // Each extra destination uses its actual drop point when its actual
                        // latitude is set, and the chosen drop point otherwise. Any missing
                        // coordinate becomes 0.0. For example, an actual latitude with no actual
                        // longitude gives a longitude of 0.0.
                        currentRide.multipleDestinations?.map{
                            if(it.actualDropLatitude!=null){
                                multiLatLng.add(RydeAddress(LatLng(it.actualDropLatitude?.toDouble() ?:0.0, it.actualDropLongitude?:0.0)))
                            }else{
                                multiLatLng.add(RydeAddress(LatLng(it.chosenDropLatitude?.toDouble() ?:0.0, it.chosenDropLongitude?.toDouble() ?:0.0)))
                            }
                        }

                        Log.d("getPath", "drawPathFromDriverToCustomer ${viewModel.isLoading}")
                        // While isLoading is true, no second path fetch starts. This callback sets
                        // the flag before launching the fetch.
                        if (!viewModel.isLoading) {
                            viewModel.isLoading = true
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                RidePathFetchLambda(pickupLatLng, dropLatLng, viewModel,multiLatLng)()
                            }
                        }
                    }
                }
            } else {
                DriverUtils.session.setOngoingRide(null) // Clear any previously stored ride
            }
        }
        else {
            // For a non-2xx reply, refreshing ends and the HTTP status message becomes the error.
            val state = viewModel.state
            state.value=state.value.copy(
                refreshing=false,
                errorMessage = "Error: ${response.raw().message}")

        }
    }
}
