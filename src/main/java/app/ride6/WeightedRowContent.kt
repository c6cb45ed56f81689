/*
 * Composable body for the main activity screen, chosen by mode. Mode 0 emits a full-size layout
 * node with the theme background color and a top-start column policy. Inside that node it builds a
 * child modifier that has weight and can scroll. It passes that modifier, with an action
 * remembered for the activity, to a further composable call. Other modes render a mode 0 instance
 * inside AppTheme. Both branches skip their work entirely when the composer reports unchanged
 * inputs.
 */
package app.ride6


import runtime.*
import d0.*
import actions.ActivityAction
import androidx.compose.foundation.layout.LayoutWeightElement
import app.resources.AppTheme
import com.example.myapplication.MainActivity
import composable.ComposableLambdaFactory
import graphics.Color
import helpers.ComposeRetainHelper
import node.NodeSetters
import androidx.compose.runtime.Composer
import scroll.ScrollSupport
import theme.ColorScheme
import theme.ColorSchemeLocal
import validation.WeightValidator
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import layouts.Modifiers

// mode 0 draws the column content, any other mode wraps mode 0 in the app theme
class WeightedRowContent(private val activity: MainActivity, private val mode: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (mode) {
            0 -> {
                // Masked flags equal to 2 mean the inputs are unchanged. When the composer also
                // allows skipping, the previous output is kept and nothing below runs.
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // full-size column on the theme background
                    val modifier = Modifiers.background(
                        Modifiers.fillMaxSize,
                        (composer.consume(ColorSchemeLocal.key) as ColorScheme).background,
                        Color.rectangleShape
                    )
                    val measurePolicy = Published.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = NodeSetters.factory
                    // When inserting during the first composition, a new node is created from the
                    // factory. On recomposition, the existing node is reused and only its values
                    // are reset.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on insert or when it differs from the
                    // remembered value, which avoids a node update on every pass.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeRetainHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
                    if (!(1.0f > 0.0)) {
                        WeightValidator.fail("invalid weight; must be greater than zero")
                    }
                    // Weight 1.0 with fill true makes the child take the column's remaining
                    // height. Its scroll state is remembered in this composition, so the scroll
                    // position survives recomposition.
                    val weighted = ScrollSupport.scrollable(
                        LayoutWeightElement(1.0f, true),
                        ScrollSupport.rememberState(composer),
                        true
                    )
                    composer.startReplaceGroup(770241134)
                    val activity = this.activity
                    val activityChanged = composer.changed(activity)
                    var action = composer.rememberedValue()
                    // The action is rebuilt only when the activity instance changes or nothing has
                    // been stored yet. Recompositions with the same activity therefore reuse one
                    // lambda object.
                    if (activityChanged || action === Composer.Empty) {
                        action = ActivityAction(activity, 20)
                        composer.updateRememberedValue(action)
                    }
                    val remembered = action as Function0<*>
                    composer.endGroup(false)
                    com.google.common.util.concurrent.w_2.b(weighted, remembered, composer, 0)
                    composer.endGroup(true)
                }
            }
            else -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The inner mode 0 lambda is remembered under a fixed key, so recomposing the
                    // theme wrapper reuses the same content instance.
                    AppTheme.provide(
                        false,
                        false,
                        ComposableLambdaFactory.rememberLambda(2100227153, WeightedRowContent(activity, 0), composer),
                        composer,
                        384
                    )
                }
            }
        }
    }
}
