/*
 * Performs one camera update with the current location value. It makes the same call as the
 * polling class, but only once and with no initial wait.
 */
package app.location

import coroutines.CoroutineScope
import android.location.Location
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import state.MutableState
import camera.CameraUpdateFactory

class LocationUpdateCoroutine(
    private val locationState: MutableState<Location?>,
    private val ride: LastRide,
    private val list: List<Any?>,
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<LastRide?>,
    private val thirdState: MutableState<List<Any?>>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val loc = locationState.value
        CameraUpdateFactory.updateCamera(ride, list, firstState, secondState, thirdState, loc)
    }
}
