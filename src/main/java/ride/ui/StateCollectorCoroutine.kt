package ride.ui

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue

/**
 * Opens the state when it is Closed and closes it otherwise, so each call flips it.
 */
internal suspend fun StateCollectorCoroutine(
    lifecycle: DrawerState
) {
    // Toggle depending on whether the state is currently Closed
    if (lifecycle.currentValue == DrawerValue.Closed) {
        lifecycle.open()
    } else {
        lifecycle.close()
    }
}
