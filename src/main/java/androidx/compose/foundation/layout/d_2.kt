package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Size modifiers as compiled code calls them (Dp as Float, with a default mask). */
object d_2 {
    @JvmField val b: Modifier = Modifier.fillMaxHeight()
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun g(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun l(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun m(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun q(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun s(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentHeight()
    @JvmStatic fun b(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int): Modifier =
        modifier.defaultMinSize(
            if (mask and 1 != 0) Dp.Unspecified else minWidth.dp,
            if (mask and 2 != 0) Dp.Unspecified else minHeight.dp
        )
}
