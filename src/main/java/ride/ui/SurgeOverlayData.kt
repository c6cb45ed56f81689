/*
 * Pairs a map overlay image with the geographic bounds it covers.
 */
package ride.ui

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLngBounds

data class SurgeGroundOverlayData(val image: BitmapDescriptor, val bounds: LatLngBounds)
