package app.ride5

import adapters.DelegatingAdapter
import android.util.Log
import app.driver.util.DriverUtils
import com.example.myapplication.zNetwork.models.authRequestModel.GenericRequestModel

/**
 * Starts the heat map request; the result arrives through the delegating adapter, so this class
 * only reports failures raised while building or sending the request.
 */
class HeatMapLoader(private val viewModel: HomeViewModel) {

    suspend fun load() {
        val state = viewModel.state

        try {
            val request = GenericRequestModel(
                authToken = DriverUtils.session.authToken
            )
            viewModel.typedDelegate.getHeatMap(request, DelegatingAdapter(viewModel, 13))

        }catch (e:Exception){

            // Only errors thrown before the call is handed off land here; network failures go
            // through the adapter.
            state.value = state.value.copy(
                refreshing = false,
                errorMessage ="Error: ${e.message}"
            )
            Log.e("HomeViewModel", "Unexpected error: ${e.message}")

        }
    }
}
