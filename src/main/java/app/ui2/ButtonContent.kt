package app.ui2


import runtime.*
import d0.*
import E.Z_2
import c1.N_2
import com.google.common.util.concurrent.v_2
import d0.O2_2
import d0.W2_2
import d0.X2_2
import g0.s_2
import g1.n_2

/**
 * Button label content; kind 0 sets an explicit text colour and any other kind leaves colour at
 * 0L.
 */
class ButtonContent(@JvmField val kind: Int) : Function3<Z_2, s_2, Int, Unit> {

    companion object {
        @JvmField val outlinedInstance = ButtonContent(0)
        @JvmField val filledInstance = ButtonContent(1)
    }

    override fun invoke( scope :Z_2, composer :s_2, index :Int) {
        when (kind) {
            0 -> {
                // Masking index with 0x51 and getting 16 means the inputs are unchanged, so the
                // label is skipped when the composer allows it.
                if ((index and 0x51) == 16 && composer.A()) {
                    composer.R()
                } else {
                    val buttonText = v_2.w(2132082846, composer)
                    val textColor = G4.a_2.l(2131100694, composer)
                    val baseTextStyle: N_2 = (composer.k(X2_2.a) as W2_2).l
                    val fontFamily: n_2 = H5.b_2.a
                    val fontWeight = g1.v_2(600)

                    O2_2.b(buttonText, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            N_2.a(baseTextStyle, 0L, com.bumptech.glide.d_2.s(18), fontWeight, fontFamily, 0L, 3,
                            com.bumptech.glide.d_2.u(22.0f, 4294967296L), null, null, 16613337), composer, 0, 0, 65530)
                }
            }
            else -> {
                if ((index and 0x51) == 16 && composer.A()) {
                    composer.R()
                } else {
                    val buttonText = v_2.w(2132083707, composer)
                    val baseTextStyle: N_2 = (composer.k(X2_2.a) as W2_2).l
                    val fontFamily: n_2 = H5.b_2.a
                    val fontWeight = g1.v_2(600)

                    // The final mask 65534 differs from kind 0's 65530 because no colour argument
                    // is supplied here.
                    O2_2.b(buttonText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            N_2.a(baseTextStyle, 0L, com.bumptech.glide.d_2.s(18), fontWeight, fontFamily, 0L, 3,
                            com.bumptech.glide.d_2.u(22.0f, 4294967296L), null, null, 16613337), composer, 0, 0, 65534)
                }
            }
        }
    }
}
