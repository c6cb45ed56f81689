package app.map

import kotlin.jvm.internal.Lambda

class ProviderFactory(
    arity: Int,
    private val kind: Int
) : Lambda<Any?>(arity), Function0<Any?> {
    /**
     * Each call returns a new R8.i_2, and kind has no effect on the result.
     */
    override fun invoke(): Any? = R8.i_2()
}
