/*
 * Writes the new string into the state held by the reference, then reads the value back from that
 * state and passes it to the change listener.
 */
package app.ui3

import B2.F_2
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class TextStateUpdate(
    @JvmField val valueRef: Ref.ObjectRef<Any?>,
    @JvmField val newValue: String,
    @JvmField val onChange: F_2,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val valueRef = this.valueRef
        (valueRef.element as MutableState).value = this.newValue
        val value = (valueRef.element as MutableState).value
        this.onChange.invoke(value)
        return Unit
    }
}
