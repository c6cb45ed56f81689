package app.location.tasks

import android.location.Location

object LocationFixes {
    /** The new fix, unless it is older than the last one kept (then null). */
    @JvmStatic
    fun newerFix(location: Location, last: Location?): Location? =
        if (last != null && location.time < last.time) null else location
}
