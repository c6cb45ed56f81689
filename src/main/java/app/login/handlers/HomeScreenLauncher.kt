package app.login.handlers

import android.app.Activity
import android.content.Intent

object HomeScreenLauncher {
    /** Opens the home screen once logged in; the login screens leave the back stack. */
    @JvmStatic fun openHome(activity: Activity) {
        val intent = Intent().setClassName(activity, "com.example.myapplication.ui.home.HomeActivity")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        activity.finish()
    }
}
