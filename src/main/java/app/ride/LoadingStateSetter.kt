/*
 * Sets the view model's refreshing flag to true and then straight back to false; runCatching
 * swallows a failure of the first assignment, so the reset still runs.
 */
package app.ride

import kotlinx.coroutines.CoroutineScope

class LoadingStateSetter(private val data: CoroutineScope, private val viewModel: RateCardViewModel) {

    suspend operator fun invoke() = viewModel.run {
        runCatching {
            _isRefreshing.value = true
        }
        _isRefreshing.value = false
    }
}
