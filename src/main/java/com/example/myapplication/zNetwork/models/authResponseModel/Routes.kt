package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2
import java.util.ArrayList

/**
 * Each property maps to the JSON key given in its annotation. Points default to an empty list and
 * guidance to a fresh object, so these two are non-null when the key is absent.
 */
data class Routes (
    @b_2("route_id")
    var routeId: Int? = null,

    @b_2("zone_id")
    var zoneId: Int? = null,

    @b_2("route_type")
    var routeType: String? = null,

    @b_2("route_polyline")
    var routePolyline: String? = null,

    @b_2("points_json")
    var pointsJson: ArrayList<PointsJson> = arrayListOf(),


    @b_2("guidance_json")
    var guidanceJson: GuidanceJson? = GuidanceJson(),

    @b_2("is_active")
    var isActive: Boolean? = null

)
