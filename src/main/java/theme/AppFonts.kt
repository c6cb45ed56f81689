package theme

import androidx.compose.ui.text.font.FontFamily

// The app's font file is not shipped; the platform family stands in for it.
val appFontFamily: FontFamily = FontFamily.Default

object AppFonts {
    val appFontFamily: FontFamily = theme.appFontFamily
    val family: FontFamily = theme.appFontFamily
    val fontFamily: FontFamily = theme.appFontFamily
    val primaryFont: FontFamily = theme.appFontFamily
    val textFont: FontFamily = theme.appFontFamily
}

typealias Fonts = AppFonts

