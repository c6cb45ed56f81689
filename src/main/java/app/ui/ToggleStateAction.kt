/*
 * Callback that inverts a Boolean state and then sets owner.v to true, both on every call.
 */
package app.ui

import androidx.compose.runtime.MutableState
import v1.k

class ToggleStateAction(private val state: MutableState<Boolean>, private val owner: k, private val index: Int) : Function0<Unit> {
    override fun invoke() {
        // Every index, in 0 to 28 or not, runs the same two steps.
        when (index) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 -> {
                state.value = !state.value
                owner.v = true
            }
            else -> {
                state.value = !state.value
                owner.v = true
            }
        }
    }
}
