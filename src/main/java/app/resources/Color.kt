package app.resources

import androidx.compose.ui.graphics.Color

// The theme's key colours (Material's baseline palette).
val DarkPrimary = Color(0xFFD0BCFF)
val DarkSecondary = Color(0xFFCCC2DC)
val DarkTertiary = Color(0xFFEFB8C8)

val LightPrimary = Color(0xFF6650A4)
val LightSecondary = Color(0xFF625B71)
val LightTertiary = Color(0xFF7D5260)
