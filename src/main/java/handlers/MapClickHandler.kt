package handlers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.android.gms.maps.model.LatLng

/** A tap on the map selects that point (with an empty label); the marker moves to the selection. */
class MapClickHandler(private val kind: Int, private val uiState: State<*>, private val selection: MutableState<*>) : (LatLng) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(latLng: LatLng) {
        (selection as MutableState<Pair<String, LatLng>?>).value = "" to latLng
    }
}
