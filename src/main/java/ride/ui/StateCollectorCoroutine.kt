package ride.ui

import d0.X0_2
import d0.b
import d0.c
import d0.Y0_2

/**
 * Opens the state when it is Closed and closes it otherwise, so each call flips it.
 */
internal suspend fun StateCollectorCoroutine(
    lifecycle: X0_2
) {
    // Toggle depending on whether the state is currently Closed
    if (lifecycle.currentValue == Y0_2.Closed) {
        lifecycle.c()
    } else {
        lifecycle.b()
    }
}
