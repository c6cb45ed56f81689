/*
 * Links the four OTP fields of the login screen and routes their events to handler objects. Each
 * text watcher gets its own field and the next one, and each key listener gets its own field and
 * the one before it. So digit1 has no previous field and digit4 has no next one; digit4's watcher
 * instead carries the same OtpActionLambda kind 2 that the button runs. Back presses go to
 * OtpCallbackLambda kind 0 with no value, and each uiState emission goes to kind 1 with that
 * state.
 */
package com.example.myapplication.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.login.handlers.OtpActionLambda
import app.login.handlers.OtpAutoAdvanceWatcher
import app.login.handlers.OtpBackspaceListener
import app.login.handlers.OtpCallbackLambda
import com.example.myapplication.dialog.CustomProgressDialogFragment
import databinding.FragmentOtpBinding
import login.LoginViewModel

/** The login screen's OTP step: four digit fields; a full code is verified with the server. */
class OTPFragment : Fragment() {
    lateinit var binding: FragmentOtpBinding
    /**
     * viewModels() scopes this LoginViewModel to this fragment, so it is a separate instance from
     * the one the phone step uses.
     */
    internal val viewModel: LoginViewModel by viewModels()
    var progressDialog: CustomProgressDialogFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.digit1.addTextChangedListener(OtpAutoAdvanceWatcher(binding.digit1, binding.digit2))
        binding.digit2.addTextChangedListener(OtpAutoAdvanceWatcher(binding.digit2, binding.digit3))
        binding.digit3.addTextChangedListener(OtpAutoAdvanceWatcher(binding.digit3, binding.digit4))
        binding.digit4.addTextChangedListener(OtpAutoAdvanceWatcher(binding.digit4, null, OtpActionLambda(this, 2)))
        binding.digit1.setOnKeyListener(OtpBackspaceListener(binding.digit1, null))
        binding.digit2.setOnKeyListener(OtpBackspaceListener(binding.digit2, binding.digit1))
        binding.digit3.setOnKeyListener(OtpBackspaceListener(binding.digit3, binding.digit2))
        binding.digit4.setOnKeyListener(OtpBackspaceListener(binding.digit4, binding.digit3))
        binding.button.setOnClickListener { OtpActionLambda(this, 2)() }

        // Tied to viewLifecycleOwner, the callback is removed when the view is destroyed. While it
        // is registered, it takes back presses away from the activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { OtpCallbackLambda(this@OTPFragment, 0)(null) }
        viewModel.uiState.observe(viewLifecycleOwner) { OtpCallbackLambda(this, 1)(it) }
    }
}
