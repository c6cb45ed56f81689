/*
 * Runs one of the OTP screen's actions as a no-argument callback, picked by an integer code fixed
 * at construction. Code 2 joins the four digit fields into one string. It then asks the fragment's
 * view model to verify that string against the stored phone number and country code. Two new
 * instances, with codes 3 and 4, are passed as the verification callbacks.
 */
package app.login.handlers

import androidx.navigation.fragment.NavHostFragment
import com.example.myapplication.ui.login.OTPFragment
import login.LoginViewModel

// type selects the action: 0/3 navigate when visible, 1/4 open the home screen, 2 verify the OTP.
class OtpActionLambda(

    private val fragment: OTPFragment,
    private val type: Int

) : () -> Unit {

    override fun invoke() {

        when (type) {

            0 -> {
                // Navigation is skipped while the fragment is not visible, so a late callback
                // after the screen is hidden does nothing.
                if (fragment.isVisible) {
                    NavHostFragment.findNavController(fragment).navigate(2131427456)
                }
            }

            1 -> {
                HomeScreenLauncher.openHome(
                    fragment.requireActivity()
                )
            }

            2 -> {

                // Each field's text is appended in order from first to last. An empty field adds
                // nothing to the string.
                val enteredOtp =
                    StringBuilder()
                        .append(
                            fragment.binding.digit1.text
                        )
                        .append(
                            fragment.binding.digit2.text
                        )
                        .append(
                            fragment.binding.digit3.text
                        )
                        .append(
                            fragment.binding.digit4.text
                        )
                        .toString()

                // For example, digits 1, 2, blank and 4 give "124", whose length is 3, so no
                // verification starts.
                if (enteredOtp.length == 4) {

                    // Both live-data values are force-unwrapped, so a missing phone number or
                    // country code throws NullPointerException.
                    fragment.viewModel.verifyOtp(

                        LoginViewModel.phoneNumberLiveData.value!!,

                        LoginViewModel.countryCodeLiveData.value!!,

                        enteredOtp,

                        OtpActionLambda(fragment, 3),

                        OtpActionLambda(fragment, 4)
                    )
                }
            }

            3 -> {
                if (fragment.isVisible) {
                    NavHostFragment.findNavController(fragment).navigate(2131427456)
                }
            }

            else -> {
                // Any code other than 0 through 3, including 4, opens the home screen.
                HomeScreenLauncher.openHome(
                    fragment.requireActivity()
                )
            }
        }
    }
}
