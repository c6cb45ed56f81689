/*
 * Turns UI events into state updates for ticket and document screens, with the three captured
 * values read as different types in each branch of invoke. Mode 3 stores an edited text field and
 * forwards its plain text; mode 13 records a chosen document, loads its entries into the view
 * model and then navigates; mode 15 turns a picked image into an upload part. The image path
 * copies the content URI to a temp file, compresses it and wraps it as multipart form data,
 * removing any temp file the upload does not need.
 */
package app.coroutines

import android.content.Context
import android.net.Uri
import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData
import app.dispatch2.DocumentViewModel
import java.io.File
import java.io.FileOutputStream
import kotlin.io.copyTo
import kotlin.io.use
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import app.driver.util.DriverUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

// Callback object: [mode] selects which handler runs in invoke, using the three captured values.
class DocumentCallbacks(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val mode: Int
) : Function1<Any?, Any?> {

    /**
     * Here primary must be a Context, and secondary and tertiary must be MutableStates that
     * receive the part and the URI string.
     */
    private fun onSelectTicketImage(p1: Any?): Any? {
        val context = primary as Context
        val uri = p1 as Uri?
        if (uri != null) {
            val bytes = sizePicker(uri, context)

            // A null part leaves both states untouched, so the stored part and its URI string only
            // change together.
            if (bytes != null) {
                (secondary as MutableState<Any?>).value = bytes
                (tertiary as MutableState<Any?>).value = uri.toString()
            }
        }
        return Unit
    }

    // Copies the picked image to a temp file, compresses it and wraps it as the "attachment" form part.
    private fun sizePicker(
        uri: Uri,
        context: Context
    ): MultipartBody.Part? {
        // tempCreated holds the file that finally will delete; it is set right after creation, so
        // any later failure still removes the copy.
        var tempCreated: File? = null
        return try {
            val tempOriginal = File.createTempFile("ticket_attachment_original", ".jpg", context.cacheDir)
            tempCreated = tempOriginal

            // A null stream returns null, and finally still deletes the empty temp file.
            val inputStream = context.contentResolver.openInputStream(uri) ?: return null
            inputStream.use { input ->
                FileOutputStream(tempOriginal).use { outputStream ->
                    input.copyTo(outputStream)
                }
            }

            val cacheDir = context.cacheDir
            val compressedFile = DriverUtils.compressImage(tempOriginal, cacheDir)
            // If compressImage returns the same file, it stays on disk because the request body
            // reads it later; otherwise only the uncompressed original is deleted.
            if (compressedFile == tempOriginal) tempCreated = null
            val mediaType = "image/jpeg".toMediaType()
            val requestBody = compressedFile.asRequestBody(mediaType)
            MultipartBody.Part.createFormData("attachment", compressedFile.name, requestBody)
        } catch (e: Exception) {
            null
        } finally {
            tempCreated?.delete()
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            3 -> {
                val result = p1 as TextFieldValue
                (tertiary as MutableState<Any?>).value = result

                // The full TextFieldValue, selection included, goes into state, but the callback
                // gets only the plain text, with secondary as its first argument.
                val messageText = result.annotatedString.text
                (primary as Function2<Any?, Any?, Any?>).invoke(secondary as String, messageText)
                Unit
            }

            13 -> {
                val responseState = p1 as DocumentData
                (primary as Ref.ObjectRef<Any?>).element = responseState

                val navHandle = tertiary as NavHostController
                val moveNext = { navHandle.navigate("doc_detail") }

                val viewModel = secondary as DocumentViewModel
                val uiState = viewModel.documentState
                uiState.value = uiState.value.copy(selectedDocument = responseState)
                // pendingValues is cleared before the loop, so it is empty when this document's
                // first entry is saved.
                viewModel.pendingValues.clear()

                val info = responseState.docInfo

                for (item in info) {
                    val title = item.key
                    var description = item.value
                    // A null value is saved as an empty string.
                    if (description == null) description = ""
                    viewModel.saveValue(title, description)
                }

                // Navigation runs last, after selectedDocument and every entry are set.
                moveNext.invoke()
                Unit
            }

            15 -> onSelectTicketImage(p1)

            else -> Unit
        }
    }
}
