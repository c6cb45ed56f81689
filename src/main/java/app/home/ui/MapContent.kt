/*
 * Each instance is one composable content lambda, and variant picks what it emits. Variant 0 seeds
 * LocationHolder.mapController from the last known location if it is unset. Variants 1 and 2 show
 * a single text from a string resource. Every other variant, 3 and 4 included, emits nothing. Each
 * branch first checks whether Compose may skip it. The companion exposes one shared instance per
 * variant.
 */
package app.home.ui


import androidx.compose.runtime.Composer
import app.earnings.LocationHolder
import app.ride6.RydeAddress
import com.google.android.gms.maps.model.LatLng
import runtime.ComposeHelpers
import material.Texts

class MapContent(val variant: Int) :
    Function2<Composer, Int, Unit> {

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

    /**
     * (flags and 11) == 2 holds only when bit 1 is set and bits 0 and 3 are clear. For example,
     * flags 2 gives 2 and the body is skipped if the composer is skipping, while flags 3 gives 3
     * and the body runs.
     */
    override fun invoke(compose: Composer, flags: Int) {
        when (variant) {
            0 -> {
                if ((flags and 11 == 2) && compose.skipping) {
                    compose.skipToGroupEnd()
                } else if (LocationHolder.mapController == null) {
                    val location = LocationHolder.lastLocation
                    // If no location is known yet, mapController stays null, and a later
                    // composition tries again.
                    if (location != null) {
                        val latitude = location.latitude
                        val longitude = LocationHolder.lastLocation?.longitude!!
                        val latLng = LatLng(latitude, longitude)
                        LocationHolder.mapController = RydeAddress(latLng, "")
                    }
                }
            }
            1 -> {
                if ((flags and 11 == 2) && compose.skipping) {
                    compose.skipToGroupEnd()
                } else {
                    Texts.Text(
                        ComposeHelpers.stringResource(2132083123, compose),
                        null, 0L, 0L, null,
                        null, 0L, null,
                        0L, 0, false, 0, 0, null,
                        compose, 0, 0, 131070
                    )
                }
            }
            2 -> {
                if ((flags and 11 == 2) && compose.skipping) {
                    compose.skipToGroupEnd()
                } else {
                    Texts.Text(
                        ComposeHelpers.stringResource(2132083553, compose),
                        null, 0L, 0L, null,
                        null, 0L, null,
                        0L, 0, false, 0, 0, null,
                        compose, 0, 0, 131070
                    )
                }
            }
            // Variant 3 is in MapContentPendingVariants.kt (off the build).
            else -> {
                if ((flags and 11 == 2) && compose.skipping) {
                    compose.skipToGroupEnd()
                }
            }
        }
    }
}
