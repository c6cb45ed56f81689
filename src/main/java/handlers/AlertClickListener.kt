package handlers

import android.view.View
import com.example.myapplication.dialog.GenericAlertDialog

/** Kind 0 (the action button) closes the dialog and answers yes; kind 1 closes it and answers no. */
class AlertClickListener(val dialog: GenericAlertDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        if (kind == 0) {
            GenericAlertDialog.callback?.yesButtonClick()
        } else {
            GenericAlertDialog.callback?.noButtonClick()
        }
    }
}
