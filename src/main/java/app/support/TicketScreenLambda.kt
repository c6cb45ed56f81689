/*
 * Holds seven composable bodies behind one two-argument function type, with kind picking the body.
 * p1 is the Composer and p2 is the changed-bits mask. Each body first applies the same skip test
 * and then emits one element: a subtitle text, an icon, an empty-state text, a ticket label, a
 * timestamp text, or a box holding a painter icon. Kind 4 emits nothing on either path, and any
 * kind above 5 reaches the box branch. The companion holds one shared instance per kind.
 */
package app.support


import runtime.*
import d0.*
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.example.myapplication.R
import material.Texts
import material.Typographies
import material.Icons
import app.resources.StyleResources
import node.NodeSetters
import layouts.Modifiers

class TicketScreenLambda(val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both casts run before kind is checked, so every kind, kind 4 included, needs a Composer
        // in p1 and a Number in p2.
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        when (kind) {
            0 -> {
                // Bits 0x2 of the changed mask mean the inputs are unchanged; with nothing new and
                // a composer that reports skipping is allowed, the whole body is skipped and skipToGroupEnd()
                // records the skip.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = ComposeHelpers.stringResource(
                        R.string.chat_header_subtitle,
                        composer
                    )
                    val textPrimary = ComposeHelpers.colorResource(
                        R.color.text,
                        composer
                    )
                    // The string, color and typography are all read through the composer, so they
                    // follow the resources and typography in effect where this body is composed.
                    val baseStyle = (composer.consume(Typographies.LocalTypography) as Typography).labelMedium
                    val fontFamily = StyleResources.glideCache
                    // Weight and family are set on the copied style, while the color goes to Text
                    // as its own argument, textPrimary.
                    val textStyle = TextStyle.copyPacked(
                        baseStyle,
                        0L,
                        0L,
                        FontWeight.SemiBold,
                        fontFamily,
                        0L,
                        0,
                        0L,
                        null,
                        null,
                        16777179
                    )
                    Texts.Text(
                        text,
                        Modifiers.padding(Modifier, 12f, 6f),
                        textPrimary,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        composer,
                        48,
                        0,
                        65528
                    )
                }
                return Unit
            }
            1 -> {
                // Example of the skip test: changed = 2 gives 2 and may skip, and changed = 6 also
                // gives 2 because 0x4 lies outside mask 0xb. changed = 3 gives 3 and always
                // composes.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The tint comes from a numeric resource id passed as given, and the second
                    // argument is null.
                    Icons.Icon(
                        F7.b_2.p(),
                        null,
                        null,
                        ComposeHelpers.colorResource(
                            2131101114,
                            composer
                        ),
                        composer,
                        48,
                        4
                    )
                }
                return Unit
            }
            2 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = ComposeHelpers.stringResource(
                        R.string.chat_empty_state,
                        composer
                    )
                    // Here the secondary text color is set inside the copied titleMedium style,
                    // and Text receives 0L in its color slot.
                    val textStyle = TextStyle.copyPacked(
                        (composer.consume(Typographies.LocalTypography) as Typography).titleMedium,
                        ComposeHelpers.colorResource(R.color.text_secondary, composer),
                        0L,
                        null,
                        StyleResources.glideCache,
                        0L,
                        3,
                        0L,
                        null,
                        null,
                        16744414
                    )
                    Texts.Text(
                        text,
                        Modifiers.padding(
                            Modifier.fillMaxWidth(1.0f),
                            20.0f,
                            28.0f
                        ),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        composer,
                        48,
                        0,
                        65532
                    )
                }
                return Unit
            }
            3 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = ComposeHelpers.stringResource(
                        R.string.support_chat_ticket_label,
                        composer
                    )
                    val textSecondary = ComposeHelpers.colorResource(
                        R.color.text_secondary,
                        composer
                    )
                    // The color is passed to Text separately, while the style only replaces the
                    // family on a copy of bodyMedium.
                    val textStyle = TextStyle.copyPacked(
                        (composer.consume(Typographies.LocalTypography) as Typography).bodyMedium,
                        0L,
                        0L,
                        null,
                        StyleResources.glideCache,
                        0L,
                        0,
                        0L,
                        null,
                        null,
                        16777183
                    )
                    Texts.Text(
                        text,
                        Modifiers.padding(Modifier, 16f, 14f),
                        textSecondary,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        composer,
                        48,
                        0,
                        65528
                    )
                }
                return Unit
            }
            4 -> {
                // Only the skip test runs, and the non-skipping path also emits nothing, so this
                // body produces no UI in either case.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Color, font size and style are fixed values here rather than read from the
                    // typography: a literal color and a packed style with a 14 sp size.
                    Texts.Text(
                        ComposeHelpers.stringResource(R.string.support_chat_bubble_time_stamp_format, composer),
                        null,
                        graphics.Colors.color(4288914339L),
                        0L,
                        null,
                        StyleResources.glideCache,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        runtime.packedTextStyle(0L, runtime.TextUnits.sp(14), null, null, 0L, 0, 0L, 16777213),
                        composer,
                        1573248,
                        1572864,
                        65466
                    )
                }
                return Unit
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The box uses a fresh Modifier, so nothing from the caller's modifier chain
                    // reaches this node.
                    val alignment = Alignment.Center
                    val modifier = Modifier
                    // The steps from here to endGroup(true) open a layout node by hand: create or reuse
                    // the node, then set measure policy, locals, key hash and modifier in that
                    // order.
                    val measurePolicy = Published.boxPolicy(alignment, false)
                    // The key hash, local map and materialized modifier are read before the node
                    // is opened and then applied to it by the setNodeValue calls below.
                    val compositeKeyHash = composer.compositeKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val constructor = NodeSetters.factory
                    composer.startReusableNode()
                    // inserting is true while the composer inserts; a new node must be constructed, otherwise the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                    val setCompositeKeyHash = NodeSetters.setKeyHash
                    // The key hash is written when inserting, or when the remembered value differs
                    // from the current hash, so reusing a node with an unchanged hash performs no
                    // write.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeHelpers.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
                    // The painter and Icon are emitted before endGroup(true), which makes them
                    // children of the node opened above.
                    val painter = ComposeHelpers.painterResource(
                        R.drawable.splash_logo,
                        composer,
                        0
                    )
                    val tint = graphics.Colors.Transparent
                    // The icon is sized 22 on a fresh Modifier, with content description "Attach"
                    // and a transparent tint.
                    Icons.Icon(
                        painter,
                        "Attach",
                        Modifiers.size(modifier, 22f),
                        tint,
                        composer,
                        3512,
                        0
                    )
                    // Closes the node opened by startReusableNode(); leaving this out unbalances the composer's
                    // group stack.
                    composer.endGroup(true)
                }
                return Unit
            }
        }
    }

    /**
     * Each field is the shared instance for one kind, numbered 0 through 6 in declaration order;
     * reuse these rather than constructing new instances with the same kind.
     */
    companion object {
        @JvmField
        val headerSubtitle = TicketScreenLambda(0)

        @JvmField
        val icon = TicketScreenLambda(1)

        @JvmField
        val emptyState = TicketScreenLambda(2)

        @JvmField
        val ticketLabel = TicketScreenLambda(3)

        @JvmField
        val emptyContent = TicketScreenLambda(4)

        @JvmField
        val timeStamp = TicketScreenLambda(5)

        @JvmField
        val attachIcon = TicketScreenLambda(6)
    }
}
