package com.google.android.gms.internal.measurement

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import runtime.Composer
import runtime.composeValue

object U1_2 {
    /** painterResource as compiled code calls it. */
    @JvmStatic fun v(id: Int, composer: Composer, changed: Int): Painter = composeValue(composer) { painterResource(id) }
}
