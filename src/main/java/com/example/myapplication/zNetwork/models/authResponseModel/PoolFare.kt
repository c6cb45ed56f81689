/*
 * Holds pool ride fare details parsed from JSON by Gson, each snake_case key bound to its property
 * by @SerializedName.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a JSON key that is absent stays null.
 */
data class PoolFare(
    @SerializedName("distance")
    var distance: String? = null,
    @SerializedName("ride_time")
    var rideTime: String? = null,
    @SerializedName("fare")
    var fare: Int? = null,
    @SerializedName("discounted_fare")
    var discountedFare: Int? = null,
    @SerializedName("discount_percentage")
    var discountPercentage: Int? = null,
    @SerializedName("pool_drop_radius")
    var poolDropRadius: String? = null,
    @SerializedName("discount_enabled")
    var discountEnabled: Int? = null,
    @SerializedName("convenience_charge")
    var convenienceCharge: Int? = null
)
