/*
 * Handles two OTP-fragment callbacks, chosen by an integer code. Code 0 navigates to a fixed
 * destination. Any other code treats its argument as a LoginModel and reflects it in the UI. A
 * loading state shows a progress dialog. A non-loading state dismisses that dialog and shows a
 * toast for a non-blank error message. The dialog lives in the fragment's progressDialog field,
 * which is shared across calls.
 */
package app.login.handlers

import android.widget.Toast
import app.login.LoginModel
import androidx.navigation.fragment.NavHostFragment
import com.example.myapplication.dialog.CustomProgressDialogFragment
import com.example.myapplication.ui.login.OTPFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// type 0: back-press callback; otherwise: observer of the login UI state.
class OtpCallbackLambda(
    private val fragment: OTPFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {

        when (type) {

            0 -> {
                NavHostFragment.findNavController(fragment).navigate(2131427455)
            }

            else -> {

                // A value that is not a non-null LoginModel makes this cast throw.
                val uiState =
                    value as LoginModel

                // States that arrive while the fragment is hidden are dropped, including both the
                // dialog and the toast.
                if (!fragment.isVisible) {
                    return
                }

                if (uiState.isLoading) {

                    // A loading state creates and shows a dialog in its own main-dispatcher
                    // scope, unless one is already stored.
                    CoroutineScope(Dispatchers.Main).launch {

                        if (fragment.progressDialog == null) {
                            fragment.progressDialog =
                                CustomProgressDialogFragment()

                            fragment.progressDialog?.show(
                                fragment.childFragmentManager,
                                "custom_progress_dialog"
                            )
                        }
                    }

                } else {

                    // Dismissal and the toast are launched as separate main-dispatcher coroutines,
                    // so they run after this call returns rather than inline.
                    CoroutineScope(Dispatchers.Main).launch {

                        fragment.progressDialog?.dismiss()

                        // Clearing the field lets the next loading state create a fresh dialog.
                        fragment.progressDialog = null
                    }

                    CoroutineScope(Dispatchers.Main).launch {

                        val errorMessage =
                            uiState.errorMessage

                        if (
                            !errorMessage.isNullOrBlank()
                        ) {

                            // requireContext throws if the fragment has detached by the time this
                            // coroutine runs.
                            Toast.makeText(
                                fragment.requireContext(),
                                errorMessage,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
