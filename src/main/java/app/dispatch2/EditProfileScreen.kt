/*
 * Draws the edit profile screen: name and email fields, a save button, and a delete or withdraw
 * action. Both view models come from viewModel(), so they are scoped to the current
 * ViewModelStoreOwner. Their StateFlows are collected, so each new state value recomposes the
 * screen. Saving sends the typed name and email to EditProfileViewModel. The deletion button
 * either opens AccountDeletionDialog, whose callback sends the reason to AccountDeletionViewModel,
 * or withdraws a pending request.
 */
package app.dispatch2

import androidx.navigation.NavHostController
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.myapplication.R
import com.example.myapplication.dialog.AccountDeletionDialog
import androidx.compose.runtime.Composer
import runtime.callComposable
import components.ScreenParts

object EditProfileScreen {
    /** Route "editProfile": the driver's name and email saved through EditProfileViewModel, and the account deletion request. */
    @JvmStatic
    fun EditProfile(navController: NavHostController, modifier: Modifier?, onBack: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer, 0) { EditProfile(modifier ?: Modifier, onBack) }

    @Composable
    private fun EditProfile(modifier: Modifier, onBack: () -> Unit) {
        val viewModel: EditProfileViewModel = viewModel()
        val deletion: AccountDeletionViewModel = viewModel()
        val state by viewModel.state.collectAsState()
        val deletionState by deletion.state.collectAsState()
        // The cast throws unless the context is an AppCompatActivity; its fragment manager is
        // needed to show the deletion dialog.
        val activity = LocalContext.current as AppCompatActivity
        // The fields start from the stored login and take the reloaded profile once it comes.
        var name by remember(state.userData) { mutableStateOf(state.userData?.userName.orEmpty()) }
        // Because the fields are keyed on state.userData, a new userData object throws away typed
        // text and reseeds both fields. A null userData gives empty strings.
        var email by remember(state.userData) { mutableStateOf(state.userData?.userEmail.orEmpty()) }
        val textColor = colorResource(2131101102)
        // One text colour is shared by the field text, the labels and both error lines.
        val fieldText = TextStyle(color = textColor)
        Column(modifier.fillMaxSize().background(colorResource(2131099686))) {
            ScreenParts.TopBar("Edit profile", onBack)
            Column(Modifier.padding(16.dp)) {
                OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), textStyle = fieldText,
                    label = { Text(stringResource(R.string.prefs_profile_name), color = textColor) })
                OutlinedTextField(email, { email = it }, Modifier.fillMaxWidth(), textStyle = fieldText,
                    label = { Text(stringResource(R.string.prefs_profile_email), color = textColor) })
                state.errorMessage?.let { Text(it, color = textColor) }
                // updateProfile sets refreshing, so the button stays disabled until
                // state.refreshing turns false again, which blocks a second save in flight.
                Button({ viewModel.updateProfile(name, email) }, Modifier.fillMaxWidth().padding(top = 8.dp), enabled = !state.refreshing) {
                    Text(stringResource(R.string.prefs_save))
                }
                // Deletion errors come from the other view model and show below the save button.
                deletionState.errorMessage?.let { Text(it, color = textColor) }
                // As the account screen's action: without a pending request the dialog asks for the
                // reason; with one, the request is taken back.
                val requested = deletionState.userData.requestedForAccountDeletion == 1
                // The button is disabled while deletionState.refreshing is true, which
                // removeDeleteAccountRequest sets, so a withdrawal can't be sent twice.
                TextButton({
                    if (!requested) {
                        val dialog = AccountDeletionDialog()
                        // The dialog hands back the typed reason, which starts the deletion
                        // request.
                        dialog.preferences = { reason -> deletion.requestDeleteAccount(reason) }
                        dialog.show(activity.supportFragmentManager, "AccountDeletionDialog")
                    } else {
                        deletion.removeDeleteAccountRequest()
                    }
                }, enabled = !deletionState.refreshing) {
                    // The label follows the same flag as the click, so it reads withdraw only
                    // while a request is pending.
                    Text(stringResource(if (requested) R.string.prefs_withdraw_deletion else R.string.prefs_delete_account), color = textColor)
                }
            }
        }
    }
}
