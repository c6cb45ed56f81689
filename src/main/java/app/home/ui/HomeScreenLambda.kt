/*
 * Implements one Function2 whose invoke picks one of five composable bodies by index, each reading
 * the same MutableState. Two branches show icon buttons with remembered DispatchingLambda click
 * handlers, one shows an error message from a SupportUiState, and one shows a card inside a
 * fixed-height box. The last builds a row with an icon, a title and a badge counting queued rides
 * from a BrasaNiaViewState. Every branch first applies the same skip check on its change bits.
 * Branch 3 and the last emit layout nodes by hand, and each node's setup must end with its own
 * endGroup(true).
 */
package app.home.ui


import runtime.*
import d0.*
import layouts.Arrangements
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import app.cards.CardContentLambda
import app.lambdas.DispatchingLambda
import app.brasania.BrasaNiaViewState
import app.support.SupportUiState
import theme.appFontFamily
import material.Texts
import d0.c2_2
import material.Buttons
import material.Icons
import node.NodeSetters
import layouts.Modifiers
import graphics.Shapes

/**
 * Two-argument composable lambdas of the home screen, selected by [index].
 */
class HomeScreenLambda(@JvmField val state: MutableState<*>, @JvmField val index: Int) : Function2<Composer, Int, Unit> {
    /**
     * state.value is cast differently per branch, so its current value must be a SupportUiState
     * for index 2 and a BrasaNiaViewState for the else branch. Otherwise the cast throws.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {

            0 -> {
                // With (changed and 0xb) == 2, no argument is reported changed. If the composer
                // also allows skipping, the previous output is kept through composer.skipToGroupEnd() instead
                // of being drawn again.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1078450013)
                    var onClick = composer.rememberedValue()
                    if (onClick == Composer.Empty) {
                        // The click handler is built on first composition only and then reused. It
                        // holds the same state as this lambda, plus the value 3.
                        onClick = DispatchingLambda(state, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<Unit>
                    // This closes the group opened by composer.startReplaceGroup just above. The start and end
                    // calls must stay paired, or the slot table gets out of step.
                    composer.endGroup(false)
                    // HomeComposableSingletons supplies the button content, and the click handler
                    // remembered above is passed in.
                    Buttons.IconButton(
                        onClickAction,
                        null,
                        false,
                        null,
                        null,
                        null,
                        HomeComposableSingletons.iconButtonContent,
                        composer,
                        805306374,
                        510
                    )
                }
            }

            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1078379132)
                    var onClick = composer.rememberedValue()
                    if (onClick == Composer.Empty) {
                        // This matches branch 0 except that the handler gets the value 4 and the
                        // button uses the second singleton content.
                        onClick = DispatchingLambda(state, 4)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<Unit>
                    composer.endGroup(false)
                    Buttons.IconButton(
                        onClickAction,
                        null,
                        false,
                        null,
                        null,
                        null,
                        HomeComposableSingletons.secondIconButtonContent,
                        composer,
                        805306374,
                        510
                    )
                }
            }

            2 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val errorMessage = (state.value as SupportUiState).errorMessage
                    // A null error message becomes an empty string, so the Text is always emitted,
                    // even when there is no error.
                    val text = errorMessage ?: ""
                    val textColor = ComposeHelpers.colorResource(2131101082, composer)
                    val fontWeight = g1.v_2.y
                    val fontFamily = appFontFamily
                    Texts.Text(
                        text,
                        Modifiers.padding(Modifier, 14f, 12f),
                        textColor,
                        0L,
                        fontWeight,
                        fontFamily,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1769520,
                        0,
                        130968
                    )
                }
            }

            3 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The box fills the full width and is 320 high, and its policy centers its
                    // single child.
                    val boxModifier = Modifiers.height(
                        Modifier.fillMaxWidth(1.0f),
                        320f
                    )
                    val measurePolicy = Published.boxPolicy(Alignment.Center, false)
                    // The Long key hash is folded to an Int with Long.hashCode, which XORs its
                    // high and low 32-bit halves.
                    val compoundKeyHash = java.lang.Long.hashCode(composer.compositeKeyHash)
                    val localMap = composer.currentCompositionLocalMap
                    // The modifier is materialized against the current composition before the node
                    // exists, and the result is set on the node after the policy and local map.
                    val materializedModifier = composer.materialize(boxModifier)
                    val nodeFactory = NodeSetters.factory
                    // Emit the layout node: create it when inserting, otherwise reuse it.
                    composer.startReusableNode()
                    // composer.inserting is true while inserting new content. In that case the node is
                    // created from the factory; on recomposition the existing node is reused
                    // through useNode.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, the local map, the key hash and the modifier are set on
                    // the node in this order, each through its own setter from NodeSetters.
                    ComposeHelpers.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                    val setCompoundKeyHash = NodeSetters.setKeyHash
                    // The key hash is applied only on insertion or when the remembered value
                    // differs from the current hash, so an unchanged node is not rewritten.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        ComposeHelpers.applyKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
                    }
                    ComposeHelpers.setNodeValue(composer, materializedModifier, NodeSetters.setModifier)
                    // The card has a 24 rounded shape and a container color built from resource
                    // 2131101144. Its content lambda, keyed -937086852, receives the same state.
                    c2_2.c(
                        null,
                        Shapes.RoundedCornerShape(24f),
                        c2_2.k(ComposeHelpers.colorResource(2131101144, composer), composer),
                        null,
                        o0.d_2.e(-937086852, CardContentLambda(state, 2), composer),
                        composer,
                        196608,
                        25
                    )
                    // This ends the node started by startReusableNode. The true argument marks it as a node
                    // group.
                    composer.endGroup(true)
                }
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val centerVertically = Alignment.CenterVertically
                    val spacing = Arrangements.spacedBy(8f)
                    val modifierCompanion = Modifier
                    val rowModifier = Modifiers.padding(modifierCompanion, 12f, 0.0f, 2)
                    // The row spaces its children 8 apart and centers them vertically. The badge
                    // node below reuses the same node factory and setters.
                    val rowPolicy = Published.rowPolicy(spacing, centerVertically, composer, 54)
                    val compoundKeyHash = java.lang.Long.hashCode(composer.compositeKeyHash)
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(rowModifier)
                    val nodeFactory = NodeSetters.factory
                    // Emit the row node: create it when inserting, otherwise reuse it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeHelpers.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    ComposeHelpers.setNodeValue(composer, localMap, setLocalMap)
                    val setCompoundKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        ComposeHelpers.applyKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeHelpers.setNodeValue(composer, materializedModifier, setModifier)
                    // The icon comes from drawable resource 2131231319, is sized 30 and is drawn
                    // with graphics.Colors.Transparent as its tint.
                    val iconPainter = ComposeHelpers.painterResource(2131231319, composer, 0)
                    val iconTint = graphics.Colors.Transparent
                    Icons.Icon(
                        iconPainter,
                        "Upcoming ride",
                        Modifiers.size(modifierCompanion, 30f),
                        iconTint,
                        composer,
                        3512,
                        0
                    )
                    val headlineColor = ComposeHelpers.colorResource(2131101086, composer)
                    val fontFamily = appFontFamily
                    val fontSize = runtime.TextUnits.sp(14)
                    val fontWeight = FontWeight(700)
                    val headlineStyle = runtime.packedTextStyle(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177)
                    if (!(1.0f > 0.0)) {
                        F.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) gives the title all row width not used by
                    // the icon and badge, which pushes the badge to the row end.
                    Texts.Text(
                        "Upcoming Ryde",
                        LayoutWeightElement(1.0f, true),
                        headlineColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        3,
                        false,
                        1,
                        0,
                        headlineStyle,
                        composer,
                        6,
                        3120,
                        55288
                    )
                    val boxAlignment = Alignment.Center
                    // The badge is 20 square, with a background from resource 2131101110 in the
                    // shape M.f_2.a. Its Box policy centers the count text.
                    val badgeModifier = Modifiers.background(
                        Modifiers.size(modifierCompanion, 20f),
                        ComposeHelpers.colorResource(2131101110, composer),
                        M.f_2.a
                    )
                    val badgePolicy = Published.boxPolicy(boxAlignment, false)
                    val badgeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHash)
                    val badgeLocalMap = composer.currentCompositionLocalMap
                    val badgeMaterializedModifier = composer.materialize(badgeModifier)
                    // This node is opened inside the still-open row node, so the badge becomes the
                    // row's last child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(composer, badgePolicy, setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, badgeLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                        ComposeHelpers.applyKeyHash(badgeKeyHash, composer, badgeKeyHash, setCompoundKeyHash)
                    }
                    ComposeHelpers.setNodeValue(composer, badgeMaterializedModifier, setModifier)
                    // The text is the size of queuedRides; for example, three queued rides show
                    // "3" in white at 11 sp, semi-bold.
                    Texts.Text(
                        (state.value as BrasaNiaViewState).queuedRides.size.toString(),
                        null,
                        graphics.Colors.White,
                        runtime.TextUnits.sp(11),
                        FontWeight.SemiBold,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        200064,
                        0,
                        131026
                    )
                    // The first endGroup(true) closes the badge node and the second closes the
                    // row. The count and order of these calls must match the two startReusableNode
                    // calls.
                    composer.endGroup(true)
                    composer.endGroup(true)
                }
            }
        }
    }
}
