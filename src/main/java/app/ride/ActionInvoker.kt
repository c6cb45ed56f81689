package app.ride

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController

/**
 * Two-argument callback selected by kind; kind 8 navigates, every other kind (in
 * ActionInvokerOtherKinds.kt) renders a composable content with the composer in p1.
 */
class ActionInvoker : Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val handler: NavHostController

    /**
     * This constructor always yields kind 8, the end-ride navigation.
     */
    constructor(handler: NavHostController) {
        kind = 8
        this.handler = handler
    }

    constructor(handler: NavHostController, flags: Int, kind: Int) {
        this.kind = kind
        this.handler = handler
    }

    /**
     * owner and flags are accepted but not stored.
     */
    constructor(handler: NavHostController, owner: ViewModel, flags: Int, kind: Int) {
        this.kind = kind
        this.handler = handler
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // The other kinds are in ActionInvokerOtherKinds.kt (off the build).
            8 -> {
                // Kind 8 expects both arguments as Strings; anything else throws
                // ClassCastException.
                val engId = p1 as String
                val customerId = p2 as String
                Log.d("END_RIDE_route_params", "/$engId/$customerId")
                // Route is "endRide/{engId}/{customerId}", e.g. "endRide/7/42".
                val route = "endRide/$engId/$customerId"
                handler.navigate(route)
                Unit
            }
            else -> Unit
        }
    }
}
