/*
 * Sends an end-stop request for one stop of an engagement, carrying the session token and the last
 * held location, and hands the reply to EndStopCallback.
 */
package app.ride5

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authRequestModel.EndStopRequestModel

import app.earnings.LocationHolder

import app.driver.util.DriverUtils

import database.DatabaseProvider

internal class EndStopLambda(private val engagementId: String, private val stopId: String, private val owner: HomeViewModel, private val callback: (Boolean, String) -> Unit) {
    suspend operator fun invoke() {
        DatabaseProvider.getLastMeterEntry(engagementId)
        // Coordinates are null when no location is held.
        val stopReq = EndStopRequestModel(
            accessToken = DriverUtils.session.authToken,
            stopId = stopId,
            longitude = LocationHolder.lastLocation?.longitude,
            latitude = LocationHolder.lastLocation?.latitude,
            engagementId = engagementId,
        )

        // The call is enqueued and this function returns without awaiting it, so success or
        // failure reaches the caller only through the callback.
        RetrofitClient.getOrCreateApiService().endStop(stopReq)
            .enqueue(EndStopCallback(owner, callback))
    }
}
