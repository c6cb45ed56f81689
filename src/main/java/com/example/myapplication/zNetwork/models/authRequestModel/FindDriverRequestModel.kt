/*
 * Holds the inputs of a find-driver request as strings on top of BaseRequestModel. The drop fields
 * may be null, while pickup, position and token are required.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Ride distance and time default to "0.0". The coupon and promo fields are var, so callers can set
 * them after construction.
 */
data class FindDriverRequestModel(
    val drop_location_address: String?,
    val ride_distance: String = "0.0",
    val latitude: String,
    val op_drop_latitude: String?,
    val pickup_location_address: String,
    val access_token: String,
    val ride_time: String = "0.0",
    val op_drop_longitude: String?,
    val longitude: String,
    val last_push_time_diff: String= "1706310011937",
    var coupon_to_apply: String = "",
    var promo_to_apply: String = "",
) : BaseRequestModel()
