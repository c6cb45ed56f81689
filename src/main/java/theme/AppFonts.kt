package theme

import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

// The app's font family.
val appFontFamily: FontFamily = FontFamily(AppFont.font(null, 14))

object AppFont {
    /** The app's font at a weight; its file is not shipped, so the device's sans-serif stands in. */
    @JvmStatic fun font(weight: FontWeight?, mask: Int): Font =
        Font(DeviceFontFamilyName("sans-serif"), weight ?: FontWeight.Normal)
}
