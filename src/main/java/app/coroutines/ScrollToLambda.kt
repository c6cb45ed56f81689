package app.coroutines

/**
 * Scrolls the scope's scroll state by the packed amount within its scroll scope.
 */
suspend fun scrollToLambda(scope: ScrollingScope, amount: Long) {
    val logic = scope.scrollState
    logic.performScroll(logic.scrollScope, amount, 1)
}
