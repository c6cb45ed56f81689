/*
 * Holds everything the earnings history screen draws: loading flag, user data, error text,
 * earnings list, chart bars, paging offset, totals and selected date.
 */
package app.earnings.detail

import com.example.myapplication.zNetwork.models.authResponseModel.Earnings
import com.example.myapplication.zNetwork.models.authResponseModel.GetDriverEarningsResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.VerifyOtpResponseModel
import app.ui.chart.BarItem
import java.util.ArrayList
import java.util.Calendar

/**
 * Calendar.getInstance() runs each time the default is used, so date defaults to that moment;
 * copy() shares the same ArrayList instances.
 */
data class HistoryViewState(
    val refreshing: Boolean = false,
    val userData: VerifyOtpResponseModel = VerifyOtpResponseModel(),
    val errorMessage: String? = null,
    val historyList: ArrayList<Earnings> = ArrayList(),
    val barItem: ArrayList<BarItem> = ArrayList(),
    var startFrom: Int = 0,
    val historySize: Int = 0,
    val driverEarnings: GetDriverEarningsResponseModel? = null,
    val date: Calendar = Calendar.getInstance(),
)
