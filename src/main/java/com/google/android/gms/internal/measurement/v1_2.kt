package com.google.android.gms.internal.measurement

import androidx.compose.ui.text.font.FontWeight

object v1_2 {
    /** The app's font at a weight; its file is not shipped, so d_2.b turns it into the platform family. */
    @JvmStatic fun b(weight: FontWeight?, mask: Int): FontWeight = weight ?: FontWeight.Normal
}
