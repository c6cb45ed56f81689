package resources

import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import com.google.android.gms.internal.measurement.U1_2
import runtime.ComposeHelpers
import runtime.Composer
import runtime.callComposable
import kotlin.reflect.KClass

object ColorResources {
    fun colorResource(id: Int, composer: Composer): Long = ComposeHelpers.colorResource(id, composer)

    fun <VM : ViewModel> viewModel(modelClass: KClass<VM>, owner: ViewModelStoreOwner, key: String?, extras: Any?, composer: Composer): VM =
        ComposeHelpers.viewModel(modelClass, owner, key, extras, composer)

    /** Route "notifications". Stand-in: the screen is not in the sources; its top bar alone. */
    fun Palette(navController: NavHostController, modifier: Modifier?, composer: Composer, changed: Int) =
        callComposable(composer, 0) { U1_2.i("Notifications", { navController.popBackStack() }, modifier = modifier ?: Modifier) }

    /** Route "ProfilePreferences". Stand-in: the screen is not in the sources; its top bar alone. */
    fun Swatches(navController: NavHostController, composer: Composer, changed: Int) =
        callComposable(composer, 0) { U1_2.i("Preferences", { navController.popBackStack() }) }
}
