/*
 * Draws the pending push message as an entry of the banner row, or nothing when there is none. The
 * message is given the screen width and the screen height less 200. Its action is a ClickAction
 * remembered once inside a replace group, so the same instance is reused on each recomposition.
 */
package app.promo.ui


import runtime.*
import d0.*
import app.constraint.ClickAction
import com.example.myapplication.service.PushDataModels.PushMessagePending
import androidx.compose.runtime.Composer

class PendingMessageItem(
    val pendingPushMessage: PushMessagePending?,
    val screenWidth: Float,
    val screenHeight: Float
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val pending = pendingPushMessage
            if (pending != null) {
                // Example: a screenHeight of 800 gives a message height of 600.
                val height = screenHeight - 200
                composer.startReplaceGroup(1311104137)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = ClickAction(4)
                    composer.updateRememberedValue(remembered)
                }
                val onAction = remembered as Function0<*>
                composer.endGroup(false)
                Message(pending, screenWidth, height, onAction, composer, 3080)
            }
        }
        return Unit
    }
}
