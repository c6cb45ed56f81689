package results

import android.app.Activity
import android.util.Log
import result.ResultCallback

/** Runs the action when the requested permission (kind 1: notifications) was granted. */
class PermissionResultHandler(val kind: Int, val onGranted: () -> Unit, val activity: Activity) : ResultCallback {
    override fun onResult(result: Any) {
        if (result == true) {
            onGranted()
        } else {
            Log.d("PermissionResult", "permission $kind denied")
        }
    }
}
