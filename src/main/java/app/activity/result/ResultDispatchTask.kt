/*
 * Runs one of three result-delivery jobs when run() is called, chosen by taskType. Type 0 passes
 * parentRegistry as the result to a listener held in contractInput. Type 1 hands an
 * ImmediateResult to an ActivityRegistry callback or stores it there. Any other value reports an
 * IntentSender.SendIntentException to the registry as a result. The constructor fields mean
 * different things for each taskType, so each branch casts them, and a mismatched pairing throws
 * ClassCastException.
 */
package app.activity.result

import android.content.Intent
import android.content.IntentSender
import component.ActivityRegistry
import outcome.ImmediateResult
import java.io.Serializable

class ResultDispatchTask(
    val contractInput: Any,
    val requestCode: Int,
    val taskType: Int,
    val parentRegistry: Any
) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val listener = (contractInput as ResultListenerHolder).listener as ResultListener
                val result = (parentRegistry as Serializable)
                listener.onResult(requestCode, result)
            }
            1 -> {
                // Hands the result to a waiting callback, or keeps it until one is registered
                val input = (parentRegistry as ImmediateResult).value as Serializable
                val registry = contractInput as ActivityRegistry
                val key = registry.keyToRequest[requestCode]
                // A request code with no registered key drops the result without any call.
                if (key != null) {
                    val info = registry.infos[key]
                    if (info?.callback == null) {
                        registry.pendingResults.remove(key)
                        registry.storedResults.put(key, input)
                    } else {
                        val callback = info.callback!!
                        // remove returns true only if the key was marked as launched, and removing
                        // it stops a second delivery for the same key from reaching the callback.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(input)
                        }
                    }
                }
            }
            else -> {
                // Reports the failed send as a result with code 0
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", parentRegistry as IntentSender.SendIntentException)
                (contractInput as ActivityRegistry).onActivityResult(requestCode, 0, intent)
            }
        }
    }
}
