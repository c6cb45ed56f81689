/*
 * Asks the driver to confirm deleting the account in a dialog that cannot be cancelled.
 * onCreateView inflates the layout, requires five child views and builds a TipItemBinding from
 * them, failing with the first missing id. onViewCreated then puts the logged-in user's name into
 * the message and gives the confirm and dismiss views AccountDeletionClickListener with codes 0
 * and 1. preferences is lateinit, so it must be assigned before anything calls it.
 */
package com.example.myapplication.dialog

import app.session.TipItemBinding
import androidx.viewbinding.ViewBindings
import handlers.AccountDeletionClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.example.myapplication.R
import app.driver.util.DriverUtils
import com.google.android.material.button.MaterialButton

class AccountDeletionDialog : DialogFragment() {

    /**
     * Assigned in onCreateView only after all five views are found; onViewCreated reads it.
     */
    lateinit var binding: TipItemBinding
    /** Runs with the reason typed in once the driver confirms. */
    lateinit var preferences: (String) -> Unit

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(2131623997, container, false)
        // missingId is moved forward before each lookup, so the thrown message names the first
        // view that is absent.
        var missingId = 2131427542
        val button = ViewBindings.findChildViewById(view, 2131427542) as MaterialButton?
        if (button != null) {
            missingId = 2131427658
            val text = ViewBindings.findChildViewById(view, 2131427658) as EditText?
            if (text != null) {
                missingId = 2131428130
                val cancel = ViewBindings.findChildViewById(view, 2131428130) as TextView?
                if (cancel != null) {
                    missingId = 2131428143
                    val firstText = ViewBindings.findChildViewById(view, 2131428143) as TextView?
                    if (firstText != null) {
                        missingId = 2131428148
                        val secondText = ViewBindings.findChildViewById(view, 2131428148) as TextView?
                        if (secondText != null) {
                            // The final argument 4 is passed to the binding unchanged; the binding
                            // exists only once all five views are found. The reason field is read
                            // by its id when the driver confirms.
                            binding = TipItemBinding(view as CardView, button, cancel, firstText, secondText, 4)

                            // A transparent window background lets the CardView's own shape show
                            // in place of the default dialog frame.
                            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                            // Both are set: isCancelable on the fragment and setCancelable on the
                            // dialog, so back presses and outside taps do not close it.
                            isCancelable = false
                            dialog?.setCancelable(false)

                            // binding.root is the same CardView cast above, so the view returned
                            // is the inflated layout itself.
                            return binding.root as CardView
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every "...," in the message is replaced by the user name plus a comma: with userName
        // driver1, "Hi ..., sure?" becomes "Hi driver1, sure?".
        val message = getText(R.string.accountDeleteMsg)
        val builder = StringBuilder()
        // If the session's user data or the login name is null, StringBuilder appends the text
        // "null", giving "null," in the message.
        val userModel = DriverUtils.session.userData
        val userName = userModel?.login?.userName

        (binding.primaryText as TextView).text = message.toString().replace("...,", builder.append(userName).append(",").toString())

        (binding.actionButton as MaterialButton).setOnClickListener(AccountDeletionClickListener(this, 0))

        (binding.dismissView as TextView).setOnClickListener(AccountDeletionClickListener(this, 1))
    }
}
