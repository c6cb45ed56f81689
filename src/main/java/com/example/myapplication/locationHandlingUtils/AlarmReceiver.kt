package com.example.myapplication.locationHandlingUtils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.driver.util.DriverUtils

/** Restarts the location service while the driver is online, should the system have stopped it. */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (DriverUtils.session.driverOnline == 1) {
            ContextCompat.startForegroundService(context, Intent(context, LocationService::class.java))
        }
    }
}
