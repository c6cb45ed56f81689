/*
 * Renders a button label from a string resource, styled from the theme's text style with a larger,
 * heavier font.
 */
package app.officehours


import d0.*
import androidx.compose.ui.text.font.FontWeight
import runtime.TextUnits
import runtime.packTextUnit
import runtime.ComposeHelpers
import layout.ButtonScope
import material.MaterialText
import material.ThemeColors
import material.ThemeLocal
import androidx.compose.runtime.Composer
import text.TextStyleValue
import app.resources.StyleResources
import kotlin.jvm.functions.Function3

object ButtonLabelLambda : Function3<ButtonScope, Composer, Int, Unit> {
    override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) {
        // If the changed bits masked by 0x51 equal 16 and the composer is skipping, the label is
        // not recomposed.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val s = ComposeHelpers.stringResource(2132083408, composer)
            // The ThemeLocal value is cast to ThemeColors, which throws if another type is
            // provided.
            val c = (composer.consume(ThemeLocal.current) as ThemeColors).textStyle
            val f = StyleResources.glideCache
            val w600 = FontWeight(600)
            val s18 = TextUnits.sp(18)
            // The theme text style is copied with size 18sp, weight 600 and a packed unit of
            // 22.0f.
            val city = TextStyleValue.copy(c, 0L, s18, w600, f, 0L, 3, packTextUnit(22.0f, 4294967296L), null, null, 16613337)

            MaterialText.text(s, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, city, composer, 0, 0, 65534)
        }
    }
}
