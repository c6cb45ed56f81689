/*
 * Cache key made of a string and a string map, compared by value and able to travel in a Parcel.
 * writeToParcel and createFromParcel must keep the same order: key, entry count, then each key and
 * value.
 */
package app.cache2

import android.os.Parcel
import android.os.Parcelable

class CacheKey(val key: String, val extras: Map<String, String>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // The count comes first so the reader knows how many pairs follow.
        dest.writeInt(extras.size)
        extras.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> {
                true
            }
            other is CacheKey -> {
                // Map equality ignores entry order, so keys built from differently ordered maps
                // with the same pairs are equal and hash alike.
                key == other.key && extras == other.extras
            }
            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String    = "Key(key=$key, extras=$extras)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CacheKey> = object : Parcelable.Creator<CacheKey> {
            override fun createFromParcel(parcel: Parcel): CacheKey {
                val key = parcel.readString() ?: ""
                val size = parcel.readInt()
                val extras = mutableMapOf<String, String>()

                (0 until size).forEach {
                    val k = parcel.readString()
                    val v = parcel.readString()
                    if (k != null && v != null) {
                        extras[k] = v
                    } else {
                        // writeToParcel writes only non-null strings, so this throws only for a
                        // parcel it did not produce.
                        throw IllegalStateException("key/value cannot be null")
                    }
                }

                return CacheKey(key, extras)
            }

            override fun newArray(size: Int): Array<CacheKey?> = arrayOfNulls(size)
        }
    }
}
