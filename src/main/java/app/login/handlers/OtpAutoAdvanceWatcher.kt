/*
 * Moves focus through the OTP digit fields as the user types. Once a field holds exactly one
 * character, focus passes to the next field. On the last field the verify callback runs instead.
 */
package app.login.handlers

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import com.example.myapplication.R

class OtpAutoAdvanceWatcher @JvmOverloads constructor(

    private val currentView: EditText,
    private val next: EditText?,
    private val verifyAndPerformAction: () -> Unit = {}

) : TextWatcher {

    override fun beforeTextChanged(
        arg0: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun onTextChanged(
        arg0: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) = Unit

    override fun afterTextChanged(
        editable: Editable
    ) {

        val text = editable.toString()

        Log.d(
            "GenericTextWatcher",
            "GenericTextWatcher $text"
        )

        // The branch is chosen by the watched field's id. A field with any other id gets no
        // reaction beyond the log line.
        when (currentView.id) {

            R.id.digit1 -> {
                if (text.length == 1) {
                    // next is force-unwrapped, so a watcher on any of the first three fields must
                    // be given a following field.
                    next!!.requestFocus()
                }
            }

            R.id.digit2 -> {
                if (text.length == 1) {
                    next!!.requestFocus()
                }
            }

            R.id.digit3 -> {
                if (text.length == 1) {
                    next!!.requestFocus()
                }
            }

            R.id.digit4 -> {
                if (text.length == 1) {
                    // This runs each time the last field's text becomes one character. The default
                    // callback does nothing.
                    verifyAndPerformAction()
                }
            }
        }
    }
}
