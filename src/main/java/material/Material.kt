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
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) =
        d0.c2_2.j(modifier, thickness, color, composer, changed, mask)
}

object ProgressIndicators {
    /** CircularProgressIndicator; bits of [mask] leave stroke width, track colour and cap at their defaults. */
    fun circular(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, mask: Int) =
        callComposable(composer, 0) {
            CircularProgressIndicator(
                modifier,
                packedColor(color),
                if (isDefault(mask, 2)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
                if (isDefault(mask, 3)) ProgressIndicatorDefaults.circularTrackColor else packedColor(trackColor),
                if (isDefault(mask, 4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else toStrokeCap(strokeCap),
            )
        }

    private fun toStrokeCap(value: Int): StrokeCap = when (value) {
        0 -> StrokeCap.Butt
        1 -> StrokeCap.Round
        else -> StrokeCap.Square
    }
}
