/*
 * Builds a multipart form for a new profile picture and sends it through the edit profile view
 * model's repository, with UpdateProfilePictureCallback handling the reply. The form carries the
 * same common fields as the document upload, the session auth token plus the defaults of a fresh
 * BaseRequestModel, then the file as updated_user_image.
 */
package app.dispatch2

import com.example.myapplication.zNetwork.models.BaseRequestModel
import app.driver.util.DriverUtils
import app.coroutines.CoroutineHandle
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

internal class UploadProfilePictureLambda(
    private val file: File,
    private val viewModel: EditProfileViewModel,
    private val callback: CoroutineHandle
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val botGetSessionManager = DriverUtils.session
        // Read at send time, so whatever token the session holds now is the one sent.
        val authToken = botGetSessionManager.authToken
        val builder = MultipartBody.Builder()
        // FORM gives multipart/form-data, the type the named form-data parts below rely on.
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("access_token", authToken)
        builder.addFormDataPart("app_version", BaseRequestModel().app_version)
        builder.addFormDataPart("customer_package_name", BaseRequestModel().customer_package_name)
        builder.addFormDataPart("device_type", BaseRequestModel().device_type)
        builder.addFormDataPart("locale", BaseRequestModel().locale)
        builder.addFormDataPart("login_type", BaseRequestModel().login_type)
        builder.addFormDataPart("operator_token", BaseRequestModel().operator_token)
        builder.addFormDataPart("device_name", BaseRequestModel().device_name)
        builder.addFormDataPart("os_version", BaseRequestModel().os_version)
        val fileName = file.getName()
        builder.addPart(MultipartBody.Part.createFormData(
            "updated_user_image", fileName, file.asRequestBody("image/*".toMediaType())
        ))
        val params = builder.build()
        val updateProfilePictureCallback = UpdateProfilePictureCallback(viewModel, callback)
        viewModel.repository.updateUserProfilePicture(params, updateProfilePictureCallback)
    }
}
