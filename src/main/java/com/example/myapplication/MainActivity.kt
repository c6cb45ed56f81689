/*
 * Registers three activity-result launchers in onCreate and stores each one in a shared holder
 * object, so other code can start permission requests later. It then hands the screen's content to
 * ContentHost. Registration has to happen here, before the activity reaches the started state,
 * because registerForActivityResult cannot be called later in the lifecycle.
 */
package com.example.myapplication

import app.earnings.LocationHolder
import database.NotificationLauncherHolder
import app.location.LocationPermissionCallback
import app.base.LocationReceiverActivity
import actions.SimpleAction
import android.os.Bundle
import results.ResultContractByKind
import host.ContentHost
import results.PermissionResultHandler
import compose.ContentLambda
import ui.ActivityContent

class MainActivity : LocationReceiverActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both location launchers use the same callback type and this activity. They differ only
        // in the number given to the contract and to the callback.
        LocationHolder.locationPermissionsLauncher = registerForActivityResult(
            ResultContractByKind(2),
            LocationPermissionCallback(this, 0),
        )

        LocationHolder.locationPermissionLauncher = registerForActivityResult(
            ResultContractByKind(3),
            LocationPermissionCallback(this, 1),
        )

        val onPermissionGranted = SimpleAction(19)
        NotificationLauncherHolder.launcher =
            registerForActivityResult(ResultContractByKind(3), PermissionResultHandler(1, onPermissionGranted, this))

        val content = ActivityContent(this, 1)
        ContentHost.setContent(this, ContentLambda(content, true, -721276027))
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
