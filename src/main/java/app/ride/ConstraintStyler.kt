/*
 * Applies one of two constraint presets to a ConstraintLayout composable, chosen by kind; Centered
 * and Spread are shared ready-made instances.
 */
package app.ride

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ConstraintStyler(@JvmField val kind: Int) : Function1<ConstrainScope, Unit> {

    override fun invoke(p1: ConstrainScope) {
        when (kind) {
            // Linked on all four sides, so the composable sits between the parent edges with 16dp
            // side margins and a 12dp top margin.
            0 -> {
                p1.apply {
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    top.linkTo(parent.top, 12.dp)
                    bottom.linkTo(parent.bottom)
                }
            }
            else -> {
                // Any kind other than 0 has no bottom link, and its width stretches between the
                // two 16dp margins.
                p1.apply {
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    top.linkTo(parent.top, 12.dp)
                    width = Dimension.fillToConstraints
                }
            }
        }
    }

    companion object {
        @JvmField
        val Centered = ConstraintStyler(0)

        @JvmField
        val Spread = ConstraintStyler(1)
    }
}
