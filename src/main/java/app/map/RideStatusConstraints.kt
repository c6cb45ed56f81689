/*
 * Places a child 12f below refs and stretches it across the parent's full width with a spread
 * width. It shows the child only for one ride status.
 */
package app.map

import com.example.myapplication.zNetwork.models.authResponseModel.GetRideSummaryResponseModel
import constraints.DimensionDescription
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility
import constraints.Anchorables

class RideStatusConstraints(
    private val refs: ConstrainedLayoutReference,
    private val model: GetRideSummaryResponseModel,
    private val kind: Int
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // The top edge follows refs.bottom, a sibling reference, not the parent.
        Anchorables.linkTo(scope.top, refs.bottom, 12f, 4)

        val rootParams = scope.parent
        Anchorables.linkTo(scope.start, rootParams.start, 0f, 6)
        Anchorables.linkTo(scope.end, rootParams.end, 0f, 6)
        scope.width = DimensionDescription("spread")

        val status = model.status
        // A status of exactly 3 shows the element; a null status or any other value hides it.
        val state = if (status != null && status.toInt() == 3) Visibility.Visible else Visibility.Invisible
        scope.visibility = state
    }
}
