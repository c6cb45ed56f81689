/*
 * Carries the start-ride result, which Gson fills from JSON by mapping each snake_case key onto a
 * nullable property.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Absent keys stay null, and the data-class equals and toString ignore inherited fields.
 */
data class StartRideResponseModel(
    @SerializedName("op_drop_latitude")
    var opDropLatitude: Double? = null,
    @SerializedName("op_drop_longitude")
    var opDropLongitude: Double? = null,
    @SerializedName("drop_address")
    var dropAddress: String? = null,
    @SerializedName("pr_distance")
    var prDistance: Double? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("multiple_stops_count")
    var multipleStopsCount: Int? = null,
    @SerializedName("stop_id")
    var stopId: Int? = null

): GenericResponseModel()
