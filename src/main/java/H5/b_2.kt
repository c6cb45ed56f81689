package H5

import androidx.compose.ui.text.font.FontFamily

/** The app's font family. */
object b_2 {
    @JvmField val a = FontFamily(com.google.android.gms.internal.measurement.v1_2.b(null, 14))
}
