package app.ui

val AppFontFamily = theme.appFontFamily
