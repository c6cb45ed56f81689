package widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.example.myapplication.R
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The wait at pickup: the time left of [waitSeconds] since [arrivedAt] ("yyyy-MM-dd HH:mm:ss"; in
 * another form the wait counts from now), then the time waited beyond it (shown with a minus),
 * ticking each second.
 */
@Composable
fun WaitTimer(arrivedAt: String, waitSeconds: Double, modifier: Modifier, startMillis: Long, offsetMillis: Long) {
    val arrival = remember(arrivedAt) {
        runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(arrivedAt)?.time }.getOrNull()
            ?: System.currentTimeMillis()
    }
    val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
    LaunchedEffect(arrival) {
        while (true) {
            now.longValue = System.currentTimeMillis()
            delay(1000)
        }
    }
    val left = waitSeconds.toLong() - (now.longValue - arrival) / 1000
    val shown = "%s%d:%02d".format(if (left < 0) "-" else "", Math.abs(left) / 60, Math.abs(left) % 60)
    Text(stringResource(R.string.ridescreen_wait_time, shown), modifier, style = MaterialTheme.typography.titleSmall)
}
