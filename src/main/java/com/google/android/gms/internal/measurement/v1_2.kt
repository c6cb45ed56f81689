package com.google.android.gms.internal.measurement

import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavHostController
import runtime.Composer
import runtime.callComposable

object v1_2 {
    /** The app's font at a weight; its file is not shipped, so the device's sans-serif stands in. */
    @JvmStatic fun b(weight: FontWeight?, mask: Int): Font =
        Font(DeviceFontFamilyName("sans-serif"), weight ?: FontWeight.Normal)

    /** Route "rideDetail". Stand-in: the screen is not in the sources; its top bar alone. */
    @JvmStatic
    fun h(navController: NavHostController, composer: Composer, changed: Int) =
        callComposable(composer, 0) { U1_2.i("Ride details", { navController.popBackStack() }) }

    /** Route "NavigationAppPreferences". Stand-in: the screen is not in the sources; its top bar alone. */
    @JvmStatic
    fun e(navController: NavHostController, composer: Composer, changed: Int) =
        callComposable(composer, 0) { U1_2.i("Navigation app", { navController.popBackStack() }) }
}

object u1_2 {
    /** Route "editProfile". Stand-in: the screen is not in the sources; its top bar alone. */
    @JvmStatic
    fun b(navController: NavHostController, modifier: androidx.compose.ui.Modifier?, onBack: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer, 0) { U1_2.i("Edit profile", onBack, modifier = modifier ?: androidx.compose.ui.Modifier) }
}
