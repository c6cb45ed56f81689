/*
 * Acts as a no-argument action whose kind picks one of four behaviours. Kind 0 forwards a
 * non-empty text state and an error value to a two-argument callback. Kind 1 launches a coroutine
 * on a ProfileViewModel. Kind 2 either shows AccountDeletionDialog or launches A_2 on an
 * AccountViewModel, depending on the profile's deletion flag. Any other kind invokes a k and then
 * launches r_2 in a given scope. The three untyped slots are cast back by each branch, so the
 * stored objects must match the kind.
 */
package app.ui2

import D2.k
import F5.q
import coroutines.Coroutines
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.b0
import app.documents.j
import app.documents.x_2
import com.example.myapplication.dialog.AccountDeletionDialog
import app.dispatch2.A_2
import ride.ui.r_2
import viewmodel.AccountViewModel
import viewmodel.ProfileState
import viewmodel.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

class AccountDeletionAction(@JvmField val state : Any?, @JvmField val target : Any?, @JvmField val context :Any?, @JvmField val kind :Int) : Function0<Unit> {

    /**
     * The AccountViewModel goes to target, the Context to context and the MutableState to state,
     * matching what kind 2 casts. The Context must really be an AppCompatActivity for the dialog
     * path.
     */
    constructor(target: AccountViewModel?, context: Context?, state: MutableState?) : this(state, target, context, 2)

    /**
     * The parameter names do not match the slots: the Function2 is stored in context and the
     * second MutableState in target, which is where kind 0 reads them.
     */
    constructor(state: MutableState?, context: Function2<*, *, *>?, target: MutableState?) : this(state, target, context, 0)

    override fun invoke() {
        when(kind) {
            0 -> {
                val currentPassword: State = state as MutableState
                val checker = currentPassword.value as CharSequence?
                if (checker != null && checker.isNotEmpty()) {
                    val passwordStr = currentPassword.value.toString()
                    val passwordError = (target as MutableState).value
                    val onChange = context as Function2<Any?, Any?, Any?>
                    // The callback receives the text as a String and the raw value of the second
                    // state, in that order.
                    onChange(passwordStr, passwordError)
                }
            }
            1 -> {
                // Wraps the target Context and the context callback with tag 1, then hands both to
                // d5.e_2, which runs as the launched coroutine body.
                val onError = q(target as Context?, 1)
                val onProfileUpdated = j(context as I5.a_2?, 1)
                val viewModel :ProfileViewModel
                viewModel = state as ProfileViewModel
                Coroutines.launch(b0.h(viewModel), null, null, d5.e_2(viewModel, onError, onProfileUpdated, null), 3)
            }
            2 -> {
                val deletionRequestState = state as MutableState
                val markerValue = deletionRequestState.value as ProfileState
                val restartableSDkData = markerValue.profile
                // The deletion flag may be null, so it is checked before conversion.
                val flagValue = restartableSDkData.requestedForAccountDeletion


                val viewModelInstance = target as AccountViewModel
                // Any flag other than exactly 1 opens the dialog. For example, null or 0 shows
                // AccountDeletionDialog, while 1 skips the dialog and launches A_2 on the view
                // model's scope instead.
                if (flagValue == null || flagValue.toInt() != 1) {
                    val activityContext = context as AppCompatActivity
                    val fragmentManagerRef = activityContext.supportFragmentManager
                    val bundleData = x_2(viewModelInstance)
                    val dialogFragment = AccountDeletionDialog()
                    // The dialog gets x_2 built from the view model, so its actions can reach the
                    // same AccountViewModel.
                    dialogFragment.preferences = bundleData

                    val dialogTag = "AccountDeletionDialog"
                    dialogFragment.o(fragmentManagerRef, dialogTag)
                } else {
                    Coroutines.launch(
                        b0.h(viewModelInstance), null, null,
                        A_2(viewModelInstance, null), 3
                    )
                }
            }
            else ->{
                // The k action runs first, before the coroutine built from the DrawerState is
                // launched, so its effect comes before anything the coroutine does.
                val state = state as k
                state.invoke()
                val viewControl = context as DrawerState?
                val composedAction = r_2(viewControl, null)
                val viewModelActionExecutor = target as CoroutineScope?
                Coroutines.launch(viewModelActionExecutor, null, null, composedAction, 3)
            }
        }
    }
}
