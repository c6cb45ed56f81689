/*
 * Holds document screen state in a StateFlow and keeps entered values in a map keyed by field
 * name. Creation launches LoadLoginDataCoroutine in viewModelScope, and fetchDocuments launches
 * FetchRequiredDocumentsCoroutine there, so both are cancelled along with the model.
 */
package app.dispatch2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DocumentViewModel : ViewModel() {
    val documentState: MutableStateFlow<DocumentViewState> = MutableStateFlow(DocumentViewState())

    val repository = AppRepository()
    val _uploading = MutableStateFlow(false)
    /**
     * Insertion-ordered; saving an existing key replaces its value without moving the key.
     */
    val pendingValues = LinkedHashMap<String, String>()

    init {
        viewModelScope.launch { LoadLoginDataCoroutine(this@DocumentViewModel).run() }
    }

    fun saveValue(str: String?, newText: String) {
        if (str == null || str.isEmpty()) {
            documentState.value = documentState.value.copy(errorMessage = "Key cannot be null or empty.")
            return
        }
        pendingValues[str] = newText
        println("Updated key: $str with value: $newText")
    }

    companion object {
        internal fun fetchDocuments(documentViewModel: DocumentViewModel) {
            documentViewModel.viewModelScope.launch { FetchRequiredDocumentsCoroutine(documentViewModel).run() }
        }
    }
}
