/*
 * Calls b() on the given owner from a suspending function.
 */
package app.coroutines

import A.E0_2

suspend fun jobReleaseCoroutine(owner: E0_2) {
    owner.b()
}
