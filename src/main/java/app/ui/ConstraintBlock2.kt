/*
 * Supplies a ConstraintLayout constraint block as a function object that can be passed wherever a
 * (ConstrainScope) -> Unit is expected. When the layout calls it, the integer kind picks one
 * branch, which links the element's edges to the anchor reference, to the parent, or to both.
 * Anchor and kind are fixed at construction, so each differently placed element needs its own
 * instance. Some kinds produce identical links: 0, 14 and 26; 3 and 4; 9 and 11; 13 and 24.
 */
package app.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Applies one of several constraint sets, chosen by [kind], relative to [anchor] and the parent. */
class ConstraintBlock2(
    val anchor: ConstrainedLayoutReference,
    val kind: Int
) : (ConstrainScope) -> Unit {
    /**
     * Only sets links and sizes on the given scope and returns nothing. Which edges end up
     * constrained depends entirely on the branch that kind selects.
     */
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                val m = 16.dp
                scope.top.linkTo(anchor.bottom, margin = m)
                // Linking start and end together uses the default centering bias, with 16dp on
                // each side. Together with fillToConstraints below, a 360dp-wide parent gives a
                // width of 360 - 32 = 328dp.
                scope.linkTo(
                    scope.parent.start,
                    scope.parent.end,
                    startMargin = m,
                    endMargin = m
                )
                // Top and bottom are both linked and height keeps its wrap-content default, so the
                // element is centered in the gap from the anchor's bottom plus 16dp to the
                // parent's bottom minus 30dp.
                scope.bottom.linkTo(scope.parent.bottom, margin = 30.dp)
                scope.width = Dimension.fillToConstraints
            }

            1 -> {
                val m = 16.dp
                scope.start.linkTo(scope.parent.start, margin = m)
                scope.end.linkTo(scope.parent.end, margin = m)
                scope.top.linkTo(anchor.bottom, margin = m)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.width = Dimension.fillToConstraints
                // Height stretches from 16dp below the anchor down to the parent's bottom. For
                // example, an anchor ending at 200dp in an 800dp parent gives 800 - 216 = 584dp.
                scope.height = Dimension.fillToConstraints
            }

            2 -> {
                // The element is centered vertically between the anchor's top and the parent's
                // bottom, and it is 16dp in from the parent's end.
                scope.top.linkTo(anchor.top)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.end.linkTo(scope.parent.end, margin = 16.dp)
            }

            3 -> {
                scope.top.linkTo(anchor.bottom, margin = 24.dp)
                scope.end.linkTo(scope.parent.end)
            }

            // Identical to kind 3.
            4 -> {
                scope.top.linkTo(anchor.bottom, margin = 24.dp)
                scope.end.linkTo(scope.parent.end)
            }

            5 -> {
                scope.top.linkTo(anchor.bottom, margin = 12.dp)
                scope.start.linkTo(scope.parent.start)
            }

            6 -> {
                scope.start.linkTo(scope.parent.start)
                // Width fills the parent. Vertically, the wrap-content element is centered between
                // 12dp below the anchor and 80dp above the parent's bottom.
                scope.bottom.linkTo(scope.parent.bottom, margin = 80.dp)
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(anchor.bottom, margin = 12.dp)
                scope.width = Dimension.fillToConstraints
            }

            7 -> {
                // Sits 6dp after the anchor's end and 3dp below the parent's top.
                scope.start.linkTo(anchor.end, margin = 6.dp)
                scope.top.linkTo(scope.parent.top, margin = 3.dp)
            }

            8 -> {
                scope.start.linkTo(scope.parent.start, margin = 20.dp)
                scope.top.linkTo(anchor.bottom, margin = 12.dp)
            }

            9 -> {
                // Linking top and bottom to the anchor's own edges centers the element vertically
                // on the anchor. Kind 11 does the same.
                scope.top.linkTo(anchor.top)
                scope.bottom.linkTo(anchor.bottom)
            }

            10 -> {
                scope.start.linkTo(scope.parent.start, margin = 20.dp)
                scope.top.linkTo(anchor.bottom, margin = 6.dp)
            }

            11 -> {
                scope.top.linkTo(anchor.top)
                scope.bottom.linkTo(anchor.bottom)
            }

            12 -> {
                // Sets only a vertical link; this branch adds no horizontal link.
                scope.top.linkTo(anchor.bottom, margin = 12.dp)
            }

            13 -> {
                scope.start.linkTo(anchor.end, margin = 8.dp)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
            }

            14 -> {
                val m = 16.dp
                scope.top.linkTo(anchor.bottom, margin = m)
                // Same links as kinds 0 and 26.
                scope.linkTo(
                    scope.parent.start,
                    scope.parent.end,
                    startMargin = m,
                    endMargin = m
                )
                scope.bottom.linkTo(scope.parent.bottom, margin = 30.dp)
                scope.width = Dimension.fillToConstraints
            }

            15 -> {
                scope.top.linkTo(anchor.bottom, margin = 4.dp)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
            }

            16 -> {
                val m = 16.dp
                scope.start.linkTo(scope.parent.start, margin = m)
                // Width fills the space from 16dp after the parent's start to 16dp before the
                // anchor's start, so the element sits to the left of the anchor.
                scope.end.linkTo(anchor.start, margin = m)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.width = Dimension.fillToConstraints
            }

            17 -> {
                scope.top.linkTo(anchor.bottom, margin = 6.dp)
                scope.start.linkTo(scope.parent.start, margin = 16.dp)
                scope.end.linkTo(scope.parent.end, margin = 16.dp)
            }

            18 -> {
                scope.top.linkTo(anchor.bottom)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
            }

            19 -> {
                scope.start.linkTo(scope.parent.start, margin = 8.dp)
                scope.end.linkTo(scope.parent.end, margin = 8.dp)
                scope.top.linkTo(anchor.bottom)
            }

            20 -> {
                scope.top.linkTo(anchor.bottom)
                scope.start.linkTo(scope.parent.start, margin = 20.dp)
                scope.end.linkTo(scope.parent.end, margin = 20.dp)
            }

            21 -> {
                scope.top.linkTo(anchor.bottom, margin = 2.dp)
                scope.start.linkTo(anchor.start)
            }

            22 -> {
                scope.end.linkTo(scope.parent.end, margin = 10.dp)
                // The element is centered vertically in the span from the parent's top to the
                // anchor's bottom, 10dp in from the parent's end.
                scope.bottom.linkTo(anchor.bottom)
                scope.top.linkTo(scope.parent.top)
            }

            23 -> {
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(anchor.bottom, margin = 12.dp)
                scope.start.linkTo(scope.parent.start, margin = 12.dp)
            }

            24 -> {
                // Identical to kind 13.
                scope.start.linkTo(anchor.end, margin = 8.dp)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
            }

            25 -> {
                val m = 26.dp
                scope.start.linkTo(scope.parent.start, margin = m)
                scope.end.linkTo(scope.parent.end, margin = m)
                scope.top.linkTo(anchor.bottom, margin = 16.dp)
            }

            26 -> {
                val m = 16.dp
                scope.top.linkTo(anchor.bottom, margin = m)
                // Same links as kinds 0 and 14.
                scope.linkTo(
                    scope.parent.start,
                    scope.parent.end,
                    startMargin = m,
                    endMargin = m
                )
                scope.bottom.linkTo(scope.parent.bottom, margin = 30.dp)
                scope.width = Dimension.fillToConstraints
            }

            27 -> {
                // Like kind 7, but with no top margin.
                scope.start.linkTo(anchor.end, margin = 6.dp)
                scope.top.linkTo(scope.parent.top)
            }

            else -> {
                // Reached for any kind outside 0 to 27, including negative values.
                scope.top.linkTo(anchor.bottom, margin = 14.dp)
                scope.end.linkTo(scope.parent.end)
            }
        }
    }
}
