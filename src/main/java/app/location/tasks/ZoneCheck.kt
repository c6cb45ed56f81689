/*
 * Publishes which restricted zone, if any, contains the fix, through
 * LocationService.Companion.locationState. With no heat map response the state is cleared to null.
 * Zones and their WKT boundaries are tested in order, the first containing polygon wins, and
 * boundaries without WKT are skipped.
 */
package app.location.tasks

import android.location.Location
import android.util.Log
import app.geo.PolygonUtils
import com.example.myapplication.locationHandlingUtils.LocationService
import com.google.android.gms.maps.model.LatLng
import com.example.myapplication.zNetwork.models.authResponseModel.RestrictedZones

class ZoneCheck(private val currentLocation: Location) {
    fun check() {

        val _locationState =  LocationService.Companion.locationState
        var zone : RestrictedZones? = null

        val heatMap = LocationService.Companion.heatMapResponse ?: run {
            _locationState.value = null
            return
        }


        // check against all polygons
        heatMap.restrictedZones.forEach { zone ->
            zone.boundaries.forEach { boundary ->
                val wkt = boundary.boundaryWkt ?: return@forEach
                val polygon = PolygonUtils.parseWktPolygon(wkt)
                val isInside = PolygonUtils.containsLocation(
                    LatLng(
                        currentLocation.latitude,
                        currentLocation.longitude
                    ), polygon
                )
                if (isInside) {
                    Log.d(
                        "ZoneHelper",
                        "User is inside zone: ${zone.zoneName} (${zone.zoneCode})"
                    )
                    _locationState.value = zone
                    // Because forEach is inline, this return leaves check() itself, so later zones
                    // are never tested.
                    return
                }
            }
        }

        Log.d("ZoneHelper", "User is outside all zone: $zone)")
        // The local zone is never assigned, since the lambda parameter shadows it. Reaching this
        // line therefore sets the state to null.
        _locationState.value = zone

    }
}
