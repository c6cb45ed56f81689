/*
 * Makes the same single b() call on the owner as jobReleaseCoroutine.
 */
package app.coroutines

import A.E0_2

suspend fun jobReleaseRetryCoroutine(owner: E0_2) {
    owner.b()
}
