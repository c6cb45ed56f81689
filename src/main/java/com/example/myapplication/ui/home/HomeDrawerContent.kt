package com.example.myapplication.ui.home

// Stand-in: the home drawer's sheet is not in the sources; it lists DrawerMenuItem and opens each
// entry's route; its header, the driver's name, opens ProfilePreferences. HomeNavHost, the home
// route's content under the drawer, shows ride/ui/RideScreen.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.driver.util.DriverUtils
import com.example.myapplication.R
import app.menu.DrawerMenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController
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
fun NavigationDrawer(navController: NavHostController, scope: CoroutineScope, drawerState: DrawerState, uploadState: Any?) {
    ModalDrawerSheet {
        // The header: the driver's name (a word while there is none), which opens the profile and its preferences
        Text(
            DriverUtils.session.userData?.login?.userName?.takeIf { it.isNotBlank() } ?: stringResource(R.string.drawer_profile),
            Modifier.fillMaxWidth().clickable {
                scope.launch { drawerState.close() }
                navController.navigate(Routes.EDIT_PROFILE_PREF)
            }.padding(24.dp),
            style = MaterialTheme.typography.titleLarge.copy(textAlign = TextAlign.Start)
        )
        DrawerMenuItem.entries.forEach { item ->
            NavigationDrawerItem(
                label = { Text(item.title, color = colorResource(R.color.app_title_color_2)) },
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
fun HomeNavHost(drawerState: DrawerState, navController: NavHostController, scope: CoroutineScope) {
    // The home body is ride/ui/RideScreen; its menu button opens the drawer itself.
    RideScreen(
        drawerState,
        navigateToEndRide = remember(navController) { ActionInvoker(navController) },
        onMenuButtonClick = {},
        onMenuLeftButtonClick = {}
    )
}
