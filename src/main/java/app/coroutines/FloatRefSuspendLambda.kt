/*
 * Runs one drag gesture: it waits for a press, then waits for the touch slop while MultiCaseLambda
 * stores the delta at the crossing, reports that delta, and then follows the drag.
 */
package app.coroutines

import gestures.DragListener
import kotlin.jvm.internal.Ref
import models.EndCallback
import pointer.PointerScope

class FloatRefSuspendLambda(val owner: GestureOwner, val onResult: DragListener, val onDone: EndCallback, val dataSource: DragSource) {

    suspend operator fun invoke(source: PointerScope) {
        val down = PressDetector.awaitPress(source)
        // Collects the drag amount reported once the touch slop is passed
        val dragAmount = Ref.FloatRef()
        // If awaitSlop returns null, the handler returns without calling onResult or onDone.
        val change = DragGestures.awaitSlop(source, down.id, down.type, MultiCaseLambda(dragAmount, 0)) ?: return
        onResult.invoke(change, dragAmount.element)
        // onDone runs only when drag returns true.
        if (DragGestures.drag(source, change.id, DragCallback(onResult, 1))) {
            onDone.invoke()
        }
    }
}
