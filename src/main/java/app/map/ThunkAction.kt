/*
 * Wraps several kinds of target as a function with no arguments, and kind picks how the target is
 * cast and what is done with it. Most kinds invoke the target, or set a value on it, and return
 * Unit. Kind 3 instead groups a list of entries by key into a map and returns the result of i0.a_2
 * on that map.
 */
package app.map

import app.home.nav.HomeNavAction
import app.home.nav.TripSheetCallback
import app.earnings.LocationHolder
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import d.j
import g0.T_2
import g0.U_2
import g0.t0_2
import t.K_2
import t.P_2
import t.Z_2

class ThunkAction(
    private val target: Any?,
    private val kind: Int
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as MapAction).invoke()
            Unit
        }
        1 -> {
            (target as RideActions).invoke()
            Unit
        }
        2 -> {
            (target as HomeNavAction).invoke()
            Unit
        }
        3 -> {
            val holder = target as t0_2
            // The map is sized up front from the number of entries.
            val map = P_2<Any, Any>(holder.a.size)
            val entries = holder.a

            val size = entries.size

            var i = 0
            while (i < size) {
                val dataMap = entries[i] as U_2
                var value: Any = dataMap

                // Entries with extra data are keyed by a joined key, the rest by their plain key.
                val extra = dataMap.b
                // An entry with a non-null b is keyed by the pair of a and b, so two entries with
                // the same a but different b stay apart.
                val key: Any = if (extra != null)
                    T_2(dataMap.a, extra)
                else dataMap.a
                // A negative index is treated as an absent key, and its bitwise inverse is used
                // below as the slot where the key is inserted.
                val index = map.i(key)

                val absent = index < 0

                val existing = if (!absent)
                    map.c[index] else null
                // Repeated keys collect their values in a K_2 list: the second entry starts a list
                // of the first and second values, and later entries are appended; three entries
                // with key k leave one list of all three, in order.
                if (existing != null) {
                    if (existing is K_2<*>) {
                        val list = existing as K_2<Any>
                        list.g(value)
                        value = list
                    } else {
                        Z_2.a
                        val list = K_2<Any>(2)
                        list.g(existing)
                        list.g(value)
                        value = list
                    }
                }
                if (absent) {
                    val slot = index.inv()
                    map.b[slot] = key
                    map.c[slot] = value
                } else {
                    map.c[index] = value
                }
                i += 1
            }

            i0.a_2(map)
        }
        4 -> {
            // Nothing happens when no last location is known; otherwise the camera moves to it at
            // zoom 15, with zero tilt and zero bearing.
            LocationHolder.lastLocation?.let { location ->
                val latLng = LatLng(location.latitude, location.longitude)
                val cameraPosition = CameraPosition(latLng, 15f, 0f, 0f)
                (target as CameraPositionState).position = cameraPosition
            }
            Unit
        }
        5 -> {
            (target as TripSheetCallback).invoke()
            Unit
        }
        6 -> {
            (target as j).a("image/*")
            Unit
        }
        else -> {
            (target as TripSheetCallback).invoke()
            Unit
        }
    }
}
