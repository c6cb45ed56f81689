package app.ui3

import v1.c
import v1.d
import v1.e
import v1.f
import v1.g

class ConstraintBlock(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // Kind 0 pins the element 12 below and 16 after its parent, kind 1 uses 5 and 10 on the
        // opposite edges, and other kinds pin three edges with no margin.
        when (kind) {
            0 -> {
                val scope = arg as v1.b_2
                val anchor = scope.e
                val parent: v1.c_2 = scope.c
                W.p_2.j(anchor, parent.d, 12f, 4)
                val target: v1.e_2 = parent.c
                s3.c_2.q(scope.d, target, 16f, 4)
                return Unit
            }
            1 -> {
                val scope = arg as v1.b_2
                val anchor = scope.g
                val parent: v1.c_2 = scope.c
                W.p_2.j(anchor, parent.f, 5f, 4)
                val target: v1.e_2 = parent.e
                s3.c_2.q(scope.f, target, 10f, 4)
                return Unit
            }
            else -> {
                val scope = arg as v1.b_2
                val anchor = scope.d
                val parent: v1.c_2 = scope.c
                // With zero margins the element is pinned flush to its parent.
                s3.c_2.q(anchor, parent.c, 0.0f, 6)
                val verticalTarget: v1.d_2 = parent.d
                W.p_2.j(scope.e, verticalTarget, 0.0f, 6)
                val secondTarget: v1.d_2 = parent.f
                W.p_2.j(scope.g, secondTarget, 0.0f, 6)
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val TopToBottom = ConstraintBlock(0)

        @JvmField
        val StartToEnd = ConstraintBlock(1)

        @JvmField
        val Centered = ConstraintBlock(2)
    }
}
