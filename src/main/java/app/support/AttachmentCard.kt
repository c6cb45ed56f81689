// LayoutWeightElement is internal to foundation-layout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support


import runtime.*
import d0.*
import androidx.compose.foundation.layout.LayoutWeightElement
import com.example.myapplication.R
import d0.C2_2
import d0.K2_2
import d0.m2_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import node.NodeSetters
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.draw.clip
import layouts.Arrangements
import theme.appFontFamily
import layouts.Modifiers
import graphics.Shapes

/**
 * Draws a column holding a row with the message field, an attach button and a send button. When
 * previewUri is non-null, a preview block appears below the row. The class implements the
 * column-scoped composable function type directly, so callers invoke it with a ColumnScope, a
 * Composer and a changed mask.
 */
class AttachmentCard(
    val previewUri: String?,
    val message: String,
    val onMessageChange: (String) -> Unit,
    val onAttachClick: () -> Unit,
    val isSending: Boolean,
    val canSend: Boolean,
    val onSend: () -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * Nodes are emitted by hand. Each one starts a reusable node, is created or reused, and then
     * gets its measure policy, locals, key hash and modifier. The row follows this sequence nested
     * inside the column. Each startReusableNode is later closed by an endGroup(true).
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips only when the changed mask ANDed with 0x51 equals 16 and the composer is skipping.
        // In that case skipToGroupEnd leaves the nodes emitted earlier in place; otherwise the
        // whole body is emitted again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val base = Modifier
            val padding = 12f
            val columnModifier = Modifiers.padding(base, padding, padding)
            // Column children are spaced 10 apart and aligned to the start edge.
            val columnPolicy = Published.columnPolicy(Arrangements.spacedBy(10f), Alignment.Start, composer, 6)
            // The key hash is written to the node only through the inserting-or-mismatch check
            // below.
            val columnKey = composer.compositeKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            // materialize resolves the modifier against the current composition before it is set
            // on the node.
            val columnMaterialized = composer.materialize(columnModifier)
            val nodeFactory = NodeSetters.factory
            composer.startReusableNode()
            // On first composition a new node is built from the factory. On recomposition the
            // existing node is reused, so the setters that follow only update it.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            ComposeHelpers.setNodeValue(composer, columnPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocalMap
            ComposeHelpers.setNodeValue(composer, columnLocals, setLocals)
            val setKey = NodeSetters.setKeyHash
            // Reapplies the key hash only when inserting or when the remembered value no longer
            // matches it, so unchanged recompositions skip the write.
            if (composer.inserting || composer.rememberedValue() != columnKey) {
                ComposeHelpers.applyKeyHash(columnKey, composer, columnKey, setKey)
            }
            val setModifier = NodeSetters.setModifier
            ComposeHelpers.setNodeValue(composer, columnMaterialized, setModifier)

            // Row holding the text field, the attach button and the send button.
            val rowModifier = base.fillMaxWidth(1.0f)
            // Row children are spaced 8 apart and aligned to the bottom.
            val rowPolicy = Published.rowPolicy(Arrangements.spacedBy(8f), Alignment.Bottom, composer, 54)
            val rowKey = composer.compositeKeyHash.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            // The row reuses the column's node factory and setters, so it goes through the same
            // create-or-reuse and update steps.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeValue(composer, rowPolicy, setMeasurePolicy)
            ComposeHelpers.setNodeValue(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKey) {
                ComposeHelpers.applyKeyHash(rowKey, composer, rowKey, setKey)
            }
            ComposeHelpers.setNodeValue(composer, rowMaterialized, setModifier)

            val textColor = ComposeHelpers.colorResource(R.color.xml_text_tertiary, composer)
            val fontFamily = appFontFamily
            val fontSize = runtime.TextUnits.sp(14)
            val textStyle = runtime.packedTextStyle(textColor, fontSize, null, fontFamily, 0L, 0, 0L, 16777180)
            val focusedColor = ComposeHelpers.colorResource(2131099770, composer)
            val accentColor = ComposeHelpers.colorResource(2131099770, composer)
            val cursorColor = ComposeHelpers.colorResource(2131099770, composer)
            val fieldTextColor = ComposeHelpers.colorResource(2131099689, composer)
            val unfocusedTextColor = ComposeHelpers.colorResource(2131099689, composer)
            val transparent = graphics.Colors.Unspecified
            // The resource behind focusedColor also fills the accent and cursor slots, and the
            // resource behind fieldTextColor also fills the unfocused text slot and one more. Two
            // slots get Unspecified even though the local is named transparent.
            val fieldColors = C2_2.c(
                fieldTextColor, unfocusedTextColor, 0L, accentColor, focusedColor, cursorColor,
                ComposeHelpers.colorResource(2131099689, composer), 0L, transparent, transparent, 0L, 0L, 0L, 0L, 0L, 0L, composer,
                2147477132, 4095
            )
            if (!(1.0f > 0.0)) {
                F.a_2.a("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill set to true gives the field all the row width left after the
            // attach button and the send button.
            val weight = LayoutWeightElement(1.0f, true)
            val cornerRadius = 18f
            // The 18 radius is reused below to clip the preview, so the field and the preview have
            // matching corners.
            val fieldModifier = weight.clip(Shapes.RoundedCornerShape(cornerRadius))
            val placeholder = TicketComposables.messagePlaceholder
            // Receives message and onMessageChange, so the text is held by the caller and edits go
            // back through the callback rather than being stored here.
            K2_2.b(
                message, onMessageChange, fieldModifier, false, false, textStyle, placeholder, null, null, null, null,
                false, 4, 1, null, fieldColors, composer, 12582912, 905969664, 3407704
            )

            // The attach button background is surface_tertiary copied with 0.55, drawn on a
            // 16-radius shape at size 44.
            val buttonColor = graphics.Colors.copy(0.55f, ComposeHelpers.colorResource(R.color.surface_tertiary, composer))
            val buttonShape = Shapes.RoundedCornerShape(16f)
            val buttonSize = Modifiers.size(base, 44f)
            // This replace group gives the remembered click handler a stable slot across
            // recompositions.
            composer.startReplaceGroup(296102801)
            val onAttachClick = this.onAttachClick
            val attachChanged = composer.changed(onAttachClick)
            var attachHandler = composer.rememberedValue()
            // Rebuilds the handler only when onAttachClick changes or nothing is remembered yet,
            // so an unchanged callback keeps the same handler instance.
            if (attachChanged || attachHandler === Composer.Empty) {
                attachHandler = I5.e_2(11, onAttachClick)
                composer.updateRememberedValue(attachHandler)
            }
            val attachClick = attachHandler as Function0<*>
            composer.endGroup(false)
            // Receives the clickable 44-size modifier, the shape, the color and
            // TicketComposables.attachIcon.
            m2_2.a(
                Modifiers.clickable(buttonSize, null, attachClick, 15), buttonShape, buttonColor, 0L,
                0.0f, 0.0f, null, TicketComposables.attachIcon, composer, 12582912, 120
            )
            val onSend = this.onSend
            // isSending, canSend and onSend are passed through unchanged; whether sending is
            // allowed is decided by whoever builds this card.
            SupportTicketComponents.SendButton(isSending, canSend, onSend, composer, 0)
            // Closes the row node, which must be closed before the column node.
            composer.endGroup(true)

            // The optional preview sits in its own replace group, so switching previewUri between
            // null and a value does not shift the groups around it.
            composer.startReplaceGroup(-252505511)
            val preview = previewUri
            // With a URI, this receives the URI, the "Attachment preview" description and a
            // full-width, 180-high modifier clipped to 18-radius corners over an xml_border_100
            // background. With null nothing is emitted.
            if (preview != null) {
                com.google.common.util.concurrent.w_2.a(
                    preview, "Attachment preview",
                    Modifiers.background(
                        Modifiers.height(
                            base.fillMaxWidth(1.0f), 180f
                        ).clip(
                            Shapes.RoundedCornerShape(cornerRadius)
                        ),
                        ComposeHelpers.colorResource(R.color.xml_border_100, composer), RectangleShape
                    ),
                    composer, 1572912, 952
                )
            }
            composer.endGroup(false)
            // Closes the column node opened at the start.
            composer.endGroup(true)
        }
    }
}
