/*
 * One broadcast receiver serves three jobs, chosen by kind, which the constructor picks. Kind 0
 * hands SMS-retriever consent intents to an activity-result launcher for the OTP dialog, and kind
 * 1 reacts to package changes for Google Play services. Kind 2, from the no-argument constructor,
 * waits for a connectivity change to start messaging sync. target and payload hold different
 * objects per kind, and onReceive casts them to match. For kind 2 the caller sets target, then
 * calls registerConnectivityReceiver, which stores the context that onReceive later unregisters
 * from.
 */
package app.driver.util

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import results.ResultContractByKind
import app.callbacks.NumberedTaskListener
import app.linking.AnchorLinker
import app.messaging.BackgroundSyncTask
import app.result.ResultLauncher
import com.example.myapplication.dialog.OTPVerifyDialogFragment
import com.google.android.gms.common.api.Status
import com.google.firebase.messaging.FirebaseMessaging

class EventReceiver() : BroadcastReceiver() {
    /**
     * Defaults to 2, the connectivity job. Only the secondary constructors change it, and the
     * private setter keeps it fixed afterwards.
     */
    var kind = 2
        private set
    var target: Any? = null
    var payload: Any? = null

    /** Watches for changes to the Google Play services package. */
    constructor(linker: AnchorLinker) : this() {
        kind = 1
        payload = linker
    }

    /** Forwards SMS retriever results to the OTP dialog. */
    constructor(listener: OTPVerifyDialogFragment, requireActivity: FragmentActivity) : this() {
        kind = 0
        target = listener
        // registerForActivityResult must run before the activity is started, so this constructor
        // belongs in setup code, not in a later callback.
        payload = requireActivity.registerForActivityResult(
            ResultContractByKind(4),
            NumberedTaskListener(18)
        )
    }

    /** Registers this receiver for CONNECTIVITY_CHANGE on the messaging context. */
    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val intent = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        // Nothing registers while target is null, so target must be set first. The context is kept
        // in payload for the unregister in onReceive.
        val messaging = target as BackgroundSyncTask?
        if (messaging != null) {
            val context = (messaging.messaging as FirebaseMessaging).b
            payload = context
            context.registerReceiver(this, intent)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                // SMS retriever result
                val action = intent?.action
                // Only SMS-retriever broadcasts are handled; other actions are ignored.
                if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED" == action) {
                    val extras: Bundle? = intent.extras
                    @Suppress("DEPRECATION")
                    val parcelable = extras?.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as? Status
                    Log.e("i", "SmsRetriever onReceive")
                    val code = parcelable?.s
                    // A missing status or any nonzero value takes the failure path, where 15 is
                    // logged as a timeout; 0 takes the success path below.
                    if (code == null || code != 0) {
                        val dialog = target as OTPVerifyDialogFragment
                        if (code != null && code == 15) {
                            dialog.javaClass
                            Log.e("i", "SmsRetriever timeout")
                        } else {
                            dialog.javaClass
                        }
                    } else {
                        Log.e("i", "SmsRetriever Retrieved CommonStatusCodes.SUCCESS")
                        @Suppress("DEPRECATION")
                        val intentToStarts = extras?.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
                        // The consent intent opens the system prompt for sharing the SMS. If no
                        // activity handles it, the exception is swallowed.
                        if (intentToStarts != null) {
                            try {
                                @Suppress("UNCHECKED_CAST")
                                (payload as ResultLauncher<Intent>).launch(intentToStarts)
                            } catch (be: ActivityNotFoundException) {}
                        }
                    }
                }
            }
            1 -> {
                // Package broadcasts carry a package: URI whose scheme-specific part is the
                // package name, so only Play services events match.
                if ("com.google.android.gms" == intent!!.data?.schemeSpecificPart) {
                    (payload as AnchorLinker).delegate
                    throw NullPointerException()
                }
            }
            else -> {
                val messaging = target as BackgroundSyncTask?
                if (messaging != null && messaging.isConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d(
                            "FirebaseMessaging", "Connectivity changed. Starting background " +
                                    "sync."
                        )
                    }
                    val messagingSub = target as BackgroundSyncTask
                    (messagingSub.messaging as FirebaseMessaging).javaClass
                    FirebaseMessaging.b(messagingSub, 0L)
                    // Unregistering and clearing target make the sync start once per registration.
                    // A broadcast still in flight then finds target null and does nothing.
                    val receiverContext = payload as Context?
                    receiverContext?.unregisterReceiver(this)
                    target = null
                }
            }
        }
    }
}
