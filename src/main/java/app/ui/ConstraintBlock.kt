package app.ui

import W.p_2
import androidx.compose.ui.unit.dp
import v1.c
import v1.d
import v1.e

/**
 * Shared constant block, so the cached slot can hold this single instance with no captured state.
 */
object ConstraintBlock : Function1<v1.b_2, Unit> {
    override fun invoke(scope: v1.b_2) {
        val anchor = scope.e
        val parent = scope.c
        p_2.j(anchor, parent.d, 12f, 4)
        val margin = 16f
        val parentAnchor = parent.e
        scope.linkTo(parent.c, parentAnchor, margin.dp, margin.dp)
        // Spread chain style distributes space evenly around the constrained element.
        scope.d(v1.l_2("spread"))
    }
}
