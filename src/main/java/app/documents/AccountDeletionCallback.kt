package app.documents

import app.dispatch2.AccountDeletionViewModel
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Any response with a body, success or not, clears the deletion request; an empty body stops
 * refreshing and records an error message with the status code.
 */
class AccountDeletionCallback(val viewModel: AccountDeletionViewModel) : Callback<GenericResponseModel> {
    override fun onResponse(call: Call<GenericResponseModel>, response: Response<GenericResponseModel>) {
        if (response.body() != null) {
            val s = viewModel.state
            val next = s.value.userData
            // The same userData object is mutated and then put back into the copied state.
            next.requestedForAccountDeletion = 0
            val newState = s.value.copy(refreshing = false, userData = next)
            s.value = newState
        } else {
            val s = viewModel.state
            s.value = s.value.copy(refreshing = false, errorMessage = "Error: " + response.code())
        }
    }

    override fun onFailure(call: Call<GenericResponseModel>, t: Throwable) {
        val s = viewModel.state
        // A null throwable message gives the text "Error: null".
        s.value = s.value.copy(refreshing = false, errorMessage = "Error: " + t.message)
    }
}
