package com.example.myapplication.ui.home

// Stand-ins: the home drawer's sheet and the home route's body are not in the sources. The drawer
// lists DrawerMenuItem and opens each entry's route; the home body is the map under a bar whose
// menu button opens the drawer, with the booking card's go-online control below the map.

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Button
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.map.RideActions
import app.menu.DrawerMenuItem
import app.ride5.HomeViewModel
import com.example.myapplication.R
import com.google.maps.android.compose.GoogleMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.ComposeScope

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
    // The home body (ride/ui/RideScreen) takes the home view model so; its booking card's action
    // is BookingActionHandler(2, viewModel, context), which is RideActions kind 2 (go online/offline).
    val viewModel: HomeViewModel = viewModel()
    val uiState = viewModel.state.collectAsState()
    val context = LocalContext.current
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { scope.launch { drawerState.open() } }) {
                Icon(Icons.Filled.Menu, contentDescription = "Menu")
            }
            Text("Home", style = MaterialTheme.typography.titleMedium)
        }
        GoogleMap(Modifier.fillMaxWidth().weight(1f))
        Button(onClick = remember(viewModel) { RideActions(2, viewModel, context) }, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            // The labels of app/home/ui/MapContent 1 and 2
            Text(stringResource(if (uiState.value.isOnline == 1) R.string.map_go_offline else R.string.map_go_online))
        }
    }
}
