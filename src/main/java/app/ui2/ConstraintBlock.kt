package app.ui2

import v1.c
import v1.d
import v1.e
import v1.f
import v1.g

import W.p_2

/**
 * Shared constraint lambdas; startInstance and endInstance are singletons, so memoized blocks keep
 * a stable identity.
 */
class ConstraintBlock(@JvmField val variant: Int) : Function1<v1.b_2, Unit> {

    companion object {
        @JvmField val startInstance = ConstraintBlock(0)
        @JvmField val endInstance = ConstraintBlock(1)
    }

    override fun invoke(scope: v1.b_2) {
        when (variant) {
            // Variant 0 links only the end edge to the parent; the other variant also links the
            // start edge.
            0 -> {
                val parent = scope.c
                p_2.j(scope.e, parent.d, 6f, 4)
                val parentEnd = parent.e
                s3.c_2.q(scope.f, parentEnd, 0.0f, 6)
            }
            else -> {
                val parent = scope.c
                p_2.j(scope.e, parent.d, 5f, 4)
                val parentStart = parent.c
                s3.c_2.q(scope.d, parentStart, 0.0f, 6)
                val parentEnd = parent.e
                s3.c_2.q(scope.f, parentEnd, 0.0f, 6)
            }
        }
    }
}
