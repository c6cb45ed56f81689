package g0

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import runtime.callComposable

// Compose runtime calls as the decompiled code makes them, where no single runtime member answers.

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
