/*
 * Draws a button label as one Text: the string comes from a resource, and the style is the theme
 * typography's bodySmall copied with 18 sp, FontWeight(600) and appFontFamily. The single shared
 * INSTANCE holds no state, and the document form's submit button calls it for its content.
 */
package app.documents


import runtime.*
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import material.Texts
import material.Typographies
import theme.appFontFamily

/** Label content of a button. */
class ButtonLambda : (RowScope, Composer, Int) -> Unit {

  override fun invoke(scope: RowScope, composer: Composer, i: Int) {
    // The body runs unless the flags masked by 0x51 equal 0x10 and the composer may skip, in which
    // case the previous label is kept.
    if ((i and 0x0051) != 0x0010 || !composer.skipping) {
      val text = ComposeHelpers.stringResource(2132083632, composer)
      val typography = composer.consume(Typographies.LocalTypography) as Typography
      Texts.Text(
        text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
        TextStyle.copyPacked(
          typography.bodySmall, 0L, runtime.TextUnits.sp(18), FontWeight(600), appFontFamily, 0L, 3,
          runtime.packTextUnit(22.0f, 4294967296L), null, null, 16613337
        ),
        composer, 0, 0, 65534
      )
    } else {
      composer.skipToGroupEnd()
    }
  }

  companion object {
    @JvmField val INSTANCE: ButtonLambda = ButtonLambda()
  }
}
