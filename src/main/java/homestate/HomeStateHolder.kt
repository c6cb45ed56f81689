package homestate

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/** Follows the home NavHost: the route shown now. */
class HomeStateHolder : NavController.OnDestinationChangedListener {
    var route: String? = null

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        route = destination.route
    }
}
