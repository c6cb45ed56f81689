/*
 * Packs four unrelated three-argument bodies into one function object chosen by `kind`, and each
 * body casts the single `captured` value to what it needs. Kind 0 writes a materialized modifier
 * and key hash into the node being updated. Kind 1 builds a bound lambda from a source reference.
 * Kind 2 renders a slot inside a column scope unless the composer can skip. The fallback measures
 * one child and lays it out at that child's own size.
 */
package composeui


import runtime.*
import d0.*
import androidx.compose.runtime.internal.ComposableLambda
import runtime.ComposeHelpers
import androidx.compose.runtime.Composer
import composer.UpdaterScope
import lambdas.BoundLambda
import layoutkit.ColumnScopeImpl
import material.SlotRenderer
import modifier.ModifierMaterializer
import androidx.compose.ui.Modifier
import motion.MotionSpec
import source.SourceRef
import support.UploadNetwork
import node.NodeSetters
import units.ConstraintsBox
import kotlin.jvm.internal.Lambda

class MultiCaseLambda3(private val captured: Any?, private val kind: Int) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                // Applies the materialized modifier and key hash to the node being updated
                val nodeComposer = (p1 as UpdaterScope).composer
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val keyHash = composer.compoundKeyHash.hashCode()
                val materialized = ModifierMaterializer.materialize(composer, captured as Modifier)
                // This replaceable group wraps both node writes and is closed after the key-hash
                // check.
                nodeComposer.startReplaceableGroup(509942095)
                ComposeHelpers.setNodeValue(nodeComposer, materialized, NodeSetters.setModifier)
                val setKeyHash = NodeSetters.setKeyHash
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != keyHash) {
                    UploadNetwork.applyKeyHash(keyHash, nodeComposer, keyHash, setKeyHash)
                }
                nodeComposer.endGroup(false)
                Unit
            }
            1 -> {
                // p1 must be null; any other value throws ClassCastException.
                if (p1 != null) throw ClassCastException()
                val bound = BoundLambda(13, captured as SourceRef, p2)
                bound
            }
            2 -> {
                p1 as ColumnScopeImpl
                val composer = p2 as Composer
                // Only bits 0 and 4 are tested. For example, p3 = 16 allows skipping, while p3 =
                // 17 or p3 = 0 always renders the slot.
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SlotRenderer.render(captured as ComposableLambda, composer, 0)
                }
                Unit
            }
            else -> {
                val measureScope = p1 as MeasureContext
                val measurable = p2 as MeasureTarget
                val constraints = p3 as ConstraintsBox
                // The child is measured with the incoming constraints, and its measured width and
                // height become this layout's size. Placement of the child is left to the bound
                // lambda, together with the MotionSpec.
                val placed = measurable.measure(constraints.packed)
                val width = placed.width
                val result = MeasureContext.layout(measureScope, width, placed.height, BoundLambda(25, placed, captured as MotionSpec))
                result
            }
        }
    }
}
