/*
 * Counts started activities to tell when the app enters and leaves the foreground. The first start
 * stops FloatingIconService. The last stop starts it again, but only while the driver session is
 * online and overlay drawing is allowed. The resumed activity becomes the application's current
 * activity and is cleared when that same activity is destroyed.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import app.driver.util.DriverUtils
import com.example.myapplication.RydeApplication
import com.example.myapplication.service.FloatingIconService

/**
 * Keeps RydeApplication.currentActivity on the activity in front; while an online driver has the
 * app in the background, the floating icon shows over other apps.
 */
class ActivityLifecycleHandler(private val application: RydeApplication, private val kind: Int) :
    Application.ActivityLifecycleCallbacks {
    /**
     * Activities between onStart and onStop; 0 means none is visible.
     */
    private var started = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // Post-increment acts only on the 0 to 1 step; a second activity starting while one is
        // visible leaves the service alone.
        if (started++ == 0) application.stopService(Intent(application, FloatingIconService::class.java))
    }
    override fun onActivityResumed(activity: Activity) {
        RydeApplication.currentActivity = activity
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        // Pre-decrement acts only on the 1 to 0 step; driverOnline must equal exactly 1.
        if (--started == 0 && DriverUtils.session.driverOnline == 1 && Settings.canDrawOverlays(application)) {
            // A failed start is only printed, leaving no floating icon until the next background
            // transition.
            try {
                application.startService(Intent(application, FloatingIconService::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps a newer activity that was resumed before this one was
        // destroyed.
        if (RydeApplication.currentActivity === activity) RydeApplication.currentActivity = null
    }
}
