/*
 * Handles the result of a two-step location permission request and shows the follow-up dialog. The
 * stage passed at construction decides how the result is read: stage 0 treats it as a map from
 * permission name to grant flag, and any other stage treats it as a single Boolean. If both fine
 * and coarse location are granted, a dialog asks for background access. If either step is denied,
 * a dialog offers to open settings through SettingsClickListener. A granted background result is
 * only logged.
 */
package app.location

import android.Manifest
import android.util.Log
import androidx.appcompat.app.AlertDialog
import app.driver.util.DialogClickListener
import app.driver.util.SettingsClickListener
import com.example.myapplication.MainActivity
import result.ResultCallback

class LocationPermissionCallback(
    private val activity: MainActivity,
    private val stage: Int
) : ResultCallback {
    override fun onResult(result: Any) {
        when (stage) {
            // The casts are unchecked, so a result of the wrong type for the stage throws
            // ClassCastException here or in the else branch.
            0 -> handleForegroundPermissionResult(result as Map<String, Boolean>)
            else -> handleBackgroundPermissionResult(result as Boolean)
        }
    }

    private fun handleForegroundPermissionResult(map: Map<String, Boolean>) {
        // Both entries must be exactly true. A missing key gives null and counts as denied, so
        // fine granted with coarse absent takes the else branch.
        if (map[Manifest.permission.ACCESS_FINE_LOCATION] == true &&
            map[Manifest.permission.ACCESS_COARSE_LOCATION] == true
        ) {
            Log.d("LocationHelper", "Foreground location permissions granted.")
            val dialogBuilder = AlertDialog.Builder(activity)
            dialogBuilder.setTitle("Background Location Access Needed")
            dialogBuilder.setMessage("This app requires background location access to function properly. Please allow access to your location at all times.")
            dialogBuilder.setPositiveButton("Allow", DialogClickListener(1))
            dialogBuilder.setNegativeButton("Cancel", DialogClickListener(2))
            dialogBuilder.create().show()
        } else {
            Log.d("LocationHelper", "Foreground location permission denied.")
            val dialogBuilder = AlertDialog.Builder(activity)
            dialogBuilder.setTitle("Permission Required")
            dialogBuilder.setMessage("Location permission is needed to proceed. Please enable it in settings.")
            dialogBuilder.setPositiveButton("Go to Settings", SettingsClickListener(activity, 1))
            dialogBuilder.setNegativeButton("Cancel", DialogClickListener(3))
            dialogBuilder.create().show()
        }
    }

    private fun handleBackgroundPermissionResult(granted: Boolean) {
        // A granted background permission shows no dialog and only logs.
        if (granted) {
            Log.d("LocationHelper", "Background location permission granted.")
        } else {
            Log.d("LocationHelper", "Background location permission denied.")
            val dialogBuilder = AlertDialog.Builder(activity)
            dialogBuilder.setTitle("Permission Required")
            dialogBuilder.setMessage("Location permission is needed to proceed. Please enable it in settings.")
            dialogBuilder.setPositiveButton("Go to Settings", SettingsClickListener(activity, 1))
            dialogBuilder.setNegativeButton("Cancel", DialogClickListener(3))
            dialogBuilder.create().show()
        }
    }
}
