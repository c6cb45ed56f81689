/*
 * Runs the phone step of login. It asks the server for the auth channels at the device's last
 * location and fills the country code from the view model's state. On the button, it sends the
 * typed number and code to requestOtp. The uiState observer reacts to the result: errors show as
 * toasts, and otpSent moves on to the next step.
 */
package com.example.myapplication.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.earnings.LocationHolder
import com.example.myapplication.R
import com.example.myapplication.zNetwork.models.authRequestModel.AvailableAuthChannelRequestModel
import databinding.FragmentUsernameBinding
import login.FetchAuthChannelsCoroutine
import login.LoginViewModel

/**
 * The login screen's first step: the phone number (with the server's default country code) gets an
 * OTP, then the OTP step opens.
 */
class UsernameFragment : Fragment() {
    lateinit var binding: FragmentUsernameBinding
    /**
     * Fragment-scoped, so the OTP step gets its own LoginViewModel; the number and code reach it
     * through LoginViewModel's class-level LiveData instead.
     */
    internal val viewModel: LoginViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUsernameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            if (binding.countryCode.text.isEmpty() && !state.etCountryCode.isNullOrEmpty()) {
                binding.countryCode.setText(state.etCountryCode)
            }
            // The message is not cleared after it is shown, so each later emission that still
            // carries it shows it again.
            if (!state.errorMessage.isNullOrBlank()) {
                Toast.makeText(requireContext(), state.errorMessage, Toast.LENGTH_SHORT).show()
            }
            if (state.otpSent) {
                // Consumed here, so coming back to this step does not move on again.
                viewModel.uiState.value = state.copy(otpSent = false)
                NavHostFragment.findNavController(this).navigate(R.id.action_login_next_step)
            }
        }
        // With no location yet, location?.latitude.toString() yields the text "null", so both
        // request fields are sent as "null".
        val location = LocationHolder.lastLocation
        FetchAuthChannelsCoroutine(
            viewModel,
            AvailableAuthChannelRequestModel(location?.latitude.toString(), location?.longitude.toString())
        ).fetchAuthChannels()

        binding.button.setOnClickListener {
            val phone = binding.usernameInput.text.toString()
            val countryCode = binding.countryCode.text.toString()
            // The OTP step verifies with the number and code kept here.
            LoginViewModel.phoneNumberLiveData.value = phone
            LoginViewModel.countryCodeLiveData.value = countryCode
            viewModel.requestOtp(phone, countryCode)
        }
    }
}
