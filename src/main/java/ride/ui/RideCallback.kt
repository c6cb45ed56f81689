/*
 * Handles results for the home view model. One class acts as a LoadingOverlay whose sync triggers
 * a fresh user-state fetch, and as a Retrofit callback whose handling is chosen by kind: kind 1
 * handles a route response and any other kind handles a wallet-balance response. Each result is
 * written back by copying the view model's current state with the changed fields and assigning the
 * copy, so fields not named keep their values.
 */
package ride.ui

import android.util.Log
import com.example.myapplication.zNetwork.GoogleRestClient
import com.example.myapplication.zNetwork.models.authRequestModel.GetRouteResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.FetchWalletBalanceResponseModel
import app.ride5.HomeViewModel
import overlay.LoadingOverlay
import app.driver.util.DriverUtils
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

class RideCallback(
    val viewModel: HomeViewModel,
    val kind: Int
) : LoadingOverlay, Callback<Any?> {
    override fun onMessage(message: String, isError: Boolean) {}

    /**
     * Does the same as onSynced.
     */
    fun reload() {
        viewModel.fetchCurrentUserState()
    }

    override fun onSynced() {
        viewModel.fetchCurrentUserState()
    }

    override fun onFailure(call: Call<Any?>, error: Throwable) {
        when (kind) {
            1 -> { // routePointList callback
                // A route failure only clears isLoading and logs; routePointList keeps its
                // previous value.
                viewModel.isLoading = false
                Log.e("BookRideViewModel", "Error fetching path: ${error.message}")
            }

            else -> {
                Log.d("fetchCurrentUserState", "Error " + error.message)
                val current = viewModel.state.value
                val next =
                    current.copy(refreshing = false, errorMessage = "Error: ${error.message}")
                viewModel.state.value = next
            }
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            1 -> { // routePointList callback
                viewModel.isLoading = false
                // Retrofit gives a null body for a non-success response, and a missing body, data
                // or polyline leaves points null, which clears routePointList instead of keeping
                // the old route.
                val data = (response.body() as GetRouteResponseModel?)?.data
                val points = data?.overviewPolyline
                    ?.let { GoogleRestClient.decodeDirectionsPolyline(it) }

                val current = viewModel.state.value
                val next = current.copy(routePointList = points)
                viewModel.state.value = next
            }

            else -> {
                Log.d("fetchCurrentUserState", "Home map")
                // Success is judged from the raw OkHttp response, whose isSuccessful is true for
                // codes 200 to 299.
                val raw: okhttp3.Response = response.raw()
                // On success the wallet balance is cached in preferences and pushed into the view
                // state; refreshing is not reset on this path.
                if (raw.isSuccessful) {
                    val data = response.body() as FetchWalletBalanceResponseModel?
                    val session = DriverUtils.session
                    val json = session.json.toJson(data)
                    session.prefs.edit().putString("user_wallet", json).apply()
                    val current = viewModel.state.value
                    val next = current.copy(fetchWalletBalanceResponseModel = data)
                    viewModel.state.value = next
                } else {
                    // A non-success response reports raw.code as the error and stops the loading
                    // state.
                    val current = viewModel.state.value
                    // For example, a 500 response yields errorMessage "Error: 500".
                    val next = current.copy(
                        refreshing = false,
                        errorMessage = "Error: ${raw.code}"
                    )
                    viewModel.state.value = next
                }
            }
        }
    }

}
