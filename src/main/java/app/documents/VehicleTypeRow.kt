package app.documents

import androidx.navigation.NavHostController
import com.google.android.gms.internal.measurement.U1_2
import runtime.Composer
import runtime.callComposable

object VehicleTypeRow {
    /** Route "VehicleTypePreferences". Stand-in: the screen is not in the sources; its top bar alone. */
    fun Content(navController: NavHostController, composer: Composer, changed: Int) =
        callComposable(composer, 0) { U1_2.i("Vehicle type", { navController.popBackStack() }) }
}
