/*
 * Links a scroll state to nested fling handling. Before a fling, it feeds the offset straight into
 * the scrollable state. After a fling, it starts its own fling with the velocity still available.
 */
package app.coroutines

import nestedscroll.FlingConsumer
import unit.Velocity

class NestedFlingConsumer(
    val scrollState: ScrollStateHolder,
    var enabled: Boolean,
) : FlingConsumer {
    override fun onPreFling(index: Int, available: Long, extra: Long): Long {
        // This step is skipped while disabled or while a scroll is already running, and then
        // nothing is consumed.
        if (enabled && !scrollState.scrollableState.isScrollInProgress) {
            val axisDelta = scrollState.offsetToFloat(extra)
            val oriented = scrollState.reverseIfNeeded(axisDelta)
            val consumed = scrollState.scrollableState.dispatchRawDelta(oriented)
            // The result is reversed back so the consumed offset is in the caller's orientation.
            val reoriented = scrollState.reverseIfNeeded(consumed)
            return scrollState.floatToOffset(reoriented)
        }
        return 0L
    }
    override suspend fun onPostFling(consumed: Long, available: Long): Velocity {
        var dispatched = 0L
        if (enabled) {
            if (!scrollState.isFlinging) {
                dispatched = scrollState.performFling(available).packedValue
            }
            // The result is the available velocity minus what performFling returned; if already
            // flinging, the result is all of available.
            val remaining = Velocity.minus(available, dispatched)
            return Velocity(remaining)
        }
        return Velocity(dispatched)
    }
}
