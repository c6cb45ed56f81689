/*
 * Shared Compose pieces for screens: a top bar and a full-size loading spinner. The composable
 * TopBar lays out a back button, a title that takes the remaining width and an optional action in
 * one padded row. The second TopBar takes the compiled composable form, with composer, changed and
 * defaults. It runs the first through callComposable with key 0 and passes null as the action.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import runtime.callComposable

object ScreenParts {
    /** A screen's top bar: the back arrow runs [onBack]; a colour resource id other than 0 paints it. */
    @Composable
    @JvmStatic
    fun TopBar(
        title: String,
        onBack: () -> Unit,
        action: (@Composable () -> Unit)? = null,
        showIcon: Boolean = false,
        backgroundColorId: Int = 0,
        modifier: Modifier = Modifier,
        centered: Boolean = false,
    ) {
        // A colour resource id of 0 adds no background, and colorResource is called only for a
        // nonzero id.
        val background = if (backgroundColorId != 0) Modifier.background(colorResource(backgroundColorId)) else Modifier
        // The caller's modifier is applied first, so its own size or padding sits outside the
        // background. The 4 dp padding lies inside the painted area.
        Row(modifier.then(background).fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            // weight(1f) gives the title the width left over after the back button and the action,
            // which pushes the action to the end.
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            action?.invoke()
        }
    }

    /**
     * The changed and defaults ints are not passed on. The defaults of the composable overload do
     * not apply here, since every argument is given.
     */
    @JvmStatic
    fun TopBar(
        title: String, onBack: () -> Unit, action: Any?, showIcon: Boolean, backgroundColorId: Int, modifier: Modifier,
        centered: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer, 0) { TopBar(title, onBack, null, showIcon, backgroundColorId, modifier, centered) }

    /** The progress shown over a screen while it loads. */
    @Composable
    @JvmStatic
    fun LoadingProgress() {
        // Fills the available space and centres the spinner in it.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}
