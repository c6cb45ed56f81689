package online

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.driver.util.AvailabilityManager
import app.driver.util.DriverUtils
import com.example.myapplication.locationHandlingUtils.AlarmReceiver
import com.example.myapplication.locationHandlingUtils.LocationService

/**
 * Keeps an online driver tracked: the location service runs in the foreground, the socket is open,
 * and a repeating alarm (request code 10011, cancelled by SessionStore.resetState) restarts the
 * service if it was stopped.
 */
class DriverOnlineHelper(private val context: Context) {

    fun clear() {
        context.stopService(Intent(context, LocationService::class.java))
    }

    companion object {
        var reference: DriverOnlineHelper? = null

        /** Resumes tracking at start when the stored status says online. */
        fun start(context: Context) {
            if (DriverUtils.session.driverOnline == 1) markOnline(context)
        }

        fun startLocationUpdates(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, LocationService::class.java))
        }

        fun markOnline(context: Context) {
            startLocationUpdates(context)
            AvailabilityManager.getInstance().connect()
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlarmReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(context, 10011, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent)
            reference = DriverOnlineHelper(context.applicationContext)
        }
    }
}
