/*
 * Moves the earnings view's selected date by a week and fetches that week's earnings. run copies
 * the date from the EarningsViewModel state, shifts it, formats it as yyyy-MM-dd and submits the
 * request through the view model's repository. The Retrofit callback then writes the earnings
 * list, chart bars and raw response back into the same state flow. It clears refreshing on failure
 * and on every response.
 */
package app.earnings.detail

import android.util.Log
import app.driver.util.DriverUtils
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authRequestModel.GetDriverEarningsRequestModel
import com.example.myapplication.zNetwork.models.authResponseModel.Earnings
import com.example.myapplication.zNetwork.models.authResponseModel.GetDriverEarningsResponseModel
import app.ui.chart.BarItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class ShiftWeekCoroutine(
    val viewModel: EarningsViewModel,
    val direction: Int
) {
    suspend fun run() {
        try {
            // The date is cloned so that add() does not change the Calendar still held by the
            // current state.
            val date = viewModel.uiState.value.date.clone() as Calendar


            // Only -1 and 1 move the date; any other direction keeps it, so direction 2 refetches
            // the same week.
            when (direction) {
                -1 -> date.add(Calendar.WEEK_OF_YEAR, -1)
                1 -> date.add(Calendar.WEEK_OF_YEAR, 1)
            }

            if (direction != 0) {
                viewModel.uiState.value =  viewModel.uiState.value.copy(
                    refreshing = true,
                    date = date)
            }

            val formattedDate = try {
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date.time)
            } catch (e: Exception) {
                date.toString()
            }

            val req = GetDriverEarningsRequestModel(
                DriverUtils.session.authToken, date = formattedDate, invoiceId = 0
            )

            val callback = object : Callback<GetDriverEarningsResponseModel> {
                override fun onFailure(call: Call<GetDriverEarningsResponseModel>, t: Throwable) {
                    Log.e("HomeViewModel", "Unexpected error: ${t.message}")
                    viewModel.uiState.value = viewModel.uiState.value.copy(refreshing =  false, errorMessage = "Error: ${t.message}")

                }

                override fun onResponse(call: Call<GetDriverEarningsResponseModel>, response: Response<GetDriverEarningsResponseModel>) {
                    
                    val earningsList = ArrayList<Earnings>()
                    val barList = ArrayList<BarItem>()

                    var res = response.body()
                    
                    if(res !=null){

                        if (res != null) {
                            // Both OKAY and OKAY_HISTORY count as success. Each entry becomes a
                            // list row and a BarItem, with a missing date shown as an empty string
                            // and a missing amount as 0.0.
                            if (res.flag == RetrofitClient.APIStatus.OKAY.flag || res.flag == RetrofitClient.APIStatus.OKAY_HISTORY.flag) {
                                res.earnings?.forEach {
                                    earningsList.add(it)
                                    barList.add(BarItem(it.date ?: "", it.earnings ?: 0.0))
                                }

                                // This assigns startFrom on the current state object rather than
                                // through copy, so it emits nothing by itself. For example, 7
                                // entries give 6 and an empty list gives -1.
                                viewModel.uiState.value.startFrom = earningsList.size - 1
                            } else if (res.flag == RetrofitClient.APIStatus.INVALID_ACCESS_TOKEN.flag) {
                                viewModel.uiState.value = viewModel.uiState.value.copy(errorMessage = "Error: Invalid access token")
                            }
                        }
                        

                    }



                    // Update state with result
                    viewModel.uiState.value = viewModel.uiState.value.copy(refreshing =  false, historyList =  earningsList, barItem =  barList,  driverEarnings = res)
                }
            }

            viewModel.repository.getDriverEarning(req, callback)

        } catch (e: Exception) {
            viewModel.uiState.value = viewModel.uiState.value.copy(refreshing =  false,errorMessage = "Error: ${e.message}")
            Log.e("HomeViewModel", "Unexpected error: ${e.message}")
                    
        }
    }
}
