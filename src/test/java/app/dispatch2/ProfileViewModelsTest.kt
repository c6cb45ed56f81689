package app.dispatch2

import com.example.myapplication.zNetwork.models.authResponseModel.VehicleTypes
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import stub.StubBackend
import wallet.WalletViewModelTest.Companion.logInDriver
import wallet.WalletViewModelTest.Companion.post
import wallet.WalletViewModelTest.Companion.settleUntil

/** A13: a new profile picture through /update_user_profile, vehicle sets through /update_driver_vehicle_sets, a deletion request. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class ProfileViewModelsTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var stub: StubBackend
    private lateinit var token: String

    @Before fun setUp() {
        stub = StubBackend.start()
        StartApp.pointAppAt(stub)
        StartApp.retrofitAsOnDevice()
        token = logInDriver(stub)
    }

    @After fun tearDown() = stub.stop()

    private fun login() = post(stub, "/login_using_access_token", JSONObject().put("access_token", token)).getJSONObject("login")

    @Test fun pictureVehicleSetsAndDeletionRequest() {
        val profile = EditProfileViewModel()
        settleUntil { profile.state.value.userData != null && !profile.state.value.refreshing }
        profile.uploadProfilePicture(folder.newFile("me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        settleUntil { profile.state.value.userData?.userImage?.endsWith("me.png") == true && !profile.state.value.refreshing }
        assertNull(profile.state.value.errorMessage)
        assertTrue(profile.state.value.userData!!.userImage!!.endsWith("/me.png"))

        val vehicles = UpdateVehicleTypeViewModel()
        vehicles.updateVehicleTypes(arrayListOf(VehicleTypes(id = 1, isSelected = 0), VehicleTypes(id = 2, isSelected = 1)))
        settleUntil { vehicles.state.value.errorMessage == "" && !vehicles.state.value.refreshing }
        val sets = login().getJSONArray("vehicle_sets")
        assertEquals(listOf(0, 1), (0 until sets.length()).map { sets.getJSONObject(it).getInt("is_selected") })

        val account = AccountDeletionViewModel()
        account.requestDeleteAccount("Moving away")
        settleUntil { account.state.value.userData.requestedForAccountDeletion == 1 }
        assertFalse(account.state.value.refreshing)
        assertEquals(1, login().getInt("requested_for_account_deletion"))
    }
}
