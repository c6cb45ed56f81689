package E

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import runtime.callComposable

// Shortened names of androidx.compose.foundation.layout used by the decompiled code.

/** Box. */
object m_2 {
    @JvmStatic fun a(modifier: Modifier, composer: Composer, changed: Int) {
        callComposable(composer, 0) { Box(modifier) }
    }
}

/** Spacer. */
object d_2 {
    @JvmStatic fun b(composer: Composer, modifier: Modifier) {
        callComposable(composer, 0) { Spacer(modifier) }
    }
}

/** PaddingValues(start, top, end, bottom) with Dp as Float. */
object P_2 {
    operator fun invoke(start: Float, top: Float, end: Float, bottom: Float) =
        androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
}
