/*
 * Refreshes the camera from lifecycle events by calling the same updateCamera path as the
 * coroutine classes, using the location state as it stands at each event.
 */
package app.location

import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import state.MutableState
import camera.CameraUpdateFactory

class LocationRideObserver(
    private val locationState: MutableState<Location?>,
    private val ride: LastRide,
    private val rideList: List<Any?>,
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<LastRide?>,
    private val thirdState: MutableState<List<Any?>>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_CREATE and ON_RESUME trigger an update. For example, returning to the screen
        // fires ON_RESUME, while ON_PAUSE or ON_STOP do nothing.
        if (event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_CREATE) {
            // The location is read at event time and may still be null.
            val loc = locationState.value
            CameraUpdateFactory.updateCamera(ride, rideList, firstState, secondState, thirdState, loc)
        }
    }
}
