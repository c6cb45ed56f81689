package g0

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import runtime.callComposable

// Shortened names of the Compose runtime (androidx.compose.runtime) used by the decompiled code.
typealias s_2 = androidx.compose.runtime.Composer
typealias d0_2<T> = androidx.compose.runtime.MutableState<T>
typealias j1_2<T> = androidx.compose.runtime.State<T>
typealias z0_2 = androidx.compose.runtime.ScopeUpdateScope
typealias f0_2 = Any
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** Composer.Empty, the value of an unwritten slot. */
object n_2 {
    @JvmField val a: Any = androidx.compose.runtime.Composer.Empty
}

object b_2 {
    @JvmStatic fun <V> r(composer: Composer, value: V, setter: (Any?, V) -> Unit) {
        Updater<Any?>(composer).set(value, setter)
    }
    @JvmStatic fun x(flags: Int): Int = runtime.Published.updateChangedFlags(flags)
    @JvmStatic fun <T> l(value: T) = mutableStateOf(value)
    @JvmStatic fun <T> m() = neverEqualPolicy<T>()
    @JvmStatic fun j(composer: Composer): Int = composer.compoundKeyHash
    @JvmStatic fun <T> i(calculation: () -> T) = derivedStateOf(calculation)
}

/** Effects as compiled code records them. */
object L_2 {
    @JvmStatic fun g(effect: (() -> Unit)?, composer: Composer) {
        composer.recordSideEffect(effect ?: {})
    }
    @JvmStatic fun c(key: Any?, effect: (DisposableEffectScope) -> DisposableEffectResult, composer: Composer) {
        callComposable(composer, 0) { DisposableEffect(key) { effect(this) } }
    }
    @JvmStatic fun h(context: CoroutineContext, composer: Composer): CoroutineScope =
        runtime.Published.createCompositionCoroutineScope(context, composer)
}
