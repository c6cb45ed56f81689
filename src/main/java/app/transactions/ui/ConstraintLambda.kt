/*
 * Supplies ConstrainScope blocks for a ConstraintLayout, chosen by an integer kind. Kind 0 pins to
 * the parent's top edge and kind 1 to its bottom, both spanning start to end. Any other value
 * anchors start and fills the height between the parent's top and bottom.
 */
package app.transactions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

import kotlin.Unit

class ConstraintLambda(
    val kind: Int
) : Function1<ConstrainScope, Unit> {

    companion object {
        /**
         * One shared instance per kind; kind 2 reaches the else branch, as would any value other
         * than 0 or 1.
         */
        val topConstraint    = ConstraintLambda(0)
        val bottomConstraint = ConstraintLambda(1)
        val spreadConstraint = ConstraintLambda(2)
    }

    override fun invoke(scope: ConstrainScope): Unit {
        when (kind) {
            0 -> {
                val top = scope.top;     val parent = scope.parent; top.linkTo(parent.top, 0.0f.dp)
                val start = parent.start; scope.start.linkTo(start, 0.0f.dp)
                val end  = parent.end;   scope.end.linkTo(end, 0.0f.dp); Unit }
            1 -> {
                val bottom = scope.bottom; val parent = scope.parent; bottom.linkTo(parent.bottom, 0.0f.dp)
                val start = parent.start;  scope.start.linkTo(start, 0.0f.dp)
                val end  = parent.end;     scope.end.linkTo(end, 0.0f.dp); Unit }
            else -> {
                val start = scope.start;   val parent = scope.parent; start.linkTo(parent.start, 12f.dp)
                val margin = 16f
                val bottom = parent.bottom; scope.linkTo(parent.top, bottom, margin.dp, margin.dp)
                // Needed so the height follows the top and bottom links, with 16dp margins each,
                // instead of the content's own height.
                scope.height = Dimension.fillToConstraints
                Unit }
        }
    }
}
