package com.example.myapplication.ui.home

// Stand-in: the home drawer's sheet is not in the sources; it lists DrawerMenuItem and opens each
// entry's route. HomeNavHost, the home route's content under the drawer, shows ride/ui/RideScreen.

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.menu.DrawerMenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.ComposeScope
import androidx.compose.runtime.remember
import app.ride.ActionInvoker
import ride.ui.RideScreen

private val drawerRoutes = mapOf(
    DrawerMenuItem.NOTIFICATIONS to Routes.NOTIFICATIONS,
    DrawerMenuItem.HISTORY to Routes.HISTORY,
    DrawerMenuItem.RATE_CARD to Routes.RATE_CARD,
    DrawerMenuItem.WALLET to Routes.WALLET,
    DrawerMenuItem.OFFICE_INFO to Routes.OFFICE_INFO,
    DrawerMenuItem.SUPPORT to Routes.SUPPORT_MAIN,
)

@Composable
fun NavigationDrawer(navController: ComposeScope, scope: CoroutineScope, drawerState: DrawerState, uploadState: Any?) {
    ModalDrawerSheet {
        DrawerMenuItem.entries.forEach { item ->
            NavigationDrawerItem(
                label = { Text(item.title) },
                selected = false,
                onClick = {
                    scope.launch { drawerState.close() }
                    navController.navigate(drawerRoutes.getValue(item))
                }
            )
        }
    }
}

@Composable
fun HomeNavHost(drawerState: DrawerState, navController: ComposeScope, scope: CoroutineScope) {
    // The home body is ride/ui/RideScreen; its menu button opens the drawer itself.
    RideScreen(
        drawerState,
        navigateToEndRide = remember(navController) { ActionInvoker(navController) },
        onMenuButtonClick = {},
        onMenuLeftButtonClick = {}
    )
}
