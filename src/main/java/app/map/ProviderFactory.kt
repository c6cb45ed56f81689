package app.map

import com.google.maps.android.compose.CameraPositionState
import kotlin.jvm.internal.Lambda

class ProviderFactory(
    arity: Int,
    private val kind: Int
) : Lambda<Any?>(arity), Function0<Any?> {
    /**
     * Each call returns a new CameraPositionState, and kind has no effect on the result.
     */
    override fun invoke(): Any? = CameraPositionState()
}
