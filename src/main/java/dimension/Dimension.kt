package dimension

import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.U1_2
import runtime.Composer
import runtime.callComposable

/** Route "history_item_details". Stand-in: the screen is not in the sources; its top bar alone. */
object Dimension {
    fun Placeholder(modifier: Modifier?, onBack: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer, 0) { U1_2.i("Ride details", onBack, modifier = modifier ?: Modifier) }
}
