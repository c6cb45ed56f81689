/*
 * Builds the tip sheet body: a white, padded column holding the tip options, a spacer and a
 * confirm button. A remembered MutableState holding 0.0 is placed in a Ref, and that same Ref goes
 * to both the selection callback and the confirm action, so both see one state object. The
 * composer calls must stay paired and ordered: the replace group around remember, then the
 * reusable node, whose group is closed last.
 */
package app.home.ui


import runtime.*
import d0.*
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.outline.node.NodeOutlines
import app.tips.actions.TipConfirmAction
import app.tips.callbacks.TipSelectionCallback
import app.ui3.RideEndScreenKt
import com.example.myapplication.customView.TipOptionsBottomSheetFragment
import material.Buttons
import kotlin.jvm.internal.Ref
import node.NodeSetters
import layouts.FoundationLayouts
import layouts.Modifiers
import graphics.Shapes

/**
 * The fragment is passed only to the confirm action.
 */
class TipOptionsContent(val fragment: TipOptionsBottomSheetFragment) :
    Function2<Composer, Int, Unit> {

    /**
     * The flags check with skipping lets Compose skip the body when nothing changed, so
     * skipToGroupEnd() reuses the previous output.
     */
    override fun invoke(compose: Composer, flags: Int) {
        if ((flags and 11 == 2) && compose.skipping) {
            compose.skipToGroupEnd()
        } else {
            // Wrapping the state in an ObjectRef gives the tip list callback and the button action
            // one shared reference.
            val selectedTip = Ref.ObjectRef<Any?>()
            compose.startReplaceGroup(728009448)
            var stored = compose.rememberedValue()
            // Composer.Empty means nothing has been remembered in this slot yet. The state is
            // created with 0.0 once and then reused, so the amount survives recomposition.
            if (stored === Composer.Empty) {
                stored = mutableStateOf(0.0)
                compose.updateRememberedValue(stored)
            }
            val amountState = stored as MutableState
            // Closes the replace group opened with the fixed key above.
            compose.endGroup(false)
            selectedTip.element = amountState

            val modifier = Modifier
            val white = graphics.Colors.White
            val corner = 10f
            // Padding is applied after the background, so the content sits 10 units inside the
            // white area.
            val cardModifier = Modifiers.padding(
                Modifiers.background(modifier, white, M.f_2.d(corner, corner)),
                corner
            )
            val columnPolicy = Published.columnPolicy(Arrangement.Top, Alignment.Start, compose, 0)
            val compositeHash = compose.compositeKeyHash.hashCode()
            val locals = compose.currentCompositionLocalMap
            val materialized = compose.materialize(cardModifier)
            val factory = NodeSetters.factory
            compose.startReusableNode()
            // When the composer is inserting, a new node is built from the factory; otherwise the
            // existing node is reused.
            if (compose.inserting) {
                compose.createNode(factory)
            } else {
                compose.useNode()
            }
            ComposeHelpers.setNodeValue(compose, columnPolicy, NodeSetters.setMeasurePolicy)
            ComposeHelpers.setNodeValue(compose, locals, NodeSetters.setLocalMap)
            val setHash = NodeSetters.setKeyHash
            // The key hash is written only on insert or when it differs from the remembered value,
            // which avoids a redundant write on each recomposition.
            if (compose.inserting || compose.rememberedValue() != compositeHash) {
                NodeOutlines.applyCompositeHash(compositeHash, compose, compositeHash, setHash)
            }
            ComposeHelpers.setNodeValue(compose, materialized, NodeSetters.setModifier)

            RideEndScreenKt.TipOptions(
                ArrayList<Any>(),
                TipSelectionCallback(selectedTip, 1),
                compose,
                56
            )
            // This spacer is 10 units tall and spans the full width between the tip list and the
            // button.
            FoundationLayouts.Spacer(
                compose,
                Modifiers.height(modifier, corner).fillMaxWidth(1.0f)
            )
            val buttonCorner = 12f
            val shape = Shapes.RoundedCornerShape(buttonCorner)
            val colors = d0.q.a(graphics.Colors.color(4294939685L), 0L, 0L, 0L, compose, 14)
            val horizontal = 16f
            // The padding is 16 on the left and right and 12 on the top and bottom.
            val padding = FoundationLayouts.PaddingValues(horizontal, buttonCorner, horizontal, buttonCorner)
            val buttonModifier = Modifiers.height(modifier, 48f).fillMaxWidth(1.0f)
            // TipConfirmAction gets the same selectedTip reference as TipSelectionCallback, along
            // with the fragment.
            Buttons.Button(
                TipConfirmAction(2, selectedTip, fragment),
                buttonModifier,
                false,
                shape,
                colors,
                null,
                null,
                padding,
                null,
                TipComposables.buttonContent,
                compose,
                817889328,
                356
            )
            // Closes the node group opened by startReusableNode() above.
            compose.endGroup(true)
        }
    }
}
