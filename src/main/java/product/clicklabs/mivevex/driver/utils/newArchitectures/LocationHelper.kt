/*
 * Gets one location fix that meets an accuracy limit, in stages. getCurrentLocation checks
 * permission and that a provider is on, stores the callbacks and resets the retry counter, then
 * asks the fused provider for a high-accuracy fix. A fix that is too coarse, a failure or a
 * timeout goes to retryOrFallback. That method repeats the fused request until the retries run
 * out, then switches to LocationManager. Callbacks and counter are fields shared by every stage,
 * so a new call on the same instance replaces those of one still in progress.
 */
package product.clicklabs.mivevex.driver.utils.newArchitectures

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

class LocationHelper(private val context: Context) {
    private var onError: ((String) -> Unit)? = null

    private var onSuccess: ((Location) -> Unit)? = null

    private var retryCount = 0
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    private val handler = Handler(Looper.getMainLooper())

    fun hasLocationPermissions(context: Context): Boolean {
        // On API 34 and above FOREGROUND_SERVICE_LOCATION is required as well as fine location;
        // below that, fine location alone decides.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Android 14 (API 34)
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.FOREGROUND_SERVICE_LOCATION) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun hasLocationPermission(): Boolean {
        return hasLocationPermissions(context)
    }

    fun getCurrentLocation(maxAccuracyMeters: Float = 20.0f,timeoutMs: Long = 30_000,maxRetries: Int = 3,onSuccess: (Location) -> Unit,onError: (String) -> Unit) {
        if (!hasLocationPermission()) {
            onError("Location permission not granted.")
            return
        }

        // Both early errors call the passed callback directly; the stored fields serve the later
        // stages, which run after this method returns.
        this.onSuccess = onSuccess
        this.onError = onError
        this.retryCount = 0

        if (!isLocationEnabled()) {
            onError("Location services are disabled.")
            return
        }

        // Start with FusedLocationProviderClient
        requestLocationFromFusedLocation(maxAccuracyMeters, timeoutMs, maxRetries)
    }

    private fun requestLocationFromFusedLocation(maxAccuracyMeters: Float,timeoutMs: Long,maxRetries: Int
    ) {
        // Each call posts its own timeout; whichever of it and the completion comes first calls
        // retryOrFallback, and a late completion is ignored.
        Log.d(TAG, "requestLocationFromFusedLocation called, retry: $retryCount")

        val currentLocationRequest = fusedLocationClient.getCurrentLocation(
            com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY,
            null  // No cancellation token
        )

        var done = false
        currentLocationRequest.addOnCompleteListener { task ->
            if (done) return@addOnCompleteListener
            done = true
            if (task.isSuccessful && task.result != null) {
                val location = task.result
                // accuracy is the estimated radius in meters; with the default 20 m limit, a fix
                // reporting 35 m is rejected and counts toward the retries.
                if (location.accuracy <= maxAccuracyMeters) {
                    onSuccess?.invoke(location)
                    return@addOnCompleteListener
                } else {
                    Log.w(TAG, "Location accuracy not met: ${location.accuracy} > $maxAccuracyMeters")
                    retryOrFallback(maxAccuracyMeters, timeoutMs, maxRetries)
                }
            } else {
                Log.e(TAG, "Fused location failed: ${task.exception?.message}")
                retryOrFallback(maxAccuracyMeters, timeoutMs, maxRetries)
            }
        }

        // Timeout handler
        handler.postDelayed({
            // Only acts if this attempt has not completed yet; a late completion is then ignored.
            if (!done) {
                done = true
                Log.w(TAG, "Fused location timed out")
                retryOrFallback(maxAccuracyMeters, timeoutMs, maxRetries)
            }
        }, timeoutMs)
    }

    private fun retryOrFallback(maxAccuracyMeters: Float, timeoutMs: Long, maxRetries: Int) {
        // retryCount counts retries, not attempts: with maxRetries 3 the fused provider is asked
        // four times, and with the default 30000 ms timeout up to about 120 s can pass before the
        // fallback starts.
        if (retryCount < maxRetries) {
            retryCount++
            requestLocationFromFusedLocation(maxAccuracyMeters, timeoutMs, maxRetries)
        } else {
            requestLocationFromLocationManager(maxAccuracyMeters, timeoutMs)
        }
    }
    @SuppressLint("MissingPermission")
    private fun requestLocationFromLocationManager(maxAccuracyMeters: Float, timeoutMs: Long) {
        Log.d(TAG, "requestLocationFromLocationManager called")

        // Try to get last known location first
        val bestLastKnown = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

        if (bestLastKnown != null && bestLastKnown.accuracy <= maxAccuracyMeters) {
            onSuccess?.invoke(bestLastKnown)
            return
        }

        var delivered = false
        // Fixes above the limit are ignored and the listener keeps waiting; the first accurate one
        // is delivered, marks delivered and unregisters the listener, so onSuccess runs once from
        // here.
        val locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                if (location.accuracy <= maxAccuracyMeters) {
                    delivered = true
                    onSuccess?.invoke(location)
                    stopLocationUpdates(this)
                }
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) { }
            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {
                onError?.invoke("GPS provider is disabled.")
                stopLocationUpdates(this)
            }
        }

        try {
            // Updates come from GPS alone, at most one per second and per metre moved, on the main
            // looper, even when isLocationEnabled passed only because the network provider is on.
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                1000L,  // min time (ms)
                1f,     // min distance (meters)
                locationListener,
                Looper.getMainLooper()
            )

            // Timeout handler
            handler.postDelayed({
                // Skipped when a fix has already been delivered.
                if (!delivered) {
                    onError?.invoke("LocationManager timed out.")
                    stopLocationUpdates(locationListener)
                }
            }, timeoutMs)

        } catch (e: SecurityException) {
            // Reached if permission is withdrawn after the check in getCurrentLocation; no
            // listener was registered and no timeout was posted, so nothing needs undoing.
            onError?.invoke("Security exception: ${e.message}")
        }
    }

    @SuppressLint("MissingPermission")
    private fun stopLocationUpdates(listener: LocationListener) {
        try {
            // A failure to unregister is only logged; removal is asked for after an accurate fix,
            // on provider loss and on timeout.
            locationManager.removeUpdates(listener)
        }catch (e:Exception){
            Log.e(TAG, "stopLocationUpdates Exception : "+e.message)
        }
    }

    private fun isLocationEnabled(): Boolean {
        // True when either GPS or network is on; with both off, getCurrentLocation reports an
        // error before any request is made.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    companion object {
        private const val TAG = "LocationHelper"
    }
}
