/*
 * Holds a bitmap drawable with a sampled flag; two results are equal only when both the drawable
 * and the flag match.
 */
package app.image

import android.graphics.drawable.BitmapDrawable

class DrawableResult(@JvmField val drawable: BitmapDrawable, @JvmField val isSampled: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DrawableResult) {
            return false
        }
        return drawable == other.drawable && isSampled == other.isSampled
    }

    override fun hashCode(): Int {
        // Thirty-one times the drawable hash plus the flag's hash, so it agrees with equals.
        return isSampled.hashCode() + (drawable.hashCode() * 31)
    }
}
