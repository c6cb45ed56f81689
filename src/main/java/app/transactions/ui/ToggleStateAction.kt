package app.transactions.ui

import androidx.compose.runtime.MutableState

import java.util.ArrayList

import kotlin.jvm.internal.Ref

/**
 * Forces readers of an Int state to be notified without leaving its value changed.
 */
class ToggleStateAction(
    @JvmField val stateRef: Ref.ObjectRef<*>,
) : Function1<ArrayList<*>, Unit> {
    override fun invoke(list: ArrayList<*>) {
        // The ObjectRef must already hold a MutableState<Int> or this cast fails.
        val mutableState = stateRef.element as MutableState<Int>
        val value = mutableState.value
        // Writes a changed value and then the original one back, so readers of the state are notified.
        mutableState.value = value + 1
        mutableState.value = value
    }
}
