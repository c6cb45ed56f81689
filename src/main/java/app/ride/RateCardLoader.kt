package app.ride

import com.example.myapplication.zNetwork.models.authRequestModel.GenericRequestModel
import errors.ErrorFormatter
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import repository.ApiRepository
import session.SessionManager

/**
 * Marks loading, requests rate cards, and on any exception clears loading and stores a formatted
 * error message.
 */
class RateCardLoader(private val viewModel: HomeViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.run {
            try {
                _state.value = _state.value.copy(isLoading = true)
                val model = GenericRequestModel(SessionManager.getInstance().getRequestData())
                repository.getRateCards(model, ApiRepository(viewModel, 1))
            } catch (e: Exception) {
                _state.value = _state.value.copy(
                    isLoading = false,
                    errorMessage = ErrorFormatter.format(e, StringBuilder("Error: "))
                )
                Logger.log(e, StringBuilder("Unexpected error: "), "HomeViewModel")
            }
        }
    }
}
