/*
 * Sets the owner's isLoading to true, then straight back to false, even when the first assignment
 * throws.
 */
package app.earnings.detail

import kotlinx.coroutines.CoroutineScope

class SetBusyFlagLambda(
    val scope: CoroutineScope,
    val owner: EarningsViewModel
) {
    suspend operator fun invoke() {
        val busyFlag = owner.isLoading
        runCatching {
            busyFlag.value = true
        }
        busyFlag.value = false
    }
}
