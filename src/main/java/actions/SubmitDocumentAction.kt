package actions

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.dispatch2.DocumentViewModel
import app.dispatch2.UploadDocDataCoroutine
import app.documents.SuccessCallback
import app.transactions.ui.DocumentNavigateBack
import kotlinx.coroutines.launch

/** The document form's submit (kind 1): the entered values are checked and sent; a refused value is shown, a saved form goes back to the list. */
class SubmitDocumentAction(
    private val viewModel: DocumentViewModel,
    private val context: Context,
    private val navigateBack: DocumentNavigateBack,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            UploadDocDataCoroutine(
                viewModel,
                { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() },
                SuccessCallback { navigateBack() }
            ).run()
        }
    }
}
