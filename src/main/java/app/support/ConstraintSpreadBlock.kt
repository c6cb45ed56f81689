/*
 * Supplies reusable constraint lambdas for a Compose ConstraintLayout child: invoking an instance
 * with a ConstrainScope links the child's edges to its parent, and both branches assign the same
 * spread width.
 */
package app.support

import androidx.constraintlayout.compose.ConstrainScope

import constraints.Anchorables
import constraints.DimensionDescription

// Variant 0 links top, start and end to the parent; every other variant links start, end and bottom.
class ConstraintSpreadBlock(private val variant: Int) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        val parent = constrainScope.parent
        when (variant) {
            0 -> {
                Anchorables.linkTo(constrainScope.top, parent.top, 0.0f, 6)
                Anchorables.linkTo(constrainScope.start, parent.start, 0.0f, 6)
                Anchorables.linkTo(constrainScope.end, parent.end, 0.0f, 6)
                constrainScope.width = DimensionDescription("spread")
            }
            else -> {
                Anchorables.linkTo(constrainScope.start, parent.start, 0.0f, 6)
                Anchorables.linkTo(constrainScope.end, parent.end, 0.0f, 6)
                Anchorables.linkTo(constrainScope.bottom, parent.bottom, 0.0f, 6)
                constrainScope.width = DimensionDescription("spread")
            }
        }
    }

    /**
     * Invoke reads only the immutable variant, so these shared instances hold no other state.
     */
    companion object {
        val SPREAD_VERTICAL = ConstraintSpreadBlock(0)

        val SPREAD_HORIZONTAL = ConstraintSpreadBlock(1)

        /**
         * Variants 1 and 2 both reach the else branch, so this instance applies the same
         * constraints as SPREAD_HORIZONTAL.
         */
        val SPREAD_HORIZONTAL_ALT = ConstraintSpreadBlock(2)

    }
}
