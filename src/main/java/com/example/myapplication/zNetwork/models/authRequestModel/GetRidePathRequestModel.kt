/*
 * Request body for a ride path, with the current and drop coordinates as strings plus pickup
 * point, engagement status and a list of MultipleDestinations; each SerializedName sets the wire
 * name for its property.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName

import com.example.myapplication.zNetwork.models.BaseRequestModel

import java.util.ArrayList

/**
 * Only app and multiple_destinations have non-null defaults, "driver" and an empty list, so a
 * model built with no arguments holds values in just those two fields.
 */
data class GetRidePathRequestModel(
    @SerializedName("app")
    var app: String? = "driver",
    @SerializedName("latitude")
    var latitude: String? = null,
    @SerializedName("longitude")
    var longitude: String? = null,
    @SerializedName("op_drop_latitude")
    var opDropLatitude: String? = null,
    @SerializedName("op_drop_longitude")
    var opDropLongitude: String? = null,
    @SerializedName("pickup_point_id")
    var pickupPointId: Int? = null,
    @SerializedName("engagement_status")
    var engagementStatus: Int? = null,
    @SerializedName("multiple_destinations")
    var multipleDestinations: List<MultipleDestinations?> = ArrayList()
) : BaseRequestModel()
