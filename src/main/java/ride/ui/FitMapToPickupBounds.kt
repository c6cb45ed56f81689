package ride.ui

import androidx.compose.runtime.State
import app.ride5.HomeMapScreenViewState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope

internal class FitMapToPickupBounds(
    private val map: CameraPositionState,
    private val rideState: State<HomeMapScreenViewState>
) {
    /**
     * Frames the camera on every point of the pickup route, with 150 px of padding at the edges.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val builder = LatLngBounds.builder()
        val pickUpRoute = rideState.value.pickUpRoute ?: return
        // A null route has no points to frame, so the camera is left as it is:
        // LatLngBounds.Builder.build() throws IllegalStateException when nothing was included.
        val iterator = pickUpRoute.iterator()
        while (iterator.hasNext()) {
            builder.include(iterator.next())
        }
        // The second argument to animate is the duration in milliseconds.
        map.animate(CameraUpdateFactory.newLatLngBounds(builder.build(), 150), Integer.MAX_VALUE)
    }
}
