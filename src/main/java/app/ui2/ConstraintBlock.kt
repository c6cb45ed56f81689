/*
 * Holds two reusable constraint blocks selected by variant. Variant 0, shared as startInstance,
 * links the top to the parent top with 6f and the end to the parent end with 0. Every other
 * variant, shared as endInstance, links the top with 5f and both the start and the end to the
 * parent edges with 0. ComposeLambda kind 0 remembers startInstance for its icon.
 */
package app.ui2

import constraints.Anchorables
import androidx.constraintlayout.compose.ConstrainScope

class ConstraintBlock(@JvmField val variant: Int) : Function1<ConstrainScope, Unit> {

    companion object {
        @JvmField val startInstance = ConstraintBlock(0)
        @JvmField val endInstance = ConstraintBlock(1)
    }

    override fun invoke(scope: ConstrainScope) {
        when (variant) {
            0 -> {
                val parent = scope.parent
                Anchorables.linkTo(scope.top, parent.top, 6f, 4)
                val parentEnd = parent.end
                Anchorables.linkTo(scope.end, parentEnd, 0.0f, 6)
            }
            else -> {
                val parent = scope.parent
                Anchorables.linkTo(scope.top, parent.top, 5f, 4)
                val parentStart = parent.start
                Anchorables.linkTo(scope.start, parentStart, 0.0f, 6)
                val parentEnd = parent.end
                Anchorables.linkTo(scope.end, parentEnd, 0.0f, 6)
            }
        }
    }
}
