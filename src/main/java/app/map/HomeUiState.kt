package app.map

import com.example.myapplication.zNetwork.models.authResponseModel.GetRideSummaryResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.LoginData

/** The end-ride screen's state: the driver's data and the ride's summary once loaded. */
data class HomeUiState(
    val isLoading: Boolean,
    val data: LoginData?,
    val errorMessage: String? = null,
    val rideSummary: GetRideSummaryResponseModel? = null
)

/** Hears the server's message after an invoice request. */
typealias InvoiceResultHandler = (String) -> Unit
