/*
 * Sends the current vehicle service selection to the server. It marks refreshing and replaces any
 * earlier error message. Then it passes the state's localePrefList with the session token to the
 * repository. A TilesCallback on the same view model handles the reply. The catch covers only
 * exceptions thrown before or during the hand-off and clears refreshing.
 */
package app.dispatch2

import android.util.Log
import app.driver.util.DriverUtils
import com.example.myapplication.zNetwork.models.authRequestModel.UpdateVehicleServiceDetailModel

internal class UpdateVehicleServiceCoroutine(private val viewModel: UpdateVehicleTypeViewModel) {
    suspend fun run() {
        try {
            viewModel.state.value = viewModel.state.value.copy(refreshing = true, errorMessage = "")
            // The list is read from the state after the copy above, so it is the selection as it
            // stands when the request is built.
            val updateModel = UpdateVehicleServiceDetailModel(
                accessToken = DriverUtils.session.authToken,
                serviceList = viewModel.state.value.localePrefList
            )
            viewModel.repository.updateVehicleServiceType(updateModel, TilesCallback(viewModel))
        } catch (exception: Exception) {
            viewModel.state.value = viewModel.state.value.copy(refreshing = false)
            viewModel.state.value =
                viewModel.state.value.copy(errorMessage = "Error: ${exception.message}")
            Log.e("HomeViewModel", "Unexpected error: ${exception.message}")
        }
    }
}
