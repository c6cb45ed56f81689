package app.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.b0
import androidx.lifecycle.q
import coroutines.CoroutineLauncher
import flow.Flow
import runtime.EmitAction
import runtime.FlowCollectorValue
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Builds the producer block that collects the flow into the producer scope
// while the lifecycle is at least in the given state.
fun repeatOnLifecycleLambda(
    owner: q,
    lifecycle: Lifecycle.State,
    context: CoroutineContext,
    flow: Flow
): suspend FlowCollectorValue.() -> Unit = producer@{
    b0.i(owner, lifecycle) {
        // A non-empty context makes collection run inside it. The empty context collects directly
        // in the current coroutine and skips the context switch.
        if (context != EmptyCoroutineContext) {
            CoroutineLauncher.runInContext(context) {
                flow.collect(EmitAction(this@producer, 3))
            }
        } else {
            flow.collect(EmitAction(this@producer, 2))
        }
    }
}
