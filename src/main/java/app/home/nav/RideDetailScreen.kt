package app.home.nav

import androidx.navigation.NavHostController
import components.ScreenParts
import androidx.compose.runtime.Composer
import runtime.callComposable

object RideDetailScreen {
    /** Route "rideDetail". Stand-in: the screen is not in the sources; its top bar alone. */
    @JvmStatic
    fun RideDetail(navController: NavHostController, composer: Composer, changed: Int) =
        callComposable(composer, 0) { ScreenParts.TopBar("Ride details", { navController.popBackStack() }) }
}
