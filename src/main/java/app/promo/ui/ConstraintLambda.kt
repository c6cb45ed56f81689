/*
 * Applies one of two fixed ConstraintLayout placements through a reusable callable chosen by an
 * integer. ID_TOP centres the element horizontally and puts it 8dp below the parent's top; any
 * other value pins its bottom 5dp above the parent's bottom.
 */
package app.promo.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class ConstraintLambda(val type: Int) : Function1<ConstrainScope, Unit>
{
    override fun invoke(scope: ConstrainScope): Unit
    {
        when (type)
        {
            ID_TOP ->
            {
                scope.linkTo(scope.parent.start, scope.parent.end)
                val reference = scope.parent.top
                scope.top.linkTo(reference, 8.dp)
            }
            else ->
            {
                val reference = scope.parent.bottom
                scope.bottom.linkTo(reference, 5.dp)
            }
        }
    }

    companion object
    {
        private const val ID_BOTTOM = 1
        private const val ID_TOP = 0
        val bottomConstraint = ConstraintLambda(ID_BOTTOM)
        val topConstraint = ConstraintLambda(ID_TOP)
    }
}
