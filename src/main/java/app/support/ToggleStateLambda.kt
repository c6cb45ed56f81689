package app.support

import g0.d0_2

/**
 * Flips the Boolean held in state and sets the holder's v flag.
 */
class ToggleStateLambda(val state: d0_2, val holder: v1.k, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = !(state.value as Boolean)
        holder.v = true
    }
}
