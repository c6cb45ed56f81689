/*
 * Builds constraints for one of two siblings that share a vertical anchor chain under a
 * cancellation item. Both link the bottom to the parent bottom with 24f. Both link the top, with
 * 14f, below whichever reference matches the selected reason, and both take a spread width. Kind 0
 * spans from the parent start (16 dp) to the chain (8 dp). Every other kind spans from the chain
 * (8 dp) to the parent end (16 dp).
 */
package app.ui2

import constraints.Anchorables
import com.example.myapplication.zNetwork.models.authResponseModel.Cancellation
import androidx.compose.runtime.MutableState
import constraints.DimensionDescription
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class CancellationConstraints(@JvmField val addnReasonState: MutableState<*>, @JvmField val cancellation: Cancellation, @JvmField val ifAddnReason :ConstrainedLayoutReference, @JvmField val elseAddnReason:ConstrainedLayoutReference, @JvmField val chain :ConstraintLayoutBaseScope.VerticalAnchor, @JvmField val kind :Int) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        when(kind) {
            0 -> {
                val parent = scope.parent
                Anchorables.linkTo(scope.bottom, parent.bottom, 24f, 4)
                // Uses ==, so if the state holds this cancellation's addnReason, the top follows
                // ifAddnReason. Any other value uses elseAddnReason, and a null state matches only
                // when addnReason is also null.
                val anchorRef = if (addnReasonState.value == cancellation.addnReason) {
                    ifAddnReason
                } else {
                    elseAddnReason
                }
                Anchorables.linkTo(scope.top, anchorRef.bottom, 14f, 4)
                // The 16 dp margin faces the parent edge and the 8 dp margin faces the chain,
                // leaving a gap between the two siblings.
                scope.linkTo(parent.start, chain, 16.dp, 8.dp)
                scope.width = DimensionDescription("spread")
            }
            else -> {
                val parent = scope.parent
                Anchorables.linkTo(scope.bottom, parent.bottom, 24f, 4)
                val anchorRef = if (addnReasonState.value == cancellation.addnReason) {
                    ifAddnReason
                } else {
                    elseAddnReason
                }
                Anchorables.linkTo(scope.top, anchorRef.bottom, 14f, 4)
                // This mirrors kind 0: the 8 dp margin sits on the chain side and the 16 dp margin
                // on the parent end.
                scope.linkTo(chain, parent.end, 8.dp, 16.dp)
                scope.width = DimensionDescription("spread")
            }
        }
    }
}
