package app.location

import android.Manifest
import android.util.Log
import app.cache2.BitmapCache
import app.driver.util.DialogClickListener
import app.driver.util.SettingsClickListener
import com.example.myapplication.MainActivity
import dialog.AlertParams
import result.ResultCallback

/**
 * Handles a permission request result; stage 0 means the foreground request, any other stage the
 * background request.
 */
class LocationPermissionCallback(
    private val activity: MainActivity,
    private val stage: Int
) : ResultCallback {
    override fun onResult(result: Any) {
        when (stage) {
            // Stage 0 results are a map from permission name to granted flag; other stages deliver
            // a single Boolean, so a mismatched stage fails the cast.
            0 -> handleForegroundPermissionResult(result as Map<String, Boolean>)
            else -> handleBackgroundPermissionResult(result as Boolean)
        }
    }

    private fun handleForegroundPermissionResult(map: Map<String, Boolean>) {
        // Both fine and coarse must be granted; a missing key counts as denied because the lookup
        // yields null, not true.
        if (map[Manifest.permission.ACCESS_FINE_LOCATION] == true &&
            map[Manifest.permission.ACCESS_COARSE_LOCATION] == true
        ) {
            Log.d("LocationHelper", "Foreground location permissions granted.")
            // Only once foreground access is held does the dialog ask for background access.
            val dialogBuilder = BitmapCache(activity)
            // The builder's dialog parameters are filled in directly
            val params = dialogBuilder.params as AlertParams
            params.title = "Background Location Access Needed"
            params.message = "This app requires background location access to function properly. Please allow access to your location at all times."
            params.positiveButtonText = "Allow"
            // Allow and Cancel carry distinct codes 1 and 2 so the listener can tell them apart.
            params.positiveButtonListener = DialogClickListener(1)
            params.negativeButtonText = "Cancel"
            params.negativeButtonListener = DialogClickListener(2)
            dialogBuilder.build().show()
        } else {
            Log.d("LocationHelper", "Foreground location permission denied.")
            val dialogBuilder = BitmapCache(activity)
            val params = dialogBuilder.params as AlertParams
            params.title = "Permission Required"
            params.message = "Location permission is needed to proceed. Please enable it in settings."
            params.positiveButtonText = "Go to Settings"
            // Denial sends the user to settings, since the in-app request already failed.
            params.positiveButtonListener = SettingsClickListener(activity, 1)
            params.negativeButtonText = "Cancel"
            params.negativeButtonListener = DialogClickListener(3)
            dialogBuilder.build().show()
        }
    }

    private fun handleBackgroundPermissionResult(granted: Boolean) {
        if (granted) {
            Log.d("LocationHelper", "Background location permission granted.")
        } else {
            Log.d("LocationHelper", "Background location permission denied.")
            // Same settings dialog as a foreground denial, with the same codes, so both paths are
            // handled alike.
            val dialogBuilder = BitmapCache(activity)
            val params = dialogBuilder.params as AlertParams
            params.title = "Permission Required"
            params.message = "Location permission is needed to proceed. Please enable it in settings."
            params.positiveButtonText = "Go to Settings"
            params.positiveButtonListener = SettingsClickListener(activity, 1)
            params.negativeButtonText = "Cancel"
            params.negativeButtonListener = DialogClickListener(3)
            dialogBuilder.build().show()
        }
    }
}
