/*
 * Three constraint lambdas for a constraint layout, chosen by kind, each tying edges of the
 * constrained item to its parent. Kind 0 anchors top and start, kind 1 anchors bottom and end, and
 * any other kind pins start, top and bottom with zero margins.
 */
package app.ui3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import constraints.Anchorables

class ConstraintBlock(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as ConstrainScope
                val anchor = scope.top
                val parent: ConstrainedLayoutReference = scope.parent
                // Top sits 12 below the parent's top and start sits 16 in from the parent's start;
                // the last argument, 4, is passed as given.
                Anchorables.linkTo(anchor, parent.top, 12f, 4)
                val target: ConstraintLayoutBaseScope.VerticalAnchor = parent.start
                Anchorables.linkTo(scope.start, target, 16f, 4)
                return Unit
            }
            1 -> {
                val scope = arg as ConstrainScope
                val anchor = scope.bottom
                val parent: ConstrainedLayoutReference = scope.parent
                // Bottom sits 5 above the parent's bottom and end sits 10 in from the parent's
                // end.
                Anchorables.linkTo(anchor, parent.bottom, 5f, 4)
                val target: ConstraintLayoutBaseScope.VerticalAnchor = parent.end
                Anchorables.linkTo(scope.end, target, 10f, 4)
                return Unit
            }
            else -> {
                val scope = arg as ConstrainScope
                val anchor = scope.start
                val parent: ConstrainedLayoutReference = scope.parent
                Anchorables.linkTo(anchor, parent.start, 0.0f, 6)
                val verticalTarget: ConstraintLayoutBaseScope.HorizontalAnchor = parent.top
                // Linking both top and bottom to the parent with zero margin places the item
                // vertically between the parent's edges.
                Anchorables.linkTo(scope.top, verticalTarget, 0.0f, 6)
                val secondTarget: ConstraintLayoutBaseScope.HorizontalAnchor = parent.bottom
                Anchorables.linkTo(scope.bottom, secondTarget, 0.0f, 6)
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val TopToBottom = ConstraintBlock(0)

        @JvmField
        val StartToEnd = ConstraintBlock(1)

        @JvmField
        val Centered = ConstraintBlock(2)
    }
}
