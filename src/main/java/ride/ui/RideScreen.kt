/*
 * Builds the ride screen. It collects the view model's state, keeps screen-local UI state (dialog
 * and details flags, the selected place, a marker and the camera position) in remembered holders,
 * and passes all of it to RideScreenContent inside a ConstraintLayout sized to the whole screen.
 * Three LaunchedEffect blocks start coroutines keyed on the lifecycle owner, the device location
 * and the selected location, so each one is cancelled and restarted only when its own key changes.
 * The same showDialog holder controls the dialog and is also passed to RideScreenContent.
 * CancelRideButton is a separate clickable card that composes nothing when hidden.
 */
package ride.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ride.ActionInvoker
import app.ride5.HomeViewModel
import com.example.myapplication.locationHandlingUtils.LocationService
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState

@Composable
fun RideScreen(
    drawerState: DrawerState,
    navigateToEndRide: ActionInvoker,
    viewModel: HomeViewModel = viewModel(),
    onMenuButtonClick: () -> Unit,
    onMenuLeftButtonClick: () -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // uiState keeps its last value while the screen is in the background.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    val config = LocalConfiguration.current
    // Configuration sizes are already in dp, and the layout below turns them back into Dp: a 411 x
    // 891 dp configuration gives a 411.dp by 891.dp layout.
    val screenHeight = config.screenHeightDp.toFloat()
    val screenWidth = config.screenWidthDp.toFloat()
    val coroutineScope = rememberCoroutineScope()
    val cameraPositionState = rememberCameraPositionState()
    val showDialog = remember { mutableStateOf(false) }
    val showDetails = remember { mutableStateOf(false) }
    // Null until a place is chosen, and each new pair restarts the route effect below.
    val selectedLocation = remember { mutableStateOf<Pair<String, LatLng>?>(null) }
    // Starts at latitude 0.0 and longitude 0.0. It is remembered, so recomposition does not reset
    // the marker's position.
    val markerState = remember { MarkerState(LatLng(0.0, 0.0)) }
    val currentLocation = LocationService.currentLocation.collectAsState()
    val context = LocalContext.current

    // The Dialog is in composition only while showDialog is true. A back press or an outside tap
    // sets the flag to false, and that removes the dialog.
    if (showDialog.value) {
        Dialog(onDismissRequest = { showDialog.value = false }) {
            RideDialogContent(uiState, showDialog, viewModel, context)
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so this coroutine starts once per owner and is cancelled when
    // the screen leaves composition.
    LaunchedEffect(lifecycleOwner) {
        LifecycleLaunchCoroutine(lifecycleOwner, viewModel, cameraPositionState)
    }
    // Re-runs whenever the device location changes
    LaunchedEffect(currentLocation.value) {
        FollowLocationCoroutine(currentLocation, cameraPositionState)
    }
    // Re-runs whenever a new location is selected
    LaunchedEffect(selectedLocation.value) {
        UpdateRouteCoroutine(selectedLocation, markerState)
    }

    ConstraintLayout(
        modifier = Modifier
            .width(screenWidth.dp)
            .height(screenHeight.dp)
            .background(colorResource(2131099686))
    ) {
        // The first three arguments are a freshly remembered Unit state, the ConstraintLayout
        // scope and an empty lambda. The other holders are the same instances created above, so
        // changes made inside the content reach the effects here.
        RideScreenContent(
            remember { mutableStateOf(Unit) }, this, {},
            cameraPositionState,
            uiState,
            viewModel,
            onMenuLeftButtonClick,
            selectedLocation,
            context,
            markerState,
            showDetails,
            showDialog,
            navigateToEndRide,
            onMenuButtonClick,
            coroutineScope,
            drawerState
        )
    }
}

@Composable
fun CancelRideButton(onClick: () -> Unit, modifier: Modifier, isVisible: Boolean) {
    // When isVisible is false nothing is composed, so the card takes no space and cannot be
    // clicked.
    if (isVisible) {
        val buttonColors = CardDefaults.elevatedCardColors(
            containerColor = colorResource(2131099689),
            contentColor = colorResource(2131101144)
        )
        // RoundedCornerShape(22) means 22 percent corners. The clip is applied before clickable so
        // the click ripple is drawn inside the rounded shape, and the caller's modifier is
        // appended after both.
        val shapedModifier = Modifier.clip(RoundedCornerShape(22))
        val clickableModifier = shapedModifier.clickable { onClick() }
        ElevatedCard(modifier = clickableModifier.then(modifier), colors = buttonColors) {
            CancelRideButtonContent()
        }
    }
}
