/*
 * Serves as several composable content lambdas in one class. Each constructor fixes kind and
 * stores its arguments in the shared slots, and invoke casts them back according to kind. Kind 0
 * lays out an icon and a label inside a ConstraintLayoutScope, remembering their constraint
 * blocks. The other kinds forward the stored slots, with recomputed changed flags, to another
 * composable: j.d, S_2.a, p1_2.a, viewinterop a_2.b or U1_2.b. A kind above 4 takes the last
 * branch, which is why the kind 5 constructor works.
 */
package app.ui2


import runtime.*
import d0.*
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import theme.appFontFamily
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import B5.m_2
import P0.k
import com.google.android.gms.internal.measurement.U1_2
import d0.D_2
import material.Texts
import d0.S_2
import d0.X_2
import d0.g2_2
import d0.j
import material.Icons
import d0.p1_2
import kotlin.jvm.internal.Lambda
import x3.o_2
import graphics.Colors

/**
 * Composable content lambdas sharing one class; [kind] selects which body runs.
 */
class ComposeLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke, so it must agree with how the constructor filled the slots.
     */
    @JvmField val kind :Int
    /**
     * The slot types change per kind, so a wrong cast here fails only when invoke runs.
     */
    @JvmField val first :Any?
    @JvmField val second :Any?
    @JvmField val third :Int
    /**
     * For kind 0, third holds the icon drawable resource; for the other kinds, it holds the
     * changed mask that gets forwarded.
     */
    @JvmField val fourth :Any?
    @JvmField val fifth :Any?

    constructor(target: S_2?, value: Long?, flags: Int, state: X_2?, modifier: Modifier?, changed: Int) : super(2) {
        // The kind 2 branch forwards flags unchanged and computes its own changed mask, so the
        // changed argument of this constructor is not stored.
        kind = 2
        first = target
        second = value
        third = flags
        fourth = state
        fifth = modifier
    }

    /**
     * Kind 0 places onChanged in fourth, the icon resource in third and the label in fifth, as its
     * branch expects.
     */
    constructor(state: MutableState?, layoutScope: ConstraintLayoutScope?, onChanged: (() -> Unit)?, iconRes: Int, label: String?) : super(2) {
        kind = 0
        first = state
        second = layoutScope
        fourth = onChanged
        third = iconRes
        fifth = label
    }

    /**
     * The caller supplies kind and must match the slot layout that branch casts. For example, kind
     * 4 reads first, second, fourth and fifth as R8.q, Modifier and two s1.b_2.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, fifth: Function<*>?, third: Int, kind: Int) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.fourth = fourth
        this.fifth = fifth
        this.third = third
    }

    /**
     * The slots are arranged so that the kind 1 branch passes fourth, first, second and fifth to
     * j.d in that order.
     */
    constructor(content: (() -> Unit)?, modifier: Modifier?, value: t1.s_2?, body: o0.c_2?, changed: Int) : super(2) {
        kind = 1
        fourth = content
        first = modifier
        second = value
        fifth = body
        third = changed
    }

    /**
     * Kind 5 reaches the last branch of invoke, which forwards modifier, navigator, title and
     * value to U1_2.b.
     */
    constructor(modifier: Modifier?, navigator: o_2?, title: String?, value: k?, changed: Int) : super(2) {
        kind = 5
        first = modifier
        second = navigator
        fifth = title
        fourth = value
        third = changed
    }

    /**
     * Always returns Unit, whichever branch ran.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when(kind) {
            0 -> {
                val composer = composerArg as Composer
                // Skips only when the low two bits of the changed argument equal 2 and the
                // composer is skipping.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (first as MutableState).value = Unit
                    val layoutScope = second as ConstraintLayoutScope
                    // Records the scope's value before the layout is built, so the end of the body
                    // can tell whether building it changed that value.
                    val helpersHash = layoutScope.b
                    layoutScope.f()
                    // Opens a replace group that must be closed by the matching endGroup after the
                    // text; unbalanced groups break composition.
                    composer.startReplaceGroup(-1165450278)
                    val refs = layoutScope.createRefs().t as ConstraintLayoutScope
                    refs.createRef()
                    val textRef = refs.createRef()
                    val iconRef = refs.createRef()
                    val painter = ComposeHelpers.painterResource(third, composer, 0)
                    val tint = Colors.Transparent
                    val modifier = Modifier
                    val iconModifier = androidx.compose.foundation.layout.d_2.i(30)
                    composer.startReplaceGroup(-730322615)
                    // Remembers the icon block once per composition position. Because
                    // startInstance is a shared constant, the remembered value never needs
                    // replacing.
                    var iconConstraints = composer.rememberedValue()
                    val empty: Any = Composer.Empty
                    if (iconConstraints === empty) {
                        // startInstance pins the icon's top to the parent top with 6f and its end
                        // to the parent end.
                        iconConstraints = ConstraintBlock.startInstance
                        composer.updateRememberedValue(iconConstraints)
                    }
                    val iconBlock = iconConstraints as (ConstrainScope) -> Unit
                    composer.endGroup(false)
                    Icons.Icon(painter, "icIsSelected", v1.i_2.c(iconModifier, iconRef, iconBlock), tint, composer, 3128, 0)
                    val textColor = ComposeHelpers.colorResource(2131101086, composer)
                    val fontSize = runtime.TextUnits.sp(16)
                    val fontFamily: FontFamily = appFontFamily
                    val fontWeight = FontWeight(600)
                    val textStyle = packedTextStyle(0L, fontSize, fontWeight, fontFamily, 0L, 5, 0L, 16744409)
                    composer.startReplaceGroup(-730306195)
                    val iconChanged = composer.changed(iconRef)
                    var textConstraints = composer.rememberedValue()
                    // The text block from m_2 captures iconRef, so it is rebuilt when iconRef
                    // changed or nothing is remembered yet. Otherwise the earlier block is reused.
                    if (iconChanged || textConstraints === empty) {
                        textConstraints = m_2(iconRef, 16)
                        composer.updateRememberedValue(textConstraints)
                    }
                    val textBlock = textConstraints as (ConstrainScope) -> Unit
                    composer.endGroup(false)
                    val textModifier = v1.i_2.c(modifier, textRef, textBlock)
                    Texts.Text(fifth as String?, textModifier, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            textStyle, composer, 0, 0, 65528)
                    // Closes the replace group opened before the refs were created.
                    composer.endGroup(false)
                    // If the helpers hash changed while the body ran, onChanged is passed on to
                    // ComposeEffects.sideEffect.
                    if (layoutScope.b != helpersHash) {
                        ComposeEffects.sideEffect(fourth as (() -> Unit)?, composer)
                    }
                }
            }
            1 -> {
                val composer = composerArg as Composer?
                (changedArg as Number).toInt()
                // Setting the low bit (third or 1) marks the forwarded changed mask before it goes
                // to ComposeHelpers.updateChangedFlags.
                val changed = ComposeHelpers.updateChangedFlags(third or 1)
                val content = fifth as o0.c_2?
                j.d(fourth as (() -> Unit)?, first as Modifier?, second as t1.s_2?, content, composer, changed)
            }
            2 -> {
                val composer = composerArg as Composer?
                (changedArg as Number).toInt()
                // Unlike kinds 1, 3, 4 and 5, this branch uses the fixed mask 27649 rather than
                // one derived from third.
                val changed = ComposeHelpers.updateChangedFlags(27649)
                val value = second as Long?
                val flags = third
                (first as S_2).a(value, flags, fourth as X_2?, fifth as Modifier?, composer, changed)
            }
            // Reads first, second and fourth as the p1_2.a arguments and fifth as its content, so
            // the generic constructor must be called with that order.
            3 -> {
                val composer = composerArg as Composer?
                (changedArg as Number).toInt()
                // Forwards the same third-or-1 mask as kind 1.
                val changed = ComposeHelpers.updateChangedFlags(third or 1)
                val content = fifth as o0.c_2?
                p1_2.a(first as D_2?, second as g2_2?, fourth as Typography?, content, composer, changed)
            }
            4 -> {
                val composer = composerArg as Composer?
                (changedArg as Number).toInt()
                // Both s1.b_2 arguments come from fourth and fifth, in that order.
                val changed = ComposeHelpers.updateChangedFlags(third or 1)
                androidx.compose.ui.viewinterop.a_2.b(first as R8.q?, second as Modifier?, fourth as s1.b_2?, fifth as s1.b_2?, composer, changed)
            }
            else -> {
                val composer = composerArg as Composer?
                (changedArg as Number).toInt()
                // Like kinds 1, 3 and 4, this forwards third with its low bit set.
                val changed = ComposeHelpers.updateChangedFlags(third or 1)
                val navigator = second as o_2?
                val title = fifth as String?
                val value = fourth as k?
                U1_2.b(first as Modifier?, navigator, title, value, composer, changed)
            }
        }
        return Unit
    }
}
