/*
 * Immutable summary state for the earnings screen: refresh flag, user data, optional error, paged
 * trip history (startFrom, historySize) and the driver's booking totals. All defaults together
 * give an empty, non-refreshing state.
 */
package app.earnings.detail

import com.example.myapplication.zNetwork.models.authResponseModel.Earnings
import com.example.myapplication.zNetwork.models.authResponseModel.GetDriverBookingResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.Trips
import com.example.myapplication.zNetwork.models.authResponseModel.VerifyOtpResponseModel

data class EarningDetailViewState(
    val refreshing: Boolean = false,
    val userData: VerifyOtpResponseModel =
        VerifyOtpResponseModel(),
    val errorMessage: String? = null,
    val historyList: ArrayList<Trips> = ArrayList(),
    val startFrom: Int = 0,
    val historySize: Int = 0,
    val driverEarnings: GetDriverBookingResponseModel? = null,
    val date: Earnings? = null
)
