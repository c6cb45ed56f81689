package runtime

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.runtime.Composer

/** Composed modifiers as compiled code makes them. */
object ComposedModifiers {
    @JvmStatic fun composed(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, factory: Any): Modifier {
        @Suppress("UNCHECKED_CAST")
        val block = factory as Function3<Modifier, Composer, Int, Modifier>
        return modifier.composed(inspectorInfo) { block(this, androidx.compose.runtime.currentComposer, 0) }
    }
}
