package app.home.ui


import runtime.*
import d0.*
import app.outline.node.NodeOutlines
import app.tips.actions.TipConfirmAction
import app.tips.callbacks.TipSelectionCallback
import app.ui3.RideEndScreenKt
import com.example.myapplication.customView.TipOptionsBottomSheetFragment
import d0.c2_2
import g0.d0_2
import kotlin.jvm.internal.Ref

class TipOptionsContent(val fragment: TipOptionsBottomSheetFragment) :
    Function2<g0.s_2, Int, Unit> {

    /**
     * The flags check with A() lets Compose skip the body when nothing changed, so R() reuses the
     * previous output.
     */
    override fun invoke(compose: g0.s_2, flags: Int) {
        if ((flags and 11 == 2) && compose.A()) {
            compose.R()
        } else {
            val selectedTip = Ref.ObjectRef<Any?>()
            // This remembered group keeps the tip amount, starting at 0.0, across recompositions;
            // it is created only on the first pass, when the slot is empty.
            compose.X(728009448)
            var stored = compose.L()
            if (stored === g0.n_2.a) {
                stored = g0.b_2.l(0.0)
                compose.i0(stored)
            }
            val amountState = stored as d0_2
            compose.q(false)
            // The tip callback and the confirm action share this reference, so a chosen tip
            // reaches the confirm button.
            selectedTip.element = amountState

            val modifier = s0.n_2.a
            val white = z0.r_2.d
            val corner = 10f
            val cardModifier = androidx.compose.foundation.layout.c_2.i(
                androidx.compose.foundation.a_2.b(modifier, white, M.f_2.d(corner, corner)),
                corner
            )
            val columnPolicy = E.s_2.a(E.j.c, s0.c_2.m, compose, 0)
            val compositeHash = compose.T.hashCode()
            val locals = compose.m()
            val materialized = s0.a_2.c(compose, cardModifier)
            val factory = R0.j.b
            compose.b0()
            // While inserting, the layout node is created from the factory; otherwise the existing
            // node is reused.
            if (compose.S) {
                compose.l(factory)
            } else {
                compose.l0()
            }
            g0.b_2.r(compose, columnPolicy, R0.j.e)
            g0.b_2.r(compose, locals, R0.j.d)
            val setHash = R0.j.f
            // The composite hash is written only on insert or when it differs from the stored one.
            if (compose.S || compose.L() != compositeHash) {
                NodeOutlines.applyCompositeHash(compositeHash, compose, compositeHash, setHash)
            }
            g0.b_2.r(compose, materialized, R0.j.c)

            RideEndScreenKt.TipOptions(
                ArrayList<Any>(),
                TipSelectionCallback(selectedTip, 1),
                compose,
                56
            )
            E.d_2.b(
                compose,
                androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.d_2.d(modifier, corner),
                    1.0f
                )
            )
            val buttonCorner = 12f
            val shape = M.f_2.b(buttonCorner)
            // The button color is given as a packed ARGB value.
            val colors = d0.q.a(z0.H_2.d(4294939685L), 0L, 0L, 0L, compose, 14)
            val horizontal = 16f
            val padding = E.P_2(horizontal, buttonCorner, horizontal, buttonCorner)
            val buttonModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.d_2.g(modifier, 48f),
                1.0f
            )
            c2_2.b(
                TipConfirmAction(2, selectedTip, fragment),
                buttonModifier,
                false,
                shape,
                colors,
                null,
                null,
                padding,
                null,
                TipComposables.buttonContent,
                compose,
                817889328,
                356
            )
            // Closes the node group opened by b0() above.
            compose.q(true)
        }
    }
}
