package app.ui.theme

val AppFontFamily = theme.appFontFamily
