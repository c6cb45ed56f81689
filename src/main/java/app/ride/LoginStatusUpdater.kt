package app.ride

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import session.SessionManager

/**
 * Rebuilds home state from the stored OTP login response and loads rate cards when not refreshing.
 */
class LoginStatusUpdater(private val viewModel: HomeViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val login = SessionManager.getInstance().getVerifyOtpResponse()?.login
        viewModel.run {
            _state.value = ListStateBlock(
                isLoading = _isRefreshing.value,
                authResponseModel = login!!
            )
            if (!_state.value.isLoading) viewModelScope.launch { RateCardLoader(viewModel).invoke(this) }
        }
    }
}
