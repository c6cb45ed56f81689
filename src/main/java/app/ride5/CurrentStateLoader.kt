/*
 * Starts a home refresh. It marks the state as refreshing, restores any pending push message saved
 * in preferences, and sends one request to both the user current-state call and the wallet balance
 * call. Each call gets its own callback. Any exception thrown while preparing or sending ends
 * refreshing and stores the error text.
 */
package app.ride5

import android.util.Log
import app.driver.util.DriverUtils
import app.earnings.LocationHolder
import ride.ui.RideCallback
import com.example.myapplication.service.PushDataModels.PushMessagePending
import com.example.myapplication.zNetwork.models.authRequestModel.FetchWalletBalanceRequestModel

class CurrentStateLoader(private val viewModel: HomeViewModel) {
    suspend fun load() {

        try {
            val state = viewModel.state
            val service = viewModel.typedDelegate
            val currentState = state.value
            val session = DriverUtils.session
            // The pending push message is read as JSON text. When the key holds nothing,
            // pushMessagePending in the state is set to null rather than keeping its earlier
            // value.
            val json= session.prefs
                .getString("PushMessagePending", null)
            // Clears userSessionOut at the start of each load so an earlier expiry does not
            // persist; UserStateCallback sets it again if needed.
            state.value=currentState.copy(
                refreshing = true, pushMessagePending = if (json != null) {
                    session.json.fromJson(
                        json,
                        PushMessagePending::class.java
                    )
                } else {
                    null
                },
                userSessionOut = false
            )

            val request = FetchWalletBalanceRequestModel(
                DriverUtils.session.authToken,
                LocationHolder.lastLocation?.latitude.toString(),
                "0",
                "YOUR_APP_KEY",
                LocationHolder.lastLocation?.longitude.toString()
            )
            // Both calls share the same request object. The user-state result goes to
            // UserStateCallback, which turns refreshing off again.
            service.getUserCurrentState(request, UserStateCallback(viewModel))
            service.fetchWalletBalance(request, RideCallback(viewModel, 2))


        }catch (e:Exception){

            // The state declared inside try is out of scope here, so it is read again from the
            // view model.
            val state = viewModel.state
            state.value=state.value.copy(
                refreshing = false,
                errorMessage = "Error: ${e.message}"
            )
            Log.e("HomeViewModel", "Unexpected error: ${e.message}")

        }
    }
}
