// helpersHashCode is internal to ConstraintLayout; this content is its layout body, which reads it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ride.ui

import actions.ViewModelAction
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import booking.BookingCard
import booking.OptionsSheet
import components.ScreenParts
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerState
import common.MapOverlay
import constraints.RefConstraints
import drawer.DrawerAction
import app.map.RideActions as BookingActionHandler
import handlers.ClickHandler
import handlers.MapClickHandler
import home.MapContent
import kotlinx.coroutines.CoroutineScope
import loading.LoadingIndicator
import app.maps.RideStatusPanel
import app.ride.ActionInvoker
import mapbuttons.ActionButton
import mapbuttons.MenuButton
import mapbuttons.RecenterButton
import ridecard.ActiveRideCard
import app.ride5.HomeMapScreenViewState as HomeUiState
import app.ride5.HomeViewModel as RideStateController
import theme.mapStyle
import widgets.PendingRequests
import widgets.WaitTimer

/**
 * Builds the home map screen inside a ConstraintLayout scope: the map, loading indicators, the
 * options sheet, the status panel, the wait timer, either the active-ride card or the booking
 * card, the map buttons, tiles and pending requests. Each piece is placed through the refs created
 * below. Many parameters are only passed through to child composables and handlers.
 */
@Composable
fun RideScreenContent(
    refreshTrigger: MutableState<Unit>,
    constraintScope: ConstraintLayoutScope,
    onBack: () -> Unit,
    navigator: CameraPositionState,
    uiState: State<HomeUiState>,
    viewModel: RideStateController,
    rideViewModel: () -> Unit,
    listener: MutableState<*>,
    context: Context,
    locationState: MarkerState,
    sheetState: MutableState<Boolean>,
    cancelState: MutableState<Boolean>,
    resources: ActionInvoker,
    rideRepository: () -> Unit,
    paymentHandler: CoroutineScope,
    actions: DrawerState
) {
    // Writes the trigger on each pass through this body, before the scope is reset. Whether
    // readers are invalidated depends on the state's equality policy.
    refreshTrigger.value = Unit
    // The helpers hash is captured before reset so it can be compared after this pass rebuilds the
    // layout.
    val previousHelpersHashCode = constraintScope.helpersHashCode
    // Clears the refs and constraints recorded by the previous pass, so createRefs and constrainAs
    // start fresh.
    constraintScope.reset()
    with(constraintScope) {
        // Ten refs, each bound to exactly one composable below through constrainAs.
        val (mapRef, menuButtonRef, cardRef, overlayRef, pendingRef, timerRef, detailsRef, actionButtonRef, recenterRef, listRef) =
            createRefs()

        // The two flags are checked independently, so both indicators can show at once.
        if (uiState.value.isLoading) {
            LoadingIndicator()
        }
        if (uiState.value.refreshing) {
            ScreenParts.LoadingProgress()
        }

        GoogleMap(
            modifier = Modifier
                .constrainAs(mapRef, remember(cardRef) { RefConstraints(cardRef, 10) })
                .fillMaxSize()
                .defaultMinSize(minWidth = 200.dp, minHeight = 200.dp),
            cameraPositionState = navigator,
            properties = MapProperties(isMyLocationEnabled = true, mapStyleOptions = mapStyle),
            uiSettings = MapUiSettings(myLocationButtonEnabled = false),
            onMapClick = remember(uiState) { MapClickHandler(7, uiState, listener) }
        ) {
            MapContent(uiState, context, listener, locationState, navigator)
        }

        val ride = uiState.value.activeRide
        val routePoints = uiState.value.routePointList
        // The route is only handed on while the ride is accepted (status 1)
        val acceptedRoute = if (!routePoints.isNullOrEmpty() && ride != null && ride.status == 1) {
            // Reads the list again from the current value, not from routePoints.
            uiState.value.routePointList
        } else {
            null
        }

        if (sheetState.value) {
            val sheetItems = uiState.value.driverContent
            if (sheetItems != null) {
                // The toggle is remembered without keys, so one instance is kept for this call
                // site. The sheet also needs non-null driverContent, not just the flag.
                OptionsSheet(sheetItems, remember { StateToggle(sheetState, 1) })
            }
        }

        Column(modifier = Modifier.constrainAs(detailsRef, remember(cardRef) { RefConstraints(cardRef, 13) })) {
            // The restricted and safe zones are passed only while no ride is active. Once a ride
            // exists, the ride and its route decide.
            RideStatusPanel.rideStatusPanel(
                if (ride == null) uiState.value.restrictedZoneLatLngs else null,
                if (ride == null) uiState.value.safeZoneLatLngs else null,
                acceptedRoute,
                ride,
                ride?.engagementId
            )
            // Only statuses 1 and 14 get the button. A missing sessionAddnInfo or a null flag
            // counts as no content, because of the == true check.
            if (ride?.status == 1 || ride?.status == 14) {
                CustomerContentButton(
                    Modifier.padding(start = 10.dp),
                    ride?.sessionAddnInfo?.customerContentAvailable == true,
                    remember { StateToggle(sheetState, 2) }
                )
            }
        }

        MapOverlay(Modifier.constrainAs(overlayRef, ConstraintLambda.constraint4))

        val activeRide = uiState.value.activeRide
        if (activeRide != null) {
            // The timer needs status 14 and a recorded arrival time; other statuses show no timer.
            if (activeRide.status == 14 && activeRide.arrive_at != null) {
                // Allowed waiting time is given in minutes, the timer takes seconds
                val waitSeconds = (activeRide.fareDetails?.driverWaitTimeAfterArrival ?: 0.0) * 60
                WaitTimer(
                    activeRide.arrive_at.toString(),
                    waitSeconds,
                    Modifier.constrainAs(timerRef, remember(cardRef) { RefConstraints(cardRef, 14) }),
                    0L,
                    0L
                )
            }
            // cardRef gets constraint0 here and constraint5 for the booking card. Refs placed
            // relative to cardRef therefore follow whichever card is shown.
            ActiveRideCard(
                Modifier.constrainAs(cardRef, ConstraintLambda.constraint0),
                uiState.value,
                remember { StateToggle(cancelState, 0) },
                PositiveActionHandler(viewModel, context, resources, uiState)
            )
        } else {
            BookingCard(
                Modifier.constrainAs(cardRef, ConstraintLambda.constraint5),
                uiState.value,
                viewModel,
                BookingActionHandler(2, viewModel, context)
            )
        }

        RecenterButton(
            Modifier.constrainAs(recenterRef, remember(cardRef) { RefConstraints(cardRef, 11) }).size(36.dp),
            ClickHandler(navigator, 4)
        )

        // Positioned relative to recenterRef rather than the card, so it moves with the recenter
        // button.
        HomeTiles.TilesRow(
            uiState.value.tilesList,
            ViewModelAction(viewModel, 8),
            Modifier.constrainAs(listRef, remember(recenterRef) { RefConstraints(recenterRef, 12) })
        )

        // Shown only while there is no active ride; a null banners list is replaced by an empty
        // list.
        if (uiState.value.activeRide == null) {
            PendingRequests(
                Modifier.constrainAs(pendingRef, ConstraintLambda.constraint1),
                uiState.value.bannersList ?: ArrayList(),
                uiState.value.pushMessagePending,
                PendingRequestsAction.instance
            )
        }

        ActionButton(
            Modifier.constrainAs(actionButtonRef, ConstraintLambda.constraint2).size(36.dp),
            remember(rideViewModel) { ClickHandler(rideViewModel, 5) }
        )

        MenuButton(
            Modifier.constrainAs(menuButtonRef, ConstraintLambda.constraint3).size(36.dp),
            DrawerAction(rideRepository, paymentHandler, actions, 3)
        )
    }
    // If this pass changed the helpers hash, onBack is scheduled as a side effect that runs after
    // the composition is applied.
    if (constraintScope.helpersHashCode != previousHelpersHashCode) {
        SideEffect(onBack)
    }
}
