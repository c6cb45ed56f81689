/*
 * Holds one route as Gson reads it from JSON. Each property is filled from the key named in its
 * SerializedName annotation.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON keep these defaults: null scalars, an empty points list and a fresh GuidanceJson.
 */
data class Routes (
    @SerializedName("route_id")
    var routeId: Int? = null,

    @SerializedName("zone_id")
    var zoneId: Int? = null,

    @SerializedName("route_type")
    var routeType: String? = null,

    @SerializedName("route_polyline")
    var routePolyline: String? = null,

    @SerializedName("points_json")
    var pointsJson: ArrayList<PointsJson> = arrayListOf(),


    @SerializedName("guidance_json")
    var guidanceJson: GuidanceJson? = GuidanceJson(),

    @SerializedName("is_active")
    var isActive: Boolean? = null

)
