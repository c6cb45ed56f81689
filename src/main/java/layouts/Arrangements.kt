package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object Arrangements {
    val top = Arrangement.Top
    fun spacedBy(space: Float) = Arrangement.spacedBy(space.dp)
}
