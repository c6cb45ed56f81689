/*
 * Checks the floating overlay during a ride. Backgrounding an activity while the driver is online
 * and overlays are allowed starts FloatingIconService. With an ongoing ride and two metering rows
 * stored for it, the service then shows the latest row's distance and the time since the first
 * row.
 */
package com.example.myapplication.service

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.driver.util.DriverUtils
import app.ride3.RideDistanceCalculator
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import database.DatabaseProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class FloatingIconServiceTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test fun inTheBackgroundAnOnlineDriverSeesTheStartedRidesTimeAndDistance() {
        DriverUtils.session.setDriverOnlineStatus(1)
        ShadowSettings.setCanDrawOverlays(true)
        // Pausing and stopping the only activity puts the app in the background, which is what
        // starts the service.
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop()
        assertEquals(FloatingIconService::class.java.name, shadowOf(app).nextStartedService?.component?.className)

        // Engagement id 55 matches the "55" the metering rows are stored under.
        DriverUtils.session.setOngoingRide(LastRide(engagementId = 55, status = 2))
        val now = System.currentTimeMillis()
        // the metering the ride's location fixes write, off the main thread as Room wants
        Thread {
            val dao = DatabaseProvider.getMeteringDao()!!
            // This row is 3,725,000 ms old, that is 1 h 2 min 5 s. The time reads 01:02:05 at
            // first, and the prefix check below allows up to 01:02:09.
            dao.insertRideAction(RideDistanceCalculator("55", 25.2854, 51.5310, 0.0, now - 3_725_000))
            dao.insertRideAction(RideDistanceCalculator("55", 25.3000, 51.5000, 4.25, now))
        }.apply { start(); join() }

        val service = Robolectric.setupService(FloatingIconService::class.java)
        val end = System.currentTimeMillis() + 10_000
        // The overlay is filled asynchronously, so the main looper is idled for up to 10 seconds
        // until the distance appears.
        while (service.overlayDistanceValue.text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The distance shown is the later row's 4.25, not the sum of both rows.
        assertEquals("4.25", service.overlayDistanceValue.text.toString())
        assertTrue(service.overlayTimeValue.text.startsWith("01:02:0"))
    }
}
