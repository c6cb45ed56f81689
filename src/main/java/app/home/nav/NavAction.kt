package app.home.nav

import android.content.Intent
import com.example.myapplication.ui.home.HomeActivity
import com.example.myapplication.ui.splash.OldLauncherActivity

/**
 * A screen's back action, one instance per caller; kind 5 is the documents screen finding the
 * session no longer authorised, which sends the driver back through the launcher.
 */
class NavAction(
    val activity: HomeActivity,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> {
                activity.startActivity(
                    Intent(activity, OldLauncherActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                activity.finish()
            }
            else -> activity.navController.popBackStack()
        }
    }
}
