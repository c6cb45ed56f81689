/*
 * Two composable row-content lambdas, chosen by kind: kind 0 draws a heavy headline-style text
 * label, and any other kind draws a small image clipped to rounded corners. Each branch casts its
 * three untyped arguments to a row scope, the composer and the changed bitmask, then either skips
 * the group or emits its content.
 */
package app.ui3


import runtime.*
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import theme.appFontFamily
import material.Texts
import material.Typographies
import layouts.Modifiers
import graphics.Shapes

class ButtonContent(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (this.kind) {
            0 -> {
                val scope = receiver as RowScope
                val composer = composerArg as Composer
                // Mask 0x51 keeps bits 0, 4 and 6; with changed equal to 16 only bit 4 survives,
                // so the skip test below holds, while any of bits 0 or 6 set breaks it.
                val changed = (changedArg as Number).toInt()
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = ComposeHelpers.stringResource(2132082718, composer)
                    val baseStyle = (composer.consume(Typographies.LocalTypography) as Typography).headlineLarge
                    // The label restyles the theme's headlineLarge with weight 800, size 26 sp and
                    // the app font family.
                    val fontWeight = FontWeight(800)
                    val fontSize = runtime.TextUnits.sp(26)
                    Texts.Text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            TextStyle.copyPacked(baseStyle, ComposeHelpers.colorResource(2131101144, composer), fontSize, fontWeight, appFontFamily, 0L, 3,
                            runtime.packTextUnit(22.0f, 4294967296L), null, null, 16613336), composer, 0, 0, 65534)
                }
                return Unit
            }
            else -> {
                val scope = receiver as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Same skip rule as in kind 0.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val painter: androidx.compose.ui.graphics.painter.Painter = ComposeHelpers.painterResource(2131230964, composer, 0)
                    // The icon is sized 20, clipped to rounded corners of radius 10 and drawn with
                    // an empty content description.
                    val modifier: Modifier = Modifiers.size(Modifier, 20f)
                    callComposable(composer, 56) {
                        androidx.compose.foundation.Image(painter, "", modifier.clip(Shapes.RoundedCornerShape(10f)))
                    }
                }
                return Unit
            }
        }
    }

    /**
     * One shared instance per kind, so callers reuse a lambda instead of allocating a new one.
     */
    companion object {
        @JvmField
        val Button = ButtonContent(0)

        @JvmField
        val OutlinedButton = ButtonContent(1)
    }
}
