/*
 * Holds the office info screen's state as a read-only StateFlow over a mutable one, plus a loading
 * flag and a repository, and starts two coroutines in viewModelScope at construction.
 */
package app.officehours

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The office info screen: the office's place and opening hours from /get_office_location_and_timings. */
class OfficeViewModel : ViewModel() {
    val _state = MutableStateFlow(OfficeViewState(false, null, null))
    val state: StateFlow<OfficeViewState> = _state
    val _loading = MutableStateFlow(false)
    val typedDelegate = AppRepository()

    init {
        viewModelScope.launch { CheckLoginCoroutine(this@OfficeViewModel).run() }
        // This coroutine also receives its launching scope, so work it starts there is cancelled
        // with the view model.
        viewModelScope.launch { LoadingFlagCoroutine(this@OfficeViewModel).run(this) }
    }
}
