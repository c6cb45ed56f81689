package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/** A trip's or tile's extra data: the ride it belongs to, where it went and how long it took. */
data class Extras(
    @field:SerializedName("engagement_id")
    var engagementId: Int? = null,

    @field:SerializedName("from")
    var from: String? = null,

    @field:SerializedName("pickup_latitude")
    var pickupLatitude: Double? = null,

    @field:SerializedName("pickup_longitude")
    var pickupLongitude: Double? = null,

    @field:SerializedName("drop_coordinates")
    var dropCoordinates: List<DropCoordinates>? = null,

    @field:SerializedName("ride_time")
    var rideTime: String? = null
)
