/*
 * Exercises EditProfileViewModel and AccountDeletionViewModel directly, without the home activity,
 * against a fresh stub per test. setUp points the app at the stub, builds Retrofit as on a device
 * and logs a driver in. After that, each view model call is awaited with settleUntil on its state
 * flow. Results are checked in the view model's state and again in the stub's login answer.
 */
package app.dispatch2

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.example.myapplication.R
import com.example.myapplication.dialog.AccountDeletionDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import stub.StubBackend
import wallet.WalletViewModelTest.Companion.logInDriver
import wallet.WalletViewModelTest.Companion.post
import wallet.WalletViewModelTest.Companion.settleUntil

/** A new profile picture through /update_user_profile; a deletion request from AccountDeletionDialog, then taken back. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class ProfileViewModelsTest {
    /**
     * Gives the test a real file to upload; JUnit deletes the folder afterwards.
     */
    @get:Rule val folder = TemporaryFolder()
    private lateinit var stub: StubBackend
    private lateinit var token: String

    /**
     * Runs in this order so that the login goes to this stub through the client built as on a
     * device.
     */
    @Before fun setUp() {
        stub = StubBackend.start()
        StartApp.pointAppAt(stub)
        StartApp.retrofitAsOnDevice()
        token = logInDriver(stub)
    }

    @After fun tearDown() = stub.stop()

    /**
     * Posts the stored token again, so each call reads the account as the stub holds it now.
     */
    private fun login() = post(stub, "/login_using_access_token", JSONObject().put("access_token", token)).getJSONObject("login")

    @Test fun pictureAndAWithdrawnDeletionRequest() {
        val profile = EditProfileViewModel()
        // The view model loads the profile when constructed. Waiting until that load has finished
        // keeps the upload's own refresh from being mistaken for it.
        settleUntil { profile.state.value.userData != null && !profile.state.value.refreshing }
        // Only the file name is checked afterwards, so three bytes of content are enough.
        profile.uploadProfilePicture(folder.newFile("me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        settleUntil { profile.state.value.userData?.userImage?.endsWith("me.png") == true && !profile.state.value.refreshing }
        assertNull(profile.state.value.errorMessage)
        // Ending with "/me.png" checks that the name is a whole path segment, not just a suffix.
        assertTrue(profile.state.value.userData!!.userImage!!.endsWith("/me.png"))

        // The account screen opens the deletion dialog, which hands the reason typed in to the view model
        val account = AccountDeletionViewModel()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = AccountDeletionDialog()
        // preferences is the callback the dialog calls with the typed reason; here it goes
        // straight to requestDeleteAccount.
        dialog.preferences = { reason -> account.requestDeleteAccount(reason) }
        dialog.show(activity.supportFragmentManager, "AccountDeletionDialog")
        // Idling the main looper commits the show transaction, so requireView has a view to
        // return.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<EditText>(R.id.account_delete_reason_input).setText("Moving away")
        dialog.requireView().findViewById<View>(R.id.account_delete_button).performClick()
        settleUntil { account.state.value.userData.requestedForAccountDeletion == 1 }
        assertFalse(account.state.value.refreshing)
        // Submitting also dismisses the dialog.
        assertFalse(dialog.isAdded)
        assertEquals(1, login().getInt("requested_for_account_deletion"))

        // Taken back from the account screen
        account.removeDeleteAccountRequest()
        settleUntil { account.state.value.userData.requestedForAccountDeletion == 0 }
        assertEquals(0, login().getInt("requested_for_account_deletion"))
    }
}
