/*
 * Runs activeLoopCoroutine in a child job while producer.a() computes the result, and cancels that
 * job on return or on exception.
 */
package app.coroutines

import A.o0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun guardedRunCoroutine(scope: CoroutineScope, producer: U9.e_2): o0_2 {
    val job =
        scope.launch {
            activeLoopCoroutine(this)
        }
    try {
        return producer.a() as o0_2
    } finally {
        job.cancel()
    }
}
