package app.support

import v1.c
import v1.d
import v1.e
import v1.f
import v1.g

import W.p_2
import s3.c_2
import v1.b_2
import v1.l_2

// Variant 0 links top, start and end to the parent; every other variant links start, end and bottom.
class ConstraintSpreadBlock(private val variant: Int) : (b_2) -> Unit {
    override fun invoke(constrainScope: b_2) {
        val parent = constrainScope.c
        when (variant) {
            0 -> {
                p_2.j(constrainScope.e, parent.d, 0.0f, 6)
                c_2.q(constrainScope.d, parent.c, 0.0f, 6)
                c_2.q(constrainScope.f, parent.e, 0.0f, 6)
                // Both branches apply the "spread" setting after the links are set, so only the
                // anchored edges differ between variants.
                constrainScope.d(l_2("spread"))
            }
            else -> {
                c_2.q(constrainScope.d, parent.c, 0.0f, 6)
                c_2.q(constrainScope.f, parent.e, 0.0f, 6)
                p_2.j(constrainScope.g, parent.f, 0.0f, 6)
                constrainScope.d(l_2("spread"))
            }
        }
    }

    companion object {
        /**
         * Variant 0 pins top, start and end; variants 1 and 2 both pin start, end and bottom, so
         * the two horizontal instances behave the same.
         */
        val SPREAD_VERTICAL = ConstraintSpreadBlock(0)

        val SPREAD_HORIZONTAL = ConstraintSpreadBlock(1)

        val SPREAD_HORIZONTAL_ALT = ConstraintSpreadBlock(2)

    }
}
