/*
 * Gives the drag handler a kind-2 DispatchLambda bound to the scrolling scope and the scroll
 * state.
 */
package app.coroutines

suspend fun pointerDragLambda(scope: ScrollingScope, dragHandler: ScrollBlock, state: ScrollStateHolder) {
    dragHandler.invoke(DispatchLambda(2, scope, state))
}
