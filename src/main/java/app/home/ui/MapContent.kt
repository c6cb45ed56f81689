package app.home.ui


import runtime.*
import d0.*
import P0.r0_2
import S0.x0_2
import app.earnings.LocationHolder
import app.outline.Outlines
import app.ride6.RydeAddress
import com.google.android.gms.maps.model.LatLng
import com.google.common.util.concurrent.v_2
import d0.O2_2
import g0.d0_2
import g0.f0_2

/**
 * Each variant is a distinct composable body; the shared instances below avoid allocating one per
 * call.
 */
class MapContent(val variant: Int) :
    Function2<g0.s_2, Int, Unit> {

    companion object {
        @JvmField
        val syncAddress = MapContent(0)

        @JvmField
        val firstLabel = MapContent(1)

        @JvmField
        val secondLabel = MapContent(2)

        @JvmField
        val constraintContent = MapContent(3)

        @JvmField
        val noContent = MapContent(4)
    }

    override fun invoke(compose: g0.s_2, flags: Int) {
        when (variant) {
            0 -> {
                // Every variant skips recomposition under the same flags test.
                if ((flags and 11 == 2) && compose.A()) {
                    compose.R()
                } else if (LocationHolder.currentAddress == null) {
                    val location = LocationHolder.lastLocation
                    if (location != null) {
                        val latitude = location.latitude
                        // The longitude is read again from lastLocation, so if it changed to null
                        // since the check above, the !! throws.
                        val longitude = LocationHolder.lastLocation?.longitude!!
                        val latLng = LatLng(latitude, longitude)
                        // The new address gets an empty label; only its coordinates come from the
                        // location.
                        LocationHolder.currentAddress = RydeAddress(latLng, "")
                    }
                }
            }
            1 -> {
                if ((flags and 11 == 2) && compose.A()) {
                    compose.R()
                } else {
                    O2_2.b(
                        v_2.w(2132083123, compose),
                        null, 0L, 0L, null,
                        null, 0L, null,
                        0L, 0, false, 0, 0, null,
                        compose, 0, 0, 131070
                    )
                }
            }
            2 -> {
                if ((flags and 11 == 2) && compose.A()) {
                    compose.R()
                } else {
                    O2_2.b(
                        v_2.w(2132083553, compose),
                        null, 0L, 0L, null,
                        null, 0L, null,
                        0L, 0, false, 0, 0, null,
                        compose, 0, 0, 131070
                    )
                }
            }
            3 -> {
                if ((flags and 11 == 2) && compose.A()) {
                    compose.R()
                } else {
                    val modifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.c,
                        z0.r_2.d,
                        z0.H_2.a
                    )
                    Outlines.startGroups(-1003410150, 212064437, compose, false)
                    val density = compose.k(x0_2.h) as p1.c_2
                    val emptySlot = g0.n_2.a

                    // Each remember slot is created only when empty, so measurer, scope, flag and
                    // reference survive recomposition.
                    val rememberedMeasurer = compose.L()
                    val measurer = (if (rememberedMeasurer === emptySlot) Outlines.newMeasurer(density, compose) else rememberedMeasurer) as v1.o_2
                    val rememberedScope = compose.L()
                    val scope = (if (rememberedScope === emptySlot) Outlines.newScope(compose) else rememberedScope) as v1.i_2

                    var rememberedFlag = compose.L()
                    if (rememberedFlag === emptySlot) {
                        rememberedFlag = g0.b_2.l(false)
                        compose.i0(rememberedFlag)
                    }
                    val flagState = rememberedFlag as d0_2

                    val rememberedReference = compose.L()
                    val reference = (if (rememberedReference === emptySlot) Outlines.newReference(scope, compose) else rememberedReference) as v1.k

                    var rememberedTrigger = compose.L()
                    if (rememberedTrigger === emptySlot) {
                        g0.b_2.m()
                        rememberedTrigger = Outlines.newState(Unit, f0_2.b, compose)
                    }
                    val trigger = rememberedTrigger as d0_2

                    // The measure policy is rebuilt when the measurer changes or the 257 argument
                    // differs, so the layout never uses a stale measurer.
                    val measurerChanged = compose.i(measurer) or compose.e(257)
                    var rememberedPolicy = compose.L()
                    if (measurerChanged || rememberedPolicy === emptySlot) {
                        rememberedPolicy = B5.c_2(trigger, measurer, reference, flagState, 1)
                        compose.i0(rememberedPolicy)
                    }
                    val measurePolicy = rememberedPolicy as P0.U_2

                    var rememberedCallback = compose.L()
                    if (rememberedCallback === emptySlot) {
                        rememberedCallback = B5.d_2(flagState, reference, 1)
                        compose.i0(rememberedCallback)
                    }
                    val onHelpersChanged = rememberedCallback as Function0<*>

                    val semanticsChanged = compose.i(measurer)
                    var rememberedSemantics = compose.L()
                    // The semantics lambda depends only on the measurer and is rebuilt when it
                    // changes.
                    if (semanticsChanged || rememberedSemantics === emptySlot) {
                        rememberedSemantics = B5.e_2(measurer, 1)
                        compose.i0(rememberedSemantics)
                    }

                    r0_2.a(
                        Z0.p_2.a(modifier, false, rememberedSemantics as Function1<*, *>),
                        o0.d_2.e(1200550679, ConstraintLayoutContent(trigger, scope, onHelpersChanged, 0), compose),
                        measurePolicy,
                        compose,
                        48
                    )
                    // Closes the groups opened by startGroups above.
                    compose.q(false)
                }
            }
            else -> {
                if ((flags and 11 == 2) && compose.A()) {
                    compose.R()
                }
            }
        }
    }
}
