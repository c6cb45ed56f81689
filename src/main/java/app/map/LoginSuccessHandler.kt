/*
 * Replaces the UI state with one built from the session's login data and the current refreshing
 * flag, then launches FetchRideSummary in the view model's scope. Missing login data throws at the
 * !! before anything is launched.
 */
package app.map

import app.driver.util.DriverUtils
import coroutines.Coroutines
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

class LoginSuccessHandler(val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = DriverUtils.session.userData
        val data = response?.login

        val isLoading = viewModel.refreshing.value
        viewModel.uiState.value = HomeUiState(isLoading, data!!)

        Coroutines.launch(viewModel.viewModelScope, null, null, FetchRideSummary(viewModel), 3)
    }
}
