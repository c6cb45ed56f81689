/*
 * Holds shared typography and the map style, which is loaded from a raw resource when the object
 * is first accessed.
 */
package app.resources

import androidx.compose.ui.text.font.FontFamily
import com.example.myapplication.R
import com.example.myapplication.RydeApplication
import theme.AppFont
import com.google.android.gms.maps.model.MapStyleOptions

internal object StyleResources {
    val glideCache = FontFamily(AppFont.font(null, 14))
    /**
     * fontFamily and appFontFamily refer to the same family as glideCache.
     */
    val fontFamily = glideCache
    val appFontFamily = glideCache

    val styleSheet: MapStyleOptions =
        MapStyleOptions.loadRawResourceStyle(
            RydeApplication.instance.applicationContext,
            R.raw.map_style
        )
}
