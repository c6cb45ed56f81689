/*
 * Filters each batch from the fused location client before it reaches the rest of the app. Only
 * the newest fix in a batch is considered. Mock fixes, fixes with accuracy outside 0 to 50, fixes
 * that arrive during a 15-second cooldown, and sudden jumps are all dropped. A jump starts the
 * cooldown by stamping LocationService.Companion.lastLocationTime. Accepted fixes go to
 * HandleLocationChanged, the pending location state, LocationHolder and LocationSync.
 */
package app.location.tasks

import android.os.Build
import app.common.CommonUtils
import app.earnings.LocationHolder
import app.sync.LocationSync
import com.example.myapplication.locationHandlingUtils.LocationService
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.launch

class LocationCallbackHandler(private val service: LocationService) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        CommonUtils.logDebug("onLocationResult $locationResult")

        val newLocation = locationResult.locations.lastOrNull() ?: return

        // check mock
        val isMock = try {
            // isMock is available from Android 12 (API 31). Older releases use isFromMockProvider,
            // and any exception counts as not mock.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                newLocation.isMock
            } else {
                @Suppress("DEPRECATION")
                newLocation.isFromMockProvider
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        if (isMock) return

        // check accuracy
        if (newLocation.accuracy < 0 || newLocation.accuracy > 50) {
            CommonUtils.logDebug("Skipped due to poor accuracy: ${newLocation.accuracy}")
            return
        }

        //Sudden jump  checks
        val now = System.currentTimeMillis()
        // In this handler lastLocationTime is written only when a jump is detected, so every fix
        // is blocked for 15 s after a jump. For example, 6 s later the log shows 9s left.
        if (now - LocationService.Companion.lastLocationTime < 15000L) {
            CommonUtils.logDebug("Ignoring update during jump cooldown (${(15000L - (now - LocationService.Companion.lastLocationTime)) / 1000}s left)")
            return
        }


        val lastLoc = LocationService.Companion.lastLocation
        if (lastLoc != null) {
            val distance = lastLoc.distanceTo(newLocation) // meters
            val timeDiffSec = (newLocation.time - lastLoc.time) / 1000f
            // Fixes with an equal or older timestamp skip the jump check, because speed cannot be
            // computed for them.
            if (timeDiffSec > 0) {
                val speed = distance / timeDiffSec // m/s
                // For example, 600 m in 10 s is 60 m/s and counts as a jump. The jumped-to fix
                // still becomes lastLocation, so later fixes are measured from it.
                if (distance > 5000f || speed > 50f) {
                    // treat as bogus/teleport-jump
                    LocationService.Companion.lastLocationTime = System.currentTimeMillis()
                    CommonUtils.logDebug("Jump detected! Distance=$distance, Speed=$speed")

                    LocationService.Companion.lastLocation = newLocation
                    LocationService.Companion._pendingLocationState.value = newLocation
                    return
                }
            }
        }

        // process the accepted location
        service.serviceScope.launch { HandleLocationChanged(newLocation).handle() }

        // handle() runs asynchronously and may set lastLocation itself, so this line only seeds
        // the value when none exists yet.
        if (LocationService.Companion.lastLocation == null) {
            LocationService.Companion.lastLocation = newLocation
        }
        LocationService.Companion._pendingLocationState.value = newLocation

        CommonUtils.logDebug("_updatedLocation updated")
        LocationHolder.lastLocation = newLocation
        LocationSync.onLocationUpdated(service.applicationContext)
    }
}
