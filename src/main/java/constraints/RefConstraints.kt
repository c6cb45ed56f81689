package constraints

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** The home body's constraints against [ref] (the card, or the recenter button for kind 12). */
class RefConstraints(private val ref: ConstrainedLayoutReference, private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            // The map fills the space above the card.
            10 -> {
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(ref.top)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.fillToConstraints
            }
            // The recenter button, at the end just above the card.
            11 -> {
                scope.bottom.linkTo(ref.top, 12.dp)
                scope.end.linkTo(scope.parent.end, 16.dp)
            }
            // The list, above the recenter button, across the width.
            12 -> {
                scope.bottom.linkTo(ref.top, 8.dp)
                scope.start.linkTo(scope.parent.start, 16.dp)
                scope.end.linkTo(scope.parent.end, 16.dp)
                scope.width = Dimension.fillToConstraints
            }
            // The ride details, at the start below the menu button, clear of the tiles above the card.
            13 -> {
                scope.top.linkTo(scope.parent.top, 80.dp)
                scope.start.linkTo(scope.parent.start, 16.dp)
            }
            // The document form's fields, below its header.
            20 -> {
                scope.top.linkTo(ref.bottom)
                scope.centerHorizontallyTo(scope.parent)
            }
            // The wait timer, centred above the card.
            else -> {
                scope.bottom.linkTo(ref.top, 12.dp)
                scope.centerHorizontallyTo(scope.parent)
            }
        }
    }
}
