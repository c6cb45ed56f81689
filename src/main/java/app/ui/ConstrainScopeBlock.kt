/*
 * Applies one of twelve fixed constraint sets to a composable's ConstrainScope, chosen by variant,
 * and returns right after the set it picks. The two references act as anchors. In most sets the
 * top edge hangs below startAnchor, while endAnchor serves as the bottom limit or as a horizontal
 * neighbour. Several variants produce identical links: 0, 3 and 4 match, as do 2 and 5. Values
 * outside 0 to 10 all fall to the else set.
 */
package app.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import constraints.DimensionDescription

// Constraint block for constrainAs; the variant picks which set of links is applied.
class ConstrainScopeBlock(val startAnchor: ConstrainedLayoutReference, val endAnchor: ConstrainedLayoutReference, val variant: Int) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        when (variant) {
            0 -> {
                // Both margins are 16 dp. marginStart is also the top gap below startAnchor, so
                // changing it moves the item down as well as inward from the start edge.
                val marginEnd = 16f.dp
                val marginStart = 16f.dp
                constrainScope.top.linkTo(startAnchor.bottom, marginStart)
                // From here the local startAnchor shadows the constructor's anchor and means the
                // parent. The top link above must stay before this line to keep pointing at the
                // passed reference.
                val startAnchor = constrainScope.parent
                // Centres the item between the parent's start and end edges, with 16 dp on each
                // side.
                constrainScope.linkTo(startAnchor.start, startAnchor.end, marginStart, marginEnd)
                constrainScope.bottom.linkTo(endAnchor.top)
                constrainScope.height = DimensionDescription("spread")
                constrainScope.width = DimensionDescription("spread")
                return
            }
            1 -> {
                // Places the item 18 dp below startAnchor and 16 dp past endAnchor's end edge.
                // Variant 9 differs only in its 9 dp top gap.
                constrainScope.top.linkTo(startAnchor.bottom, 18.dp)
                constrainScope.start.linkTo(endAnchor.end, 16.dp)
                return
            }
            2 -> {
                // Stretches the item vertically between the two anchors and aligns it to
                // endAnchor's horizontal edges. Variant 5 sets exactly the same links.
                constrainScope.top.linkTo(startAnchor.bottom)
                constrainScope.bottom.linkTo(endAnchor.top)
                constrainScope.height = DimensionDescription("spread")
                constrainScope.start.linkTo(endAnchor.start)
                constrainScope.end.linkTo(endAnchor.end)
                return
            }
            3 -> {
                // Same values and the same shadowing of the anchor by the parent as variant 0,
                // under renamed locals.
                val marginEnd2 = 16f.dp
                val marginStart2 = 16f.dp
                constrainScope.top.linkTo(startAnchor.bottom, marginStart2)
                val startAnchor2 = constrainScope.parent
                constrainScope.linkTo(startAnchor2.start, startAnchor2.end, marginStart2, marginEnd2)
                constrainScope.bottom.linkTo(endAnchor.top)
                constrainScope.height = DimensionDescription("spread")
                constrainScope.width = DimensionDescription("spread")
                return
            }
            // Unlike branch 0, the horizontal edges are linked one at a time, and width is set before
            // height; the resulting links match branch 0.
            4 -> {
                constrainScope.start.linkTo(constrainScope.parent.start, 16f.dp)
                constrainScope.end.linkTo(constrainScope.parent.end, 16f.dp)
                constrainScope.top.linkTo(startAnchor.bottom, 16f.dp)
                constrainScope.bottom.linkTo(endAnchor.top)
                constrainScope.width = DimensionDescription("spread")
                constrainScope.height = DimensionDescription("spread")
                return
            }
            5 -> {
                constrainScope.top.linkTo(startAnchor.bottom)
                constrainScope.bottom.linkTo(endAnchor.top)
                constrainScope.height = DimensionDescription("spread")
                constrainScope.start.linkTo(endAnchor.start)
                constrainScope.end.linkTo(endAnchor.end)
                return
            }
            6 -> {
                constrainScope.top.linkTo(startAnchor.bottom)
                constrainScope.bottom.linkTo(endAnchor.top)
                return
            }
            7 -> {
                // One 8 dp value is used both above and below. The item fills the space between
                // startAnchor and endAnchor less 16 dp in total, across the parent's full width
                // with no side margin.
                val dimension = 8f.dp
                constrainScope.top.linkTo(startAnchor.bottom, dimension)
                constrainScope.start.linkTo(constrainScope.parent.start)
                constrainScope.end.linkTo(constrainScope.parent.end)
                constrainScope.bottom.linkTo(endAnchor.top, dimension)
                constrainScope.width = DimensionDescription("spread")
                constrainScope.height = DimensionDescription("spread")
                return
            }
            8 -> {
                // Pinned to the parent's top and placed in a row, 16 dp after startAnchor's end
                // and 5 dp before endAnchor's start, with width spread over that span. No bottom
                // link or height is set.
                constrainScope.top.linkTo(constrainScope.parent.top)
                constrainScope.start.linkTo(startAnchor.end, 16.dp)
                constrainScope.end.linkTo(endAnchor.start, 5.dp)
                constrainScope.width = DimensionDescription("spread")
                return
            }
            9 -> {
                constrainScope.top.linkTo(startAnchor.bottom, 9.dp)
                constrainScope.start.linkTo(endAnchor.end, 16.dp)
                return
            }
            10 -> {
                // A single 8 dp value serves as both the top gap below startAnchor and the start
                // gap after endAnchor.
                val dimension2 = 8f.dp
                constrainScope.top.linkTo(startAnchor.bottom, dimension2)
                constrainScope.start.linkTo(endAnchor.end, dimension2)
                return
            }
            else -> {
                // Reached by any variant other than 0 to 10, negatives included. The item aligns
                // to startAnchor's start and runs from below startAnchor to the parent's bottom,
                // with width spread up to 10 dp before endAnchor. Height is left unset.
                constrainScope.start.linkTo(startAnchor.start)
                constrainScope.top.linkTo(startAnchor.bottom)
                constrainScope.bottom.linkTo(constrainScope.parent.bottom)
                constrainScope.end.linkTo(endAnchor.start, 10.dp)
                constrainScope.width = DimensionDescription("spread")
                return
            }
        }
    }
}
