package app.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Ends a drag by reporting the release velocity to the node's scroll state through
 * onScrollStopped.
 */
suspend fun postDragSettleLambda(scope: CoroutineScope, owner: ScrollableNode, velocity: Long) {
    val spec = owner.scrollState
    spec.onScrollStopped(velocity, false)
}
