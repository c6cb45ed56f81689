/*
 * Flips the Boolean held in state on each call, then sets holder.v to true.
 */
package app.support

import androidx.compose.runtime.MutableState

class ToggleStateLambda(val state: MutableState, val holder: v1.k, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = !(state.value as Boolean)
        holder.v = true
    }
}
