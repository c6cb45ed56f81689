package app.officehours

import kotlinx.coroutines.CoroutineScope

/**
 * The loading flag is set inside runCatching, which swallows any exception there. It is then set
 * to false.
 */
class LoadingFlagCoroutine(private val viewModel: OfficeViewModel) {
    fun run(scope: CoroutineScope) {
        val loading = viewModel._loading
        scope.runCatching {
            loading.value = true
        }
        loading.value = false
    }
}
