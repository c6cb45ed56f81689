/*
 * Writes the result of a booking history request into HomeViewModel's uiState. A failed call or a
 * non-success status turns refreshing off and sets errorMessage to the exception message or the
 * HTTP code. A successful response adds its trips to the current historyList, then stores
 * totalTrips and the whole body as driverEarnings.
 */
package app.earnings.detail

import com.example.myapplication.zNetwork.models.authResponseModel.GetDriverBookingResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Appends a page of /v2/booking_history to the earning detail state. */
internal class BookingHistoryCallback(private val homeViewModel: HomeViewModel) : Callback<GetDriverBookingResponseModel> {
    override fun onFailure(call: Call<GetDriverBookingResponseModel>, t: Throwable) {
        android.util.Log.e("HomeViewModel", "Unexpected error: " + t.message)
        val uiState = homeViewModel.uiState
        val flowValue = uiState.value
        val newState2 = flowValue.copy(refreshing = false, errorMessage = "Error: " + t.message)
        uiState.value = newState2
    }

    override fun onResponse(call: Call<GetDriverBookingResponseModel>, response: Response<GetDriverBookingResponseModel>) {
        val historyList =
            homeViewModel.uiState.value.historyList
        // A non-success status leaves historyList and historySize as they were.
        if (!response.isSuccessful) {
            homeViewModel.uiState.value =
                homeViewModel.uiState.value.copy(refreshing = false, errorMessage = "Error: " + response.code())
            return
        }
        val body = response.body()
        val responseBody = body as GetDriverBookingResponseModel?
        if (responseBody?.trips != null) {
            val responseBody2 = body as GetDriverBookingResponseModel?
            val trips = responseBody2?.trips
            // The null check above means trips is set here. Items are added in place to the list
            // already held in the state, and that same list goes back in at the copy below.
            val it = trips!!.iterator()
            while (it.hasNext()) {
                val item = it.next()
                historyList.add(item)
            }
        }

        val uiState = homeViewModel.uiState
        val value = uiState.value

        val responseBody3 = body as GetDriverBookingResponseModel?
        val totalTrips = responseBody3?.totalTrips ?: 0
        uiState.value =
            value.copy(refreshing = false, historyList = historyList, historySize = totalTrips, driverEarnings = responseBody3)
    }
}
