package graphics

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import runtime.packed

object Shapes {
    val rectangle = RectangleShape
    val defaultShape = RectangleShape

    /** RoundedCornerShape by size (Dp as Float); [RoundedShapes.rounded] takes the radius in pixels. */
    @JvmStatic fun RoundedCornerShape(size: Float) = RoundedCornerShape(size.dp)
}

object Colors {
    /** A divider line: black at 12% alpha. */
    val divider: Long = Color(0x1F000000).packed()
}

object RoundedShapes {
    fun rounded(radius: Float) = RoundedCornerShape(radius)
    val circle = CircleShape
}
