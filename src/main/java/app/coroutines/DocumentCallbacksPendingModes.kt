/*
 * Runs one of four actions chosen by the DocumentCallbacks mode, reading the untyped primary,
 * secondary and tertiary captures as the types that mode expects, so a capture of the wrong type
 * fails at its cast. Modes 5, 14 and 17 add lazily composed content to the scope passed in: a grid
 * of cells, a list of ride cards, and a card grid with its own span rule. Any other mode reads the
 * argument as a map point. It then opens directions to that point or shows a message, depending on
 * the last ride's status, its pending requests and the device's last known location.
 */
package app.coroutines

// App branches of other screens merged into DocumentCallbacks (vehicle-type grid 5, ride list 14, card grid 17, map point else): they wait for the classes no file holds yet (the vehicle-type cell content and its RegisterDriverDataCallback, the ride and grid card contents, RideUiState) and for HomeActivity; they stay out of the build until those build, then go back into invoke's when.

import android.widget.Toast
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavController
import cards.CardContent
import com.example.myapplication.locationHandlingUtils.LocationService
import com.example.myapplication.ui.home.HomeActivity
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import com.example.myapplication.zNetwork.models.authResponseModel.RideData
import com.google.android.gms.maps.model.LatLng
import grid.GridInterval
import grid.GridScope
import gridcells.GridCellContent
import gridspans.SpanProvider
import helpers.Helpers
import java.util.ArrayList
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import lists.RowListScope
import media.MediaUtils
import rides.RideUiState
import rowkeys.KeyedItems
import rowtypes.ItemTypes
import text.IndexedKey
import utils.AppUtils
import viewmodels.ListViewModel

    /**
     * Nothing happens when HomeActivity.current is null. Status 1 with at least one pending
     * request shows the same message both as an announcement and as a short toast. Status 2 with
     * route points and customer content available compares the pickup with the last device
     * location. A distance below 500.0 from Helpers.distanceBetween shows a toast instead, so
     * 499.9 blocks directions and 500.0 opens them. Every other combination, including a missing
     * last location, opens directions.
     */
    private fun DocumentCallbacks.openGoogleMapsForTargetPoint(location: LatLng) {
        val activity = HomeActivity.current
        if (activity != null) {
            val lastRide = primary as LastRide
            val status = lastRide.status
            val rideState = secondary as RideUiState
            val pendingRequests = rideState.pendingRequests

            if (status != null && status == 1 && pendingRequests != null && !pendingRequests.isEmpty()) {
                val message = activity.getString(2132083033)
                MediaUtils.announce(activity, message)
                Toast.makeText(activity, activity.getString(2132083033), Toast.LENGTH_SHORT).show()
            } else {
                val currentStatus = lastRide.status
                if (currentStatus != null && currentStatus == 2 && rideState.routePoints != null) {
                    val sessionAddnInfo = lastRide.sessionAddnInfo
                    if (sessionAddnInfo?.customerContentAvailable == true) {
                        val mutableList = ArrayList<Any?>()
                        mutableList.addAll(rideState.routePoints!!)
                        mutableList.add((tertiary as Ref.ObjectRef<*>).element)

                        if (LocationService.lastLocation != null) {
                            // The pickup coordinates are force-unwrapped, so a null pickup
                            // latitude or longitude throws here whenever a last location exists.
                            val pickup = LatLng(lastRide.pickupLatitude!!, lastRide.pickupLongitude!!)
                            val latitude = LocationService.lastLocation?.latitude!!
                            val longitude = LocationService.lastLocation?.longitude!!
                            val distance = Helpers.distanceBetween(pickup, LatLng(latitude, longitude))
                            if (distance < 500.0) {
                                Toast.makeText(activity, activity.getString(2132083552), Toast.LENGTH_SHORT).show()
                            } else {
                                AppUtils.openDirections(activity, location)
                            }
                        } else {
                            AppUtils.openDirections(activity, location)
                        }
                    } else {
                        AppUtils.openDirections(activity, location)
                    }
                } else {
                    AppUtils.openDirections(activity, location)
                }
            }
        }
    }


    /**
     * Adds the whole list as one interval. SpanProvider(6, itemsList) decides each item's span,
     * and CardContent variant 2 draws each cell with the navigation controller. The interval's
     * item count is the list size read just before, so the count and the content describe the same
     * list.
     */
    private fun DocumentCallbacks.addGridItems(p1: Any?): Any? {
        val gridScope = p1 as GridScope
        val itemsList = primary as ArrayList<*>
        val lazyItemsCount = itemsList.size
        val themeInfo = SpanProvider(6, itemsList)
        val result = CardContent(
            itemsList,
            secondary as Ref.ObjectRef<*>,
            tertiary as NavController,
            2
        )
        val userPreviewText = ComposableLambda(result, true, -1942245546)
        val interval = GridInterval(GridScope.defaultKey, themeInfo, userPreviewText)
        gridScope.intervals.addInterval(lazyItemsCount, interval)
        return Unit
    }
internal fun DocumentCallbacks.invokePendingMode(p1: Any?): Any? {
        return when (mode) {
            5 -> {
                // The item count is taken from the same list given to GridCellContent, so every
                // index the grid asks for has an element.
                val gridScope = p1 as GridScope
                val items = primary as ArrayList<*>
                val lazyItemsCount = items.size
                val ref = secondary as Ref.ObjectRef<*>
                val viewModel = tertiary as ListViewModel
                val content = GridCellContent(items, ref, viewModel)
                GridScope.addItems(gridScope, lazyItemsCount, ComposableLambda(content, true, -2047493095))
                Unit
            }

            14 -> {
                val openSecondaryScreen = p1 as RowListScope

                // The key and type providers both read the rides list, so every index up to
                // rides.size gets a key, a type and a card.
                val resultName = IndexedKey(29)
                val rides = primary as List<*>
                val usedPrimaryScreen = rides.size

                val conditionJustShowSecondaryScreen = KeyedItems(8, resultName, rides)
                val whyShowSecondaryScreen = ItemTypes(5, rides)

                val primaryRide = secondary as RideData
                val onRideClick = tertiary as Function1<*, *>

                // CardContent variant 1 gets the selected RideData and the click callback, so each
                // row can compare itself with that ride and report clicks.
                val onLocationClick = CardContent(rides, primaryRide, onRideClick, 1)

                openSecondaryScreen.items(
                    usedPrimaryScreen,
                    conditionJustShowSecondaryScreen,
                    whyShowSecondaryScreen,
                    ComposableLambda(onLocationClick, true, 802480018)
                )
                Unit
            }

            17 -> addGridItems(p1)

            else -> {
                // Every mode not listed above falls here, so a mode outside 5, 14 and 17 must pass
                // a LatLng or the cast throws.
                val point = p1 as LatLng
                openGoogleMapsForTargetPoint(point)
                Unit
            }
        }
}
