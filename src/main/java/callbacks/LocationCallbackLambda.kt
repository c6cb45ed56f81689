package callbacks

import android.location.Location
import app.ride5.HomeViewModel

/**
 * The answer of the ride card's location fetch (kind 5): the loading shown for it ends, and the
 * ride step runs with whether a location was found.
 */
class LocationCallbackLambda(
    val kind: Int,
    private val viewModel: HomeViewModel,
    private val onLocation: (Boolean) -> Any?
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        viewModel.setLoading("", false)
        onLocation(location != null)
    }
}
