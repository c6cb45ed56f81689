package app.transactions.ui

import anchoring.BindingHolder

import constraints.ChainStyle
import constraints.ConstrainScope

import linking.AnchorLinker

import kotlin.Unit

/**
 * Constraint blocks that can be reused; kind picks top-pinned, bottom-pinned or spread-chain
 * placement.
 */
class ConstraintLambda(
    val kind: Int
) : Function1<ConstrainScope, Unit> {

    companion object {
        val topConstraint    = ConstraintLambda(0)
        val bottomConstraint = ConstraintLambda(1)
        val spreadConstraint = ConstraintLambda(2)
    }

    override fun invoke(p1: ConstrainScope): Unit {
        when (kind) {
            0 -> { val scope = p1
                // Pins the top edge to the parent top and both sides to the parent edges, all with
                // zero margin.
                val top = scope.top;     val parent = scope.parent; AnchorLinker.linkTo(top, parent.top, 0.0f, 6)
                val start = parent.start; BindingHolder.linkTo(scope.start, start, 0.0f, 6)
                val end  = parent.end;   BindingHolder.linkTo(scope.end, end, 0.0f, 6); Unit }
            1 -> { val scope = p1
                val bottom = scope.bottom; val parent = scope.parent; AnchorLinker.linkTo(bottom, parent.bottom, 0.0f, 6)
                val start = parent.start;  BindingHolder.linkTo(scope.start, start, 0.0f, 6)
                val end  = parent.end;     BindingHolder.linkTo(scope.end, end, 0.0f, 6); Unit }
            else -> { val scope = p1
                // Start is offset 12 from the parent start; vertically the item is centered
                // between parent top and bottom with a margin of 16 on each side.
                val start = scope.start;   val parent = scope.parent; BindingHolder.linkTo(start, parent.start, 12f, 4)
                val margin = 16f
                val bottom = parent.bottom; ConstrainScope.linkVertically(scope, parent.top, bottom, margin, margin, 112)
                scope.applyStyle(ChainStyle("spread"))
                Unit }
        }
    }
}
