package layouts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import runtime.callComposable

/** androidx.compose.foundation.layout as the decompiled code calls it. */
object FoundationLayouts {
    /** Box. */
    @JvmStatic fun Box(modifier: Modifier, composer: Composer, changed: Int) {
        callComposable(composer, 0) { Box(modifier) }
    }

    /** Spacer. */
    @JvmStatic fun Spacer(composer: Composer, modifier: Modifier) {
        callComposable(composer, 0) { Spacer(modifier) }
    }

    /** PaddingValues(start, top, end, bottom) with Dp as Float. */
    fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float) =
        androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
}
