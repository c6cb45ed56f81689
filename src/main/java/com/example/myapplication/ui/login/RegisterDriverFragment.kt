package com.example.myapplication.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.dispatch2.CitySelectedCallback
import com.example.myapplication.R
import com.example.myapplication.dialog.CustomProgressDialogFragment
import com.example.myapplication.dialog.GenericAlertDialog
import com.example.myapplication.dialog.SearchableDataPickerDialog
import com.example.myapplication.zNetwork.models.authResponseModel.Cities
import databinding.FragmentRegisterDriverBinding
import login.LoginViewModel
import navigation.DocumentsNavigator

/**
 * The login screen's sign-up step, for a driver the server asks to register: name, email and the
 * city (the server's current city, or one picked from its cities) are saved, then the documents
 * screen opens.
 */
class RegisterDriverFragment : Fragment() {
    lateinit var binding: FragmentRegisterDriverBinding
    internal val viewModel: LoginViewModel by viewModels()
    var selectedCity = Cities()
    var progressDialog: CustomProgressDialogFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRegisterDriverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.getPrefilledData { data ->
            selectedCity = Cities(cityId = data.cityId, cityName = data.currentCity)
            binding.tvCity.text = selectedCity.title
            binding.tvCity.setOnClickListener {
                SearchableDataPickerDialog.title = getString(R.string.register_city_hint)
                SearchableDataPickerDialog.items = ArrayList(data.cities)
                SearchableDataPickerDialog.dataSource = CitySelectedCallback(this)
                SearchableDataPickerDialog().show(childFragmentManager, "SearchableDataPickerDialog")
            }
        }
        binding.button.setOnClickListener {
            progressDialog = CustomProgressDialogFragment().also { it.show(childFragmentManager, "custom_progress_dialog") }
            viewModel.saveUserDetails(
                binding.nameInput.text.toString(),
                binding.emailInput.text.toString(),
                selectedCity.cityId,
                ::onSaved
            )
        }
    }

    // The save's answer, as MultiCaseLambda kind 25 (off the build) handles it.
    private fun onSaved(succeeded: Boolean, message: String) {
        // The dialog is dismissed whether or not the call succeeded.
        progressDialog?.dismiss()
        progressDialog = null
        if (succeeded) {
            DocumentsNavigator.open(requireActivity())
            // Finished after opening documents, so back does not return here.
            requireActivity().finish()
        } else {
            GenericAlertDialog.title = getString(2132082736)
            GenericAlertDialog.message = message
            GenericAlertDialog.showButton = false
            GenericAlertDialog.callback = null
            GenericAlertDialog.buttonText = ""
            GenericAlertDialog().show(requireActivity().supportFragmentManager, "GenericAlertDialog")
        }
    }
}
