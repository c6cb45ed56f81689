/*
 * Draws a trip on the map as a pickup marker and one marker per drop coordinate, and on first
 * composition animates the camera so all those points fit. Coordinates come from the trip extras,
 * with each missing value replaced by 0.0.
 */
package app.map

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.maps.MapMarkers
import com.example.myapplication.R
import com.example.myapplication.zNetwork.models.authResponseModel.Trips
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState

class TripMapContent(
    private val trips: Trips,
    private val context: Context,
    private val cameraPositionState: CameraPositionState
) {
    @Composable
    operator fun invoke() {
        val currentLoc = LatLng(
            trips.extras?.pickupLatitude ?: 0.0,
            trips.extras?.pickupLongitude ?: 0.0
        )
        val dropCoordinates = arrayListOf<LatLng>()
        if (trips.extras?.dropCoordinates != null) {

            trips.extras?.dropCoordinates?.map {
                dropCoordinates.add(LatLng(it.latitude?.toDouble() ?: 0.0, it.longitude?.toDouble() ?: 0.0))
            }
        }

        // Keyed on a constant, so the camera fit runs once per entry into composition, not on each
        // recomposition.
        LaunchedEffect(true) {
            val pattern: LatLngBounds = LatLngBounds.builder().run {
                // The pickup point is always included, so build never sees an empty builder.
                include(currentLoc)
                dropCoordinates.forEach { include(it) }
                build()
            }
            // fit the pickup and drop points in the camera
            cameraPositionState.animate(
                CameraUpdateFactory.newLatLngBounds(
                    pattern,
                    500
                ), 100
            )
        }

        MapMarkers.pickupMarker(context, currentLoc)

        // Drop markers all use the same ellipse drawable and an empty title.
        for (drop in dropCoordinates) {
            MapMarkers.addMapMarker(context, drop, "", R.drawable.ic_ellipse_cycle)
        }
    }
}
