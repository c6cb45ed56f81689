package app.documents


import runtime.*
import d0.*
import c1.N_2
import d0.O2_2
import d0.a2
import n1.k
import theme.AppFonts

/** Composable blocks chosen by [selector]: a centered text (0 and 1) or a box with a progress indicator. */
class PageContentLambda(@JvmField val selector: Int) : (g0.s_2, Int) -> Unit {

  override fun invoke(composer: g0.s_2, i: Int) {
    when (selector) {
      0, 1 -> {
        // The block is skipped only when the changed flags are 2 and the composer reports it may
        // skip; otherwise the content is emitted.
        if ((i and 0x000B) != 0x0002 || !composer.A()) {
          // The same string resource as the button label, so both show the same text.
          val text = com.google.common.util.concurrent.v_2.w(2132083632, composer)
          O2_2.b(
            text, androidx.compose.foundation.layout.d_2.s(s0.n_2.a, 2), z0.r_2.d, 0L, null, null, 0L, k(3),
            com.bumptech.glide.d_2.q(1.22), 0, false, 0, 0,
            N_2(0L, com.bumptech.glide.d_2.s(18), null, AppFonts.primaryFont, 0L, 0, 0L, 16777181),
            composer, 432, 6, 63992
          )
        } else {
          // Skipping keeps the previously emitted group in place.
          composer.R()
        }
      }
      else -> {
        if ((i and 0x000B) != 0x0002 || !composer.A()) {
          val alignment = s0.c_2.e
          val boxModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.d_2.m(s0.n_2.a, 100f), z0.r_2.d, M.f_2.b(8f)
          )
          val measurePolicy = E.m_2.d(alignment, false)
          // This hash is stored on the node and written again only when the node is new or the
          // stored hash differs.
          val hashCode = java.lang.Long.hashCode(composer.T)
          val localMap = composer.m()
          val materialized = s0.a_2.c(composer, boxModifier)
          val factory = R0.j.b
          // Order matters: start the node, create or reuse it, set policy, locals and hash, then
          // the modifier, and close it with q(true).
          composer.b0()
          if (composer.S) composer.l(factory) else composer.l0()
          g0.b_2.r(composer, measurePolicy, R0.j.e)
          g0.b_2.r(composer, localMap, R0.j.d)
          val setHash = R0.j.f
          // S is true while inserting, so a freshly created node always gets its hash.
          if (composer.S || composer.L() != hashCode) {
            g9.c_2.p(hashCode, composer, hashCode, setHash)
          }
          g0.b_2.r(composer, materialized, R0.j.c)
          // The progress indicator is the only child of the 100 by 100 box.
          a2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
          composer.q(true)
        } else {
          composer.R()
        }
      }
    }
  }

  companion object {
    @JvmField val TEXT_CONTENT: PageContentLambda = PageContentLambda(0)
    @JvmField val TITLE_CONTENT: PageContentLambda = PageContentLambda(1)
    @JvmField val COLUMN_CONTENT: PageContentLambda = PageContentLambda(2)
  }
}
