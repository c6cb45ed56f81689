/*
 * Emits a button label as a Text in one of two variants, chosen through the two shared instances.
 * Both copy the current theme's bodySmall style with 18 sp size, weight 600, the app font family
 * and a value packed by runtime.packTextUnit from 22. Kind 0 reads a text color from a color
 * resource and passes it to Texts.Text. Every other kind passes 0L as the color and uses a
 * different default mask.
 */
package app.ui2


import runtime.*
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import theme.appFontFamily
import material.Texts
import material.Typographies

class ButtonContent(@JvmField val kind: Int) : Function3<RowScope, Composer, Int, Unit> {

    /**
     * The shared instances let callers reuse one object per variant instead of allocating a new
     * one for each button.
     */
    companion object {
        @JvmField val outlinedInstance = ButtonContent(0)
        @JvmField val filledInstance = ButtonContent(1)
    }

    override fun invoke( scope :RowScope, composer :Composer, index :Int) {
        when (kind) {
            0 -> {
                // The body is skipped only when the masked changed bits equal 16 and the composer
                // reports skipping. Otherwise, the label is emitted again.
                if ((index and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val buttonText = ComposeHelpers.stringResource(2132082846, composer)
                    val textColor = ComposeHelpers.colorResource(2131100694, composer)
                    // Reads LocalTypography from the composition, so the style follows whichever
                    // typography the enclosing theme provides.
                    val baseTextStyle: TextStyle = composer.consume(Typographies.LocalTypography).bodySmall
                    val fontFamily: FontFamily = appFontFamily
                    val fontWeight = FontWeight(600)

                    Texts.Text(buttonText, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            TextStyle.copyPacked(baseTextStyle, 0L, runtime.TextUnits.sp(18), fontWeight, fontFamily, 0L, 3,
                            runtime.packTextUnit(22.0f, 4294967296L), null, null, 16613337), composer, 0, 0, 65530)
                }
            }
            else -> {
                if ((index and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses a different string resource from the outlined variant, with no color
                    // resource.
                    val buttonText = ComposeHelpers.stringResource(2132083707, composer)
                    val baseTextStyle: TextStyle = composer.consume(Typographies.LocalTypography).bodySmall
                    val fontFamily: FontFamily = appFontFamily
                    val fontWeight = FontWeight(600)

                    // Apart from the text, this differs from the outlined call only in passing 0L
                    // as the color and 65534 as the last mask.
                    Texts.Text(buttonText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            TextStyle.copyPacked(baseTextStyle, 0L, runtime.TextUnits.sp(18), fontWeight, fontFamily, 0L, 3,
                            runtime.packTextUnit(22.0f, 4294967296L), null, null, 16613337), composer, 0, 0, 65534)
                }
            }
        }
    }
}
