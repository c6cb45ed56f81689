/*
 * Asks Play for update info and, when an update is available and immediate updates are allowed,
 * starts the full-screen update flow; the activity receives the outcome under requestCode.
 */
package cleanup

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/** Asks Play whether a newer version is out when the home screen opens, and starts its update. */
class PermissionCleaner(val requestCode: Int) {
    fun clean(activity: AppCompatActivity) {
        try {
            val appUpdateManager = AppUpdateManagerFactory.create(activity)
            // The query is asynchronous, so clean returns before this listener runs, and only the
            // success path is handled here.
            appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    appUpdateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), requestCode)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, e.message.toString(), Toast.LENGTH_LONG).show()
        }
    }
}
