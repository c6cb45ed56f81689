/*
 * Keeps the account deletion state in a StateFlow that screens collect, starting from the
 * session's login or an empty LoginData. Asking for deletion is handed to DeleteAccountCoroutine
 * with the reason. Withdrawing sets refreshing first, then enqueues the remove call with
 * AccountDeletionCallback bound to this view model.
 */
package app.dispatch2

import androidx.lifecycle.ViewModel
import app.documents.AccountDeletionCallback
import app.driver.util.DriverUtils
import app.earnings.LocationHolder
import app.repository.AppRepository
import com.example.myapplication.zNetwork.models.authRequestModel.RequestDeleteAccountRequestModel
import com.example.myapplication.zNetwork.models.authResponseModel.LoginData
import kotlinx.coroutines.flow.MutableStateFlow

/** The account screen's deletion: /request_delete_account, and /remove_delete_account_request to take it back. */
class AccountDeletionViewModel : ViewModel() {
    val state = MutableStateFlow(AccountDeletionState(false, DriverUtils.session.userData?.login ?: LoginData(), null))
    val repository = AppRepository()

    fun requestDeleteAccount(reason: String) = DeleteAccountCoroutine(this, reason).invokeSuspend()

    fun removeDeleteAccountRequest() {
        state.value = state.value.copy(refreshing = true)
        // With no last location both coordinates become the text "null", because toString runs on
        // the nullable Double. The reason slot stays null when withdrawing.
        val request = RequestDeleteAccountRequestModel(
            (LocationHolder.lastLocation?.latitude).toString(), (LocationHolder.lastLocation?.longitude).toString(),
            null, DriverUtils.session.authToken
        )
        repository.apiService.removeDeleteAccountRequest(request).enqueue(AccountDeletionCallback(this))
    }
}
