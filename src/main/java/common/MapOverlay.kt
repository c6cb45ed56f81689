package common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The layer placed over the map; it draws nothing of its own. */
@Composable
fun MapOverlay(modifier: Modifier) {
    Box(modifier)
}
