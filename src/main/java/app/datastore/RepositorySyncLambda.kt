/*
 * Runs the repository's sync, then emits the synced value on success and streams the cache state
 * through composed flow stages to the collector. A Failure result throws IllegalStateException, a
 * ReadError rethrows its stored error, and a Closed result returns without emitting.
 */
package app.datastore

import V9.P_2
import V9.q
import V9.u_2
import app.session.ComposedFlow
import app.steps.RepositoryTailLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext

class RepositorySyncLambda(
    private val repository: StoreRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val payload = repository.scope
        // withContext moves sync onto the repository scope's context, not the collector's, and
        // suspends until it returns a result.
        val syncResult = withContext(payload.coroutineContext) { repository.sync() }
        if (syncResult is StoreResult.Success<*>) {
            collector.emit(syncResult.value)
        } else if (syncResult is StoreResult.Failure) {
            throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
        } else if (syncResult is StoreResult.ReadError) {
            throw syncResult.error
        } else if (syncResult is StoreResult.Closed) {
            return
        }
        // Forward the cache states through the collection stages
        val started = ComposedFlow(2, RepositoryStartLambda(repository, null), repository.cache.state)
        val limited = ComposedFlow(4, started, StateCheckLambda(2, null))
        val updates = q(
            P_2(u_2(limited, StartStateLambda(syncResult, null), 1), 1),
            RepositoryTailLambda(repository, null)
        )
        collector.emitAll(updates)
    }
}
