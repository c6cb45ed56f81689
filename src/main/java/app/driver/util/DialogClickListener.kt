/*
 * Handles a dialog button by type: 1 requests background location through the shared launcher on
 * Android 10 and later, where that permission exists; any other type dismisses the dialog.
 */
package app.driver.util

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import app.earnings.LocationHolder

class DialogClickListener(val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            1 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val launcher = LocationHolder.locationPermissionLauncher
                    launcher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                }
            }
            else -> dialog.dismiss()
        }
    }
}
