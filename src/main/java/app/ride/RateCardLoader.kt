/*
 * Marks the state as loading and requests rate cards with the session token; on an exception it
 * clears the loading flag and stores the message.
 */
package app.ride

import com.example.myapplication.zNetwork.models.authRequestModel.GenericRequestModel
import android.util.Log
import app.driver.util.DriverUtils
import kotlinx.coroutines.CoroutineScope
import repository.ApiRepository

class RateCardLoader(private val viewModel: RateCardViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.run {
            try {
                _state.value = _state.value.copy(isLoading = true)
                val model = GenericRequestModel(DriverUtils.session.authToken)
                repository.getRateCards(model, ApiRepository(viewModel, 1))
            } catch (e: Exception) {
                // Only this failure path clears isLoading here; a null message reads as "Error:
                // null".
                _state.value = _state.value.copy(
                    isLoading = false,
                    errorMessage = "Error: ${e.message}"
                )
                Log.e("HomeViewModel", "Unexpected error: ${e.message}")
            }
        }
    }
}
