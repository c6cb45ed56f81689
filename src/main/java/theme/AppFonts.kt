package theme

import androidx.compose.ui.text.font.FontFamily

// The app's font family.
val appFontFamily: FontFamily = FontFamily(com.google.android.gms.internal.measurement.v1_2.b(null, 14))

object AppFonts {
    val appFontFamily: FontFamily = theme.appFontFamily
    val family: FontFamily = theme.appFontFamily
    val fontFamily: FontFamily = theme.appFontFamily
    val primaryFont: FontFamily = theme.appFontFamily
    val textFont: FontFamily = theme.appFontFamily
}


