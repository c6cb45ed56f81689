/*
 * Produces a square pixel size from the current display, for use as a size factory.
 */
package app.imagesize

import android.content.Context

class ScreenSizeFactory(
    val context: Context,
) : SizeFactory {

    override suspend fun create(): PixelSize {
        val displayMetrics = context.resources.displayMetrics
        // Taking the larger side keeps the square the same in either orientation, e.g. 1080x2400
        // gives 2400x2400.
        val size = PixelDimension(maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels))
        return PixelSize(size, size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ScreenSizeFactory && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
