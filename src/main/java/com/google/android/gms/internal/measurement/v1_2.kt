package com.google.android.gms.internal.measurement

import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

object v1_2 {
    /** The app's font at a weight; its file is not shipped, so the device's sans-serif stands in. */
    @JvmStatic fun b(weight: FontWeight?, mask: Int): Font =
        Font(DeviceFontFamilyName("sans-serif"), weight ?: FontWeight.Normal)
}
