package S9

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// kotlinx.coroutines under the names the callers use.
typealias D_2 = CoroutineScope
typealias g_2<T> = kotlinx.coroutines.CancellableContinuation<T>

object H_2 {
    /** launch: a null context or start means the default one. */
    @JvmStatic
    fun o(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /**
     * launch of a block compiled as a class: invoke(scope, continuation) returns its result, or
     * COROUTINE_SUSPENDED once it has handed the continuation on.
     */
    @JvmStatic
    @JvmName("oCompiled")
    fun o(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<Any?, Any?, Any?>, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) {
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> block(this, c) }
        }

    /** runBlocking */
    @JvmStatic
    fun <T> p(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = runBlocking(context, block)

    /** Cancels the job of the context. */
    @JvmStatic
    fun e(context: CoroutineContext, cause: java.util.concurrent.CancellationException?) = context.cancel(cause)
}

object E_2 {
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun d(scope: CoroutineScope): Boolean = scope.isActive
}

object T_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}

object N_2 {
    suspend fun b(timeMillis: Long) = delay(timeMillis)
}
