/*
 * Connects calls that carry a composer, a changed word and a default mask to Material 3's divider
 * and circular progress indicator. Each entry runs the Material call inside callComposable. For
 * each argument whose bit isDefault reports, it passes the Material default. Otherwise it converts
 * the raw value: a packed Long to a colour through packedColor, a Float to dp, and an Int code to
 * a StrokeCap.
 */
package material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import runtime.callComposable
import runtime.isDefault
import runtime.packedColor

object Dividers {
    /** HorizontalDivider; mask bits: modifier 0, thickness 1, color 2. */
    @JvmStatic fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) {
        callComposable(composer, 0) {
            // A null modifier falls back to the empty Modifier, and a thickness of 1.5 with bit 1
            // clear becomes Dp(1.5f).
            androidx.compose.material3.HorizontalDivider(
                modifier ?: Modifier,
                if (isDefault(mask, 1)) androidx.compose.material3.DividerDefaults.Thickness else androidx.compose.ui.unit.Dp(thickness),
                if (isDefault(mask, 2)) androidx.compose.material3.DividerDefaults.color else packedColor(color)
            )
        }
    }
}

object ProgressIndicators {
    /** CircularProgressIndicator; bits of [mask] leave stroke width, track colour and cap at their defaults. */
    fun circular(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, mask: Int) =
        callComposable(composer, 0) {
            // Unlike the entry below, this one uses the modifier as given and always converts the
            // colour from its argument, because no bit is checked for it.
            CircularProgressIndicator(
                modifier,
                packedColor(color),
                if (isDefault(mask, 2)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
                if (isDefault(mask, 3)) ProgressIndicatorDefaults.circularTrackColor else packedColor(trackColor),
                if (isDefault(mask, 4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else toStrokeCap(strokeCap),
            )
        }

    /**
     * Every code above 1 maps to Square, so 2 and 7 both give StrokeCap.Square.
     */
    private fun toStrokeCap(value: Int): StrokeCap = when (value) {
        0 -> StrokeCap.Butt
        1 -> StrokeCap.Round
        else -> StrokeCap.Square
    }

    /**
     * CircularProgressIndicator as compiled code calls it; mask bits: modifier 0, color 1,
     * strokeWidth 2, trackColor 3, strokeCap 4.
     */
    @JvmStatic fun CircularProgressIndicator(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        composer: Composer, changed: Int, mask: Int
    ) {
        callComposable(composer, 0) {
            // When bit 3 is set, the track colour falls back to the indeterminate track colour
            // here, while circular falls back to circularTrackColor.
            androidx.compose.material3.CircularProgressIndicator(
                modifier = modifier ?: Modifier,
                color = if (isDefault(mask, 1)) androidx.compose.material3.ProgressIndicatorDefaults.circularColor else packedColor(color),
                strokeWidth = if (isDefault(mask, 2)) androidx.compose.material3.ProgressIndicatorDefaults.CircularStrokeWidth else androidx.compose.ui.unit.Dp(strokeWidth),
                trackColor = if (isDefault(mask, 3)) androidx.compose.material3.ProgressIndicatorDefaults.circularIndeterminateTrackColor else packedColor(trackColor),
                strokeCap = if (isDefault(mask, 4)) androidx.compose.material3.ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else toStrokeCapOrRound(strokeCap),
            )
        }
    }

    /**
     * Any code other than 0 or 2 gives Round, so cap code 5 draws Round here but Square through
     * toStrokeCap.
     */
    private fun toStrokeCapOrRound(value: Int): androidx.compose.ui.graphics.StrokeCap = when (value) {
        0 -> androidx.compose.ui.graphics.StrokeCap.Butt
        2 -> androidx.compose.ui.graphics.StrokeCap.Square
        else -> androidx.compose.ui.graphics.StrokeCap.Round
    }
}
