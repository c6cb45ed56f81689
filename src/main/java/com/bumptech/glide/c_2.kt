package com.bumptech.glide

import androidx.navigation.NavHostController
import com.google.android.gms.internal.measurement.U1_2
import runtime.Composer
import runtime.callComposable

object c_2 {
    /** Route "RATE_CARD". Stand-in: the screen is not in the sources; its top bar alone. */
    @JvmStatic
    fun i(navController: NavHostController, composer: Composer, changed: Int) =
        callComposable(composer, 0) { U1_2.i("Rate card", { navController.popBackStack() }) }
}
