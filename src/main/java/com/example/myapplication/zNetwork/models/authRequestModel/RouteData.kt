/*
 * Describes a route read or written by Gson: type, overview polyline, source, waypoints, and
 * duration and distance in seconds and meters.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so an instance built with no arguments has an empty waypoints list
 * and null for the rest.
 */
data class RouteData constructor(
    @SerializedName("route_type")
    var routeType:String? = null,
    @SerializedName("overview_polyline")
    var overviewPolyline:String? = null,
    @SerializedName("source")
    var source:String? = null,
    @SerializedName("waypoints")
    var waypoints:ArrayList<MultipleDestinations> = ArrayList(),
    @SerializedName("duration_seconds")
    var durationSeconds:Int? = null,
    @SerializedName("distance_meters")
    var distanceMeters:Int? = null,
)
