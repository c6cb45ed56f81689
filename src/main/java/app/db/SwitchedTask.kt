/*
 * Runs one of several UI or background actions, chosen by kind, on an untyped target that each
 * branch casts to the type it expects. Every branch returns Unit.
 */
package app.db


import runtime.*
import android.content.Intent
import android.app.Activity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dispatch2.DocumentViewModel
import app.dispatch2.UpdateVehicleServiceCoroutine
import app.dispatch2.UpdateVehicleTypeViewModel
import app.dispatch2.VerifyDocumentStatusLambda
import app.driver.util.SessionStore
import app.messages.MessageProvider
import com.example.myapplication.MainActivity
import com.example.myapplication.ui.document.DriverDocumentsActivity
import com.example.myapplication.ui.login.LoginActivity

/**
 * Each instance runs one fixed branch chosen by kind, and any kind without a branch here falls into the final
 * branch.
 */
class SwitchedTask(
    val target: Any?, val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                // The target is another SwitchedTask, so tasks can be nested and this branch
                // returns Unit whatever the inner task returned.
                val obj = target as SwitchedTask
                obj.invoke()
                return Unit
            }
            3 -> {
                val obj0 = MessageProvider(17)
                val obj = target as DocumentViewModel
                // Loading is set before the launch so observers see it while the verify lambda
                // runs in viewModelScope, which ends with the view model.
                obj.documentState.value = obj.documentState.value.copy(isLoading = true)
                obj.viewModelScope.launch(block = VerifyDocumentStatusLambda(obj, obj0))
                return Unit
            }
            4 -> {
                (target as Activity).startActivity(Intent(target, DriverDocumentsActivity::class.java))
                return Unit
            }
            5 -> {
                val obj = target as UpdateVehicleTypeViewModel
                // A fresh IO scope is used, so this work is not cancelled when the view model is
                // cleared.
                CoroutineScope(Dispatchers.IO).launch { UpdateVehicleServiceCoroutine(obj).run() }
                return Unit
            }
            6, 7 -> {
                (target as () -> Unit).invoke()
                return Unit
            }
            9 -> {
                ((target as (Boolean?) -> Unit))(false)
                return Unit
            }
            12 -> {
                (target as () -> Unit).invoke()
                return Unit
            }
            else -> {
                val obj = target as MainActivity
                // apply writes the flag asynchronously, and finish removes MainActivity so going
                // back from login does not return to it.
                SessionStore.helper.getSessionStore(obj).prefs.edit().putBoolean("is_intro_skipped", true).apply()
                obj.startActivity(Intent(obj, LoginActivity::class.java))
                obj.finish()
                return Unit
            }
        }
    }
}
