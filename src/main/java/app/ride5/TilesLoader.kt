/*
 * Starts the tiles request. It sets refreshing, then sends a token-only request through the view
 * model's delegate with a TilesCallback. If building or sending throws, refreshing ends and the
 * error message is stored.
 */
package app.ride5

import android.util.Log
import app.dispatch2.TilesCallback
import app.driver.util.DriverUtils
import com.example.myapplication.zNetwork.models.authRequestModel.GenericRequestModel

class TilesLoader(private val viewModel: HomeViewModel) {

    suspend fun load(){
        val state = viewModel.state
        try{
            state.value = state.value.copy(refreshing = true)

            val request = GenericRequestModel(
                accessToken = DriverUtils.session.authToken
            )

            viewModel.typedDelegate.getTilesResponse(request, TilesCallback(viewModel, 15))

        }catch (e:Exception){
            state.value=state.value.copy(
                refreshing = false,
                errorMessage = "Error: ${e.message}"
            )
            Log.e("HomeViewModel", "Unexpected error: ${e.message}")
        }
    }
}
