/*
 * Resets the document state to the session's login data and then starts a document fetch.
 */
package app.dispatch2

import app.driver.util.DriverUtils

internal class LoadLoginDataCoroutine(private val viewModel: DocumentViewModel) {
    suspend fun run() {
        val loginData = DriverUtils.session.userData?.login
        // The state is built from scratch rather than copied, so previous documents, selection and
        // error are dropped; refreshing mirrors _uploading.
        viewModel.documentState.value = DocumentViewState(
            refreshing = viewModel._uploading.value,
            userData = loginData
        )
        DocumentViewModel.fetchDocuments(viewModel)
    }
}
