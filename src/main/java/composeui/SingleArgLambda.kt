/*
 * Provides three shared one-argument callbacks. One marks a NodeEntry visible, and the other two
 * only cast their argument, throwing ClassCastException on a wrong type and doing nothing else.
 */
package composeui

import graphics.LayerParams
import uinode.NodeEntry
import kotlin.jvm.internal.Lambda

class SingleArgLambda(arity: Int, private val kind: Int) : Lambda<Unit>(arity), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (p1 as NodeEntry).visible = true
            1 -> p1 as LayerParams
            else -> p1 as PlacementContext
        }
    }

    companion object {
        val visibleSetter = SingleArgLambda(1, 0)
        val noopOne = SingleArgLambda(1, 1)
        val noopTwo = SingleArgLambda(1, 2)
    }
}
