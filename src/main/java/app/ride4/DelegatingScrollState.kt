package app.ride4

import app.coroutines.ScrollStateAccess
import effects.MutationPriority
import runtime.ComposeState
import runtime.ObservableState

/**
 * Scroll state that forwards scrolling to [delegate] while deriving
 * canScrollBackward/canScrollForward from a separate scroll source.
 */
class DelegatingScrollState(
    val delegate: ScrollStateAccess,
    scrollState: ScrollSource,
) : ScrollStateAccess {
    // Derived state for the scroll-direction flags (independent of delegate)
    val canScrollBackwardState: ObservableState =
        ComposeState.derivedStateOf(ScrollFlagReader(scrollState, 0))
    /**
     * Both flags derive from scrollState, not the delegate. They can therefore disagree with the
     * delegate's own flags. The reader's second argument picks the direction: 0 for backward, 1
     * for forward.
     */
    val canScrollForwardState: ObservableState =
        ComposeState.derivedStateOf(ScrollFlagReader(scrollState, 1))

    // Reactive properties that read from composition state
    override val canScrollBackward: Boolean get() = canScrollBackwardState.value as Boolean
    override val canScrollForward: Boolean get() = canScrollForwardState.value as Boolean

    /**
     * Unlike the direction flags, in-progress status comes straight from the delegate.
     */
    override val isScrollInProgress: Boolean
        get() = delegate.isScrollInProgress

    // Forward suspend scroll method to delegate
    override suspend fun scroll(
        priority: MutationPriority,
        block: suspend (Any?) -> Unit,
    ) = delegate.scroll(priority, block)

    // Forward delta scroll method to delegate
    override fun dispatchRawDelta(delta: Float): Float = delegate.dispatchRawDelta(delta)
}
