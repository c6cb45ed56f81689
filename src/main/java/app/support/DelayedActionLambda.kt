/*
 * Suspend function object that, when run, calls load on the repository with null and ignores the
 * scope it receives.
 */
package app.support

import kotlinx.coroutines.CoroutineScope
import repository.RideRepository

class DelayedActionLambda(
    private val repository: RideRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.load(null)
    }
}
