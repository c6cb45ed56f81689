/*
 * Exposes Compose effect APIs as plain functions that take the Composer as an argument. The
 * launched and disposable variants pass callComposable a block that calls LaunchedEffect or
 * DisposableEffect with the key, while sideEffect records straight onto the composer.
 */
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Effects called from compiled-form code. */
object ComposeEffects {
    fun launchedEffect(composer: Composer, key: Any?, block: suspend CoroutineScope.() -> Unit) {
        callComposable(composer, 0) { LaunchedEffect(key, block) }
    }
    /** SideEffect as compiled code records it. */
    @JvmStatic fun sideEffect(effect: (() -> Unit)?, composer: Composer) {
        // A null effect is recorded as an empty lambda.
        composer.recordSideEffect(effect ?: {})
    }
    @JvmStatic fun disposableEffect(key: Any?, effect: (DisposableEffectScope) -> DisposableEffectResult, composer: Composer) {
        // effect runs with the DisposableEffectScope as its argument, and the result it returns is
        // disposed when the key changes or the effect leaves composition.
        callComposable(composer, 0) { DisposableEffect(key) { effect(this) } }
    }
    @JvmStatic fun createCompositionCoroutineScope(context: CoroutineContext, composer: Composer): CoroutineScope =
        runtime.Published.createCompositionCoroutineScope(context, composer)
}
