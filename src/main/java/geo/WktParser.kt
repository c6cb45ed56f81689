package geo

import com.google.android.gms.maps.model.LatLng

/** Zone outlines as the server sends them, in WKT: "POLYGON ((lng lat, lng lat, ...))". */
object WktParser {
    /** The points of the polygon's outer ring; text that is no polygon gives none. */
    fun parse(wkt: String?): List<LatLng> {
        val ring = wkt?.substringAfter("((", "")?.substringBefore(")") ?: return emptyList()
        return ring.split(',').mapNotNull { point ->
            val parts = point.trim().trimStart('(').split(Regex("\\s+"))
            val lng = parts.getOrNull(0)?.toDoubleOrNull()
            val lat = parts.getOrNull(1)?.toDoubleOrNull()
            if (lat != null && lng != null) LatLng(lat, lng) else null
        }
    }
}
