package app.documents


import runtime.*
import d0.*
import E.Z_2
import c1.N_2
import d0.O2_2
import d0.W2_2
import d0.X2_2
import theme.AppFonts

/** Label content of a button. */
class ButtonLambda : (Z_2, g0.s_2, Int) -> Unit {

  override fun invoke(scope: Z_2, composer: g0.s_2, i: Int) {
    // This lambda takes three parameters, so its skip test uses a different mask and expected
    // value from the two-parameter lambdas.
    if ((i and 0x0051) != 0x0010 || !composer.A()) {
      val text = com.google.common.util.concurrent.v_2.w(2132083632, composer)
      val typography = composer.k(X2_2.a) as W2_2
      O2_2.b(
        text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
        N_2.a(
          typography.l, 0L, com.bumptech.glide.d_2.s(18), g1.v_2(600), AppFonts.primaryFont, 0L, 3,
          com.bumptech.glide.d_2.u(22.0f, 4294967296L), null, null, 16613337
        ),
        composer, 0, 0, 65534
      )
    } else {
      composer.R()
    }
  }

  companion object {
    @JvmField val INSTANCE: ButtonLambda = ButtonLambda()
  }
}
