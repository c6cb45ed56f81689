/*
 * Pairs a bitmap with nullable string extras under value equality, and hashCode combines the same
 * two fields as equals, so equal values hash alike.
 */
package app.cache2

import android.graphics.Bitmap

class CacheValue(val bitmap: Bitmap, val extras: Map<String, String?>) {
    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> {
                true
            }
            other is CacheValue -> {
                bitmap == other.bitmap && extras == other.extras
            }
            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
