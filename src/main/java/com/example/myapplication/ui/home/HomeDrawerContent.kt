package com.example.myapplication.ui.home

// Stand-ins: the home drawer's sheet and the home route's body are not in the sources. The drawer
// lists DrawerMenuItem and opens each entry's route; the home body is the map under a bar whose
// menu button opens the drawer.

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.menu.DrawerMenuItem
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
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { scope.launch { drawerState.open() } }) {
                Icon(Icons.Filled.Menu, contentDescription = "Menu")
            }
            Text("Home", style = MaterialTheme.typography.titleMedium)
        }
        GoogleMap(Modifier.fillMaxSize())
    }
}
