package resources

import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.reflect.KClass
import runtime.Composer
import runtime.composeValue
import runtime.packed

/** viewModel and colorResource as compiled code calls them (the colour packed). */
object ComposeHelpers {
    fun <VM : ViewModel> viewModel(modelClass: KClass<VM>, owner: ViewModelStoreOwner, key: String?, extras: CreationExtras, composer: Composer): VM =
        composeValue(composer) { viewModel(modelClass, owner, key, null, extras) }
    fun colorResource(id: Int, composer: Composer): Long = composeValue(composer) { colorResource(id) }.packed()
}

typealias ColorResources = ComposeHelpers
