package com.google.common.util.concurrent

import android.content.Context
import android.os.PowerManager

object w_2 {
    /** Whether the app is exempt from battery optimizations. */
    @JvmStatic
    fun t(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)
}
