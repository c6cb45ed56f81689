/*
 * Gives short local names to androidx navigation types; ComposeScope and NavBackStack both name
 * NavHostController.
 */
package navigation

typealias ComposeScope = androidx.navigation.NavHostController
typealias NavRouter = androidx.navigation.NavController
typealias Navigator = androidx.navigation.Navigator<*>
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
typealias GraphBuilder = androidx.navigation.NavGraphBuilder
typealias NavBackStack = androidx.navigation.NavHostController
