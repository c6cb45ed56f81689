package app.sync

import android.content.Context
import app.earnings.LocationHolder

/** Marks when the last accepted location reached the app's location holder. */
object LocationSync {
    fun onLocationUpdated(context: Context) {
        LocationHolder.lastUpdateTime = System.currentTimeMillis()
    }
}
