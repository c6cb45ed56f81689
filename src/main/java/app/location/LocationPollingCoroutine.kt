/*
 * Re-runs the camera update every 30 seconds, reading the location state again on each pass so
 * that later positions reach CameraUpdateFactory.updateCamera along with the ride, the list and
 * the three states.
 */
package app.location

import coroutines.CoroutineDelay
import coroutines.CoroutineScope
import android.location.Location
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import state.MutableState
import camera.CameraUpdateFactory

class LocationPollingCoroutine(
    private val locationState: MutableState<Location?>,
    private val ride: LastRide,
    private val list: List<Any?>,
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<LastRide?>,
    private val thirdState: MutableState<List<Any?>>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Refresh the camera every 30 seconds, starting after the first wait
        CoroutineDelay.delay(30000)
        // Nothing in this loop ends it, so it runs for as long as its coroutine keeps running.
        while (true) {
            // The value may be null, and it is passed on as it is.
            val loc = locationState.value
            CameraUpdateFactory.updateCamera(ride, list, firstState, secondState, thirdState, loc)
            CoroutineDelay.delay(30000)
        }
    }
}
