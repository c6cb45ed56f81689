/*
 * Returns a composable lambda that wraps caller content in a rounded, shadowed, light-grey
 * Surface. With a 400.dp parent and maxWidth 600.dp, the width becomes 360.dp, because 90% of the
 * parent is already under the 480.dp cap; the height may not exceed topPadding.
 */
package app.promo.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Rounded surface at 90% of the width, no wider than [maxWidth] (and never above 480.dp). */
fun SizedContent(
    maxWidth: Dp,
    topPadding: Dp,
    onClick: () -> Unit,
    content: @Composable (onClick: () -> Unit) -> Unit
): @Composable () -> Unit = {
    val q = Modifier
        .fillMaxWidth(0.9f)
        .widthIn(max = maxWidth.coerceAtMost(480.dp))
        .heightIn(max = topPadding)

    Surface(
        modifier = q,
        shape = RoundedCornerShape(28.dp),
        color = Color.LightGray,
        shadowElevation = 20.dp
    ) {
        // The surface has no click handler of its own, so onClick takes effect only where content
        // attaches it.
        content(onClick)
    }
}
