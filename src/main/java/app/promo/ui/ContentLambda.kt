/*
 * Runs one of two composable bodies behind a single three-argument function, chosen by the kind
 * that the constructor sets. Kind 0 draws a full-width card with a rounded shape and lays it out
 * with a constraint layout. The card's measurer, scope, remeasure flag, constraint set, content
 * tracker, measure policy, helpers callback and semantics are kept in the composer's remembered
 * slots, which are read back in this fixed order on every pass. Kind 1 gets a label string from
 * the first lambda and hands it on with the scope, the content lambda and the click action. Both
 * bodies skip their work when the composer's changed flags allow it.
 */
package app.promo.ui


import runtime.*
import d0.*
import A.h_2
import P0.U_2
import P0.r0_2
import S0.x0_2
import app.card.CardLayoutContent
import app.constraint.DesignInfoSemantics
import app.constraint.HelpersChangedAction
import app.constraint.LayoutMeasurePolicy
import app.home.HomeCardActions
import app.ride5.HomeMapScreenViewState
import g0.f0_2
import z0.A_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import layouts.Modifiers

// One class backs two composable lambdas; kind picks the body that runs.
class ContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The constructor that is used fixes this value: 1 for the label, content and onClick form, 0
     * for the brush, state and actions form. invoke runs the card body only for 0 and runs the
     * label body for any other value.
     */
    val kind: Int
    /**
     * first and second are untyped because their types differ by kind: a brush and a
     * HomeMapScreenViewState for 0, a label lambda and a content lambda for 1. A kind that does
     * not match the stored values fails at the cast in invoke.
     */
    val first: Any?
    val second: Any?
    val action: Function0<*>

    constructor(label: Function2<*, *, *>, content: Function3<*, *, *, *>, onClick: Function0<*>) {
        kind = 1
        this.first = label
        this.second = content
        this.action = onClick
    }

    /**
     * action holds a HomeCardActions here even though the field is typed Function0, so the card
     * body casts it back before use.
     */
    constructor(brush: A_2, state: HomeMapScreenViewState, actions: HomeCardActions) {
        kind = 0
        this.first = brush
        this.second = state
        this.action = actions
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // When the changed bits masked with 0x51 equal 16 and skipping is true, skipToGroupEnd() is called
                // and the card body is skipped.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fullWidth = Modifier.fillMaxWidth(1.0f)
                    val shape = RoundedCornerShape(20)
                    // The brush in first is combined with a rounded shape of 20 through a_2.a on
                    // top of full width, and the result is padded with the arguments 0, 0 and 3.
                    val cardModifier = Modifiers.padding(
                        androidx.compose.foundation.a_2.a(fullWidth, first as A_2, shape), 0.0f, 0.0f, 3
                    )
                    h_2.p(-1003410150, 212064437, composer, false)
                    // density is read from the composition local x0_2.h and is used only when the
                    // measurer is first built.
                    val density = composer.consume(x0_2.h) as p1.c_2
                    val rememberedMeasurer = composer.rememberedValue()
                    val empty: Any = Composer.Empty
                    // Each stored value is read back with rememberedValue(). A value identical to Composer.Empty means
                    // nothing is stored yet, so a new one is built.
                    val measurer = (if (rememberedMeasurer === empty) h_2.n(density, composer) else rememberedMeasurer) as v1.o_2
                    val rememberedScope = composer.rememberedValue()
                    // The layout scope is remembered like the measurer, so the same scope reaches
                    // both the constraint set and CardLayoutContent across recompositions.
                    val layoutScope = (if (rememberedScope === empty) h_2.l(composer) else rememberedScope) as ConstraintLayoutScope
                    var remeasure = composer.rememberedValue()
                    if (remeasure === empty) {
                        // remeasure starts as false. The same MutableState is handed to both the
                        // measure policy and the helpers callback.
                        remeasure = mutableStateOf(false)
                        composer.updateRememberedValue(remeasure)
                    }
                    val remeasureState = remeasure as MutableState
                    val rememberedConstraintSet = composer.rememberedValue()
                    val constraintSet = (if (rememberedConstraintSet === empty) h_2.m(layoutScope, composer) else rememberedConstraintSet) as v1.k
                    var tracker = composer.rememberedValue()
                    if (tracker === empty) {
                        neverEqualPolicy()
                        tracker = h_2.f(Unit, f0_2.b, composer)
                    }
                    // contentTracker is passed both to the measure policy and to
                    // CardLayoutContent, which ties the content to the measurement.
                    val contentTracker = tracker as MutableState
                    // Uses or rather than ||, so changed(257) is still called when changedInstance(measurer) is
                    // already true.
                    val measurerChanged = composer.changedInstance(measurer) or composer.changed(257)
                    var policy = composer.rememberedValue()
                    if (measurerChanged || policy === empty) {
                        policy = LayoutMeasurePolicy(contentTracker, measurer, constraintSet, remeasureState, 1)
                        composer.updateRememberedValue(policy)
                    }
                    val measurePolicy = policy as U_2
                    var helpers = composer.rememberedValue()
                    // The helpers callback is built once and is never replaced, even when the
                    // measurer changes. It captures only remeasureState and constraintSet.
                    if (helpers === empty) {
                        helpers = HelpersChangedAction(remeasureState, constraintSet, 1)
                        composer.updateRememberedValue(helpers)
                    }
                    val onHelpersChanged = helpers as Function0<*>
                    // Semantics depend only on the measurer, so they are rebuilt only when
                    // changedInstance(measurer) reports true.
                    val semanticsChanged = composer.changedInstance(measurer)
                    var semantics = composer.rememberedValue()
                    if (semanticsChanged || semantics === empty) {
                        semantics = DesignInfoSemantics(measurer, 1)
                        composer.updateRememberedValue(semantics)
                    }
                    val layoutModifier = Z0.p_2.a(cardModifier, false, semantics as Function1<*, *>)
                    val actions = this.action as HomeCardActions
                    val state = this.second as HomeMapScreenViewState
                    // The layout gets the modifier extended with semantics, a CardLayoutContent
                    // lambda and the remembered measure policy, with 48 passed as its flags.
                    r0_2.a(
                        layoutModifier,
                        o0.d_2.e(1200550679, CardLayoutContent(contentTracker, layoutScope, onHelpersChanged, state, actions, 5), composer),
                        measurePolicy,
                        composer,
                        48
                    )
                    composer.endGroup(false)
                }
            }
            else -> {
                val scope = o as z.c_2
                val composer = o1 as Composer
                var changed = (o2 as Number).toInt()
                // When bits 1–2 are still clear, they are filled from changed(scope): 4 if it returns
                // true, else 2.
                if ((changed and 6) == 0) {
                    // Example: with changed 0 and changed(scope) true, changed becomes 4. A caller
                    // that already set bit 1 or 2 keeps its own value.
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // Example: changed 4 gives 4 and 0x13 = 0, which is not 18, so true is passed as
                // the second argument. When the call returns false, the label body is skipped.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // The label lambda is called with the composer and 0. Its result must be a
                    // String, or the cast throws.
                    val label = (first as Function2<Any?, Any?, Any?>).invoke(composer, 0) as String
                    if (label.isBlank()) {
                        D.a_2.c("Label must not be blank")
                    }
                    // Shifts the caller's bits into the callee's flags. With changed 4, 4 shl 6 is
                    // 256, and 256 and 0x380 keeps 256. With changed 2, the result is 128.
                    val flags = (changed shl 6) and 0x380
                    val onClick = this.action
                    z.f_2.c(label, scope, Modifier, second as Function3<*, *, *, *>, onClick, composer, flags)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
