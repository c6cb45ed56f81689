/*
 * Collects the holder's flow into a fresh list, with each item handled by AttachmentItemsLambda of
 * kind 1, which also receives the state sink.
 */
package app.flow.collect

import app.session.AttachmentItemsLambda
import coroutines.CoroutineScope
import state.MutableState

class ListCollectLambda(@JvmField val source: FlowHolder, @JvmField val sink: MutableState<Any?>) {
    suspend fun invoke(scope: CoroutineScope) {
        val list = ArrayList<Any?>()
        source.flow.collect(AttachmentItemsLambda(1, list, sink))
    }
}
