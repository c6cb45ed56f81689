/*
 * Holds thirteen fixed sets of constraints for a child of a constraint layout, chosen by kind,
 * with one shared instance for each kind kept in the companion so that callers can reuse it
 * instead of allocating a new one. Each invocation links some anchors of the given ConstrainScope
 * to that scope's parent and never to a sibling reference.
 */
package app.map

import androidx.constraintlayout.compose.ConstrainScope
import constraints.Anchorables

class ConstraintLambda(private val kind: Int) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // Kinds 0 to 11 have their own branches; kind 12, and any kind outside 0 to 12, falls into
        // the else branch.
        when (kind) {
            // These kinds link the top and bottom anchors to the parent with no margin, plus start to
            // parent start.
            0, 1, 3, 6 -> {
                val parent = scope.parent
                Anchorables.linkTo(scope.top, parent.top, 0f, 6)
                Anchorables.linkTo(scope.bottom, parent.bottom, 0f, 6)
                Anchorables.linkTo(scope.start, parent.start, 0f, 6)
            }
            2, 4, 7 -> {
                val parent = scope.parent
                Anchorables.linkTo(scope.top, parent.top, 0f, 6)
                Anchorables.linkTo(scope.bottom, parent.bottom, 0f, 6)
                // The end anchor gets a 16f margin instead of being flush with the parent.
                Anchorables.linkTo(scope.end, parent.end, 16f, 4)
            }
            // Kind 5 pins only the top, so the bottom and both horizontal edges stay
            // unconstrained.
            5 -> Anchorables.linkTo(scope.top, scope.parent.top, 0f, 6)
            8 -> {
                val parent = scope.parent
                Anchorables.linkTo(scope.start, parent.start, 16f, 4)
                Anchorables.linkTo(scope.end, parent.end, 16f, 4)
                Anchorables.linkTo(scope.top, parent.top, 12f, 4)
            }
            // Kind 9 sets only the start edge, 10f in from the parent, and leaves the vertical
            // position unconstrained.
            9 -> Anchorables.linkTo(scope.start, scope.parent.start, 10f, 4)
            10 -> {
                val parent = scope.parent
                Anchorables.linkTo(scope.top, parent.top, 0f, 6)
                // This single call links the start and end together to the parent's start and end,
                // unlike the one-anchor calls in the other branches.
                scope.linkTo(parent.start, parent.end)
            }
            // Kind 11 pins the element to the top end corner of the parent with no margins.
            11 -> {
                val parent = scope.parent
                Anchorables.linkTo(scope.top, parent.top, 0f, 6)
                Anchorables.linkTo(scope.end, parent.end, 0f, 6)
            }
            else -> {
                val parent = scope.parent
                Anchorables.linkTo(scope.start, parent.start, 0f, 6)
                // The top margin here is 1f, not 0f, so the element sits one unit below the
                // parent's top edge.
                Anchorables.linkTo(scope.top, parent.top, 1f, 4)
            }
        }
    }

    companion object {
        @JvmField val Variant0 = ConstraintLambda(0)
        @JvmField val Variant1 = ConstraintLambda(1)
        @JvmField val Variant2 = ConstraintLambda(2)
        @JvmField val Variant3 = ConstraintLambda(3)
        @JvmField val Variant4 = ConstraintLambda(4)
        @JvmField val Variant5 = ConstraintLambda(5)
        @JvmField val Variant6 = ConstraintLambda(6)
        @JvmField val Variant7 = ConstraintLambda(7)
        @JvmField val Variant8 = ConstraintLambda(8)
        @JvmField val Variant9 = ConstraintLambda(9)
        @JvmField val Variant10 = ConstraintLambda(10)
        @JvmField val Variant11 = ConstraintLambda(11)
        @JvmField val Variant12 = ConstraintLambda(12)
    }
}
