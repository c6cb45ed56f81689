/*
 * Publishes the rate card state as a read-only StateFlow over a public mutable one; creating the
 * view model starts two coroutines in its scope that are handed this view model.
 */
package app.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The rate card screen: fares and regions from /show_rate_card. */
class RateCardViewModel : ViewModel() {
    val _state = MutableStateFlow(RateCardUiState())
    /**
     * The same flow object as _state, typed read-only, so writes go through _state.
     */
    val state: StateFlow<RateCardUiState> = _state
    val _isRefreshing = MutableStateFlow(false)
    val repository = AppRepository()

    init {
        // Both launches run concurrently, so which one finishes first is not fixed, and both are
        // cancelled when the view model is cleared.
        viewModelScope.launch { LoginStatusUpdater(this@RateCardViewModel)(this) }
        viewModelScope.launch { LoadingStateSetter(this, this@RateCardViewModel)() }
    }
}
