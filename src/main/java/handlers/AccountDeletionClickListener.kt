package handlers

import android.view.View
import android.widget.EditText
import com.example.myapplication.R
import com.example.myapplication.dialog.AccountDeletionDialog

/** Kind 0 (delete) closes the dialog and hands on the reason typed in; kind 1 (cancel) only closes it. */
class AccountDeletionClickListener(val dialog: AccountDeletionDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val reason = dialog.requireView().findViewById<EditText>(R.id.account_delete_reason_input).text.toString()
        dialog.dismiss()
        if (kind == 0) {
            dialog.preferences(reason)
        }
    }
}
