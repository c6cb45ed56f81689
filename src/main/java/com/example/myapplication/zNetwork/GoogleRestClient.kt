package com.example.myapplication.zNetwork

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

/** Google's directions data as the app reads it. */
object GoogleRestClient {
    /** The points of an encoded overview polyline. */
    fun decodeDirectionsPolyline(encoded: String): List<LatLng> = PolyUtil.decode(encoded)
}
