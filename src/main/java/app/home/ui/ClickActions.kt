/*
 * One click listener serves many screens: kind picks a branch and target is cast to the type that
 * branch expects. Branches read entered text or selections from the target and pass them on: a
 * chosen payment option, a four-digit code for the dialog or the login fragment, or a chat
 * suggestion that is sent on a background coroutine. Other branches clear a field, toggle password
 * masking while keeping the cursor in place, call a date picker, or finish a web view screen.
 */
package app.home.ui


import runtime.*
import d0.*
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.ChatSuggestionHolder
import app.chat.tasks.ChatSendCoroutine
import app.chat.tasks.LocationReceiverActivityRunnable
import app.login.handlers.OtpActionLambda
import login.LoginViewModel
import app.outline.Outlines
import com.example.myapplication.RydeApplication
import com.example.myapplication.WebViewActivity
import com.example.myapplication.customView.SelectPaymentMethodFragment
import com.example.myapplication.dialog.OTPVerifyDialogFragment
import com.example.myapplication.ui.chat.GarlaLiaActivity
import com.example.myapplication.ui.home.HomeActivity
import com.example.myapplication.ui.login.OTPFragment
import com.example.myapplication.ui.login.UsernameFragment
import com.example.myapplication.zNetwork.models.authResponseModel.ChatSuggestions
import com.google.android.material.datepicker.MaterialDatePicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import coroutines.Coroutines

/**
 * target and kind must be paired correctly. A mismatch is not caught when the object is built; it
 * throws ClassCastException at the cast in onClick.
 */
class ClickActions(val target: Any, val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // Kinds 0, 1 and 3 to 9 have their own branch. Any other value, 2 included, falls to the
        // else branch and finishes target as a WebViewActivity.
        when (kind) {
            0 -> {
                val frag = target as SelectPaymentMethodFragment
                val adapter = frag.optionAdapter
                val pos = adapter.selectedIndex
                // NO_POSITION (-1) means nothing is selected, and checking it keeps options from
                // being indexed with -1.
                if (pos != RecyclerView.NO_POSITION) {
                    Outlines.handleSelection(adapter.options[pos])
                }
            }
            1 -> {
                val frag = target as OTPVerifyDialogFragment
                val binding = frag.binding
                val otp = StringBuilder()
                    .append((binding.firstDigit as EditText).text)
                    .append((binding.secondDigit as EditText).text)
                    .append((binding.thirdDigit as EditText).text)
                    .append((binding.fourthDigit as EditText).text)
                    .toString()

                // The four fields are joined in order, so only a total of four characters goes on.
                // For example, "1", "2", "" and "4" join to "124", which has length 3, so the
                // click does nothing.
                if (otp.length != 4) return
                // The dialog is dismissed before the code is handed on.
                frag.j(false, false)
                frag.callbackOTPFragment(otp)
            }
            3 -> {
                val holder = target as ChatSuggestionHolder
                // The clicked view's tag must hold an Int index into holder.items. A missing tag,
                // a non-Int tag or an index out of range throws, and the catch below handles it.
                val clicked = view!!
                try {
                    val position = clicked.tag as Int
                    val vh = holder.holder
                    val item = holder.items[position] as ChatSuggestions?
                    if (RydeApplication.instance.isNetworkAvailable() && item != null) {
                        val suggestion = item.suggestion
                        if (suggestion != null) {
                            val activity = vh.value as GarlaLiaActivity
                            // The runnable is posted to the UI thread before the send is started
                            // on Dispatchers.IO in a new CoroutineScope.
                            activity.runOnUiThread(LocationReceiverActivityRunnable(activity, true))
                            Coroutines.launch(
                                CoroutineScope(Dispatchers.IO),
                                null,
                                null,
                                ChatSendCoroutine(activity, suggestion, null),
                                3
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any failure in this branch is printed and the click is otherwise dropped.
                    e.printStackTrace()
                }
            }
            4 -> {
                (target as MaterialDatePicker<*>).p()
            }
            5 -> {
                val holder = target as r7.d_2
                // When i is null, nothing happens and q() is not called either.
                val field = holder.i
                if (field != null) {
                    val editable = field.text
                    editable?.clear()
                    holder.q()
                }
            }
            6 -> {
                (target as r7.i_2).u()
            }
            7 -> {
                val holder = target as r7.s_2
                val field = holder.f
                if (field != null) {
                    // The cursor end is saved first so it can be put back after the switch.
                    // selectionEnd is -1 when the field has no selection, which is why pos >= 0 is
                    // checked.
                    val pos = field.selectionEnd
                    // A PasswordTransformationMethod means the text is masked. Setting null shows
                    // it as plain text, and any other state switches it back to masked.
                    if (field.transformationMethod is PasswordTransformationMethod) {
                        holder.f!!.transformationMethod = null
                    } else {
                        holder.f!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (pos >= 0) {
                        holder.f!!.setSelection(pos)
                    }
                    holder.q()
                }
            }
            8 -> {
                val frag = target as OTPFragment
                val binding = frag.binding
                val otp = StringBuilder()
                    .append((binding.digit1 as EditText).text)
                    .append((binding.digit2 as EditText).text)
                    .append((binding.digit3 as EditText).text)
                    .append((binding.digit4 as EditText).text)
                    .toString()

                // This uses the same four-character rule as kind 1. On success or failure the view
                // model calls back through OtpActionLambda 0 or 1.
                if (otp.length != 4) return
                // Phone number and country code must already be set in the LiveData; a
                // null value throws at the !!.
                frag.viewModel.verifyOtp(
                    LoginViewModel.phoneNumberLiveData.value!! as String,
                    LoginViewModel.countryCodeLiveData.value!! as String,
                    otp,
                    OtpActionLambda(frag, 0),
                    OtpActionLambda(frag, 1)
                )
            }
            9 -> {
                val frag = target as UsernameFragment
                val binding = frag.binding
                (binding.usernameInput as EditText).text.toString()

                com.bumptech.glide.d_2.o(frag).b(2131427456)
            }
            else -> {
                (target as WebViewActivity).finish()
            }
        }
    }
}
