package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import runtime.packedColor

/** background(color, shape), with the colour packed as compiled code passes it. */
object a_2 {
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(packedColor(color), shape)
}
