package app.ride5

import android.util.Log
import app.driver.util.DriverUtils
import com.example.myapplication.zNetwork.models.authRequestModel.GenericRequestModel

/**
 * Starts the heat map request; the result arrives through its callback, so this class
 * only reports failures raised while building or sending the request.
 */
class HeatMapLoader(private val viewModel: HomeViewModel) {

    suspend fun load() {
        val state = viewModel.state

        try {
            val request = GenericRequestModel(
                accessToken = DriverUtils.session.authToken
            )
            viewModel.typedDelegate.getHeatMap(request, HeatMapCallback(viewModel))

        }catch (e:Exception){

            // Only errors thrown before the call is handed off land here; network failures go
            // through the callback.
            state.value = state.value.copy(
                refreshing = false,
                errorMessage ="Error: ${e.message}"
            )
            Log.e("HomeViewModel", "Unexpected error: ${e.message}")

        }
    }
}
