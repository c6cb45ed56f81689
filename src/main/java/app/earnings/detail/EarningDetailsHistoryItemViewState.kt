package app.earnings.detail

import com.example.myapplication.zNetwork.models.authResponseModel.Trips
import com.example.myapplication.zNetwork.models.authResponseModel.VerifyOtpResponseModel

/**
 * Per-trip screen state. It has the same paging fields as the summary state, but trip holds one
 * trip.
 */
data class EarningDetailsHistoryItemViewState(
    val refreshing: Boolean = false,
    val userData: VerifyOtpResponseModel =
        VerifyOtpResponseModel(),
    val errorMessage: String? = null,
    val historyList: ArrayList<Trips> = ArrayList(),
    val startFrom: Int = 0,
    val historySize: Int = 0,
    val trip: Trips? = null
)
