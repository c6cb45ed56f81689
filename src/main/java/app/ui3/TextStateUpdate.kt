package app.ui3

import B2.F_2
import g0.d0_2
import kotlin.jvm.internal.Ref

class TextStateUpdate(
    @JvmField val valueRef: Ref.ObjectRef<Any?>,
    @JvmField val newValue: String,
    @JvmField val onChange: F_2,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val valueRef = this.valueRef
        (valueRef.element as d0_2).value = this.newValue
        val value = (valueRef.element as d0_2).value
        this.onChange.invoke(value)
        return Unit
    }
}
