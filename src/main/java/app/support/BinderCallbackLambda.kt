/*
 * Wraps measurer so that invoking it passes the scope, items and itemMap to measurer.e.
 */
package app.support

class BinderCallbackLambda(
    val measurer: v1.o_2,
    val items: List<Any?>,
    val itemMap: LinkedHashMap<Any?, Any?>,
    val kind: Int,
) : (P0.f0_2) -> Unit {
    override fun invoke(scope: P0.f0_2) {
        measurer.e(scope, items, itemMap)
    }
}
