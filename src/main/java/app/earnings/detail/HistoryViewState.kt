package app.earnings.detail

import com.example.myapplication.zNetwork.models.authResponseModel.GetDriverEarningsResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.Trips
import com.example.myapplication.zNetwork.models.authResponseModel.VerifyOtpResponseModel
import com.google.android.gms.maps.model.LatLng
import java.util.ArrayList
import java.util.Calendar

/**
 * Each default builds a fresh instance, so date holds the time at which this state object was
 * created.
 */
data class HistoryViewState(
    val refreshing: Boolean = false,
    val userData: VerifyOtpResponseModel = VerifyOtpResponseModel(),
    val errorMessage: String? = null,
    val historyList: ArrayList<Trips> = ArrayList(),
    val barItem: ArrayList<LatLng?> = ArrayList(),
    var startFrom: Int = 0,
    val historySize: Int = 0,
    val driverEarnings: GetDriverEarningsResponseModel? = null,
    val date: Calendar = Calendar.getInstance(),
)
