/*
 * Suspends for 30 seconds, then unregisters the service callback and calls requestLocationUpdates.
 * If the calling coroutine is cancelled during the wait, this swap never happens.
 */
package app.location.tasks

import app.common.CommonUtils
import com.example.myapplication.locationHandlingUtils.LocationService
import kotlinx.coroutines.delay

class RestoreLocationRequest(private val service: LocationService) {
    suspend fun restore() {
        delay(30_000)
        CommonUtils.logDebug("🔄 Restoring normal location request after high-accuracy boost")
        service.fusedLocationClient.removeLocationUpdates(service.locationCallback)
        service.requestLocationUpdates()
    }
}
