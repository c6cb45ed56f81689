/*
 * Holds the per-trip earning detail state, seeded from the trip stored in LocationHolder. A
 * coroutine started in init then rebuilds that state with the session's user data. Observers read
 * uiState, a read-only view of the private mutable flow.
 */
package app.earnings.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.util.DriverUtils
import com.example.myapplication.zNetwork.RetrofitClient
import app.earnings.LocationHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class EarningDetailViewModel : ViewModel() {
    private val _uiState: MutableStateFlow<EarningDetailsHistoryItemViewState> =
        MutableStateFlow(
            EarningDetailsHistoryItemViewState(
                trip = LocationHolder.trips,
            ),
        )
    val uiState: StateFlow<EarningDetailsHistoryItemViewState> = _uiState
    private val _loading = MutableStateFlow(false)
    private val classService = RetrofitClient.getOrCreateApiService()

    init {
        viewModelScope.launch {
            // Read the user's data from the session
            val userData = DriverUtils.session.userData

            // The whole state is replaced, so refreshing takes whatever _loading holds at that
            // moment, and errorMessage and the history fields return to their defaults.
            _uiState.value =
                EarningDetailsHistoryItemViewState(
                    refreshing = _loading.value,
                    userData = userData!!,
                    trip = LocationHolder.trips,
                )
        }

        viewModelScope.launch {

            try {


                _loading.value = true

            } catch (ex: Throwable) {
                // Failures are ignored; the loading flag is reset below

            }
            _loading.value = false

        }
    }
}
