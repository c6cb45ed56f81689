/*
 * Runs drag-gesture detection for a DraggableNode by wiring the given callbacks into a
 * DragGestureBlock. If detection is cancelled, a DragCancelled event goes to the node's drag
 * channel. The cancellation is then swallowed while the scope is still active.
 */
package app.coroutines

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

suspend fun pointerAwaitLambda(
    scope: CoroutineScope,
    state: PointerInputScope,
    owner: DraggableNode,
    dispatcher: DragTrackerCallback,
    scrollCallback: DragPointerCallback,
    dragCallback: DragNodeCallback,
    flingAction: DragNodeCallback,
    settleAction: ActionDispatcher,
) {
    try {
        val dragSettings = owner.dragSettings
        @Suppress("UNUSED_VARIABLE")
        val threshold = DragDefaults.threshold
        // This packed long is handed to the gesture block.
        val ref = Ref.LongRef()
        val block = DragGestureBlock(
            flingAction,
            ref,
            dragSettings,
            dispatcher,
            settleAction,
            dragCallback,
            scrollCallback,
            null,
        )
        GestureDetection.awaitDragGestures(state, block)
    } catch (e: CancellationException) {
        val channel = owner.dragChannel
        if (channel != null) {
            // trySend does not suspend, so it can still run inside the cancelled coroutine.
            channel.trySend(DragCancelled.instance)
        }
        // The cancellation is passed on only when the enclosing scope itself is no longer active.
        if (!scope.isActive) {
            throw e
        }
    }
}
