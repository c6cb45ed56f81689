/*
 * Carries minimum and maximum fare bounds from JSON, paired as fixed, per-kilometre and per-minute
 * values; every bound is text, so callers must parse it and handle null.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

data class DriverSpecificFareRange(
    @field:SerializedName("max_fare_fixed")
    var maxFareFixed: String? = null,

    @field:SerializedName("min_fare_fixed")
    var minFareFixed: String? = null,

    @field:SerializedName("max_fare_per_km")
    var maxFarePerKm: String? = null,

    @field:SerializedName("min_fare_per_km")
    var minFarePerKm: String? = null,

    @field:SerializedName("max_fare_per_min")
    var maxFarePerMin: String? = null,

    @field:SerializedName("min_fare_per_min")
    var minFarePerMin: String? = null
)
