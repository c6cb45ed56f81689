package M

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape by size (Dp as Float). */
object f_2 {
    @JvmStatic fun b(size: Float) = RoundedCornerShape(size.dp)
}
