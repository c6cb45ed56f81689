/*
 * Routes touch events on overlay views by an integer mode, keeping all gesture state in the
 * target's fields rather than in the listener. Mode 0 treats the target as the floating icon
 * service: it drags the icon's window on each move and turns a near-stationary release into a
 * click. Any other mode treats the target as a view-model holder and dispatches a tap on each
 * release.
 */
package app.overlay

import android.view.MotionEvent
import android.view.View
import app.viewmodel.ViewModelHolder
import com.example.myapplication.service.FloatingIconService

/** Touch listener that either drags the floating icon or handles taps, depending on [kind]. */
class FloatingTouchListener(
    private val target: Any,
    private val kind: Int,
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val t = target as FloatingIconService
                // Without layout parameters the window cannot be moved, so the event is left
                // unhandled.
                val params = t.layoutParams ?: return false

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The press records the start window position and raw touch point, and
                        // later MOVE and UP events measure from these.
                        t.initialX = params.x
                        t.initialY = params.y
                        t.initialTouchX = event.rawX
                        t.initialTouchY = event.rawY
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        val deltaX = event.rawX - t.initialTouchX
                        val deltaY = event.rawY - t.initialTouchY
                        // A squared distance under 100 means movement under 10 pixels, so dx 6 and
                        // dy 7 gives 85 and counts as a click.
                        if (deltaX * deltaX + deltaY * deltaY < 100f) {
                            t.floatingView.performClick()
                        }
                        return true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // The position is rebuilt from the start point plus the total pointer
                        // offset, so rounding does not build up over many moves.
                        params.x =
                            t.initialX + (event.rawX - t.initialTouchX).toInt()
                        params.y =
                            t.initialY + (event.rawY - t.initialTouchY).toInt()
                        t.windowManager.updateViewLayout(t.floatingView, params)
                        return true
                    }
                }
                return false
            }
            else -> {
                val t = target as ViewModelHolder
                if (event.action == MotionEvent.ACTION_UP) {
                    val now = System.currentTimeMillis()
                    val elapsed = now - t.lastTapMillis
                    // If more than 300 ms passed since the last tap, or the clock went backwards,
                    // armed is cleared before dispatch.
                    if (elapsed !in 0L..300L) t.armed = false
                    t.dispatchTap()
                    t.armed = true
                    t.lastTapMillis = System.currentTimeMillis()
                }
                // Returning false lets the view still handle the event itself.
                return false
            }
        }
    }
}
