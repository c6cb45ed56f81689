package choices

import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.U1_2
import runtime.Composer
import runtime.callComposable

/** Route "history_details". Stand-in: the screen is not in the sources; its top bar alone. */
object ChoiceScreen {
    fun show(modifier: Modifier?, onBack: () -> Unit, onTripClick: (Any?) -> Unit, composer: Composer, changed: Int) =
        callComposable(composer, 0) { U1_2.i("Earning details", onBack, modifier = modifier ?: Modifier) }
}
