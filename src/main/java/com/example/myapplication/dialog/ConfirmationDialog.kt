/*
 * Shows a confirmation card that cannot be cancelled. Its title and message come from companion
 * fields, so callers set title, message and callback before showing it. onViewCreated copies them
 * into the binding and gives the action and dismiss views ConfirmationClickListener with codes 0
 * and 1.
 */
package com.example.myapplication.dialog

import app.session.TipItemBinding
import handlers.ConfirmationClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton

class ConfirmationDialog : DialogFragment() {

    lateinit var binding: TipItemBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is assigned here, before onViewCreated, which reads it.
        binding = TipItemBinding.inflate(inflater, container)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Both the fragment flag and the dialog flag are set, so neither back presses nor outside
        // taps close it.
        isCancelable = false
        dialog?.setCancelable(false)
        return binding.root as CardView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.primaryText as TextView).text = title
        (binding.secondaryText as TextView).text = message

        (binding.actionButton as MaterialButton).setOnClickListener(ConfirmationClickListener(this, 0))

        (binding.dismissView as TextView).setOnClickListener(ConfirmationClickListener(this, 1))
    }

    /**
     * Static state shared by every instance, so each showing displays whatever values the last
     * caller left.
     */
    companion object {
        @JvmField
        var title: String = ""
        @JvmField
        var message: String = ""
        @JvmField
        var callback: (() -> Unit)? = null
    }
}
