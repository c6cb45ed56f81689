/*
 * Renders one of six text variants, chosen by caseId, as a Compose lambda that the runtime calls
 * with a composer and a changed bitmask. Cases 0 to 4 each make a single MaterialText call, with
 * different colours, sizes, weights and styles. Every caseId outside 0 to 4 takes the else branch,
 * which emits a layout node step by step and renders the text inside it. Each branch first checks
 * whether it can skip recomposition.
 */
package app.home.ui


import runtime.*
import d0.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import layout.Arrangements
import layout.LayoutPolicies
import material.MaterialText
import material.ThemeColors
import material.ThemeLocal
import node.UiNodeCallbacks
import res.ColorResources
import runtime.Updaters
import style.TextAlignment
import text.TextStyleValue
import app.resources.StyleResources
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifier
import util.KeyHashUpdater
import kotlin.jvm.functions.Function2
import layouts.Modifiers

/**
 * text is the content to show, or the format argument in case 0. caseId is fixed at construction,
 * so each instance always renders the same variant.
 */
class ConfigurableTextLambda(
    val text: String,
    val caseId: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (caseId) {
            0 -> {
                // If the changed bits masked by 0xb equal 2 and the composer is skipping, the
                // group is skipped and the previous output stays. Otherwise the branch recomposes.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // text is used only as a format argument to the string resource, so the shown
                    // string comes from that resource.
                    val s = ComposeHelpers.stringResource(2132082983, arrayOf<Any>(text), composer)
                    val c = ColorResources.color(2131101104, composer)
                    val f = StyleResources.glideCache
                    val s14 = TextUnits.sp(14)
                    MaterialText.text(
                        s, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyleValue(c, s14, null, f, 0L, 0, 0L, 16777180), composer, 0, 0, 65534
                    )
                }
            }
            // Cases 1 and 2 differ only in the FontWeight member (w vs y). The colour goes in
            // MaterialText's own colour argument, and the style's colour is left as 0L.
            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val c = ColorResources.color(2131101101, composer)
                    val f = StyleResources.glideCache
                    val s14 = TextUnits.sp(14)
                    val style = TextStyleValue(0L, s14, FontWeight.w, f, 0L, 0, 0L, 16777177)
                    MaterialText.text(text, null, c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530)
                }
            }
            2 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val c = ColorResources.color(2131101101, composer)
                    val f = StyleResources.glideCache
                    val s14 = TextUnits.sp(14)
                    val style = TextStyleValue(0L, s14, FontWeight.y, f, 0L, 0, 0L, 16777177)
                    MaterialText.text(text, null, c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530)
                }
            }
            // Unlike the other cases, no style object is built here. Colour, size, weight and
            // StyleResources.glideCache are passed as separate MaterialText arguments.
            3 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val c = ColorResources.color(2131101102, composer)
                    val s14 = TextUnits.sp(14)
                    val f = StyleResources.glideCache
                    val w = FontWeight.w
                    MaterialText.text(text, null, c, s14, w, f, 0L, null, 0L, 2, false, 1, 0, null, composer, 1772544, 3120, 120722)
                }
            }
            4 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The current ThemeLocal value is cast to ThemeColors, which throws
                    // ClassCastException if something else is provided. Its textStyle is the base
                    // that TextStyleValue.copy overrides below.
                    val c = (composer.consume(ThemeLocal.current) as ThemeColors).textStyle
                    val f = StyleResources.glideCache
                    val w400 = FontWeight(400)
                    val s16 = TextUnits.sp(16)
                    // Both packed units use the same second argument; only the values 0.0f and
                    // 20.0f differ.
                    val b = packTextUnit(0.0f, 4294967296L)
                    val b20 = packTextUnit(20.0f, 4294967296L)
                    val sty = TextStyleValue.copy(
                        c, ColorResources.color(2131100023, composer), s16, w400, f, b, 5, b20, null, null, 16613208
                    )
                    MaterialText.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, sty, composer, 0, 0, 65534)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The else branch emits a layout node by hand, using the plain Modifier with
                    // no extra modifiers.
                    val mod = Modifier
                    val measurePolicy = LayoutPolicies.measurePolicy(
                        Arrangements.defaultArrangement, Alignments.defaultAlignment, composer, 0
                    )
                    // This hash is compared with the remembered value below, to decide whether the
                    // node's key hash needs rewriting.
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(composer, mod)
                    val factory = UiNodeCallbacks.factory
                    // Emits the layout node that hosts the text
                    composer.startReusableNode()
                    // On first composition a new node is built from the factory; on later
                    // compositions the existing node is reused. This must happen between
                    // startReusableNode and endGroup.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, measurePolicy, UiNodeCallbacks.setMeasurePolicy)
                    Updaters.set(composer, locals, UiNodeCallbacks.setLocals)
                    val setKeyHash = UiNodeCallbacks.setKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value. This avoids a redundant update on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        KeyHashUpdater.update(hashCode, composer, hashCode, setKeyHash)
                    }
                    Updaters.set(composer, materialized, UiNodeCallbacks.setModifier)
                    val c = ColorResources.color(2131101144, composer)
                    val f = StyleResources.glideCache
                    val s18 = TextUnits.sp(18)
                    val w800 = FontWeight(800)
                    val city = TextStyleValue(0L, s18, w800, f, 0L, 0, 0L, 16777177)
                    // The text gets its own padding modifier built from Modifier, separate from
                    // the node's materialized modifier.
                    val padding = Modifiers.padding(mod, 0f, 0f, 3)
                    val align = TextAlignment(3)
                    MaterialText.text(text, padding, c, 0L, null, null, 0L, align, 0L, 0, false, 0, 0, city, composer, 48, 0, 65016)
                    // Closes the node group opened by startReusableNode. Leaving it out would
                    // unbalance the composer's group stack.
                    composer.endGroup(true)
                }
            }
        }
    }
}
