/*
 * Checks that the alarm DriverOnlineHelper.markOnline schedules starts LocationService when it
 * fires while the session's online status is 1, and starts nothing once the status is 0.
 */
package com.example.myapplication.locationHandlingUtils

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.driver.util.DriverUtils
import online.DriverOnlineHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test fun theOnlineAlarmRestartsLocationTrackingOnlyWhileTheDriverIsOnline() {
        DriverUtils.session.setDriverOnlineStatus(1)
        DriverOnlineHelper.markOnline(app)
        // markOnline must leave exactly one scheduled alarm. Its PendingIntent is kept and fired
        // twice, under each status.
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single().operation!!
        // Services started by markOnline itself are dropped, so only a start caused by the alarm
        // is seen.
        shadowOf(app).clearStartedServices()

        alarm.send()
        // The alarm's delivery runs on the main looper, so it is idled before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService?.component?.className)

        // The same alarm fired again: with the status at 0, no service is started.
        DriverUtils.session.setDriverOnlineStatus(0)
        alarm.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedService)
    }
}
