/*
 * Starts an account deletion request for the view model. It shows loading, builds the request from
 * the stored session token, the last known location and the given reason, and enqueues it with a
 * callback that receives the outcome.
 */
package app.dispatch2

import android.util.Log
import app.driver.util.DriverUtils
import com.example.myapplication.zNetwork.models.authRequestModel.RequestDeleteAccountRequestModel
import app.earnings.LocationHolder

class DeleteAccountCoroutine(
    val viewModelInstance: AccountDeletionViewModel,
    val reason: String,
) {

    /**
     * Sets loading before the request is sent; the response or failure is delivered to an
     * AccountDeletionRequestCallback that clears it.
     */
    fun invokeSuspend() {
        val uiState = viewModelInstance.state
        try {
            val loadingState = uiState.value.copy(refreshing = true)
            uiState.value = loadingState
            val sessionId = DriverUtils.session.authToken
            // With no recorded location, both coordinates become the text "null", because toString
            // on a null Double? gives that string.
            val latitude = (LocationHolder.lastLocation?.latitude).toString()
            val longitude = (LocationHolder.lastLocation?.longitude).toString()
            val sessionParams = RequestDeleteAccountRequestModel(latitude, longitude, reason, sessionId)
            val repository = viewModelInstance.repository
            val callback = AccountDeletionRequestCallback(viewModelInstance)
            repository.apiService.requestDeleteAccount(sessionParams).enqueue(callback)
        } catch (e: Exception) {
            val errorState = uiState.value.copy(
                refreshing = false,
                errorMessage = "Error: " + e.message
            )
            uiState.value = errorState
            Log.e("HomeViewModel", "Unexpected error: " + e.message)
        }
    }
}
