/*
 * Pairs an optional map coordinate with address text, which defaults to empty.
 */
package app.ride6

import com.google.android.gms.maps.model.LatLng

data class RydeAddress (
    val location: LatLng?,
    val addressString: String = ""
)
