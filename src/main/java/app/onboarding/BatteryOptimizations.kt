package app.onboarding

import android.content.Context
import android.os.PowerManager

object BatteryOptimizations {
    /** Whether the app is exempt from battery optimizations. */
    @JvmStatic
    fun isIgnoringBatteryOptimizations(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)
}
