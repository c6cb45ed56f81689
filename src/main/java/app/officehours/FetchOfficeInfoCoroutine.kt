/*
 * Marks the office state as refreshing and sends an asynchronous office information request. The
 * result is handled by the CameraUpdate callback.
 */
package app.officehours

import app.driver.util.DriverUtils
import callbacks.CameraUpdate
import com.example.myapplication.zNetwork.models.authRequestModel.GenericRequestModel
import android.util.Log

class FetchOfficeInfoCoroutine(private val viewModel: OfficeViewModel) {
    fun fetch() {
        try {
            // Refreshing is set before the request, so the UI can show progress while the call is
            // pending.
            viewModel._state.value = viewModel._state.value.copy(refreshing = true)
            
            val model = GenericRequestModel(DriverUtils.session.authToken)
            
            // enqueue returns at once, and the response is delivered to the callback later.
            viewModel.typedDelegate.apiService.getOfficeInformation(model).enqueue(CameraUpdate(viewModel, 4))
        } catch (e: Exception) {
            viewModel._state.value = viewModel._state.value.copy(
                refreshing = false,
                errorMessage = "Error: ${e.message}"
            )
            Log.e("HomeViewModel", "Unexpected error: ${e.message}")
        }
    }
}
