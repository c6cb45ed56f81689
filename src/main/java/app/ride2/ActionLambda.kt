/*
 * A function object meant to be called with two Strings. The constructor captures the states, view
 * model and context, and each invoke updates the current view state before passing the active
 * ride's ids to cancelRide.
 */
package app.ride2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.alerts.ActionCallback
import app.ride5.HomeViewModel
import app.ride5.HomeMapScreenViewState
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide

// Stores the chosen reasons, clears the flag state and cancels the last ride, if there is one.
class CancelReasonLambda(
    mState1: MutableState<Boolean>,
    mState2: State<HomeMapScreenViewState>,
    mCancelRequest: HomeViewModel,
    mComposeActivity: Context
) : Function2<Any, Any, Unit> {
    val app_savedStateRegistryState: MutableState<Boolean> = mState1
    val ride_father: State<HomeMapScreenViewState> = mState2
    val transactionId: HomeViewModel = mCancelRequest
    val coroutineContext: Context = mComposeActivity

    override fun invoke(reason: Any, addReason: Any) {
        // These are unchecked casts, so a null or non-String argument throws here, before any
        // state changes.
        val selectedReason: String = reason as String
        val additionalKeyReason: String = addReason as String
        // The reasons are written into the current state object in place, and the State itself is
        // not reassigned.
        ride_father.value.selectedReason = selectedReason
        ride_father.value.addiotinalReason = additionalKeyReason
        app_savedStateRegistryState.value = false
        val email: LastRide? = ride_father.value.activeRide
        if (email != null) {
            val engagementId: String = email.engagementId.toString()
            val userId: String = email.userId.toString()
            // Both ids are sent as strings. When there is no active ride this call is skipped, but
            // the reasons and flag are still set.
            transactionId.cancelRide(engagementId, userId, ActionCallback(coroutineContext))
        }
    }
}
