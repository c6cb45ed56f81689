package app.theme

typealias AppFonts = theme.AppFonts

val appFontFamily = theme.appFontFamily
typealias AppFont = theme.AppFonts

