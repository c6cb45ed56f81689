/*
 * Chooses the screen composable for one navigation destination, fixed by the routeIndex given at
 * construction. Each call receives the back stack entry and the composer. Most branches hand the
 * activity's navController to the screen. Several pass NavAction or RideChoiceCallback objects,
 * each tied to the activity with its own index, as event callbacks. Only the ticket detail and
 * ride end branches read route arguments from the entry.
 */
package app.home.nav


import runtime.*
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import choices.ChoiceScreen
import com.example.myapplication.ui.home.HomeActivity
import app.dispatch2.EditProfileScreen
import dimension.Dimension
import app.dispatch3.RingTypeSelector
import app.documents.DocumentScreens
import app.documents.VehicleTypeRow
import loading.LoadingState
import overview.OverviewScreen
import resources.ColorResources
import ride.RideEndContent
import state.DocumentStateHolder
import app.support.RideScreen
import app.support.TicketScreens
import app.support.TicketsScreen
import app.transactions.ui.TransactionsScreen
import app.transactions.ui.render
import runtime.callComposable
import app.ride.RateCardScreen

class NavDestinationContent(
    val activity: HomeActivity,
    val routeIndex: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        animationScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Indices 0 to 20 each map to one screen; any other value, including a negative one, shows
        // the rate card.
        when (routeIndex) {
            0 -> OverviewScreen.show(activity.navController, composer, 8)
            // NavAction indices 0, 1 and 2 go to these three screens, and the first two also get
            // RideChoiceCallback indices 2 and 3.
            1 -> DocumentStateHolder.Screen(null, NavAction(this.activity, 0), RideChoiceCallback(this.activity, 2), composer, 0)
            2 -> ChoiceScreen.show(null, NavAction(this.activity, 1), RideChoiceCallback(this.activity, 3), composer, 0)
            3 -> Dimension.Placeholder(null, NavAction(this.activity, 2), composer, 0)
            4 -> callComposable(composer, 0) { TicketsScreen(activity.navController) }
            5 -> callComposable(composer, 0) { RideScreen(activity.navController) }
            // A null arguments bundle and a missing ticketId key both give ticket id 0.
            6 -> callComposable(composer, 0) { TicketScreens.TicketDetailScreen(activity.navController, backStackEntry.arguments?.getInt("ticketId") ?: 0) }
            7 -> ColorResources.Palette(activity.navController, null, composer, 8)
            8 -> render(activity.navController, composer, 8)
            9 -> callComposable(composer, 0) { activity.HomeDrawer(activity.navController) }
            10 -> RideDetailScreen.RideDetail(activity.navController, composer, 8)
            11 -> TransactionsScreen(activity.navController, null, composer, 8)
            12 -> LoadingState.Indicator(null, NavAction(this.activity, 4), composer, 0)
            13 -> {
                // Either argument may be null; toString then passes the text null to
                // RideEndContent rather than failing.
                val engId = backStackEntry.arguments?.getString("eng_id")
                val custId = backStackEntry.arguments?.getString("cust_id")
                RideEndContent(activity.navController, engId.toString(), custId.toString(), composer, 8)
            }
            14 -> EditProfileScreen.EditProfile(activity.navController, null, NavAction(this.activity, 3), composer, 8)
            15 -> ColorResources.Swatches(activity.navController, composer, 8)
            16 -> NavigationAppScreen.NavigationApp(activity.navController, composer, 8)
            17 -> callComposable(composer, 0) { RingTypeSelector(activity) }
            18 -> LanguageScreen.Language(activity.navController, composer, 8)
            19 -> VehicleTypeRow.Content(activity.navController, composer, 8)
            // Indices 5 and 6 keep the unauthorized action and the back action apart for the
            // document list.
            20 -> callComposable(composer, 0) { DocumentScreens.DocumentListScreen(unAuthorized = NavAction(this.activity, 5), onBackClick = NavAction(this.activity, 6)) }
            else -> RateCardScreen.RateCard(activity.navController, composer, 8)
        }
    }
}
