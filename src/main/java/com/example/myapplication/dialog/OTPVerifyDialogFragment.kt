/*
 * Shows a dialog for typing a four-digit one-time code, while an EventReceiver handed this
 * fragment listens for the SMS Retriever broadcast. The receiver is registered in onCreateView and
 * onResume and unregistered in onPause and onDestroy, and each of these calls is wrapped so a
 * failure only prints a stack trace. onViewCreated fills the header, binds the button and resend
 * link, chains the digit fields and starts the SMS user-consent request.
 */
package com.example.myapplication.dialog

import L5.EventReceiver
import S7.OtpDialogBinding
import D4.ClickActions
import J4.ClickDispatcher
import app.login.handlers.OtpAutoAdvanceWatcher
import app.login.handlers.OtpBackspaceListener
import app.ride6.linkify
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.example.myapplication.R
import com.google.android.gms.auth.api.phone.SmsRetriever

class OTPVerifyDialogFragment : DialogFragment() {

    private lateinit var binding: OtpDialogBinding
    private lateinit var broadcastReceiver: EventReceiver
    /**
     * The caller must set countryCode and phone before the view is created, because onViewCreated
     * reads them and an unset lateinit throws.
     */
    lateinit var countryCode: String
    lateinit var phone: String
    /** Runs with the four-digit code once the driver taps the button. */
    lateinit var callbackOTPFragment: (String) -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OtpDialogBinding.inflate(inflater,container,false)
        try {
            val mContext = requireActivity()
            broadcastReceiver = EventReceiver(this, mContext)
            // Only API 26 and up registers the receiver; below that, the unregister calls throw
            // IllegalArgumentException, which the catch blocks swallow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.registerReceiver(requireContext(), broadcastReceiver, IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return binding.root
    }


    /**
     * If onPause has already unregistered, this second unregister throws IllegalArgumentException,
     * which is only printed.
     */
    override fun onDestroy() {
        try {
            requireActivity().unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy() }

    override fun onPause() {
        try {
            requireActivity().unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Unregistering first keeps a single registration, since onCreateView registered
                // before the first onResume; the IllegalArgumentException for a receiver that is
                // not registered is ignored.
                try {
                    requireActivity().unregisterReceiver(broadcastReceiver)
                } catch (e: IllegalArgumentException) {
                }
                ContextCompat.registerReceiver(requireContext(), broadcastReceiver, IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // The parts are joined with no separator, so a code of "+1" and a phone of "5550100" show
        // as "+15550100".
        binding.tvPhone.text=getString(R.string.str_we_sent_otp)+countryCode+phone

        binding.button.setOnClickListener(ClickActions(this, 1))

        binding.tvResendOTP.linkify(Pair(getString(R.string.str_resend_otp), ClickDispatcher(this, 0)))

        // The binding names are offset by one: etOTP is the first digit field and etOTP3 is the
        // fourth.
        val etOTP1 = binding.etOTP
        val etOTP2 = binding.etOTP1
        val etOTP3 = binding.etOTP2
        val etOTP4 = binding.etOTP3
        // Watchers point each field to the next one and backspace listeners point it to the
        // previous one; the fourth gets null for next and the first gets null for previous.
        etOTP1.addTextChangedListener(OtpAutoAdvanceWatcher(etOTP1, etOTP2))
        etOTP2.addTextChangedListener(OtpAutoAdvanceWatcher(etOTP2, etOTP3))
        etOTP3.addTextChangedListener(OtpAutoAdvanceWatcher(etOTP3, etOTP4))
        etOTP4.addTextChangedListener(OtpAutoAdvanceWatcher(etOTP4, null))
        etOTP1.setOnKeyListener(OtpBackspaceListener(etOTP1, null))
        etOTP2.setOnKeyListener(OtpBackspaceListener(etOTP2, etOTP1))
        etOTP3.setOnKeyListener(OtpBackspaceListener(etOTP3, etOTP2))
        etOTP4.setOnKeyListener(OtpBackspaceListener(etOTP4, etOTP3))


        val client = SmsRetriever.getClient(requireContext())
        // Starts the user-consent SMS flow for any sender; the result arrives
        // through the registered receiver, not this task.
        val task = client.startSmsUserConsent(/* senderPhoneNumber = */ null)
        // Both outcomes are only logged, and nothing else here depends on whether the request
        // started.
        task.addOnSuccessListener {
            Log.e("startOtpRetrieval", "success")
        }

        task.addOnFailureListener {
            Log.e("startOtpRetrieval","failureinsideBinding")
        }
    }
}
