/*
 * Displays a loading dialog. onCreateView inflates the layout and binds it. onViewCreated then
 * sets the label to a fixed "Loading.." text and starts the animation view playing.
 */
package com.example.myapplication.dialog

import layouts.ProgressDialogBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

class CustomProgressDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView; onViewCreated needs it set first.
     */
    lateinit var binding: ProgressDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131624017, container, false)
        binding = ProgressDialogBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val animationView = binding.animationView

        binding.messageText.text = "Loading.."

        // Starts the animation at once.
        animationView.playAnimation()

    }
}
