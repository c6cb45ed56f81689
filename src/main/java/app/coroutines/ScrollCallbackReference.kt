/*
 * Acts as a function reference whose mode picks one of two jobs. Mode 0 reads the first argument
 * as a fling velocity and launches a ScrollFlingTask on the receiver node's host scope. Any other
 * mode renders the receiver ComposableLambda with the composer and an int taken from the second
 * argument.
 */
package app.coroutines


import runtime.*
import d0.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import kotlinx.coroutines.launch
import unit.Velocity

import kotlin.jvm.internal.AdaptedFunctionReference

class ScrollCallbackReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val mode: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                // The velocity is unwrapped to its packed Long for the task.
                val velocity = (p1 as Velocity).packedValue
                val receiver = this.receiver as ScrollableNode
                // launch returns at once, so the fling runs on its own while invoke returns Unit.
                receiver.host.coroutineScope.launch(
                    block = ScrollFlingTask(receiver, velocity, null),
                )
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                (this.receiver as ComposableLambda).render(intValue, composer)
                return Unit
            }
        }
    }
}
