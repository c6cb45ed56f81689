/*
 * Dispatches one callback on a fixed kind: kind 0 launches the activity's result launcher with an
 * Intent, kind 1 registers composable routes and the Routes.LOG_OUT dialog on a NavGraphBuilder,
 * kind 2 stores Earnings and opens history_details, and any other kind stores Trips and opens
 * history_item_details. Each branch casts its argument unchecked, so the caller must pass the type
 * its kind expects or the cast throws. Kind 2 and the fallback branch hand data over through
 * LocationHolder fields, which they set before navigate is called.
 */
package app.home.nav


import runtime.*
import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.composable
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.compose.ui.window.DialogProperties
import app.earnings.LocationHolder
import app.screens.HomeScreens
import com.example.myapplication.ui.home.Routes
import com.example.myapplication.ui.home.HomeActivity
import com.example.myapplication.zNetwork.models.authResponseModel.Earnings
import com.example.myapplication.zNetwork.models.authResponseModel.Trips

class RideChoiceCallback(
    private val activity: HomeActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 must be an Intent; a null or another type fails the cast and throws before
                // launch runs.
                activity.activityResultLauncher.launch(p1 as Intent)
            }

            1 -> {
                val builder = p1 as NavGraphBuilder
                // Each destination wraps a NavDestinationContent for this activity, chosen by its
                // index argument, in composableLambdaInstance with its own key. The indexes do not
                // follow route order (home uses 9, inbox 0), so keep each route paired with its
                // index when moving entries.
                builder.composable("home", content = composableLambdaInstance(NavDestinationContent(activity, 9), true, 900898334))
                builder.composable(
                    route = "editProfile",
                    content = composableLambdaInstance(NavDestinationContent(activity, 14), true, 614923719)
                )
                builder.composable(
                    route = "ProfilePreferences",
                    content = composableLambdaInstance(NavDestinationContent(activity, 15), true, 1783279713)
                )
                builder.composable(
                    route = "NavigationAppPreferences",
                    content = composableLambdaInstance(NavDestinationContent(activity, 16), true, -1820095670)
                )
                builder.composable(
                    route = "ProfilePreferencesRingTune",
                    content = composableLambdaInstance(NavDestinationContent(activity, 17), true, -1475532311)
                )
                builder.composable(
                    route = "LanguagePreferences",
                    content = composableLambdaInstance(NavDestinationContent(activity, 18), true, -1130968952)
                )
                builder.composable(
                    route = "VehicleTypePreferences",
                    content = composableLambdaInstance(NavDestinationContent(activity, 19), true, -786405593)
                )
                builder.composable(
                    route = "driver_documents",
                    content = composableLambdaInstance(NavDestinationContent(activity, 20), true, -441842234)
                )
                builder.composable(
                    route = "RATE_CARD",
                    content = composableLambdaInstance(NavDestinationContent(activity, 21), true, -97278875)
                )
                builder.composable(
                    route = "inbox",
                    content = composableLambdaInstance(NavDestinationContent(activity, 0), true, 247284484)
                )
                builder.composable(
                    route = "history",
                    content = composableLambdaInstance(NavDestinationContent(activity, 1), true, 591847843)
                )
                builder.composable(
                    route = "history_details",
                    content = composableLambdaInstance(NavDestinationContent(activity, 2), true, 936411202)
                )
                builder.composable(
                    route = "history_item_details",
                    content = composableLambdaInstance(NavDestinationContent(activity, 3), true, 165510102)
                )
                builder.composable(
                    route = "support_main",
                    content = composableLambdaInstance(NavDestinationContent(activity, 4), true, 510073461)
                )
                builder.composable(
                    route = "support_create_ticket",
                    content = composableLambdaInstance(NavDestinationContent(activity, 5), true, 854636820)
                )
                // The {ticketId} placeholder is declared IntType, so navigation must supply an
                // integer, such as support_ticket_detail/42, for the route to match.
                builder.composable(
                    route = "support_ticket_detail/{ticketId}",
                    arguments = listOf(navArgument("ticketId") { type = NavType.IntType }),
                    content = composableLambdaInstance(NavDestinationContent(activity, 6), true, 1199200179)
                )
                builder.composable(
                    route = "notifications",
                    content = composableLambdaInstance(NavDestinationContent(activity, 7), true, 1543763538)
                )
                builder.composable(
                    route = "wallet", content = composableLambdaInstance(NavDestinationContent(activity, 8), true, 1888326897)
                )
                builder.composable(
                    route = "rideDetail",
                    content = composableLambdaInstance(NavDestinationContent(activity, 10), true, 959487078)
                )
                builder.composable(
                    route = "WalletTransactionsHistoryScreen",
                    content = composableLambdaInstance(NavDestinationContent(activity, 11), true, -2062077040)
                )
                builder.composable(
                    route = "office_info",
                    content = composableLambdaInstance(NavDestinationContent(activity, 12), true, -1717513681)
                )
                // Both path segments are declared as strings, so endRide/A1/B2 fills eng_id with
                // A1 and cust_id with B2.
                builder.composable(
                    route = "endRide/{eng_id}/{cust_id}",
                    arguments = listOf(
                        navArgument("eng_id") { type = NavType.StringType }, navArgument("cust_id") { type = NavType.StringType }
                    ),
                    content = composableLambdaInstance(NavDestinationContent(activity, 13), true, 1304050437)
                )
                // The dialog content renders homeScreen with the activity's view model and ignores
                // both the back stack entry and the incoming int.
                val dialogContent: @androidx.compose.runtime.Composable (androidx.navigation.NavBackStackEntry) -> Unit =
                    composableLambdaInstance({ _: androidx.navigation.NavBackStackEntry, composer: Composer, _: Int ->
                        HomeScreens.homeScreen(activity.viewModel, composer, 8)
                    }, true, -1417128994)
                // Added directly as a DialogNavigator destination, so Routes.LOG_OUT opens as a
                // dialog. usePlatformDefaultWidth false lets it grow past the platform default
                // width, and decorFitsSystemWindows false leaves window insets to the content.
                builder.addDestination(
                    DialogNavigator.Destination(
                        builder.provider.getNavigator(DialogNavigator::class.java),
                        DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
                        dialogContent
                    ).apply { route = Routes.LOG_OUT }
                )
            }

            2 -> {
                // The earnings go into a shared LocationHolder field before navigating, because
                // the history_details route carries no arguments.
                LocationHolder.earnings = p1 as Earnings
                activity.navController.navigate("history_details")
            }

            else -> {
                // Any kind other than 0, 1 or 2 ends here. The Trips object travels through
                // LocationHolder because history_item_details has no route arguments.
                val item = p1 as Trips
                LocationHolder.trips = item
                activity.navController.navigate("history_item_details")
            }
        }
    }
}
