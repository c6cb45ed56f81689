package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName

/**
 * Every field is nullable with a null default, so a key absent from the response stays null.
 * Amounts are Int while distance, ride time and radius stay String.
 */
data class PoolFare(
    @JsonFieldName("distance")
    var distance: String? = null,
    @JsonFieldName("ride_time")
    var rideTime: String? = null,
    @JsonFieldName("fare")
    var fare: Int? = null,
    @JsonFieldName("discounted_fare")
    var discountedFare: Int? = null,
    @JsonFieldName("discount_percentage")
    var discountPercentage: Int? = null,
    @JsonFieldName("pool_drop_radius")
    var poolDropRadius: String? = null,
    @JsonFieldName("discount_enabled")
    var discountEnabled: Int? = null,
    @JsonFieldName("convenience_charge")
    var convenienceCharge: Int? = null
)
