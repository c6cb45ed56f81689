/*
 * Each request method first sets refreshing to true, which the screen uses to disable saving. The
 * answer then goes to a callback or lambda that is given this view model. Two coroutines start in
 * init. Profile reloads go through the repository, while updates and uploads use apiService or a
 * coroutine.
 */
package app.dispatch2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.util.DriverUtils
import app.repository.AppRepository
import com.example.myapplication.zNetwork.models.authRequestModel.GenericRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.UpdateProfileRequestModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File

/** The edit profile screen: the stored login, a new name, email or picture sent to /update_user_profile, then the profile reloaded. */
class EditProfileViewModel : ViewModel() {
    val state = MutableStateFlow(EditProfileViewState(false, null, null))
    val saving = MutableStateFlow(false)
    val repository = AppRepository()

    /**
     * Both run in viewModelScope, so they are cancelled when the view model is cleared. launch
     * does not make the second wait for the first.
     */
    init {
        viewModelScope.launch(block = LoadLoginStateLambda(this))
        viewModelScope.launch(block = SetLoadingLambda(this))
    }

    fun refresh() {
        state.value = state.value.copy(refreshing = true)
        repository.reloadUserProfile(GenericRequestModel(DriverUtils.session.authToken), ReloadProfileCallback(this))
    }

    fun updateProfile(name: String, email: String) {
        state.value = state.value.copy(refreshing = true)
        // The request carries no picture, only the name, the email and the session token.
        val request = UpdateProfileRequestModel(updatedUserName = name, accessToken = DriverUtils.session.authToken, updatedUserEmail = email)
        // The text update reuses UpdateProfilePictureCallback, with null as its second argument.
        repository.apiService.updateUserProfile(request).enqueue(UpdateProfilePictureCallback(this, null))
    }

    fun uploadProfilePicture(file: File) {
        state.value = state.value.copy(refreshing = true)
        // The upload runs as a coroutine rather than an enqueued call; the file and null are
        // passed along.
        viewModelScope.launch(block = UploadProfilePictureLambda(file, this, null))
    }
}
