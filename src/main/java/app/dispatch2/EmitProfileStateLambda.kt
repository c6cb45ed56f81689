package app.dispatch2

import androidx.lifecycle.viewModelScope
import app.driver.util.DriverUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EmitProfileStateLambda(
    private val viewModel: UserProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userData = DriverUtils.session.userData
        val login = if (userData != null) userData.login else null
        // The success state is only emitted when the session has a login; the refresh below is
        // started either way.
        if (login != null) {
            viewModel.state.value = ProfileSuccessState(viewModel.saving.value, login)
        }
        // Launched in the view model scope so the refresh is not tied to this coroutine.
        viewModel.viewModelScope.launch(block = RefreshProfileLambda(viewModel))
    }
}
