/*
 * Holds state for an earnings-detail screen and requests booking history for the selected day. On
 * creation, it seeds the state from LocationHolder.earnings and then rebuilds it with the session
 * user data. It then asks for page 0 of that day's history. The repository is handed a
 * BookingHistoryCallback that wraps this view model.
 */
package app.earnings.detail

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.util.DriverUtils
import app.earnings.LocationHolder
import app.repository.AppRepository
import com.example.myapplication.zNetwork.models.authRequestModel.GetDriverBookingHistoryRequestModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class HomeViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(EarningDetailViewState(date = LocationHolder.earnings))
    val uiState: MutableStateFlow<EarningDetailViewState> = _uiState

    private val repository = AppRepository()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading


    init {
        viewModelScope.launch {
            val userData = DriverUtils.session.userData!!

            // The whole state is rebuilt here, replacing the initial value, and the selected earnings are
            // re-read from the holder.
            _uiState.value = EarningDetailViewState(refreshing = _isLoading.value, userData = userData, date = LocationHolder.earnings)

            // When no earnings are selected, or they carry no date, an empty string is sent as the
            // date.
            val date = _uiState.value.date?.date ?: ""
            loadBookingHistory(0,date)
        }

        viewModelScope.launch {
            runCatching {
                _isLoading.value = true
            }
            _isLoading.value = false
        }
    }

    fun loadBookingHistory(
        pageNo: Int,
        driverRideDate: String
    ) {

        // Returns without a request while one is marked in flight; refreshing is set true below,
        // and every later call stops here until something resets it.
        if(_uiState.value.refreshing){
            return
        }

        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value.copy(refreshing = true)

                val req = GetDriverBookingHistoryRequestModel(
                    DriverUtils.session.authToken, date = driverRideDate, startFrom = pageNo
                )

                val callback = BookingHistoryCallback(this@HomeViewModel)

                repository.getDriverBookingHistory(req, callback)

            } catch (e: Exception) {
                // Only exceptions thrown while building or submitting the request land here.
                // Setting refreshing to false lets a retry pass the guard above.
                _uiState.value = _uiState.value.copy(refreshing = false,errorMessage = "Error: ${e.message}")
                Log.e("HomeViewModel", "Unexpected error: ${e.message}")

            }
        }
    }
}
