package history

import androidx.lifecycle.viewModelScope
import com.example.myapplication.zNetwork.models.authResponseModel.GetTransactionHistoryResponseModel
import kotlinx.coroutines.launch
import va.N_2
import va.b
import va.c_2
import va.f_2
import wallet.ApplyTransactionsJob
import wallet.WalletViewModel

class TransactionHistoryCallback(
    private val viewModel: WalletViewModel,
    private val onNewTransactions: (ArrayList<Any>) -> Unit
) : f_2<GetTransactionHistoryResponseModel> {
    override fun onFailure(call: c_2<GetTransactionHistoryResponseModel>, t: Throwable) {
        viewModel.state.value = viewModel.state.value.copy(refreshing = false, errorMessage = "Error: ${t.message}")
    }

    override fun onResponse(
        call: c_2<GetTransactionHistoryResponseModel>,
        response: N_2<GetTransactionHistoryResponseModel>
    ) {
        val model = response.b
        if (!response.isSuccessful || model == null) {
            viewModel.state.value = viewModel.state.value.copy(refreshing = false, errorMessage = "Error: ${response.code()}")
            return
        }
        viewModel.viewModelScope.launch {
            // The page follows the transactions already loaded (start_from is their count)
            ApplyTransactionsJob(viewModel, model, ArrayList<Any>(viewModel.state.value.transactions + model.transactions), onNewTransactions)
        }
    }
}
