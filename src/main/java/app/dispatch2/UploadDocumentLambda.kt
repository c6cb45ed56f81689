/*
 * Builds a multipart form for one document image and sends it through the view model's repository.
 * Text parts carry the session auth token, the defaults of a fresh BaseRequestModel, and the
 * document type and image position as decimal strings; the file goes last as the image part, and
 * the reply goes to UpdateDataCallback.
 */
package app.dispatch2

import com.example.myapplication.zNetwork.models.BaseRequestModel
import app.driver.util.DriverUtils
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

internal class UploadDocumentLambda(
    private val docType: Int,
    private val imgPosition: Int,
    private val file: File,
    private val viewModel: DocumentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val botGetSessionManager = DriverUtils.session
        val authToken = botGetSessionManager.authToken
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("access_token", authToken)
        // Each of these eight parts reads one field from a freshly built BaseRequestModel.
        builder.addFormDataPart("app_version", BaseRequestModel().app_version)
        builder.addFormDataPart("customer_package_name", BaseRequestModel().customer_package_name)
        builder.addFormDataPart("device_type", BaseRequestModel().device_type)
        builder.addFormDataPart("locale", BaseRequestModel().locale)
        builder.addFormDataPart("login_type", BaseRequestModel().login_type)
        builder.addFormDataPart("operator_token", BaseRequestModel().operator_token)
        builder.addFormDataPart("device_name", BaseRequestModel().device_name)
        builder.addFormDataPart("os_version", BaseRequestModel().os_version)
        // Example: docType 3 and imgPosition 1 are sent as the strings "3" and "1".
        builder.addFormDataPart("doc_type_num", docType.toString())
        builder.addFormDataPart("img_position", imgPosition.toString())
        val fileName = file.getName()
        builder.addPart(MultipartBody.Part.createFormData(
            "image", fileName, file.asRequestBody("image/*".toMediaType())
        ))
        val params = builder.build()
        val callback = UpdateDataCallback(viewModel)
        viewModel.repository.uploadDocument(params, callback)
    }
}
