/*
 * Holds three unrelated composable bodies in one two-argument function object, and the constructor
 * used picks the body through kind. Each call gets the Composer as its first argument, and for
 * kinds 0 and 2 an Int of change flags as its second; every path returns Unit. Kind 0 lays out a
 * label text and a value text in a constraint layout scope, and kind 1 forwards its stored values
 * to J1_2.d. Kind 2 builds an enter, an exit, a visibility modifier and a content lambda from a
 * transition and passes them on. Objects that would otherwise be rebuilt on every recomposition
 * are kept with rememberedValue and updateRememberedValue, and are rebuilt only when a slot is
 * empty or a composer.changed check reports a new input.
 */
package app.map


import runtime.*
import d0.*
import P0.D_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.layout.ReferenceConstraints
import d0.J1_2
import d0.K0_2
import material.Texts
import g0.n0_2
import kotlin.jvm.internal.Lambda
import t.a0
import v.I_2
import v.J_2
import w.y0_2
import layouts.Modifiers

/**
 * The six value fields mean different things for each kind. For kind 1, holder is the first
 * composable, layoutScope the modifier, label the second composable, text the layout and style the
 * K0_2 value. For kind 2, holder is the transition, layoutScope the target state, label the
 * content scope, text the provider and style the composable.
 */
class ComposeContentLambda private constructor(
    private val kind: Int,
    private val action: Function<*>,
    private val holder: Any?,
    private val layoutScope: Any?,
    private val label: Any?,
    private val text: Any?,
    private val style: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Builds kind 0: a state that is set to Unit on each pass that is not skipped, the layout
     * scope, the callback, and the label, style and value text.
     */
    constructor(
        holder: MutableState,
        layoutScope: ConstraintLayoutScope,
        action: Function0<Unit>,
        label: String,
        style: TextStyle,
        text: String
    ) : this(0, action, holder, layoutScope, label, text, style)

    constructor(
        composable: o0.c_2,
        action: Function0<Unit>,
        modifier: s0.n_2,
        composable1: o0.c_2,
        layout: z0.L_2,
        value: K0_2,
        changed: Int
    ) : this(1, action, composable, modifier, composable1, layout, value)

    constructor(
        holder: y0_2,
        value: Any?,
        action: Function1<*, *>,
        scope: v.n_2,
        provider: q0.p_2,
        composable: o0.c_2
    ) : this(2, action, holder, value, scope, provider, composable)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        when (kind) {
            0 -> {
                // If the low two flag bits equal 2 and the composer is skipping, the whole body is
                // skipped; for example flags 6 gives 6 and 3 = 2, so it jumps to the group end,
                // while flags 7 gives 3 and the body runs.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (holder as MutableState).value = Unit

                    val scope = layoutScope as ConstraintLayoutScope
                    // scope.b is captured before scope.f() runs so that the check at the end of
                    // the pass can tell whether this pass changed it.
                    val previousHelpersHashCode = scope.b
                    scope.f()
                    composer.startReplaceGroup(700958222)
                    val refs = scope.createRefs().t as ConstraintLayoutScope
                    val labelRef = refs.createRef()
                    val valueRef = refs.createRef()
                    val modifier = Modifier
                    val padding = 14f
                    val labelPadding = Modifiers.padding(modifier, padding, 0f, 0f, 0f, 14)
                    composer.startReplaceGroup(1685185686)
                    // The label constraints depend on no input, so the shared Variant0 instance is
                    // stored once, when the slot is empty, and reused on later passes.
                    var labelConstraints = composer.rememberedValue()
                    val empty: Any = Composer.Empty
                    if (labelConstraints === empty) {
                        labelConstraints = ConstraintLambda.Variant0
                        composer.updateRememberedValue(labelConstraints)
                    }
                    // Closes the group opened just above with key 1685185686; opening and closing
                    // calls must stay paired or later slots are read from the wrong place.
                    composer.endGroup(false)
                    val labelModifier =
                        v1.i_2.c(labelPadding, labelRef, labelConstraints as Function1<ConstrainScope, Unit>)

                    Texts.Text(
                        label as String, labelModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        style as TextStyle, composer, 0, 0, 65532
                    )

                    // The value text gets the same 14f start padding as the label, built
                    // separately from the bare Modifier.
                    val valuePadding = Modifiers.padding(modifier, padding, 0f, 0f, 0f, 14)
                    composer.startReplaceGroup(1685197015)
                    val labelRefChanged = composer.changed(labelRef)
                    var valueConstraints = composer.rememberedValue()
                    // The value constraints are built from labelRef, so they are rebuilt whenever
                    // composer.changed reports a different labelRef, as well as on the first pass.
                    if (labelRefChanged || valueConstraints === empty) {
                        valueConstraints = ReferenceConstraints(labelRef, 2)
                        composer.updateRememberedValue(valueConstraints)
                    }
                    composer.endGroup(false)
                    val valueModifier =
                        v1.i_2.c(valuePadding, valueRef, valueConstraints as Function1<ConstrainScope, Unit>)

                    // The value text uses the same style as the label, so a change to style
                    // affects both texts.
                    Texts.Text(
                        text as String, valueModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        style as TextStyle, composer, 0, 0, 65532
                    )
                    // This closes the group that startReplaceGroup(700958222) opened, and it must stay balanced
                    // with it.
                    composer.endGroup(false)

                    // If the helpers value moved during this pass, action is scheduled through
                    // ComposeEffects.sideEffect.
                    if (scope.b != previousHelpersHashCode) {
                        ComposeEffects.sideEffect(action as Function0<Unit>, composer)
                    }
                }
            }
            1 -> {
                // Kind 1 ignores p2 and always passes a changed value computed from a fixed
                // constant, so flags from the caller never reach J1_2.d.
                val changed = ComposeHelpers.updateChangedFlags(1597495)
                J1_2.d(
                    holder as o0.c_2,
                    action as Function0<Unit>,
                    layoutScope as s0.n_2,
                    label as o0.c_2,
                    text as z0.L_2,
                    style as K0_2,
                    composer,
                    changed
                )
            }
            else -> {
                val flags = (p2 as Number).toInt()
                // composer.O gets bit 0 of the flags and whether the low two bits differ from 2;
                // when it returns false the body is skipped with skipToGroupEnd.
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    var cachedTransform = composer.rememberedValue()
                    val empty: Any = Composer.Empty
                    val transformFactory = action as Function1<Any?, Any?>
                    val contentScope = label as v.n_2
                    // The content transform is made once from contentScope and kept;
                    // transformFactory is not run again for this slot on later passes, even if
                    // contentScope changes.
                    if (cachedTransform === empty) {
                        cachedTransform = transformFactory.invoke(contentScope) as v.x_2
                        composer.updateRememberedValue(cachedTransform)
                    }
                    val contentTransform = cachedTransform as v.x_2
                    val transition = holder as y0_2
                    val currentState = transition.f().c()
                    val targetState = layoutScope
                    // The check is keyed on the boolean match, not on either state, so the exit is
                    // rebuilt only when the match flips between true and false, not when the
                    // current state moves between two other values.
                    val stateChanged = composer.changed(currentState == targetState)
                    var cachedExit = composer.rememberedValue()
                    if (stateChanged || cachedExit === empty) {
                        // While targetState is the current state the exit is J_2.b; otherwise
                        // transformFactory is run again and the b of its new result is used, not
                        // the b of the cached transform.
                        cachedExit = if (transition.f().c() == targetState) J_2.b
                        else (transformFactory.invoke(contentScope) as v.x_2).b
                        composer.updateRememberedValue(cachedExit)
                    }
                    val exit = cachedExit as J_2
                    var cachedVisibility = composer.rememberedValue()
                    val targetStateHolder: n0_2 = transition.d
                    // The visibility holder is created only once from the first comparison; after
                    // that its a.value is overwritten on each pass rather than the holder being
                    // replaced.
                    if (cachedVisibility === empty) {
                        cachedVisibility = v.j(targetState == targetStateHolder.value)
                        composer.updateRememberedValue(cachedVisibility)
                    }
                    val visibility = cachedVisibility as v.j
                    val enter: I_2 = contentTransform.a
                    val modifier = Modifier
                    // placeCallback is rebuilt only when contentTransform is a different instance,
                    // which happens only if its remembered slot is replaced.
                    val transformChanged = composer.changedInstance(contentTransform)
                    var placeCallback = composer.rememberedValue()
                    if (transformChanged || placeCallback === empty) {
                        placeCallback = D_2(contentTransform, 3)
                        composer.updateRememberedValue(placeCallback)
                    }
                    val layoutModifier = androidx.compose.ui.layout.a_2.b(
                        modifier,
                        placeCallback as Function3<Any?, Any?, Any?, Any?>
                    )
                    val isTarget = targetState == targetStateHolder.value
                    // The current match is written into the remembered holder on every pass, so
                    // the holder does not stay at the value it had when it was created.
                    visibility.a.value = isTarget
                    val contentModifier = layoutModifier.j(visibility)
                    val targetChanged = composer.changedInstance(targetState)
                    var visibleCheck = composer.rememberedValue()
                    // visibleCheck is rebuilt when targetState is a different instance, so it
                    // always wraps the current target.
                    if (targetChanged || visibleCheck === empty) {
                        visibleCheck = a0(targetState, 3)
                        composer.updateRememberedValue(visibleCheck)
                    }
                    val visible = visibleCheck as Function1<Any?, Any?>
                    val exitChanged = composer.changed(exit)
                    var disposeCheck = composer.rememberedValue()
                    // disposeCheck is rebuilt whenever the exit changes, so it always wraps the
                    // exit that is passed along with it.
                    if (exitChanged || disposeCheck === empty) {
                        disposeCheck = R8.v_2(exit, 9)
                        composer.updateRememberedValue(disposeCheck)
                    }
                    val shouldDispose = disposeCheck as Function2<Any?, Any?, Any?>
                    // The content lambda is wrapped with a fixed key and built from the provider,
                    // the target state, the content scope and the stored composable.
                    val content = o0.d_2.e(
                        -143346359,
                        v.e_2(text as q0.p_2, targetState, contentScope, style as o0.c_2),
                        composer
                    )
                    androidx.compose.animation.b_2.a(
                        holder as y0_2, visible, contentModifier, enter, exit, shouldDispose, content, composer,
                        12582912
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every kind returns Unit, including the paths that skip to the group end.
        return Unit
    }
}
