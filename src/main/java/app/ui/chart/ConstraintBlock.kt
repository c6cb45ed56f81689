/*
 * Supplies ConstraintLayout constraints for one composable as a reusable function object. An
 * instance is built with an anchor reference and a case number, then passed wherever a
 * (ConstrainScope) -> Unit is expected, such as constrainAs. The layout then calls invoke with the
 * scope of the child being placed. Each case links some of that child's edges to the anchor or to
 * the parent, with fixed dp margins. Both properties are read-only, so repeated calls on one
 * instance apply the same links.
 */
package app.ui.chart

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Shared constrainAs block; caseIndex picks which child's constraints get applied relative to reference.
class ConstraintBlock(
    val reference: ConstrainedLayoutReference,
    val caseIndex: Int
) : (ConstrainScope) -> Unit {
    /**
     * Despite its name, chain is the constrain scope of the child being placed. Cases 0 and 3, 6
     * and 8, 7 and 9, and 25 and 26 add identical links, so within each pair the two indices give
     * the same placement.
     */
    override fun invoke(chain: ConstrainScope) {
        when (caseIndex) {
            0 -> {
                // Starts the child 6dp past the anchor's end and pins it to the parent's top, so
                // it sits in the top row to the right of the anchor.
                chain.start.linkTo(reference.end, 6.dp)
                chain.top.linkTo(chain.parent.top)
            }

            1 -> {
                chain.top.linkTo(reference.bottom, 14.dp)
                chain.end.linkTo(chain.parent.end)
            }

            2 -> {
                // Only the vertical edge is linked here; the horizontal position is left without a
                // link.
                chain.top.linkTo(reference.bottom, 12.dp)
            }

            3 -> {
                chain.start.linkTo(reference.end, 6.dp)
                chain.top.linkTo(chain.parent.top)
            }

            4 -> {
                chain.end.linkTo(reference.start)
                chain.top.linkTo(chain.parent.top, 5.dp)
            }

            5 -> {
                chain.end.linkTo(chain.parent.end)
                // Linking both top and bottom to the anchor's own top and bottom centres the child
                // vertically on the anchor, using the default bias of 0.5.
                chain.top.linkTo(reference.top)
                chain.bottom.linkTo(reference.bottom)
            }

            6 -> {
                chain.start.linkTo(chain.parent.start, 20.dp)
                chain.top.linkTo(reference.bottom, 20.dp)
            }

            7 -> {
                chain.top.linkTo(reference.top)
                chain.bottom.linkTo(reference.bottom)
            }

            8 -> {
                chain.start.linkTo(chain.parent.start, 20.dp)
                chain.top.linkTo(reference.bottom, 20.dp)
            }

            9 -> {
                chain.top.linkTo(reference.top)
                chain.bottom.linkTo(reference.bottom)
            }

            10 -> {
                chain.top.linkTo(chain.parent.top, 10.dp)
                chain.start.linkTo(chain.parent.start)
                chain.end.linkTo(chain.parent.end)
                // With top tied 10dp below the parent's top and bottom tied to the anchor's top,
                // the child centres vertically in that gap. It also centres horizontally between
                // the parent's edges.
                chain.bottom.linkTo(reference.top)
            }

            11 -> {
                chain.bottom.linkTo(reference.top, 45.dp)
                chain.end.linkTo(chain.parent.end, 16.dp)
            }

            12 -> {
                chain.end.linkTo(chain.parent.end, 16.dp)
                chain.bottom.linkTo(reference.top, 12.dp)
            }

            13 -> {
                chain.bottom.linkTo(reference.top, 40.dp)
                chain.start.linkTo(chain.parent.start)
                chain.end.linkTo(chain.parent.end)
            }

            14 -> {
                chain.end.linkTo(chain.parent.end, 10.dp)
                chain.bottom.linkTo(reference.top, 10.dp)
            }

            15 -> {
                chain.top.linkTo(reference.bottom, 8.dp)
                chain.start.linkTo(chain.parent.start)
                chain.end.linkTo(chain.parent.end)
                // fillToConstraints makes the width span the space between the start and end
                // links, so the child takes the full parent width.
                chain.width = Dimension.fillToConstraints
            }

            16 -> {
                chain.top.linkTo(reference.top, 9.dp)
                chain.start.linkTo(reference.end, 16.dp)
            }

            17 -> {
                chain.top.linkTo(reference.bottom, 1.dp)
                chain.start.linkTo(reference.start)
            }

            18 -> {
                chain.top.linkTo(reference.top, 9.dp)
                chain.end.linkTo(chain.parent.end, 16.dp)
            }

            19 -> {
                chain.top.linkTo(reference.bottom, 5.dp)
                chain.start.linkTo(reference.start, 6.dp)
            }

            20 -> {
                chain.top.linkTo(reference.bottom, 16.dp)
                // Links start and end to the parent with 16dp on each side. Combined with
                // fillToConstraints, a 360dp parent gives a 328dp wide child.
                chain.linkTo(chain.parent.start, chain.parent.end, 16.dp, 16.dp)
                chain.width = Dimension.fillToConstraints
            }

            21 -> {
                chain.top.linkTo(reference.bottom, 16.dp)
                chain.start.linkTo(chain.parent.start, 16.dp)
            }

            22 -> {
                // 6.5.dp uses the Double overload of dp, so fractional margins are allowed.
                chain.top.linkTo(reference.bottom, 6.5.dp)
            }

            23 -> {
                chain.top.linkTo(reference.bottom, 8.dp)
            }

            24 -> {
                chain.top.linkTo(reference.bottom, 32.dp)
                chain.start.linkTo(chain.parent.start)
                chain.end.linkTo(chain.parent.end)
            }

            25 -> {
                chain.top.linkTo(reference.bottom, 24.dp)
                // Linking start and end without margins centres the child horizontally at its own
                // measured width.
                chain.linkTo(chain.parent.start, chain.parent.end)
            }

            26 -> {
                chain.top.linkTo(reference.bottom, 24.dp)
                chain.linkTo(chain.parent.start, chain.parent.end)
            }

            27 -> {
                // Tying bottom 24dp above the parent's bottom and top 10dp below the anchor
                // centres the child vertically in the space between them.
                chain.bottom.linkTo(chain.parent.bottom, 24.dp)
                chain.top.linkTo(reference.bottom, 10.dp)
                chain.start.linkTo(chain.parent.start, 10.dp)
                chain.end.linkTo(chain.parent.end, 10.dp)
            }

            28 -> {
                chain.top.linkTo(reference.bottom, 1.dp)
                chain.start.linkTo(chain.parent.start, 16.dp)
            }

            else -> {
                // Any index outside 0 to 28, negatives included, lands here. Only the start edge
                // is linked, 10dp past the anchor's end, and no vertical link is added.
                chain.start.linkTo(reference.end, 10.dp)
            }
        }
    }
}
