package loading

import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.U1_2
import runtime.Composer
import runtime.callComposable

/** Route "office_info". Stand-in: the screen is not in the sources; its top bar alone. */
object LoadingState {
    fun Indicator(modifier: Modifier?, onBack: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer, 0) { U1_2.i("Office information", onBack, modifier = modifier ?: Modifier) }
}
