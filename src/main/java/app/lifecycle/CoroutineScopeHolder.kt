package app.lifecycle

import S9.D_2
import S9.H_2
import kotlin.coroutines.CoroutineContext

/**
 * Closing this holder closes the coroutine context it was built with, so a scope used after close
 * runs in a closed context.
 */
class CoroutineScopeHolder(override val coroutineContext: CoroutineContext) : AutoCloseable, D_2 {
    override fun close() {
        H_2.e(coroutineContext, null)
    }
}
