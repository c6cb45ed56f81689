package app.login.handlers

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.example.myapplication.R

class OtpBackspaceListener(
    private val currentView: EditText,
    private val next: EditText?
) : View.OnKeyListener {

    /**
     * The event must be non-null; a null event throws.
     */
    override fun onKey(
        v: View?,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {

        // Delete on an empty field (other than the first) clears and focuses the other field.
        if (
            event!!.action ==
            KeyEvent.ACTION_DOWN &&
            keyCode == KeyEvent.KEYCODE_DEL &&
            currentView.id != R.id.digit1 &&
            currentView.text.isEmpty()
        ) {

            // next may be null only for digit1, and this branch excludes digit1.
            next!!.setText(null)
            next.requestFocus()

            // Returning true consumes the key, so the default delete handling does not run.
            return true
        }

        return false
    }
}
