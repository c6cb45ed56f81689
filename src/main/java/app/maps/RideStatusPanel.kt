/*
 * Draws a speed limit badge and a restricted-zone warning over the home map. rideStatusPanel keeps
 * the zone polygons in state, collects the current location and restricted zone from
 * LocationService, and recomputes an isRestricted flag through updateRestrictedState on each
 * location change, on entering composition and on each ON_RESUME. With no ride, the flag means the
 * driver is inside a restricted polygon and outside every safe polygon. During a ride of status 1
 * it means the driver is more than 100 m from pickup and more than 50 m off the route. The banner
 * text depends on the ride, and it is spoken aloud only when a ride exists.
 */
package app.maps

import android.location.Location
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.driver.util.DriverUtils
import app.geo.PolygonUtils
import theme.appFontFamily
import com.example.myapplication.RydeApplication
import com.example.myapplication.locationHandlingUtils.LocationService
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

// The home screen's ride status panel (over the ride card: the zone's speed limit, and the
// restricted-zone warning, spoken during a ride), moved here verbatim from RideMapHelpers.
object RideStatusPanel {
    /**
     * A white 80 dp circle with a red 6 dp ring shows the number, with an optional caption from a
     * string resource beneath it; rideStatusPanel calls it only with a positive limit.
     */
    @Composable
    @JvmStatic
    fun speedLimitBadge(speed: Int?, showLabel: Boolean = true, modifier: Modifier = Modifier) {
        Column(
            modifier = modifier
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .background(Color.White, CircleShape)
                    .border(6.dp, Color(0xFFD32F2F), CircleShape)
                    .shadow(2.dp, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = speed.toString(),
                    color = Color.Black,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            if (showLabel) {
                Text(
                    text = stringResource(id = 2132083312),
                    modifier = Modifier
                        .padding(top = 6.dp),
                    color = Color.Gray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }

    @Composable
    @JvmStatic
    fun rideStatusPanel(
        restrictedZones: List<List<LatLng>>?,
        safeZones: List<List<LatLng>>?,
        routeCoords: List<LatLng>?,
        ride: LastRide?,
        engagement: Int?
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Both caches start empty and are filled only by the effect below, so until it has run the
        // zone checks see no zones; a null list from the caller is stored as empty.
        val cachedRestrictedZones = remember { mutableStateOf<List<List<LatLng>>>(emptyList()) }
        val cachedSafeZones = remember { mutableStateOf<List<List<LatLng>>>(emptyList()) }
        // Keyed on both lists, so new zone lists from the caller replace the cached ones after the
        // composition that brought them.
        LaunchedEffect(restrictedZones, safeZones) {
            cachedRestrictedZones.value = restrictedZones ?: emptyList()
            cachedSafeZones.value = safeZones ?: emptyList()
        }
        LaunchedEffect(ride) {
            Log.d(
                "isRestricted",
                "ride=${ride?.status}, cachedRestrictedZones=${cachedRestrictedZones.value.size}, safeZones=${cachedSafeZones.value.size}"
            )
        }
        // These States recompose the panel whenever LocationService emits a new location or a new
        // restricted zone.
        val currentLocation = LocationService.currentLocation.collectAsState()
        val restrictedZone = LocationService.currentRestrictedZone.collectAsState()
        val isRestricted = remember { mutableStateOf(false) }
        // Keyed on the location value, so each new fix reruns the check. The Unit-keyed effect
        // runs once when the panel enters composition. Both use the ride and routeCoords of the
        // composition that launched them.
        LaunchedEffect(currentLocation.value) {
            updateRestrictedState(ride, routeCoords, cachedRestrictedZones, isRestricted, cachedSafeZones, currentLocation.value)
        }
        LaunchedEffect(Unit) {
            updateRestrictedState(ride, routeCoords, cachedRestrictedZones, isRestricted, cachedSafeZones, currentLocation.value)
        }
        // The observer reads the latest ride and routeCoords through updated State. It
        // is registered again only when lifecycleOwner changes. The location is read from the
        // State when the resume event arrives, so that value is current.
        val latestRide = rememberUpdatedState(ride)
        val latestRouteCoords = rememberUpdatedState(routeCoords)
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    updateRestrictedState(latestRide.value, latestRouteCoords.value, cachedRestrictedZones, isRestricted, cachedSafeZones, currentLocation.value)
                }
            }
            // onDispose removes the observer when the panel leaves composition or the owner
            // changes, so one observer is registered per owner.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            val zoneMetadata = restrictedZone.value
            // The limit is 0 when there is no current zone, no metadata or no speed limit, and the
            // badge is then hidden.
            val speedLimit = zoneMetadata?.metadataJson?.speedLimit ?: 0

            if (speedLimit > 0) {
                speedLimitBadge(speedLimit)
            }

            // Restricted zone panel
            if (isRestricted.value) {
                // No ride and status 1 each have their own text; any other ride status gives null,
                // and then no banner is drawn even when isRestricted is true.
                val message = if (ride == null) {
                    stringResource(id = 2132083845)
                } else if (ride.status == 1) {
                    stringResource(id = 2132083846)
                } else null

                if (message != null) {
                    // DriverUtils.speak runs in an effect keyed on the message, so it fires once
                    // each time the message is shown. The banner is
                    // spoken only when there is a ride.
                    if (ride != null) {
                        // Speech uses the application context, not the composition's context.
                        val ctx = RydeApplication.instance.applicationContext
                        LaunchedEffect(message) {
                            DriverUtils.speak(ctx, message)
                        }
                    }

                    // The outer padding spaces the translucent red rounded box from the edges; the
                    // inner padding spaces the text from the box's border.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .background(Color(0xAAFF0000), RoundedCornerShape(8.dp))
                            .padding(12.dp)
                    ) {
                        Text(
                            text = message,
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight(800),
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets isRestricted from the location, the ride and the zones, and it can be called from
     * effects and from the lifecycle observer alike. A null location returns before any write, so
     * the flag keeps its last value.
     */
    @JvmStatic
    fun updateRestrictedState(
        ride: LastRide?,
        routeCoords: List<LatLng>?,
        cachedRestrictedZones: MutableState<List<List<LatLng>>>,
        isRestricted: MutableState<Boolean>,
        safeZones: MutableState<List<List<LatLng>>>,
        location: Location?
    ) {
        if (location == null) return

        val currentLatLng = LatLng(location.latitude, location.longitude)

        // This branch is taken only when there is no ride and at least one restricted zone is
        // cached. Example: a point inside one restricted polygon that also lies inside a safe
        // polygon gives false. With no ride and no cached zones, the code falls through to the
        // final reset.
        if (ride == null && cachedRestrictedZones.value.isNotEmpty()) {
            Log.d(
                "isRestricted",
                "isRestricted=${isRestricted.value}, location=(${location.latitude}, ${location.longitude})," +
                        " cachedRestrictedZones=${cachedRestrictedZones.value.size}, "
            )

            // inside a restricted zone and not inside any safe zone
            isRestricted.value =
                cachedRestrictedZones.value.any { zone ->
                    PolygonUtils.containsLocation(currentLatLng, zone)
                } && !safeZones.value.any { zone ->
                    PolygonUtils.containsLocation(currentLatLng, zone)
                }
            return
        }

        // A status 1 ride needs both the route and the pickup coordinates; if any of them is
        // missing, the code falls through to the final reset.
        if (ride?.status == 1 && routeCoords != null) {
            // check distance from pickup
            val pickupLat = ride.pickupLatitude
            val pickupLng = ride.pickupLongitude
            if (pickupLat != null && pickupLng != null) {
                val pickupLatLng = LatLng(pickupLat, pickupLng)

                // distanceBetween writes the distance in metres into the first element of this
                // array.
                val distanceFromPickup = FloatArray(1)
                Location.distanceBetween(
                    currentLatLng.latitude,
                    currentLatLng.longitude,
                    pickupLatLng.latitude,
                    pickupLatLng.longitude,
                    distanceFromPickup
                )
                Log.d("isRestricted", "isRestricted=${isRestricted.value}, location=(${location.latitude}, ${location.longitude}), path=${routeCoords}, distanceFromPickup=${distanceFromPickup[0]}, engagement=${ride.status}")
                // Example: 150 m from pickup and 60 m from the nearest route segment gives true,
                // while 80 m from pickup gives false wherever the route lies. Passing false treats
                // the route's segments as rhumb lines, and 50.0 is the tolerance in metres.
                if (distanceFromPickup[0] > 100.0f) {
                    // ride is on-going, check if deviating from path (50 m tolerance)
                    isRestricted.value = !PolyUtil.isLocationOnPath(currentLatLng, routeCoords, false, 50.0)
                } else {
                    isRestricted.value = false
                }
                return
            }
        }

        // The remaining cases clear the flag: a ride with a status other than 1, status 1 without
        // a route or pickup point, and no ride with no cached restricted zones.
        isRestricted.value = false
    }
}
