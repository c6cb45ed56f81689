/*
 * Implements one Function3 whose invoke picks one of ten bodies by index and casts target
 * differently in each. One body passes colors to H0_2.b, three build remembered values from
 * insets, a TextStyle or an h0_2 handle, and two render icons from a Drawable or a RemoteAction.
 * The others show the home screen for a HomeActivity, a constraint layout for a Context, or a Text
 * for a String. Each branch casts composerInput to Composer, and only some read changedInput. The
 * remember steps read composer slots through rememberedValue in a fixed order, so the slot
 * sequence matches on every recomposition.
 */
package app.home.ui


import runtime.*
import d0.*
import E.e0_2
import N.j0_2
import N.t0_2
import N.y0_2
import P0.r0_2
import S0.K0_2
import S0.x0_2
import Y.h0_2
import Y.p0_2
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import app.lambdas.IndexedLambda
import app.layouts.LayoutContentLambda
import app.screens.HomeScreens
import app.support.ConstraintMeasurePolicy
import app.support.ConstraintRemeasureLambda
import app.support.ConstraintSemanticsLambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayoutScope
import theme.appFontFamily
import com.example.myapplication.ui.home.HomeActivity
import d0.H0_2
import d0.I0_2
import material.Texts
import g0.f0_2
import layouts.Modifiers

/**
 * Three-argument composable lambdas of the home screen, selected by [index].
 */
class HomeComposeLambda(@JvmField val target: Any?, @JvmField val index: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * Branches 1, 2 and 6 return the value they build or remember, and all others return Unit. Any
     * index outside 0..8, negative ones included, reaches the else branch, so target must then be
     * a String or the cast throws.
     */
    override fun invoke(input: Any?, composerInput: Any?, changedInput: Any?): Any? {
        // This is read once before the when and used only by branches 4 and 5.
        val iconRenderer = S.t_2.a
        val modifierCompanion = Modifier
        // Composer.Empty marks a slot that has nothing remembered yet. Each remember step compares
        // against it to decide whether to create its value.
        val empty: Any = Composer.Empty
        return when (index) {

            0 -> {
                val composer = composerInput as Composer
                val changed = (changedInput as Number).toInt()
                // This skips only when the masked change bits equal 16 and the composer allows
                // skipping. For example, changed = 16 gives 16 and 0x51 = 16, so it may skip.
                // changed = 17 gives 17, so the colors are read and the content is drawn.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Some resource ids repeat: 2131099689 feeds the container, title and
                    // navigation colors, and 2131101144 feeds both headline and subhead. Those
                    // arguments therefore always match.
                    val containerColor = ComposeHelpers.colorResource(2131099689, composer)
                    val titleColor = ComposeHelpers.colorResource(2131099689, composer)
                    val headlineColor = ComposeHelpers.colorResource(2131101144, composer)
                    val weekdayColor = ComposeHelpers.colorResource(2131100014, composer)
                    val subheadColor = ComposeHelpers.colorResource(2131101144, composer)
                    val selectedYearContainerColor = ComposeHelpers.colorResource(2131100694, composer)
                    val disabledSelectedYearContainerColor = ComposeHelpers.colorResource(2131100694, composer)
                    val selectedDayContainerColor = ComposeHelpers.colorResource(2131099691, composer)
                    val disabledSelectedDayContainerColor = ComposeHelpers.colorResource(2131099691, composer)
                    val todayContentColor = ComposeHelpers.colorResource(2131101104, composer)
                    val todayBorderColor = ComposeHelpers.colorResource(2131100027, composer)
                    val navigationColor = ComposeHelpers.colorResource(2131099689, composer)
                    val localColorScheme = d0.F_2.a
                    // Three arguments come from the value consumed from localColorScheme, cast to
                    // d0.D_2, using its fields s, b and a. The composable is also passed as the
                    // last argument.
                    val datePickerColors = d0.S_2.c(
                        containerColor,
                        titleColor,
                        headlineColor,
                        weekdayColor,
                        subheadColor,
                        navigationColor,
                        (composer.consume(localColorScheme) as d0.D_2).s,
                        (composer.consume(localColorScheme) as d0.D_2).b,
                        (composer.consume(localColorScheme) as d0.D_2).a,
                        todayContentColor,
                        todayBorderColor,
                        selectedYearContainerColor,
                        disabledSelectedYearContainerColor,
                        selectedDayContainerColor,
                        disabledSelectedDayContainerColor,
                        composer
                    )
                    // target must be an I0_2. The four nulls, false, the colors value from above
                    // and a change mask of 0 are passed unchanged.
                    H0_2.b(
                        target as I0_2,
                        null,
                        null,
                        null,
                        null,
                        false,
                        datePickerColors,
                        composer,
                        0
                    )
                }
                Unit
            }

            1 -> {
                val composer = composerInput as Composer
                // This replace group brackets the single remember step below and must be closed by
                // the endGroup(false) before the value is returned.
                composer.startReplaceGroup(-1415685722)
                val insets = target as e0_2
                val insetsChanged = composer.changed(insets)
                var remembered = composer.rememberedValue()
                // The E.F_2 wrapper is rebuilt only when the insets compare as changed, or on
                // first composition. Otherwise the same instance is returned, so callers see a
                // stable value.
                if (insetsChanged || remembered == empty) {
                    remembered = E.F_2(insets)
                    composer.updateRememberedValue(remembered)
                }
                val insetsModifier = remembered as E.F_2
                composer.endGroup(false)
                insetsModifier
            }

            2 -> {
                val composer = composerInput as Composer
                // Four values are remembered in order: a resolved style, a typeface State, a size
                // cache and a measure object. Each is rebuilt under its own condition.
                composer.startReplaceGroup(1582736677)
                val density = composer.consume(x0_2.h) as p1.c_2
                val fontFamilyResolver = composer.consume(x0_2.k) as g1.i_2
                val layoutDirection = composer.consume(x0_2.n) as p1.m_2
                val style = target as TextStyle
                // A plain or is used rather than ||. Both changed calls therefore always run, and
                // the slot sequence stays the same whether or not the first one reports a change.
                val styleChanged = composer.changed(style) or composer.changed(layoutDirection.ordinal)
                var rememberedStyle = composer.rememberedValue()
                if (styleChanged || rememberedStyle == empty) {
                    rememberedStyle = c1.E_2.h(style, layoutDirection)
                    composer.updateRememberedValue(rememberedStyle)
                }
                val resolvedStyle = rememberedStyle as TextStyle
                // Because resolvedStyle is the remembered result from above, a new typeface is
                // requested only when the resolver changes or a style recompute yields a different
                // value.
                val resolverChanged = composer.changed(fontFamilyResolver) or composer.changed(resolvedStyle)
                var rememberedTypeface = composer.rememberedValue()
                if (resolverChanged || rememberedTypeface == empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    val weight = spanStyle.c
                    // Missing span values fall back to defaults: the weight to g1.v_2.w, the style
                    // to 0 and the synthesis to 65535.
                    val fontWeight = weight ?: g1.v_2.w
                    val fontStyle = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val fontSynthesis = spanStyle.e
                    val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.a else 65535
                    rememberedTypeface =
                        (fontFamilyResolver as g1.l_2).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                    composer.updateRememberedValue(rememberedTypeface)
                }
                val typefaceState = rememberedTypeface as State
                var rememberedCache = composer.rememberedValue()
                // The cache object is created only on first composition and is never replaced.
                // Later input changes are handled by the in-place comparison below.
                if (rememberedCache == empty) {
                    val typeface = typefaceState.value
                    val newCache = y0_2()
                    rememberedCache = newCache
                    newCache.a = layoutDirection
                    newCache.b = density
                    newCache.c = fontFamilyResolver
                    newCache.d = style
                    newCache.e = typeface
                    newCache.f = j0_2.b(style, density, fontFamilyResolver)
                    composer.updateRememberedValue(rememberedCache)
                }
                val sizeCache = rememberedCache as y0_2
                // The typeface is read from the State during composition on every pass. A change
                // of that state therefore recomposes this code, and the comparison below then
                // refreshes the cache.
                val typeface = typefaceState.value
                // Recompute the cached size only when one of its inputs changed.
                if (layoutDirection != sizeCache.a || density != sizeCache.b || fontFamilyResolver != sizeCache.c
                    || resolvedStyle != sizeCache.d || typeface != sizeCache.e
                ) {
                    // The fields are overwritten on the same cache object, so no
                    // updateRememberedValue call is needed. The size in f is recomputed from the
                    // new style, density and resolver.
                    sizeCache.a = layoutDirection
                    sizeCache.b = density
                    sizeCache.c = fontFamilyResolver
                    sizeCache.d = resolvedStyle
                    sizeCache.e = typeface
                    sizeCache.f = j0_2.b(resolvedStyle, density, fontFamilyResolver)
                }
                // Here composer.changedInstance checks identity. Because the cache object never changes, the
                // measure lambda is normally built only once.
                val cacheChanged = composer.changedInstance(sizeCache)
                var rememberedMeasure = composer.rememberedValue()
                if (cacheChanged || rememberedMeasure == empty) {
                    rememberedMeasure = A.A_2(sizeCache, 1)
                    composer.updateRememberedValue(rememberedMeasure)
                }
                // The measure object is applied to the Modifier companion, so the result starts a
                // new chain. The input argument is not used in this branch.
                val layoutModifier =
                    androidx.compose.ui.layout.a_2.b(modifierCompanion, rememberedMeasure as Function3<*, *, *, *>)
                composer.endGroup(false)
                layoutModifier
            }

            3 -> {
                // The input arrives boxed, and its field a is the color passed on below.
                val color = (input as z0.r_2).a
                val composer = composerInput as Composer
                var changed = (changedInput as Number).toInt()
                // When the bits under mask 6 are zero, the caller has not reported whether the
                // color changed, so the composer is asked. For example, changed = 0 with a new
                // color becomes 4, and with the same color it becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(color)) 4 else 2
                }
                // The content is drawn only when composer.O returns true; otherwise the group is
                // skipped. The second argument is false only when changed and 0x13 equals 18, for
                // example changed = 18.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // The change bits are shifted into the next argument position. For example,
                    // changed = 4 gives (4 shl 3) and 0x70 = 32.
                    S.n_2.b((target as Q.d_2).c, color, composer, changed shl 3 and 0x70)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                val composer = composerInput as Composer
                val changed = (changedInput as Number).toInt()
                // changed and 0x11 equals 16 only for values such as 16 or 48. Then composer.O
                // gets false as its second argument; for changed = 17 it gets true.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    iconRenderer.a(target as Drawable, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            5 -> {
                val composer = composerInput as Composer
                val changed = (changedInput as Number).toInt()
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Only the icon of the RemoteAction is passed, so its title and intent play no
                    // part here.
                    iconRenderer.b((target as RemoteAction).icon, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            6 -> {
                // The input is the Modifier that this branch extends, unlike branch 2, which
                // starts from the companion.
                val modifier = input as Modifier
                val composer = composerInput as Composer
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(x0_2.h) as p1.c_2
                var rememberedSize = composer.rememberedValue()
                if (rememberedSize == empty) {
                    // The size state starts at p1.l_2(0L) and is created once. The dismiss lambda
                    // and the placed callback both receive it.
                    rememberedSize = mutableStateOf(p1.l_2(0L))
                    composer.updateRememberedValue(rememberedSize)
                }
                val sizeState = rememberedSize as MutableState<*>
                val handle = target as h0_2
                val handleChanged = composer.changedInstance(handle)
                var rememberedDismiss = composer.rememberedValue()
                // The dismiss lambda captures the handle and the size state, and it is rebuilt
                // whenever a different handle instance arrives.
                if (handleChanged || rememberedDismiss == empty) {
                    rememberedDismiss = IndexedLambda(14, handle, sizeState)
                    composer.updateRememberedValue(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as Function0<*>
                val densityChanged = composer.changed(density)
                var rememberedPlaced = composer.rememberedValue()
                // The placed callback depends on density, so it is rebuilt when density changes.
                // It keeps the same size state either way.
                if (densityChanged || rememberedPlaced == empty) {
                    rememberedPlaced = p0_2(density, sizeState, 0)
                    composer.updateRememberedValue(rememberedPlaced)
                }
                val onPlaced = rememberedPlaced as Function1<*, *>
                val propertyKey = Y.O_2.a
                val element = t0_2(onPlaced, 1, onDismiss)
                // The returned modifier is the input composed with an element that carries the
                // placed callback, the value 1 and the dismiss lambda.
                val composedModifier = ComposedModifiers.composed(modifier, K0_2.a, element)
                composer.endGroup(false)
                composedModifier
            }

            7 -> {
                val composer = composerInput as Composer
                // This branch has no skip check, so the home screen is called with the activity's
                // viewModel and flags 8 on every invocation.
                HomeScreens.homeScreen((target as HomeActivity).viewModel, composer, 8)
                Unit
            }

            8 -> {
                val composer = composerInput as Composer
                val changed = (changedInput as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The card fills the full width and has a rectangular background, colored from
                    // resource 2131099686.
                    val cardModifier = Modifiers.background(
                        modifierCompanion,
                        ComposeHelpers.colorResource(2131099686, composer),
                        RectangleShape
                    ).fillMaxWidth(1.0f)
                    A.h_2.p(-1003410150, 212064437, composer, false)
                    val density = composer.consume(x0_2.h) as p1.c_2
                    // The remembered slots are read in a fixed order: measurer, scope, remeasure
                    // flag, constraint set, tracker, policy, helpers lambda and semantics lambda.
                    // Reordering them would mismatch the values stored on earlier passes.
                    val rememberedMeasurer = composer.rememberedValue()
                    // The measurer, scope and constraint set come from helpers when the slot is
                    // empty. Those helpers store the created instances themselves, which is why no
                    // updateRememberedValue call follows here.
                    val measurer =
                        (if (rememberedMeasurer == empty) A.h_2.n(density, composer) else rememberedMeasurer) as v1.o_2
                    val rememberedScope = composer.rememberedValue()
                    val constraintScope =
                        (if (rememberedScope == empty) A.h_2.l(composer) else rememberedScope) as ConstraintLayoutScope
                    var rememberedRemeasure = composer.rememberedValue()
                    if (rememberedRemeasure == empty) {
                        // This flag starts as false, and the same state instance goes both to the
                        // measure policy and to ConstraintRemeasureLambda.
                        rememberedRemeasure = mutableStateOf(false)
                        composer.updateRememberedValue(rememberedRemeasure)
                    }
                    val remeasureRequester = rememberedRemeasure as MutableState<*>
                    val rememberedConstraintSet = composer.rememberedValue()
                    val constraintSet = (if (rememberedConstraintSet == empty) A.h_2.m(
                        constraintScope,
                        composer
                    ) else rememberedConstraintSet) as v1.k
                    var rememberedTracker = composer.rememberedValue()
                    if (rememberedTracker == empty) {
                        neverEqualPolicy()
                        rememberedTracker = A.h_2.f(Unit, f0_2.b, composer)
                    }
                    val contentTracker = rememberedTracker as MutableState<*>
                    // Plain or keeps both changed calls running. The constant 257 is compared as
                    // well, so the policy is rebuilt only when the measurer instance changes or on
                    // first composition.
                    val measurerChanged = composer.changedInstance(measurer) or composer.changed(257)
                    var rememberedPolicy = composer.rememberedValue()
                    if (measurerChanged || rememberedPolicy == empty) {
                        val policy =
                            ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequester, 9)
                        composer.updateRememberedValue(policy)
                        rememberedPolicy = policy
                    }
                    val measurePolicy = rememberedPolicy as P0.U_2
                    var rememberedHelpersChanged = composer.rememberedValue()
                    // The helpers lambda is created once and never rebuilt. The remeasure flag and
                    // constraint set it holds are themselves remembered for the composition's
                    // lifetime.
                    if (rememberedHelpersChanged == empty) {
                        rememberedHelpersChanged = ConstraintRemeasureLambda(remeasureRequester, constraintSet, 9)
                        composer.updateRememberedValue(rememberedHelpersChanged)
                    }
                    val onHelpersChanged = rememberedHelpersChanged as Function0<*>
                    val measurerInstanceChanged = composer.changedInstance(measurer)
                    var rememberedSemantics = composer.rememberedValue()
                    // The semantics lambda holds the measurer, so it is rebuilt whenever a
                    // different measurer instance appears.
                    if (measurerInstanceChanged || rememberedSemantics == empty) {
                        rememberedSemantics = ConstraintSemanticsLambda(measurer, 9)
                        composer.updateRememberedValue(rememberedSemantics)
                    }
                    val layoutModifier = Z0.p_2.a(cardModifier, false, rememberedSemantics as Function1<*, *>)
                    val context = target as Context
                    // The content lambda, keyed 1200550679, receives the tracker, scope, helpers
                    // lambda and target context. r0_2.a is passed the semantics-wrapped modifier,
                    // that content, the measure policy and flags 48.
                    r0_2.a(
                        layoutModifier,
                        o0.d_2.e(
                            1200550679,
                            LayoutContentLambda(9, contentTracker, constraintScope, onHelpersChanged, context),
                            composer
                        ),
                        measurePolicy,
                        composer,
                        48
                    )
                    composer.endGroup(false)
                }
                Unit
            }

            else -> {
                val composer = composerInput as Composer
                val changed = (changedInput as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This branch skips under the same rule as branch 0, so changed = 16 may skip
                    // and changed = 17 draws.
                    val textColor = ComposeHelpers.colorResource(2131101086, composer)
                    val lineHeight = runtime.TextUnits.em(1.22)
                    val fontFamily = appFontFamily
                    val fontSize = runtime.TextUnits.sp(16)
                    val fontWeight = FontWeight(600)
                    // The packed style carries a 16 sp font size, weight 600 and the app font
                    // family, with the remaining fields passed as given.
                    val buttonTextStyle = runtime.packedTextStyle(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177)
                    val textAlign = runtime.packedTextAlignOrUnspecified(3)
                    // The target string is shown with the resource color, the packed alignment, a
                    // line height of 1.22 em and the packed style.
                    Texts.Text(
                        target as String,
                        null,
                        textColor,
                        0L,
                        null,
                        null,
                        0L,
                        textAlign,
                        lineHeight,
                        2,
                        false,
                        1,
                        0,
                        buttonTextStyle,
                        composer,
                        0,
                        3126,
                        53754
                    )
                }
                Unit
            }
        }
    }
}
