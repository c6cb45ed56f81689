package z0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import runtime.packed
import runtime.packedColor

// Shortened names of androidx.compose.ui.graphics used by the decompiled code (colours packed).

object H_2 {
    @JvmStatic fun c(argb: Int): Long = Color(argb).packed()
    @JvmStatic fun d(argb: Long): Long = Color(argb).packed()
    @JvmStatic fun y(color: Long): Int = packedColor(color).toArgb()
}

/** Color's named constants. */
object r_2 {
    @JvmField val b: Long = Color.Black.packed()
    @JvmField val d: Long = Color.White.packed()
    @JvmField val h: Long = Color.Unspecified.packed()
    @JvmField val i: Long = Color.Transparent.packed()
    @JvmStatic fun b(alpha: Float, color: Long): Long = packedColor(color).copy(alpha = alpha).packed()
}
