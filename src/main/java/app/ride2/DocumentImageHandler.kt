/*
 * Turns a picker result into an upload: the copy and compression run synchronously on the calling
 * thread, then the document state is flagged refreshing and the upload is launched in the
 * DocumentViewModel's scope.
 */
package app.ride2

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.dispatch2.DocumentViewModel
import app.dispatch2.UploadDocumentLambda
import app.driver.util.DriverUtils
import com.example.myapplication.RydeApplication
import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData
import kotlinx.coroutines.launch
import loaders.DocumentLoader
import java.io.File

/**
 * Kind 5: the image picked for one slot of a document (index) is copied to the cache, compressed
 * and uploaded; a cancelled pick uploads nothing.
 */
class DocumentImageHandler(
    private val viewModel: DocumentViewModel,
    private val index: Int,
    private val kind: Int,
    private val document: DocumentData,
) : DocumentLoader {
    override fun handlePicked(ok: Boolean, uri: Uri?) {
        if (!ok || uri == null) return
        val context = RydeApplication.instance
        val picked = File.createTempFile("document_image", ".jpg", context.cacheDir)
        // A uri the resolver cannot open returns before the refresh flag is set, so the screen is
        // not left refreshing.
        val input = context.contentResolver.openInputStream(uri) ?: return
        input.use { source -> picked.outputStream().use { source.copyTo(it) } }
        val file = DriverUtils.compressImage(picked, context.cacheDir)
        // Set before the launch so the refresh shows for the whole upload.
        viewModel.documentState.value = viewModel.documentState.value.copy(refreshing = true)
        viewModel.viewModelScope.launch {
            // A null docTypeNum is sent as 0.
            UploadDocumentLambda(document.docTypeNum ?: 0, index, file, viewModel).invoke(this)
        }
    }
}
