/*
 * Handles the server reply to an end-ride request. Every outcome clears the owner's loading
 * indicator and reports to the caller's callback as a success flag plus a message. A body whose
 * flag equals the ride-ended-success status records the ENDED action, refreshes the owner's ride
 * state, stores the response in LocationHolder and launches a metering reset on the IO dispatcher.
 * Any other body passes the server message through. A missing body or a transport failure reports
 * a fixed text or the throwable's string.
 */
package app.ride5

import android.util.Log

import com.example.myapplication.zNetwork.BackgroundCallsHelper
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.EndRideResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.getServerMessage

import app.metering.meteringResetJob

import home.RideStatus

import app.earnings.LocationHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class EndRideCallback(
    private val owner: HomeViewModel,
    private val engagementId: String,
    private val callback: (Boolean, String) -> Unit
) : Callback<EndRideResponseModel> {
    override fun onResponse(
        call: Call<EndRideResponseModel>,
        response: Response<EndRideResponseModel>
    ) {

        owner.setLoading("", false)
        val body = response.body()
        // A null body or a null flag fails this test and falls through to the branches below.
        if (body?.flag != null && RetrofitClient.APIStatus.RIDE_ENDED_SUCCESS.flag == (body?.flag
                ?: 0)
        ) {
            BackgroundCallsHelper.addRydeAction(engagementId, RideStatus.ENDED)
            owner.refreshRideState()

            LocationHolder.endRideResponse = body
            callback.invoke(true, "")
            // The reset runs in a new scope not tied to the view model, and only after the
            // callback has already been told of success.
            CoroutineScope(Dispatchers.IO).launch {
                meteringResetJob()
            }
        } else if (body != null) {
            callback.invoke(false, body.getServerMessage())

        } else {

            callback.invoke(false, "Something went wrong")
        }

    }

    override fun onFailure(
        call: Call<EndRideResponseModel>,
        t: Throwable
    ) {
        val message = t.toString()
        owner.setLoading("", false)
        callback.invoke(false, message)
        Log.e("END_RIDE", t.toString())
    }

}
