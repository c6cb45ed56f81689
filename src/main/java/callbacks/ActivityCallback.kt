package callbacks

import app.garlalia.LoadingStateRunnable
import com.example.myapplication.ui.chat.GarlaLiaActivity

/** Runs once a chat message has been sent (kind 28): the send icon comes back. */
class ActivityCallback(private val target: GarlaLiaActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        target.runOnUiThread(LoadingStateRunnable(target, show = false))
    }
}
