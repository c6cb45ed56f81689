/*
 * Used as a suspend block: it collects a snapshot flow of stateOwner into a StateCollector bound
 * to the selection, input and registrar objects, and releases selectionState in finally, so
 * release also runs on failure or cancellation.
 */
package app.ride4

import coroutines.Scope
import flows.Stream
import input.InputOptions
import input.InputService
import producers.StateReader
import runtime.ComposeState
import androidx.compose.runtime.MutableState
import selection.SelectionHandler

/**
 * Collects the snapshot flow read from [stateOwner] into a [StateCollector]
 * and releases [selectionState] once collection ends or fails.
 */
class FlowCollectionCoroutine(
    val selectionState: SelectionState,
    val stateOwner: MutableState,
    val measureState: InputService,
    val registrar: SelectionHandler,
    val keyState: InputOptions,
) : suspend (Scope) -> Unit {

    override suspend fun invoke(scope: Scope) {
        try {
            // snapshotFlow re-runs the StateReader when state it read changes, and emits only
            // results that differ from the last one.
            val globalPosFlow: Stream = ComposeState.snapshotFlow(StateReader(stateOwner, 8))

            val collector = StateCollector(0, selectionState, measureState, registrar, keyState)

            globalPosFlow.collect(collector)
        } finally {
            TextFieldOps.release(selectionState)
        }
    }
}
