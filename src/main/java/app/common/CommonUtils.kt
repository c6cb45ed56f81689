package app.common

import android.location.Location
import android.util.Log
import app.location.tasks.LocationRecorder

object CommonUtils {
    fun logDebug(message: String) {
        Log.d("CommonUtils", message)
    }

    /** Adds a started ride's point to its metered distance. */
    fun updateRideLocation(location: Location, engagementId: String) {
        LocationRecorder(engagementId, location).record()
    }
}
