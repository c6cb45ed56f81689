/*
 * Updates the account-deletion view model's state from the result of a delete-account request. A
 * failure or a missing body stores an error message, while a present body marks the user as having
 * requested deletion. Every path clears refreshing, so the loading state ends whatever the
 * outcome.
 */
package app.dispatch2

import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The answer to /request_delete_account: the account is marked as awaiting deletion. */
class AccountDeletionRequestCallback(private val viewModel: AccountDeletionViewModel) : Callback<GenericResponseModel> {
    override fun onFailure(call: Call<GenericResponseModel>, t: Throwable) {
        val uiState = viewModel.state
        // Only refreshing and errorMessage change; the rest of the state is kept by copy.
        val newState = uiState.value.copy(
            refreshing = false,
            errorMessage = "Error: " + t.message
        )
        uiState.value = newState
    }

    override fun onResponse(call: Call<GenericResponseModel>, response: Response<GenericResponseModel>) {
        // A null body clears the loading flag and reports the status code.
        if (response.body() != null) {
            val uiState = viewModel.state
            // Any non-null body counts as success, and its contents are not read. userData is
            // changed in place and the same object goes into the copy.
            val autos = uiState.value.userData
            autos.requestedForAccountDeletion = 1
            val newState = uiState.value.copy(refreshing = false, userData = autos)
            uiState.value = newState
        } else {
            val uiState = viewModel.state
            uiState.value = uiState.value.copy(
                refreshing = false,
                errorMessage = "Error: " + response.code()
            )
        }
    }
}
