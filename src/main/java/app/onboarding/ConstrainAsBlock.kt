/*
 * Supplies reusable ConstraintLayout constraint blocks, PRIMARY and SECONDARY, that a composable
 * passes to constrainAs; both centre the element horizontally in its parent.
 */
package app.onboarding

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class ConstrainAsBlock(private val variant: Int) : (ConstrainScope) -> Unit {

    companion object {
        val PRIMARY = ConstrainAsBlock(0)
        val SECONDARY = ConstrainAsBlock(1)
    }

    override fun invoke(block: ConstrainScope) {
        // Variant 0 pins the element 50dp below the parent's top, while every other value,
        // including 1, pins it 32dp above the parent's bottom.
        when (variant) {
            0 -> with(block) {
                top.linkTo(parent.top, 50.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }

            else -> with(block) {
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom, 32.dp)
                end.linkTo(parent.end)
            }
        }
    }
}
