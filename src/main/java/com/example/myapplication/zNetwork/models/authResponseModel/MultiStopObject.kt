package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * Every field is nullable with a null default, so a stop missing any key still parses; callers
 * must null-check coordinates, ids and status before use.
 */
data class MultiStopObject(

    @field:b_2("session_id")
    var sessionId: Int? = null,

    @field:b_2("chosen_drop_latitude")
    var chosenDropLatitude: Double? = null,

    @field:b_2("chosen_drop_longitude")
    var chosenDropLongitude: Double? = null,

    @field:b_2("chosen_address")
    var chosenAddress: String? = null,

    @field:b_2("actual_drop_latitude")
    var actualDropLatitude: Double? = null,

    @field:b_2("actual_drop_longitude")
    var actualDropLongitude: Double? = null,

    @field:b_2("order_id")
    var orderId: Int? = null,

    @field:b_2("stop_status")
    var stopStatus: Int? = null,

    @field:b_2("stop_id")
    var stopId: Int? = null,

    @field:b_2("is_active")
    var isActive: Int? = null
)
