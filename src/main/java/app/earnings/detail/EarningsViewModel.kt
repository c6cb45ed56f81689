package app.earnings.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The earnings history screen: one week of daily earnings from /v2/get_driver_earnings. */
class EarningsViewModel : ViewModel() {
    val uiState = MutableStateFlow(HistoryViewState())
    val isLoading = MutableStateFlow(false)
    val repository = AppRepository()

    init {
        viewModelScope.launch { InitialEarningsCoroutine(this@EarningsViewModel).run() }
        viewModelScope.launch { SetBusyFlagLambda(this, this@EarningsViewModel)() }
    }

    /** -1 the week before, 1 the week after, 0 reloads the shown week. */
    fun shiftWeek(direction: Int) {
        viewModelScope.launch { ShiftWeekCoroutine(this@EarningsViewModel, direction).run() }
    }
}
