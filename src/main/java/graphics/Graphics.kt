package graphics

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import runtime.packed
import runtime.packedColor

object Shapes {
    val rectangle = RectangleShape
    val defaultShape = RectangleShape

    /** RoundedCornerShape by size (Dp as Float); [RoundedShapes.rounded] takes the radius in pixels. */
    @JvmStatic fun RoundedCornerShape(size: Float) = RoundedCornerShape(size.dp)
}

/** Colours packed as compiled code passes them, and Color's named constants. */
object Colors {
    /** A divider line: black at 12% alpha. */
    val divider: Long = Color(0x1F000000).packed()

    @JvmStatic fun color(argb: Int): Long = Color(argb).packed()
    @JvmStatic fun color(argb: Long): Long = Color(argb).packed()
    @JvmStatic fun toArgb(color: Long): Int = packedColor(color).toArgb()

    @JvmField val Black: Long = Color.Black.packed()
    @JvmField val White: Long = Color.White.packed()
    @JvmField val Unspecified: Long = Color.Unspecified.packed()
    @JvmField val Transparent: Long = Color.Transparent.packed()
    @JvmStatic fun copy(alpha: Float, color: Long): Long = packedColor(color).copy(alpha = alpha).packed()
}

object RoundedShapes {
    fun rounded(radius: Float) = RoundedCornerShape(radius)
    val circle = CircleShape
}
