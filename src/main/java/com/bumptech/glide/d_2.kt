package com.bumptech.glide

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavHostController
import com.google.android.gms.internal.measurement.U1_2
import runtime.Composer
import runtime.callComposable
import runtime.SP_UNIT
import runtime.packTextUnit

/** Text units packed as compiled code passes them, and the app's font family. */
object d_2 {
    @JvmStatic fun s(value: Int): Long = packTextUnit(value.toFloat(), SP_UNIT)
    @JvmStatic fun q(value: Double): Long = packTextUnit(value.toFloat(), SP_UNIT shl 1)
    @JvmStatic fun u(value: Float, type: Long): Long = packTextUnit(value, type)
    /** FontFamily of one font. */
    @JvmStatic fun b(font: Font): FontFamily = FontFamily(font)

    /** Route "LanguagePreferences". Stand-in: the screen is not in the sources; its top bar alone. */
    @JvmStatic
    fun a(navController: NavHostController, composer: Composer, changed: Int) =
        callComposable(composer, 0) { U1_2.i("Language", { navController.popBackStack() }) }
}
