/*
 * Handles the result of a transaction-history page request by updating WalletViewModel's state. A
 * failure, an error code or an empty body ends the refresh and stores an error text, so only one
 * outcome reaches the state per call. A good body is appended after the transactions already held
 * and passed with onNewTransactions to ApplyTransactionsJob, inside the view model's coroutine
 * scope.
 */
package history

import androidx.lifecycle.viewModelScope
import com.example.myapplication.zNetwork.models.authResponseModel.GetTransactionHistoryResponseModel
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import wallet.ApplyTransactionsJob
import wallet.WalletViewModel

class TransactionHistoryCallback(
    private val viewModel: WalletViewModel,
    private val onNewTransactions: (ArrayList<Any>) -> Unit
) : Callback<GetTransactionHistoryResponseModel> {
    override fun onFailure(call: Call<GetTransactionHistoryResponseModel>, t: Throwable) {
        // The exception's message goes into the text as is, so a throwable with no message shows
        // "Error: null".
        viewModel.state.value = viewModel.state.value.copy(refreshing = false, errorMessage = "Error: ${t.message}")
    }

    override fun onResponse(
        call: Call<GetTransactionHistoryResponseModel>,
        response: Response<GetTransactionHistoryResponseModel>
    ) {
        val model = response.body()
        // A successful code with no body is treated as an error, giving for example "Error: 200".
        if (!response.isSuccessful || model == null) {
            viewModel.state.value = viewModel.state.value.copy(refreshing = false, errorMessage = "Error: ${response.code()}")
            return
        }
        // The combined list is a new ArrayList holding the old items first, then this page's; 20
        // held plus 10 received puts the new ones at 21 to 30.
        viewModel.viewModelScope.launch {
            // The page follows the transactions already loaded (start_from is their count)
            ApplyTransactionsJob(viewModel, model, ArrayList<Any>(viewModel.state.value.transactions + model.transactions), onNewTransactions)
        }
    }
}
