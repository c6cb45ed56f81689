package app.dispatch2

import android.util.Log
import app.driver.util.DriverUtils
import com.example.myapplication.zNetwork.ApiService
import com.example.myapplication.zNetwork.models.authRequestModel.RequestDeleteAccountRequestModel
import app.earnings.LocationHolder
import va.h

class DeleteAccountCoroutine(
    val viewModelInstance: HomeViewModel,
    val reason: String,
) {

    /**
     * Sets loading before the request is sent; the response or failure is delivered to a kind 0
     * CallbackAdapter that clears it.
     */
    fun invokeSuspend() {
        val uiState = viewModelInstance.uiState
        try {
            val loadingState = (uiState.value as HomeUiState).copy(isLoading = true)
            uiState.j(null, loadingState)
            val sessionId = DriverUtils.getInstance().getSessionId()
            // A missing location yields the text "null" for both coordinates rather than failing.
            val latitude = (LocationHolder.lastLocation?.latitude).toString()
            val longitude = (LocationHolder.lastLocation?.longitude).toString()
            val sessionParams = RequestDeleteAccountRequestModel(latitude, longitude, reason, sessionId)
            val repository = viewModelInstance.repository
            val callback = CallbackAdapter(viewModelInstance, 0)
            (repository.apiService as ApiService).requestDeleteAccount(sessionParams).h(callback)
        } catch (e: Exception) {
            val errorState = (uiState.value as HomeUiState).copy(
                isLoading = false,
                errorMessage = "Error: " + e.message
            )
            uiState.j(null, errorState)
            Log.e("HomeViewModel", "Unexpected error: " + e.message)
        }
    }
}
