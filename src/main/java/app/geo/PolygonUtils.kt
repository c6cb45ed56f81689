package app.geo

import com.google.android.gms.maps.model.LatLng
import kotlin.math.max
import kotlin.math.min

object PolygonUtils {
    /**
     * Parses a WKT POLYGON string into a list of LatLng points.
     */
    fun parseWktPolygon(wkt: String?): List<LatLng> {
        if (wkt.isNullOrBlank()) return emptyList()

        // Clean up WKT string: "POLYGON((lng lat, lng lat))" -> "lng lat, lng lat"
        val cleanWkt = wkt.replace("POLYGON((", "").replace("))", "").trim()
        return cleanWkt.split(",").mapNotNull { point ->
            val parts = point.trim().split(" ")
            if (parts.size >= 2) {
                val lng = parts[0].toDoubleOrNull()
                val lat = parts[1].toDoubleOrNull()
                if (lat != null && lng != null) {
                    // WKT lists longitude before latitude, while LatLng takes latitude first, hence
                    // the swap. A point without two numeric parts is dropped. Splitting on a single
                    // space means doubled spaces leave empty parts, and those points are dropped too.
                    LatLng(lat, lng) // WKT is usually Longitude Latitude
                } else null
            } else null
        }
    }

    /**
     * Checks if a point is inside a polygon using the ray-casting algorithm.
     * @param point The point to check.
     * @param polygonPoints The list of points defining the polygon.
     * @return True if the point is inside the polygon, false otherwise.
     */
    fun containsLocation(point: LatLng, polygonPoints: List<LatLng?>): Boolean {
        var intersections = 0
        for (i in polygonPoints.indices) {
            // The last index wraps to 0, which closes the polygon. An empty list gives zero crossings
            // and returns false. A null entry throws because of !!.
            val j = (i + 1) % polygonPoints.size
            if (isRayCrossingEdge(point, polygonPoints[i]!!, polygonPoints[j]!!)) {
                intersections++
            }
        }
        // An odd number of crossings means inside. Zero-length edges, such as a ring that repeats its
        // first point, never count, because their single latitude is either nudged past or fails both
        // latitude bounds.
        return intersections % 2 == 1
    }

    private val rayCastEpsilon = 1e-10

    /**
     * Determines if a ray from the given point towards negative longitude crosses the
     * edge defined by the two vertices [a] and [b].
     *
     * @param point The point from which the ray starts.
     * @param a The first vertex of the edge.
     * @param b The second vertex of the edge.
     * @return True if the ray crosses the edge, false otherwise.
     */
    fun isRayCrossingEdge(point: LatLng, a: LatLng, b: LatLng): Boolean {
        val aLng = a.longitude
        val bLng = b.longitude
        val aLat = a.latitude
        val bLat = b.latitude

        // Reorders the edge so that a is the southern vertex. The checks below rely on that order.
        if (aLat > bLat) {
            return isRayCrossingEdge(point, b, a)
        }

        val ptLat = point.latitude
        val ptLng = point.longitude
        // A point level with a vertex is moved north by rayCastEpsilon. The ray then never passes
        // exactly through a vertex, so a vertex shared by two edges is counted at most once.
        if (ptLat == aLat || ptLat == bLat) {
            return isRayCrossingEdge(LatLng(ptLat + rayCastEpsilon, ptLng), a, b)
        }

        return when {
            // Point is to the north of (above) the edge.
            ptLat > bLat -> false
            // Point is to the south of (below) the edge.
            ptLat < aLat -> false
            // Point is beyond the east end of the edge.
            ptLng >= max(aLng, bLng) -> false
            // At this point, can be sure that the ray crosses the line containing the edge.
            // Point is beyond the west end of the edge.
            ptLng < min(aLng, bLng) -> true
            else -> {
                // Both slopes are measured from the southern vertex a, with a vertical line given
                // Double.MAX_VALUE. For a=(lat 0, lng 0), b=(10, 10) and a point at lat 5: lng 2 gives
                // 2.5 >= 1, so it counts as crossing; lng 8 gives 0.625 < 1, so it does not.
                val pointSlope = if (aLng != ptLng) (ptLat - aLat) / (ptLng - aLng) else Double.MAX_VALUE
                val edgeSlope = if (aLng != bLng) (bLat - aLat) / (bLng - aLng) else Double.MAX_VALUE
                pointSlope >= edgeSlope
            }
        }
    }
}
