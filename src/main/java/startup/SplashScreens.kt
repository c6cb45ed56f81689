package startup

import android.app.Activity

/**
 * Stand-in for the compat splash screen (androidx.core:core-splashscreen is not in the build): from
 * API 31 the platform shows the launcher's splash screen itself, so installing adds nothing here.
 */
object SplashScreens {
    fun install(activity: Activity) {
    }
}
