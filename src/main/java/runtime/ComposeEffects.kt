package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/** Effects called from compiled-form code. */
object ComposeEffects {
    fun launchedEffect(composer: Composer, key: Any?, block: suspend CoroutineScope.() -> Unit) {
        callComposable(composer, 0) { LaunchedEffect(key, block) }
    }
}
