/*
 * Applies one of four fixed ConstraintLayout placements to a composable, chosen by caseIndex. The
 * companion keeps one shared instance per case so callers can pass a ready-made constrain block.
 */
package app.earnings.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ConstraintSetLambda(val caseIndex: Int) : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        when (caseIndex) {
            0 -> {
                ref.start.linkTo(ref.parent.start)
                ref.top.linkTo(ref.parent.top)
                ref.bottom.linkTo(ref.parent.bottom)
            }
            1 -> {
                ref.start.linkTo(ref.parent.start, 16.dp)
                ref.end.linkTo(ref.parent.end, 16.dp)
                ref.top.linkTo(ref.parent.top, 12.dp)
                // With both horizontal edges linked, fillToConstraints stretches the width to span
                // between the two 16dp margins.
                ref.width = Dimension.fillToConstraints
            }
            2 -> {
                ref.start.linkTo(ref.parent.start)
                ref.top.linkTo(ref.parent.top, 1.dp)
            }
            else -> ref.top.linkTo(ref.parent.top)
        }
    }

    companion object {
        val topConstraints = ConstraintSetLambda(0)

        val spreadConstraints = ConstraintSetLambda(1)

        val topEdgeConstraints = ConstraintSetLambda(2)

        val bottomConstraints = ConstraintSetLambda(3)
    }
}
