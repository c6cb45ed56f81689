/*
 * Round tonal icon buttons placed over the home map. Each public button passes the caller's
 * modifier and click action to one shared private builder, adding a fixed Material icon and an
 * English content description. They differ only in icon and description, so a change to MapButton
 * changes all of them.
 */
package mapbuttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

// The round buttons over the home map.

@Composable
private fun MapButton(modifier: Modifier, icon: ImageVector, description: String, onClick: () -> Unit) {
    // The description is read by accessibility services; it is a fixed string, not a resource, so
    // it is not translated.
    FilledTonalIconButton(onClick = onClick, modifier = modifier) { Icon(icon, contentDescription = description) }
}

@Composable
fun MenuButton(modifier: Modifier, onClick: () -> Unit) = MapButton(modifier, Icons.Filled.Menu, "Menu", onClick)

@Composable
fun ActionButton(modifier: Modifier, onClick: () -> Unit) = MapButton(modifier, Icons.Filled.MoreVert, "Actions", onClick)

@Composable
fun RecenterButton(modifier: Modifier, onClick: () -> Unit) = MapButton(modifier, Icons.Filled.LocationOn, "Recenter", onClick)
