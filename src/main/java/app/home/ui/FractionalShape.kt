/*
 * Clips drawing to a full-height rectangle whose horizontal edges are fractions of the width.
 */
package app.home.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class FractionalShape(
    val widthFraction: Float,
    val heightFraction: Float
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Both fractions are applied to the width; the full height is kept
        val width = size.width
        val left = width * widthFraction
        val maxLeft = width - 1.0f
        // The left edge is capped at width minus 1. For example, width 100 with widthFraction 1.0
        // gives left 100, which is clamped to 99.
        val rectLeft = if (left > maxLeft) maxLeft else left
        val right = width * heightFraction
        // The right edge is at least 1. With width 100 and heightFraction 0.5, the rectangle runs
        // from 50 to the left edge, over the full height.
        val rectRight = if (!(right < 1.0f)) right else 1.0f
        val height = size.height
        val rectSize = Rect(rectLeft, 0.0f, rectRight, height)

        return Outline.Rectangle(rectSize)
    }
}
