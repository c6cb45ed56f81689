/*
 * Shows the session's stored login on the edit profile screen and then triggers refresh; when the
 * session has no login, neither step runs.
 */
package app.dispatch2

import app.driver.util.DriverUtils
import kotlinx.coroutines.CoroutineScope

internal class LoadLoginStateLambda(
    private val viewModel: EditProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userData = DriverUtils.session.userData
        val login = if (userData != null) userData.login else null
        if (login != null) {
            viewModel.state.value = EditProfileViewState(viewModel.saving.value, login, null)
            viewModel.refresh()
        }
    }
}
