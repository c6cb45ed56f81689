package app.ride


import runtime.*
import d0.*
import android.util.Log
import androidx.lifecycle.i0_2
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.gms.internal.measurement.v1_2
import content.NavContent
import navigation.ComposeScope
import navigation.NavRoutes
import pages.NavPage
import runtime.Composer
import runtime.RecomposeFlags
import screens.NavScreen
import app.support.TicketsScreen
import app.documents.VehicleTypeRow
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Two-argument callback selected by kind; kind 8 navigates, every other kind renders a composable
 * content with the composer in p1.
 */
class ActionInvoker : Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val handler: ComposeScope

    /**
     * This constructor always yields kind 8, the end-ride navigation.
     */
    constructor(handler: ComposeScope) {
        kind = 8
        this.handler = handler
    }

    constructor(handler: ComposeScope, flags: Int, kind: Int) {
        this.kind = kind
        this.handler = handler
    }

    /**
     * owner and flags are accepted but not stored.
     */
    constructor(handler: ComposeScope, owner: i0_2, flags: Int, kind: Int) {
        this.kind = kind
        this.handler = handler
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p1 as Composer
                p2 as Int
                // Every composable branch passes the same fixed changed flags, ignoring the
                // incoming p2.
                val flags = RecomposeFlags.updateChangedFlags(9)
                com.bumptech.glide.c_2.i(handler, composer, flags)
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = RecomposeFlags.updateChangedFlags(9)
                v1_2.h(handler, composer, flags)
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = RecomposeFlags.updateChangedFlags(9)
                NavScreen.Content(handler, composer, flags)
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = RecomposeFlags.updateChangedFlags(9)
                com.bumptech.glide.d_2.a(handler, composer, flags)
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = RecomposeFlags.updateChangedFlags(9)
                v1_2.e(handler, composer, flags)
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = RecomposeFlags.updateChangedFlags(9)
                NavPage.Content(handler, composer, flags)
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = RecomposeFlags.updateChangedFlags(9)
                U1_2.h(handler, composer, flags)
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = RecomposeFlags.updateChangedFlags(9)
                VehicleTypeRow.Content(handler, composer, flags)
                Unit
            }
            8 -> {
                // Kind 8 expects both arguments as Strings; anything else throws
                // ClassCastException.
                val engId = p1 as String
                val customerId = p2 as String
                Log.d("END_RIDE_route_params", "/$engId/$customerId")
                // Route is "endRide/{engId}/{customerId}", e.g. "endRide/7/42".
                val route = "endRide/$engId/$customerId"
                NavRoutes.navigate(handler, route)
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = RecomposeFlags.updateChangedFlags(9)
                TicketsScreen.Content(handler, composer, flags)
                Unit
            }
            else -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = RecomposeFlags.updateChangedFlags(9)
                NavContent.Content(handler, composer, flags)
                Unit
            }
        }
    }
}
