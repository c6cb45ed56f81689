/*
 * Holds a width and height pair, with a shared zero-by-zero constant for fixed sizes.
 */
package app.imagesize

import dimension.Dimension

data class PixelSize(
    val width: Dimension,
    val height: Dimension
) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        val ZERO = PixelSize(ZeroDimension, ZeroDimension)
    }
}
