package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.reflect.KClass

/** The runtime helpers compiled code calls, under the names the decompiled files give them. */
object ComposeHelpers {
    @JvmStatic fun <V> setNodeValue(composer: Composer, value: V, setter: (Any?, V) -> Unit) {
        Updater<Any?>(composer).set(value, setter)
    }
    @JvmStatic fun applyKeyHash(hash: Int, composer: Composer, value: Int, setter: (Any?, Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }
    @JvmStatic fun updateChangedFlags(flags: Int): Int = Published.updateChangedFlags(flags)
    @JvmStatic fun colorResource(id: Int, composer: Composer): Long = composeValue(composer) { colorResource(id) }.packed()
    /** stringResource as compiled code calls it. */
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = composeValue(composer) { androidx.compose.ui.res.stringResource(id) }
    @JvmStatic fun stringResource(id: Int, args: Array<Any?>, composer: Composer): String =
        composeValue(composer) { androidx.compose.ui.res.stringResource(id, *args.map { it ?: "null" }.toTypedArray()) }
    /** painterResource as compiled code calls it. */
    @JvmStatic fun painterResource(id: Int, composer: Composer, changed: Int): Painter = composeValue(composer) { androidx.compose.ui.res.painterResource(id) }
    @JvmStatic fun <T> rememberUpdated(value: T, composer: Composer): State<T> = composeValue(composer) { rememberUpdatedState(value) }
    @JvmStatic fun rememberCompositionContext(composer: Composer) = composeValue(composer) { rememberCompositionContext() }
    @JvmStatic fun provideLocal(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val block = content as Function2<Composer, Int, Any?>
        callComposable(composer, 0) {
            CompositionLocalProvider(value) { block(androidx.compose.runtime.currentComposer, 0) }
        }
    }
    @JvmStatic fun <VM : ViewModel> viewModel(modelClass: KClass<VM>, owner: ViewModelStoreOwner, key: String?, factoryOrExtras: Any?, composer: Composer): VM =
        composeValue(composer) {
            when (factoryOrExtras) {
                is ViewModelProvider.Factory -> viewModel(modelClass, owner, key, factoryOrExtras)
                is CreationExtras -> viewModel(modelClass, owner, key, null, factoryOrExtras)
                else -> viewModel(modelClass, owner, key)
            }
        }
}

