package app.ride5

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authRequestModel.EndStopRequestModel

import app.earnings.LocationHolder

import app.driver.util.DriverUtils

import app.database.DatabaseProvider

internal class EndStopLambda(private val engagementId: String, private val stopNote: String, private val owner: HomeViewModel, private val callback: (Boolean, String) -> Unit) {
    suspend operator fun invoke() {
        // The returned entry is not used here.
        DatabaseProvider.getLastMeterEntry(engagementId)
        // Coordinates are null when no location is held; the session access token goes in
        // endDriver.
        val stopReq = EndStopRequestModel(
            endDriver = DriverUtils.session.authToken,
            endAdditionalNotes = stopNote,
            endLongitude = LocationHolder.lastLocation?.longitude,
            endLatitude = LocationHolder.lastLocation?.latitude,
            endEngagement = engagementId,
        )

        // The call is queued asynchronously, and the result goes to EndStopCallback.
        RetrofitClient.getOrCreateApiService().endStop(stopReq)
            .enqueue(EndStopCallback(owner, callback))
    }
}
