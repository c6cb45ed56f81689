/*
 * Calls NavHost for callers that pass nullable arguments plus an explicit composer, using Modifier
 * and Alignment.TopStart when those are null. Only the controller, start destination, modifier,
 * alignment and route reach NavHost, so the transition arguments have no effect here.
 */
package host

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.compose.runtime.Composer
import runtime.callComposable

/** NavHost as compiled code calls it: the arguments left null take NavHost's defaults. */
object DatabaseProvider {
    fun create(
        navController: NavHostController, startDestination: String, modifier: Modifier?, contentAlignment: Alignment?,
        route: String?, enterTransition: Any?, exitTransition: Any?, popTransition: Any?,
        builder: (NavGraphBuilder) -> Unit, composer: Composer, changed: Int
    ) {
        callComposable(composer, 0) {
            NavHost(navController, startDestination, modifier ?: Modifier, contentAlignment ?: Alignment.TopStart, route) {
                // builder receives NavHost's NavGraphBuilder and must add every destination,
                // including startDestination.
                builder(this)
            }
        }
    }
}
