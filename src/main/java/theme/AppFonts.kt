package theme

import androidx.compose.ui.text.font.FontFamily

// The app's font family.
val appFontFamily: FontFamily = FontFamily(com.google.android.gms.internal.measurement.v1_2.b(null, 14))
