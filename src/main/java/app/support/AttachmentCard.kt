// LayoutWeightElement is internal to foundation-layout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support


import runtime.*
import d0.*
import androidx.compose.foundation.layout.LayoutWeightElement
import com.example.myapplication.R
import d0.C2_2
import d0.K2_2
import d0.m2_2

/**
 * Compose lambda for the reply area: a column holding a row with the message field, attach button
 * and send button, plus an optional image preview below.
 */
class AttachmentCard(
    val previewUri: String?,
    val message: String,
    val onMessageChange: (String) -> Unit,
    val onAttachClick: () -> Unit,
    val isSending: Boolean,
    val canSend: Boolean,
    val onSend: () -> Unit,
) : (E.v_2, g0.s_2, Int) -> Unit {

    override fun invoke(scope: E.v_2, composer: g0.s_2, changed: Int) {
        // With bit pattern 16 under mask 0x51 and a composer that can skip, nothing changed, so
        // the whole group is skipped.
        if ((changed and 0x51) == 16 && composer.A()) {
            composer.R()
        } else {
            val base = s0.n_2.a
            val padding = 12f
            val columnModifier = androidx.compose.foundation.layout.c_2.j(base, padding, padding)
            val columnPolicy = E.s_2.a(E.j.g(10f), s0.c_2.m, composer, 6)
            val columnKey = composer.T.hashCode()
            val columnLocals = composer.m()
            val columnMaterialized = s0.a_2.c(composer, columnModifier)
            val nodeFactory = R0.j.b
            // The node is created only while the composer is inserting; on recomposition the
            // existing node is reused.
            composer.b0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = R0.j.e
            g0.b_2.r(composer, columnPolicy, setMeasurePolicy)
            val setLocals = R0.j.d
            g0.b_2.r(composer, columnLocals, setLocals)
            val setKey = R0.j.f
            // The compound key is written on first insertion or when the stored one differs, so
            // identical keys cost no write.
            if (composer.S || composer.L() != columnKey) {
                g9.c_2.p(columnKey, composer, columnKey, setKey)
            }
            val setModifier = R0.j.c
            g0.b_2.r(composer, columnMaterialized, setModifier)

            // Row holding the text field, the attach button and the send button.
            val rowModifier = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
            val rowPolicy = E.W_2.a(E.j.g(8f), s0.c_2.l, composer, 54)
            val rowKey = composer.T.hashCode()
            val rowLocals = composer.m()
            val rowMaterialized = s0.a_2.c(composer, rowModifier)
            composer.b0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.l0()
            }
            g0.b_2.r(composer, rowPolicy, setMeasurePolicy)
            g0.b_2.r(composer, rowLocals, setLocals)
            if (composer.S || composer.L() != rowKey) {
                g9.c_2.p(rowKey, composer, rowKey, setKey)
            }
            g0.b_2.r(composer, rowMaterialized, setModifier)

            val textColor = G4.a_2.l(R.color.xml_text_tertiary, composer)
            val fontFamily = H5.b_2.a
            val fontSize = com.bumptech.glide.d_2.s(14)
            val textStyle = c1.N_2(textColor, fontSize, null, fontFamily, 0L, 0, 0L, 16777180)
            val focusedColor = G4.a_2.l(2131099770, composer)
            val accentColor = G4.a_2.l(2131099770, composer)
            val cursorColor = G4.a_2.l(2131099770, composer)
            val fieldTextColor = G4.a_2.l(2131099689, composer)
            val unfocusedTextColor = G4.a_2.l(2131099689, composer)
            val transparent = z0.r_2.h
            val fieldColors = C2_2.c(
                fieldTextColor, unfocusedTextColor, 0L, accentColor, focusedColor, cursorColor,
                G4.a_2.l(2131099689, composer), 0L, transparent, transparent, 0L, 0L, 0L, 0L, 0L, 0L, composer,
                2147477132, 4095
            )
            // The weight must be positive; 1.0f always passes this check, which mirrors the one
            // inside Modifier.weight.
            if (!(1.0f > 0.0)) {
                F.a_2.a("invalid weight; must be greater than zero")
            }
            // Fill set to true makes the field take all width left after the two 44-unit buttons
            // and the row spacing.
            val weight = LayoutWeightElement(1.0f, true)
            val cornerRadius = 18f
            val fieldModifier = com.bumptech.glide.d_2.f(weight, M.f_2.b(cornerRadius))
            val placeholder = TicketComposables.messagePlaceholder
            K2_2.b(
                message, onMessageChange, fieldModifier, false, false, textStyle, placeholder, null, null, null, null,
                false, 4, 1, null, fieldColors, composer, 12582912, 905969664, 3407704
            )

            val buttonColor = z0.r_2.b(0.55f, G4.a_2.l(R.color.surface_tertiary, composer))
            val buttonShape = M.f_2.b(16f)
            val buttonSize = androidx.compose.foundation.layout.d_2.m(base, 44f)
            // The attach handler is remembered and rebuilt only when onAttachClick changes or
            // nothing is stored yet, keeping the click lambda stable across recompositions.
            composer.X(296102801)
            val onAttachClick = this.onAttachClick
            val attachChanged = composer.g(onAttachClick)
            var attachHandler = composer.L()
            if (attachChanged || attachHandler === g0.n_2.a) {
                attachHandler = I5.e_2(11, onAttachClick)
                composer.i0(attachHandler)
            }
            val attachClick = attachHandler as Function0<*>
            composer.q(false)
            m2_2.a(
                androidx.compose.foundation.c_2.b(buttonSize, null, attachClick, 15), buttonShape, buttonColor, 0L,
                0.0f, 0.0f, null, TicketComposables.attachIcon, composer, 12582912, 120
            )
            val onSend = this.onSend
            SupportTicketComponents.SendButton(isSending, canSend, onSend, composer, 0)
            // Closes the row node opened above; the column is still open.
            composer.q(true)

            composer.X(-252505511)
            val preview = previewUri
            // The preview is drawn only when a URI is present; a null URI shows nothing, and the
            // group stays balanced either way.
            if (preview != null) {
                com.google.common.util.concurrent.w_2.a(
                    preview, "Attachment preview",
                    androidx.compose.foundation.a_2.b(
                        com.bumptech.glide.d_2.f(
                            androidx.compose.foundation.layout.d_2.d(
                                androidx.compose.foundation.layout.d_2.c(base, 1.0f), 180f
                            ),
                            M.f_2.b(cornerRadius)
                        ),
                        G4.a_2.l(R.color.xml_border_100, composer), z0.H_2.a
                    ),
                    composer, 1572912, 952
                )
            }
            composer.q(false)
            // Closes the column node.
            composer.q(true)
        }
    }
}
