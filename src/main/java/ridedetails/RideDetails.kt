package ridedetails

import android.location.Location
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.example.myapplication.R
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import com.google.android.gms.maps.model.LatLng

/**
 * The ride's details over the card: the length of the route shown (the accepted ride's path, else
 * the pickup route, else the exit route) and the speed limit where known.
 */
@Composable
fun RideDetails(pickupRoute: List<LatLng>?, exitRoute: List<LatLng>?, acceptedRoute: List<LatLng>?, ride: LastRide?, speedLimit: Int?) {
    val route = acceptedRoute ?: pickupRoute ?: exitRoute
    Column {
        if (!route.isNullOrEmpty()) Text(stringResource(R.string.ridescreen_route_km, routeMetres(route) / 1000), style = MaterialTheme.typography.titleSmall)
        if (speedLimit != null) Text(stringResource(R.string.ridescreen_speed_limit, speedLimit), style = MaterialTheme.typography.titleSmall)
    }
}

private fun routeMetres(route: List<LatLng>): Float {
    val result = FloatArray(1)
    return route.zipWithNext().sumOf { (a, b) ->
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result)
        result[0].toDouble()
    }.toFloat()
}
