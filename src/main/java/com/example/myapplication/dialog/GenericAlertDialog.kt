/*
 * Shows an alert card filled from companion fields: title, message, whether the action button
 * appears and optional button text. Callers set these before showing it. onViewCreated copies them
 * into the binding and gives the action and dismiss views AlertClickListener with codes 0 and 1.
 * Unlike ConfirmationDialog, this dialog stays cancelable.
 */
package com.example.myapplication.dialog

import app.session.TipItemBinding
import handlers.AlertCallback
import handlers.AlertClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton

class GenericAlertDialog : DialogFragment() {

    lateinit var binding: TipItemBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        TipItemBinding.inflate(inflater, container).also { binding = it }
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return binding.root as CardView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If binding was never set, the method returns early and no text or listeners are applied.
        if (!::binding.isInitialized) {
            return
        }

        binding.let {

            (it.primaryText as TextView).text = title
            (it.secondaryText as TextView).text = message

            // When showButton is false, the button is hidden but still gets its click listener
            // below.
            if (showButton) {
                (it.actionButton as MaterialButton).isVisible = true
                // Check if buttonText is passed or default should be used
                if (!buttonText.isNullOrEmpty()) {
                    (it.actionButton as MaterialButton).text = buttonText
                    // Clearing it limits the custom text to one showing; the next alert keeps the
                    // layout's default text unless buttonText is set again.
                    buttonText = ""
                }
            } else
                (it.actionButton as MaterialButton).isVisible = false

            (it.actionButton as MaterialButton).setOnClickListener(AlertClickListener(this, 0))

            (it.dismissView as TextView).setOnClickListener(AlertClickListener(this, 1))
        }
    }

    /**
     * Shared static state. showButton is never reset here, so its value carries over to later
     * alerts.
     */
    companion object {
        @JvmField
        var title: String = ""
        @JvmField
        var message: String = ""
        @JvmField
        var buttonText: String? = ""
        @JvmField
        var showButton: Boolean = false
        @JvmField
        var callback: AlertCallback? = null
    }

}
