package handlers

import android.view.View
import com.example.myapplication.dialog.ConfirmationDialog

/** Kind 0 (the action button) closes the dialog and runs its callback; kind 1 only closes it. */
class ConfirmationClickListener(val dialog: ConfirmationDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        if (kind == 0) {
            ConfirmationDialog.callback?.invoke()
        }
    }
}
