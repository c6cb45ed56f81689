/*
 * Handles pointer input for a DraggableNode. It builds the drag callbacks and runs
 * pointerAwaitLambda inside a child coroutine scope. One VelocityTracker is shared by the tracker
 * callback, the pointer callback and the settle action.
 */
package app.coroutines

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope
import layout.LayoutNodes
import velocity.VelocityTracker

import kotlin.jvm.internal.Ref

class PointerDragHandler(val owner: DraggableNode) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val velocityTracker = VelocityTracker()
        val ref = Ref.LongRef()
        // This needs the node to have layout coordinates; it holds the root position of the node's
        // local origin.
        ref.element = LayoutNodes.requireCoordinates(owner).localToRoot(0L)
        val dispatcher = DragTrackerCallback(0, owner, velocityTracker)
        val scrollCallback = DragPointerCallback(velocityTracker, this, owner, 1)
        val dragCallback = DragNodeCallback(owner, 0)
        val flingAction = DragNodeCallback(owner, 1)
        val settleAction = ActionDispatcher(owner, ref, velocityTracker, 0)
        val pointerScope = this
        // The scope from coroutineScope is the one pointerAwaitLambda checks to decide whether to
        // rethrow a cancellation.
        coroutineScope {
            pointerAwaitLambda(
                this,
                pointerScope,
                owner,
                dispatcher,
                scrollCallback,
                dragCallback,
                flingAction,
                settleAction,
            )
        }
    }
}
