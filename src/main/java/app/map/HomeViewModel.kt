package app.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The end-ride screen's view model: on creation it shows the driver's data and loads the summary
 * of the ride just ended; the invoice of that ride can be sent by email.
 */
class HomeViewModel : ViewModel() {
    val repository = AppRepository()
    val refreshing = MutableStateFlow(false)
    val uiState = MutableStateFlow(HomeUiState(false, null))

    init {
        viewModelScope.launch { LoginSuccessHandler(this@HomeViewModel)(this) }
    }

    fun sendEmailInvoice(onResult: InvoiceResultHandler) {
        viewModelScope.launch { SendEmailInvoice(this@HomeViewModel, onResult)(this) }
    }
}
