/*
 * Packs several composable bodies into one two-argument function object; `kind` picks which body
 * runs when it is called with a Composer and a changed-flags integer. Each constructor stores up
 * to three values in `captured`, `content` and `modifier` and fixes `kind`, and each branch casts
 * those fields back to the types that constructor took. Kinds 0, 1 and 3 forward to another
 * composable with fixed flags. Kind 2 forwards only when the composer says to execute. Kinds 4 to
 * 6 and the fallback build layout nodes directly and then run the stored content.
 */
package composeui


import runtime.*
import d0.*
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import checks.Preconditions
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.gms.internal.measurement.v1_2
import androidx.compose.runtime.internal.ComposableLambda
import composable.ComposableBlocks
import runtime.ComposeHelpers
import composer.ComposeState
import androidx.compose.runtime.Composer
import composer.ValueHolder
import entries.EntryModel
import gestures.ScrollModifiers
import graphics.ColorValue
import hosting.HostOptions
import hosting.HostTarget
import hosting.HostedContent
import lambdas.BoundLambda
import layoutkit.Arrangements
import layoutkit.BoxPolicies
import layoutkit.ColumnPolicies
import layoutkit.ColumnScopeImpl
import layoutkit.InsetValues
import layoutkit.RowPolicies
import layoutkit.Spacers
import material.ColorTokens
import material.ContentColorLocal
import material.ItemColors
import material.ItemDefaults
import material.SlotContent
import material.SlotModifiers
import material.ThemeLocal
import modifier.Alignments
import modifier.BaseModifier
import modifier.ModifierMaterializer
import androidx.compose.ui.Modifier
import refs.ValueRef
import scroll.ScrollPosition
import support.UploadNetwork
import uinode.OwnedNode
import node.NodeSetters
import viewstate.ScreenState
import kotlin.jvm.internal.Lambda
import layouts.Modifiers

/**
 * The fields are untyped so that one class can carry every case, and their meaning depends on
 * `kind`. If a kind is paired with values of the wrong types, `invoke` fails with
 * ClassCastException at the cast, not at construction.
 */
class ContentLambda private constructor(
    private val kind: Int,
    private val captured: Any?,
    private val content: Any?,
    private val modifier: Any?
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    /**
     * Builds kind 3. The trailing Int is not stored, so only the node, the options and the content
     * reach the call to HostedContent.render.
     */
    constructor(captured: OwnedNode, modifier: HostOptions, content: ComposableLambda, unused: Int): this(3, captured, content, modifier)
    /**
     * Builds kind 1. The Long and the trailing Int are not stored, and the function lands in
     * `modifier`.
     */
    constructor(captured: EntryModel, content: ScreenState, l: Long, function: (Any?) -> Unit, unused: Int): this(1, captured, content, function)
    /**
     * The caller supplies `kind`, so the same three fields can feed branch 2, branch 4 or the
     * fallback, depending on the value passed.
     */
    constructor(captured: Any?, modifier: Any?, content: ComposableLambda, kind: Int): this(kind, captured, content, modifier)
    /**
     * The parameter order differs from the overload above: the first lambda becomes `content` and
     * the third becomes `modifier`. This matches branch 4, which reads both `captured` and
     * `modifier` as composable slots.
     */
    constructor(content: ComposableLambda, captured: Any?, modifier: ComposableLambda, kind: Int): this(kind, captured, content, modifier)
    /**
     * Builds kind 0. The Modifier goes into `captured` and the MeasureRule into `modifier`, which
     * is exactly how branch 0 casts them back.
     */
    constructor(modifier: Modifier, content: ComposableLambda, slot: MeasureRule, unused: Int): this(0, modifier, content, slot)

    /**
     * p1 is always the Composer and p2 the caller's changed bitmask. The column scope, alignments
     * and empty modifier are read once up front because several branches share them.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val columnScope = ColumnScopeImpl.instance
        val start = Alignments.start
        val emptyModifier = BaseModifier.instance
        val topStart = Alignments.topStart
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // The incoming p2 is not passed on. The flags handed to the callee come from a
                // fixed constant run through ComposeHelpers.updateChangedFlags, and kinds 1 and 3
                // below follow the same pattern.
                val changed = ComposeHelpers.updateChangedFlags(49)
                val block = content as ComposableLambda
                val rule = modifier as MeasureRule
                // The argument order is modifier, content, measure rule, which mirrors the order
                // the constructor stored them in.
                ScaffoldKt.layout(captured as Modifier, block, rule, composer, changed)
            }
            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeHelpers.updateChangedFlags(102236233)
                U1_2.d(captured as EntryModel, content as ScreenState, composer, changed)
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Worked values: for changed = 3 the call gets (1, true); for changed = 0 it gets
                // (0, true); only when changed = 2 does it get (0, false), the case where nothing
                // is reported as changed.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The callee receives 0 as its flags, not `changed`.
                    HostedContent.render(captured as HostTarget, modifier as HostOptions, content as ComposableLambda, composer, 0)
                } else {
                    // When execution is not needed, the group's previously composed output is kept
                    // as it is.
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeHelpers.updateChangedFlags(1)
                // This calls the same render entry point as kind 2, but with an OwnedNode in place
                // of a HostTarget and with fixed flags.
                HostedContent.render(captured as OwnedNode, modifier as HostOptions, content as ComposableLambda, composer, changed)
            }
            4 -> {
                // Column: weighted box with the content, then a centered box with the two slots
                val composer = p1 as Composer
                // The body is skipped only when the low two bits of p2 equal 2 and the composer is
                // skipping. For example, p2 = 6 gives 6 and 3 = 2, so it may skip; p2 = 7 gives 3,
                // so it always recomposes.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // With spaceBetween, the first child (the weighted box) sits at the top and
                    // the last child (the slots box) at the bottom.
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.spaceBetween, start, composer, 6)
                    // The key hash and local map are read before the node group opens and are then
                    // written into the new or reused node below.
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ModifierMaterializer.materialize(composer, emptyModifier)
                    val factory = NodeSetters.factory
                    // Every startReusableNode must be closed by a matching endGroup(true). In this
                    // branch the column closes last at the end, and each inner box closes before
                    // the next one opens.
                    composer.startReusableNode()
                    // `inserting` is true the first time this position is composed, so a node is
                    // created then. On later passes the existing node is reused through useNode.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeHelpers.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocalMap
                    ComposeHelpers.setNodeValue(composer, columnLocals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on insertion or when the remembered hash
                    // differs from the current one. This avoids an update on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        UploadNetwork.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeHelpers.setNodeValue(composer, columnModifier, setModifier)
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill = false lets this box take the leftover column
                    // height without being forced to fill it.
                    val weightElement = LayoutWeightElement(1.0f, false)
                    val weightPolicy = BoxPolicies.boxPolicy(topStart, false)
                    val weightKeyHash = composer.compoundKeyHash
                    val weightLocals = composer.currentCompositionLocalMap
                    val weightModifier = ModifierMaterializer.materialize(composer, weightElement)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(composer, weightPolicy, setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, weightLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != weightKeyHash) {
                        UploadNetwork.applyKeyHash(weightKeyHash, composer, weightKeyHash, setKeyHash)
                    }
                    ComposeHelpers.setNodeValue(composer, weightModifier, setModifier)
                    (content as ComposableLambda).invoke(columnScope, composer, 6)
                    // This closes the weighted box before the second box opens. Without it, the
                    // slots box would become a child of the weighted box instead of its sibling.
                    composer.endGroup(true)
                    val centerHorizontally = Alignments.centerHorizontally
                    // HorizontalAlignElement with centerHorizontally centers this box across the
                    // column's width.
                    val bottomElement = androidx.compose.foundation.layout.c_2.h(HorizontalAlignElement(centerHorizontally), SlotModifiers.bottom)
                    val bottomPolicy = BoxPolicies.boxPolicy(topStart, false)
                    val bottomKeyHash = composer.compoundKeyHash
                    val bottomLocals = composer.currentCompositionLocalMap
                    val bottomModifier = ModifierMaterializer.materialize(composer, bottomElement)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(composer, bottomPolicy, setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, bottomLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != bottomKeyHash) {
                        UploadNetwork.applyKeyHash(bottomKeyHash, composer, bottomKeyHash, setKeyHash)
                    }
                    ComposeHelpers.setNodeValue(composer, bottomModifier, setModifier)
                    val color = ColorTokens.color(26, composer)
                    val style = ThemeLocal.textStyle(10, composer)
                    val secondSlot = modifier as ComposableLambda
                    val firstSlot = captured as ComposableLambda
                    // `captured` is the first slot and `modifier` the second, and they go in that
                    // order into a single SlotContent.
                    v1_2.g(color, style, ComposableBlocks.remember(642347978, SlotContent(firstSlot, secondSlot, 1), composer), composer, 384)
                    // This first call closes the slots box and the next closes the column,
                    // reversing the order in which they were opened.
                    composer.endGroup(true)
                    composer.endGroup(true)
                }
            }
            5 -> {
                // Scrollable column with a minimum height
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val minHeight = ItemDefaults.minHeight
                    val sized = Modifiers.padding(captured as Modifier, 0.0f, minHeight, 1)
                    // The caller's Modifier from `captured` is the base here, and the scroll
                    // position comes from the `modifier` field.
                    val scrolled = ScrollModifiers.scrollable(androidx.compose.foundation.layout.c_2.n(sized), modifier as ScrollPosition, true)
                    // Top arrangement with start alignment stacks the children from the top, each
                    // aligned to the start edge.
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, scrolled)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, locals, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        UploadNetwork.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
                    (content as ComposableLambda).invoke(columnScope, composer, 6)
                    // This closes the only node this branch opens.
                    composer.endGroup(true)
                }
            }
            6 -> {
                // Row: optional leading slot with its color and a spacer, then the weighted main slot
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val padded = Modifiers.padding(emptyModifier, 16f, 0.0f, 24f, 0.0f, 10)
                    val centerVertically = Alignments.centerVertically
                    // Children run start to end along the row and are centered vertically.
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = ModifierMaterializer.materialize(composer, padded)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeHelpers.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocalMap
                    ComposeHelpers.setNodeValue(composer, rowLocals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        UploadNetwork.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeHelpers.setNodeValue(composer, rowModifier, setModifier)
                    // This replace group wraps the optional leading part, so the slot table keeps
                    // the same group whether or not `leading` is null. It is closed right after
                    // the if block.
                    composer.startReplaceGroup(-449396056)
                    val colors = captured as ItemColors
                    val leading = content as ComposableLambda?
                    if (leading != null) {
                        composer.startReplaceGroup(1141354218)
                        // rememberUpdated keeps one state object per position that holds the
                        // latest icon color. Reading `.value` gives the current packed color even
                        // if the object passed in was remembered earlier.
                        val iconColorState: ComposeState = ComposeHelpers.rememberUpdated(ColorValue(colors.iconColor), composer)
                        composer.endGroup(false)
                        val iconColor = (iconColorState.value as ColorValue).packed
                        // The icon color is provided as the content color only to the leading
                        // slot. The main slot gets its own color further down.
                        ComposeHelpers.provideLocal(ContentColorLocal.local.provides(ColorValue(iconColor)), leading, composer, 8)
                        // The 12-wide spacer that separates the leading slot from the main slot is
                        // emitted only when a leading slot exists.
                        Spacers.spacer(composer, Modifiers.width(emptyModifier, 12f))
                    }
                    composer.endGroup(false)
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // Unlike kind 4, fill = true here makes the main slot's box take all the
                    // remaining row width.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val weightPolicy = BoxPolicies.boxPolicy(topStart, false)
                    val weightKeyHash = composer.compoundKeyHash
                    val weightLocals = composer.currentCompositionLocalMap
                    val weightModifier = ModifierMaterializer.materialize(composer, weightElement)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(composer, weightPolicy, setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, weightLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != weightKeyHash) {
                        UploadNetwork.applyKeyHash(weightKeyHash, composer, weightKeyHash, setKeyHash)
                    }
                    ComposeHelpers.setNodeValue(composer, weightModifier, setModifier)
                    composer.startReplaceGroup(1275109558)
                    // This follows the same pattern as the icon color, but uses the text color for
                    // the main slot, which is stored in `modifier`.
                    val textColorState: ComposeState = ComposeHelpers.rememberUpdated(ColorValue(colors.textColor), composer)
                    composer.endGroup(false)
                    val textColor = (textColorState.value as ColorValue).packed
                    ComposeHelpers.provideLocal(ContentColorLocal.local.provides(ColorValue(textColor)), modifier as ComposableLambda, composer, 8)
                    // This closes the weighted box. The final endGroup(true) below closes the row
                    // node.
                    composer.endGroup(true)
                    composer.startReplaceGroup(-449381075)
                    composer.endGroup(false)
                    composer.endGroup(true)
                }
            }
            else -> {
                // Box tagged "Container" that draws with the captured value and insets
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val tagged = androidx.compose.ui.layout.a_2.c(emptyModifier, "Container")
                    val holder = captured as ValueHolder
                    // A reference to the holder's `value` property is passed on rather than the
                    // value itself, together with the insets from `modifier`.
                    val valueRef = ValueRef(holder, ValueHolder::class.java, "value", "getValue()Ljava/lang/Object;", 0)
                    val insets = modifier as InsetValues
                    val drawn = androidx.compose.ui.draw.a_2.c(tagged, BoundLambda(17, valueRef, insets))
                    // This branch uses true for the box policy's flag, whereas the weighted boxes
                    // in kinds 4 and 6 use false.
                    val boxPolicy = BoxPolicies.boxPolicy(topStart, true)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, drawn)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, locals, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        UploadNetwork.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
                    (content as ComposableLambda).invoke(composer, 0)
                    composer.endGroup(true)
                }
            }
        }
    }
}
