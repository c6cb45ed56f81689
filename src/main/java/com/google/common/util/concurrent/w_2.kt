package com.google.common.util.concurrent

import android.content.Context
import android.location.Location
import android.os.PowerManager

object w_2 {
    /** Whether the app is exempt from battery optimizations. */
    @JvmStatic
    fun t(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)

    /** The new fix, unless it is older than the last one kept (then null). */
    @JvmStatic
    fun o(location: Location, last: Location?): Location? =
        if (last != null && location.time < last.time) null else location
}
