package state

import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.internal.measurement.U1_2
import runtime.Composer
import runtime.callComposable
import runtime.composeValue

object DocumentStateHolder {
    fun rememberController(navigators: Array<Navigator<*>>, composer: Composer): NavHostController =
        composeValue(composer) { rememberNavController(*navigators) }

    /** Route "history". Stand-in: the screen is not in the sources; its top bar alone. */
    fun Screen(modifier: Modifier?, onBack: () -> Unit, onEarningsClick: (Any?) -> Unit, composer: Composer, changed: Int) =
        callComposable(composer, 0) { U1_2.i("History", onBack, modifier = modifier ?: Modifier) }
}
