/*
 * Suspends until the repository initializer's completion resolves, then collects the notifier's
 * updates into a FlowCollectorStep built from the repository. Collection starts only after that
 * await returns.
 */
package app.datastore

import app.session.FlowCollectorStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.buffer

class PreloadLambda(
    private val repository: StoreRepository,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.initializer.completion.await()
        // A capacity of -1 keeps only the latest update
        val firstState = repository.notifier().updates.buffer(-1)
        firstState.collect(FlowCollectorStep(repository, 8))
    }
}
