package database

import androidx.activity.result.ActivityResultLauncher

/** The notification-permission launcher that MainActivity registers. */
object NotificationLauncherHolder {
    lateinit var launcher: ActivityResultLauncher<Any>
}
