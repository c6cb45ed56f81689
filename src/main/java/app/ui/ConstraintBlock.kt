/*
 * Singleton constraint block that links an element's top to the parent's top and its sides to the
 * parent's edges with 16 dp margins, then sets its width to a "spread" description.
 */
package app.ui

import constraints.Anchorables
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import constraints.DimensionDescription

object ConstraintBlock : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val anchor = scope.top
        val parent = scope.parent
        Anchorables.linkTo(anchor, parent.top, 12f, 4)
        val parentAnchor = parent.end
        scope.linkTo(parent.start, parentAnchor, 16f.dp, 16f.dp)
        scope.width = DimensionDescription("spread")
    }
}
