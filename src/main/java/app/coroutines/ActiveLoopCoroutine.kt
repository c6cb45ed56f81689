/*
 * Keeps repeating one call on the caller's coroutine context while the scope stays active.
 */
package app.coroutines

import A.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun activeLoopCoroutine(scope: CoroutineScope) {
    while (scope.coroutineContext.isActive) {
        g0.a0.a(kotlin.coroutines.coroutineContext)
            .s(e_2(2))
    }
}
