/*
 * Holds the suspended state of a drag-tracking call in the fields scope, onDrag, result and label;
 * invokeSuspend stores the result, sets the sign bit of label, and calls DragGestures.trackDrag
 * again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import pointer.PointerScope

class SuspendRestartContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var scope: PointerScope? = null
    var onDrag: Function1<*, *>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return DragGestures.trackDrag(null, 0L, null, this)
    }
}
