/*
 * Renders a self-ticking countdown badge. showTime takes the seconds parsed from the time string
 * by DocumentStateHolder.parseSeconds, subtracts the caller's current timestamp, keeps the result
 * in remembered state and lowers it by one each second in a coroutine. Each decrement recomposes
 * the badge, which picks its text and border colour from the sign of the value.
 */
package app.promo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.StyleResources
import app.time.DocumentStateHolder
import com.example.myapplication.R
import kotlinx.coroutines.delay

/** Shows the remaining time as "mm:ss"; negative values are shown without sign in [negativeColor]. */
@Composable
fun showTime(
    gmtString: String,
    current_timestamp: Double,
    modifier: Modifier,
    positiveColor: Color = Color.Red,
    negativeColor: Color = Color.White
) {
    // Starts at the parsed value minus current_timestamp, so the first frame already shows the
    // remaining time before the effect below runs.
    var timeRemainingSeconds by remember {
        // toLong truncates fractional seconds toward zero.
        mutableStateOf((DocumentStateHolder.parseSeconds(gmtString) - current_timestamp).toLong())
    }
    // The effect is keyed only on gmtString, so a new string restarts the countdown from a fresh
    // difference. A change to current_timestamp alone neither resets the count nor restarts the
    // loop.
    LaunchedEffect(gmtString) {  // внутренняя логика таймера
        timeRemainingSeconds = (DocumentStateHolder.parseSeconds(gmtString) - current_timestamp).toLong()
        // The loop never ends by itself and counts past zero into negative values; it stops only
        // when the effect leaves composition or its key changes.
        while (true) {
            delay(1000)
            timeRemainingSeconds -= 1
        }
    }

    val totalSec = timeRemainingSeconds
    // Division truncates toward zero, so both parts share the sign of totalSec. For example, -75
    // gives minutes -1 and seconds -15, which the branch below flips to 01:15, while 125 gives
    // 02:05.
    var minutes = totalSec / 60
    var seconds = totalSec % 60
    val textColor: Color
    if (totalSec < 0L) {
        minutes *= -1
        seconds *= -1
        textColor = negativeColor
    } else {
        textColor = positiveColor
    }
    val timeText = String.format("%02d:%02d", minutes, seconds)

    Box(
        modifier = modifier
            .border(1.dp, textColor, RoundedCornerShape(8.dp))
            .background(colorResource(R.color.stroke_task_primary))
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        Text(
            text = timeText,
            color = textColor,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontSize = 18.sp,
                fontWeight = FontWeight(700),
                fontFamily = StyleResources.appFontFamily
            )
        )
    }
}
