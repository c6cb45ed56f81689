/*
 * Computes elapsed ride time and distance for one engagement from its first and last meter
 * entries, then writes both to the overlay's text views on the main dispatcher. As a
 * CoroutineScope extension, loadMetrics must be called inside a scope, and its database reads run
 * on the caller's thread.
 */
package app.overlay

import database.DatabaseProvider
import com.example.myapplication.service.FloatingIconService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

class RideMetricsLoader(
    private val engagementId: String,
    private val service: FloatingIconService
) {
    fun CoroutineScope.loadMetrics() {
        val dao = DatabaseProvider.getMeteringDao()
        val lastReading = if (dao != null) {
            DatabaseProvider.getFirstMeterEntry(engagementId)
        } else {
            null
        }

        val ride = DatabaseProvider.getLastMeterEntry(engagementId)
        val distance = ride?.distance ?: 0.0
        var timeOnRide = 0L
        // A missing or zero start timestamp leaves the elapsed time at 0.
        if ((lastReading?.timeStamp ?: 0L) > 0) {
            timeOnRide = Calendar.getInstance().timeInMillis - (lastReading?.timeStamp ?: 0L)
        }

        launch(Dispatchers.Main) {
            service.overlayTimeValue.text = formatElapsedTime(timeOnRide)
            service.overlayDistanceValue.text = DatabaseProvider.formatDecimal(distance)
        }
    }

    private fun formatElapsedTime(timeMillis: Long): String {
        // For example, 3725400 ms gives 3725 s, shown as 01:02:05.
        val totalSeconds = (timeMillis.toDouble() / 1000).toLong()
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }
}
