/*
 * Sets saving to true inside runCatching, so a thrown error is swallowed, and then always sets it
 * back to false.
 */
package app.dispatch2

import kotlinx.coroutines.CoroutineScope

internal class SetLoadingLambda(
    private val viewModel: EditProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.runCatching {
            viewModel.saving.value = true
        }
        viewModel.saving.value = false
    }
}
