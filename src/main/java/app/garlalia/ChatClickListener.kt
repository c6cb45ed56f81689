/*
 * Handles one click in the GarlaLiaActivity chat screen. The action number fixed at construction
 * picks the branch: go back to the home screen, or send the typed text on an IO coroutine.
 */
package app.garlalia

import coroutines.Coroutines
import android.content.Intent
import android.view.View
import com.example.myapplication.ui.chat.GarlaLiaActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Click handling of the driver chat: action 0 goes back home, any other action sends the typed message. */
class ChatClickListener(
    private val target: GarlaLiaActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // CLEAR_TOP with SINGLE_TOP brings back an existing HomeActivity on the back stack
                // instead of stacking a new one.
                target.startActivity(
                    Intent().setClassName(target, "com.example.myapplication.ui.home.HomeActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
                target.finish()
            }
            else -> {
                // The text is read here, before the field is cleared below, so the coroutine gets
                // what was typed.
                val message = target.binding.editText.text.toString()
                target.runOnUiThread(LoadingStateRunnable(target, show = true))
                Coroutines.launch(CoroutineScope(Dispatchers.IO), null, null, SendMessageCoroutine(target, message, null), 3)
                target.binding.editText.setText(null)
            }
        }
    }
}
