/*
 * Gives the spherical distance in metres between two map points, through SphericalUtil.
 */
package app.geo

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

object LatLngUtils {
    /** Metres between two points. */
    fun distanceBetween(from: LatLng, to: LatLng): Double = SphericalUtil.computeDistanceBetween(from, to)
}
