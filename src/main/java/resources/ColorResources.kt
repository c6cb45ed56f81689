/*
 * Holds two navigation screens and helpers that take an explicit Composer. Palette and Swatches
 * each pass callComposable a block: Palette's renders the push-notification list and Swatches'
 * renders the preferences menu, both against the given NavHostController. The notification list
 * starts empty, loads inside produceState and recomposes once the call ends, with null marking a
 * failed load. colorResource and viewModel forward to ComposeHelpers.
 */
package resources

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.driver.util.DriverUtils
import com.example.myapplication.R
import com.example.myapplication.ui.home.Routes
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authRequestModel.FetchUserAddressRequestModel
import com.example.myapplication.zNetwork.models.authResponseModel.PushNotification
import retrofit2.awaitResponse
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import components.ScreenParts
import runtime.ComposeHelpers
import androidx.compose.runtime.Composer
import runtime.callComposable
import kotlin.reflect.KClass

object ColorResources {
    /**
     * Forwards to ComposeHelpers with the caller's Composer; the color comes back as a Long.
     */
    fun colorResource(id: Int, composer: Composer): Long = ComposeHelpers.colorResource(id, composer)

    fun <VM : ViewModel> viewModel(modelClass: KClass<VM>, owner: ViewModelStoreOwner, key: String?, extras: Any?, composer: Composer): VM =
        ComposeHelpers.viewModel(modelClass, owner, key, extras, composer)

    /** Route "notifications": the pushes sent to the driver, from /fetch_pushes_for_user. */
    fun Palette(navController: NavHostController, modifier: Modifier?, composer: Composer, changed: Int) =
        callComposable(composer, 0) { Notifications(modifier ?: Modifier) { navController.popBackStack() } }

    /**
     * onBack is wired to the top bar; Palette passes popBackStack, so back leaves this screen.
     */
    @Composable
    private fun Notifications(modifier: Modifier, onBack: () -> Unit) {
        // Starts as an empty list, so while loading the screen shows neither rows nor the error;
        // the producer then replaces it once with the list or with null.
        val pushes by produceState<List<PushNotification>?>(emptyList()) {
            // The request carries the session's auth token and a fixed instance-id literal.
            val request = FetchUserAddressRequestModel(DriverUtils.session.authToken, "INSTANCE_ID_PLACEHOLDER")
            // getOrNull turns any exception thrown by the call or by reading the body into null,
            // the same value an HTTP error gives.
            value = runCatching {
                val response = RetrofitClient.getOrCreateApiService().fetchUserPushNotifications(request).awaitResponse()
                // A 2xx reply with no body or no pushes yields an empty list, not null; any other
                // status yields null.
                if (response.isSuccessful) response.body()?.pushes.orEmpty() else null
            }.getOrNull()
        }
        val textColor = androidx.compose.ui.res.colorResource(2131101102)
        Column(modifier.fillMaxSize().background(androidx.compose.ui.res.colorResource(2131099686))) {
            ScreenParts.TopBar("Notifications", onBack)
            // Null only after a failure; the message sits above the list, which then renders no
            // rows because orEmpty turns null into an empty list.
            if (pushes == null) {
                Text("Could not load notifications.", Modifier.padding(16.dp), color = textColor)
            }
            LazyColumn(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                items(pushes.orEmpty()) { push ->
                    Column(Modifier.padding(vertical = 8.dp)) {
                        Text(push.title, style = MaterialTheme.typography.titleSmall)
                        Text(push.message, color = textColor)
                        Text(push.timePushArrived, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }

    /** Route "ProfilePreferences": the preference screens, each opened by its route. */
    fun Swatches(navController: NavHostController, composer: Composer, changed: Int) =
        callComposable(composer, 0) { Preferences(navController) }

    @Composable
    private fun Preferences(navController: NavHostController) {
        // Rows appear in this order; each pairs a string-resource title with the route a tap
        // navigates to.
        val entries = listOf(
            R.string.prefs_edit_profile to Routes.EDIT_PROFILE,
            R.string.prefs_navigation_app to Routes.EDIT_PROFILE_NAVIGATION_APP,
            R.string.prefs_ring_tune to Routes.EDIT_PROFILE_RING_TUNE,
            R.string.prefs_language to Routes.EDIT_PROFILE_LANGUAGE,
            R.string.prefs_vehicle_type to Routes.EDIT_VEHICLE_TYPE,
        )
        val textColor = androidx.compose.ui.res.colorResource(2131101102)
        Column(Modifier.fillMaxSize().background(androidx.compose.ui.res.colorResource(2131099686))) {
            // Back pops this screen off the stack, while a row tap pushes its route on top.
            ScreenParts.TopBar("Preferences", { navController.popBackStack() })
            entries.forEach { (title, route) ->
                TextButton({ navController.navigate(route) }, Modifier.padding(horizontal = 8.dp)) { Text(stringResource(title), color = textColor) }
            }
        }
    }
}
