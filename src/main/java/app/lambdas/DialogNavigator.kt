/*
 * Registers a navigator named "dialog" whose destinations pair default DialogProperties with
 * ScanHistoryViewHolder.content. Navigating pushes each entry onto the navigator state. Popping
 * starts a pop transition and then completes the entries ranked after the popped one.
 */
package app.lambdas

import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("dialog")
class DialogNavigator : Navigator<NavDestination>() {

    override fun createDestination(): NavDestination {
        val dialogRef = ScanHistoryViewHolder.content
        val options = DialogProperties()
        return DialogDestination(
            this,
            options,
            dialogRef
        )
    }

    override fun navigate(backStackEntries: List<NavBackStackEntry>, options: NavOptions?) {
        for (entry in backStackEntries) {
            state.push(entry)
        }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)

        val entries = state.transitionsInProgress.value
        // If popUpTo is not in transitionsInProgress, indexOf returns -1, and every in-progress
        // entry is then marked complete.
        val targetIndex = entries.indexOf(popUpTo)

        // Entries after the popped one are done transitioning.
        entries.forEachIndexed { index, navEntry ->
            if (index > targetIndex) {
                state.markTransitionComplete(navEntry)
            }
        }
    }
}
