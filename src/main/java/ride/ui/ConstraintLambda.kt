/*
 * Supplies reusable constraint blocks for ConstraintLayout in Compose. Each instance is a function
 * from ConstrainScope that, chosen by its index, links some of the element's edges to the parent's
 * matching edges through Anchorables.linkTo. The companion holds six shared instances for indexes
 * 0 to 5.
 */
package ride.ui

import androidx.constraintlayout.compose.ConstrainScope
import constraints.Anchorables

/**
 * Any index other than 1 to 4 falls to the else branch, which makes the same three links as index
 * 0, so constraint5 behaves exactly like constraint0.
 */
class ConstraintLambda(val index: Int) : (ConstrainScope) -> Unit {

    companion object {
        val constraint0 = ConstraintLambda(0)
        val constraint1 = ConstraintLambda(1)
        val constraint2 = ConstraintLambda(2)
        val constraint3 = ConstraintLambda(3)
        val constraint4 = ConstraintLambda(4)
        val constraint5 = ConstraintLambda(5)
    }

    override fun invoke(scope: ConstrainScope) {
        when (index) {
            0 -> {
                Anchorables.linkTo(scope.start, scope.parent.start, 0f, 6)
                Anchorables.linkTo(scope.end, scope.parent.end, 0f, 6)
                Anchorables.linkTo(scope.bottom, scope.parent.bottom, 0f, 6)
            }
            1 -> {
                Anchorables.linkTo(scope.top, scope.parent.top, 0f, 6)
                Anchorables.linkTo(scope.start, scope.parent.start, 16f, 4)
                Anchorables.linkTo(scope.end, scope.parent.end, 16f, 4)
            }
            2 -> {
                // Indexes 2 and 3 share the top link with 45f and differ only in whether the end
                // or the start edge is pinned.
                Anchorables.linkTo(scope.top, scope.parent.top, 45f, 4)
                Anchorables.linkTo(scope.end, scope.parent.end, 16f, 4)
            }
            3 -> {
                Anchorables.linkTo(scope.top, scope.parent.top, 45f, 4)
                Anchorables.linkTo(scope.start, scope.parent.start, 16f, 4)
            }
            4 -> {
                Anchorables.linkTo(scope.top, scope.parent.top, 72f, 4)
                Anchorables.linkTo(scope.end, scope.parent.end, 12f, 4)
            }
            else -> {
                Anchorables.linkTo(scope.start, scope.parent.start, 0f, 6)
                Anchorables.linkTo(scope.end, scope.parent.end, 0f, 6)
                Anchorables.linkTo(scope.bottom, scope.parent.bottom, 0f, 6)
            }
        }
    }

}
