package app.map

import v1.b_2
import v1.c
import v1.d
import v1.e
import v1.f
import v1.g

/**
 * Each kind is a fixed set of constraint links, and the shared instances in the companion avoid
 * new allocations.
 */
class ConstraintLambda(private val kind: Int) : Function1<b_2, Unit> {

    override fun invoke(scope: b_2) {
        when (kind) {
            // These kinds link the e and g anchors to the parent with no margin, plus d to parent
            // c.
            0, 1, 3, 6 -> {
                val parent = scope.c
                W.p_2.j(scope.e, parent.d, 0f, 6)
                W.p_2.j(scope.g, parent.f, 0f, 6)
                s3.c_2.q(scope.d, parent.c, 0f, 6)
            }
            2, 4, 7 -> {
                val parent = scope.c
                W.p_2.j(scope.e, parent.d, 0f, 6)
                W.p_2.j(scope.g, parent.f, 0f, 6)
                // The f anchor gets a 16f margin instead of being flush with the parent.
                s3.c_2.q(scope.f, parent.e, 16f, 4)
            }
            5 -> W.p_2.j(scope.e, scope.c.d, 0f, 6)
            8 -> {
                val parent = scope.c
                s3.c_2.q(scope.d, parent.c, 16f, 4)
                s3.c_2.q(scope.f, parent.e, 16f, 4)
                W.p_2.j(scope.e, parent.d, 12f, 4)
            }
            9 -> s3.c_2.q(scope.d, scope.c.c, 10f, 4)
            10 -> {
                val parent = scope.c
                W.p_2.j(scope.e, parent.d, 0f, 6)
                // The flag value 124 leaves most of the optional arguments at their defaults.
                scope.linkTo(parent.c, parent.e)
            }
            11 -> {
                val parent = scope.c
                W.p_2.j(scope.e, parent.d, 0f, 6)
                s3.c_2.q(scope.f, parent.e, 0f, 6)
            }
            else -> {
                // Kind 12 and any unknown kind fall through to this branch.
                val parent = scope.c
                s3.c_2.q(scope.d, parent.c, 0f, 6)
                W.p_2.j(scope.e, parent.d, 1f, 4)
            }
        }
    }

    companion object {
        @JvmField val Variant0 = ConstraintLambda(0)
        @JvmField val Variant1 = ConstraintLambda(1)
        @JvmField val Variant2 = ConstraintLambda(2)
        @JvmField val Variant3 = ConstraintLambda(3)
        @JvmField val Variant4 = ConstraintLambda(4)
        @JvmField val Variant5 = ConstraintLambda(5)
        @JvmField val Variant6 = ConstraintLambda(6)
        @JvmField val Variant7 = ConstraintLambda(7)
        @JvmField val Variant8 = ConstraintLambda(8)
        @JvmField val Variant9 = ConstraintLambda(9)
        @JvmField val Variant10 = ConstraintLambda(10)
        @JvmField val Variant11 = ConstraintLambda(11)
        @JvmField val Variant12 = ConstraintLambda(12)
    }
}
