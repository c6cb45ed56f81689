/*
 * Wraps measurer so that invoking it passes the scope and measurer to v1.q.a.
 */
package app.support

class BinderLambda(val measurer: v1.o_2, val kind: Int) : (Z0.B_2) -> Unit {
    override fun invoke(scope: Z0.B_2) {
        v1.q.a(scope, measurer)
    }
}
