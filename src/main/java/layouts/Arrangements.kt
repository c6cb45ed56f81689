/*
 * Arrangement.spacedBy for callers that pass the gap as a Float number of dp.
 */
package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object Arrangements {
    fun spacedBy(space: Float) = Arrangement.spacedBy(space.dp)
}
