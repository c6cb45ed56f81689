/*
 * Keeps two background services running while the driver is online by scheduling repeating wake-up
 * alarms that start them. Each setup method reads the online flag and asks ActivityManager whether
 * the service is listed as running. Only if it is not does it build a PendingIntent for that
 * service and register it with AlarmManager. The cancel methods rebuild the same PendingIntent,
 * with the same request code and service class, so AlarmManager finds and drops the alarm set
 * earlier.
 */
package product.clicklabs.mivevex.driver.utils.newArchitectures

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import product.clicklabs.mivevex.driver.DriverLocationUpdateService
import product.clicklabs.mivevex.driver.MeteringService

object DriverLocationServiceChecker {

    private const val ALARM_REQUEST_CODE = 1001
    /**
     * Used both as the first delay and as the repeat period: 5 * 60 * 1000 = 300000 ms, so a call
     * at elapsed time t fires at t + 300000, t + 600000 and so on.
     */
    private const val ALARM_INTERVAL = 5 * 60 * 1000L // 5 minutes

    @JvmStatic
    fun setupAlarmIfNeeded(context: Context) {
        val preference = SharedPreferencesManager.getInstance()
        // A missing preferences instance gives null, which is not equal to 1, so the driver then
        // counts as offline and no alarm is set.
        val isOnline = preference?.isDriverOnline() == 1

        if (isOnline) {
            val isRunning = isServiceRunning(context, DriverLocationUpdateService::class.java)
            if (!isRunning) {
                createAlarm(context)
            }
        }
    }


    /**
     * cancelMetringAlarm must use this same code, or its PendingIntent will not match the one
     * scheduled by createMeteringAlarm.
     */
    private const val ALARM_REQUEST_CODE_METERING = 10013 // unique for Metering

    @JvmStatic
    fun setupMeteringAlarmIfNeeded(context: Context) {
        val preference = SharedPreferencesManager.getInstance()
        val isOnline = preference?.isDriverOnline() == 1

        if (isOnline) {
            val isRunning = isServiceRunning(context, MeteringService::class.java)
            if (!isRunning) {
                createMeteringAlarm(context)
            }
        }
    }

    private fun createAlarm(context: Context) {
        try {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, DriverLocationUpdateService::class.java)
            // FLAG_UPDATE_CURRENT reuses a matching PendingIntent, and AlarmManager replaces an
            // alarm set for an equal one, so repeated calls reschedule rather than stack alarms.
            // ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device.
            val pendingIntent = PendingIntent.getService(
                context,
                ALARM_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE // ✅ includes FLAG_IMMUTABLE
            )
            alarmManager.setRepeating(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + ALARM_INTERVAL,
                ALARM_INTERVAL,
                pendingIntent
            )
        } catch (e: Exception) {
            // Ignored
        }
    }


    private fun createMeteringAlarm(context: Context) {
        try {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, MeteringService::class.java)
            val pendingIntent = PendingIntent.getService(
                context,
                ALARM_REQUEST_CODE_METERING,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.setRepeating(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + ALARM_INTERVAL,
                ALARM_INTERVAL,
                pendingIntent
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks if a given service is already running.
     */
    private fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches by class name only; the first running entry with that name returns true, and an
        // empty list gives false.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun cancelAlarm(context: Context) {
        // No online check here: the alarm is cancelled whatever the driver's state, and cancelling
        // when none is set has no effect.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, DriverLocationUpdateService::class.java)
        val pendingIntent = PendingIntent.getService(
            context,
            ALARM_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
    }

    @JvmStatic
    fun cancelMetringAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, MeteringService::class.java)
        val pendingIntent = PendingIntent.getService(
            context,
            ALARM_REQUEST_CODE_METERING,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
    }
}
