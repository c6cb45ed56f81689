/*
 * Rebuilds the rate-card UI state from the session login and the current refreshing flag, then
 * starts a load when that state is not loading.
 */
package app.ride

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.driver.util.DriverUtils

class LoginStatusUpdater(private val viewModel: RateCardViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val login = DriverUtils.session.userData?.login
        viewModel.run {
            // A null user or login makes !! throw before the state is replaced.
            _state.value = RateCardUiState(
                isLoading = _isRefreshing.value,
                authResponseModel = login!!
            )
            // The load is launched in viewModelScope, not in the scope passed in.
            if (!_state.value.isLoading) viewModelScope.launch { RateCardLoader(viewModel).invoke(this) }
        }
    }
}
