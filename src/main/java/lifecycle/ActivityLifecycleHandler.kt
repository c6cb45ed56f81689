package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.example.myapplication.RydeApplication

/** Keeps RydeApplication.currentActivity on the activity in front. */
class ActivityLifecycleHandler(private val application: RydeApplication, private val kind: Int) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        RydeApplication.currentActivity = activity
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (RydeApplication.currentActivity === activity) RydeApplication.currentActivity = null
    }
}
