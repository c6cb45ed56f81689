/*
 * Temporarily boosts location updates. It copies the service's current request and tightens it to
 * 2-second intervals (1-second minimum), with unlimited updates and waiting for an accurate fix.
 * It then re-registers the shared callback on the service's location thread and launches
 * RestoreLocationRequest in serviceScope, which reverts the request after 30 seconds.
 */
package app.location.tasks

import com.example.myapplication.locationHandlingUtils.LocationService
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.launch

class StartHighAccuracyUpdates(val service: LocationService) {
    suspend fun start() {
        val highAccuracyRequest = LocationRequest.Builder(service.locationRequest).apply {
            setWaitForAccurateLocation(true)
            setIntervalMillis(2000)
            setMinUpdateIntervalMillis(1000)
            setMaxUpdates(Int.MAX_VALUE)
        }.build()

        // Removing the callback first leaves it tied only to the boosted request.
        service.fusedLocationClient.removeLocationUpdates(service.locationCallback)
        service.fusedLocationClient.requestLocationUpdates(
            highAccuracyRequest, service.locationCallback, service.locationThread.looper
        )

        service.serviceScope.launch {
            RestoreLocationRequest(service).restore()
        }
    }
}
