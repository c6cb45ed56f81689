package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * Every field is nullable with a null default, so a response that omits any of these keys still
 * builds; callers must null-check before use.
 */
data class StartRideResponseModel(
    @b_2("op_drop_latitude")
    var opDropLatitude: Double? = null,
    @b_2("op_drop_longitude")
    var opDropLongitude: Double? = null,
    @b_2("drop_address")
    var dropAddress: String? = null,
    @b_2("pr_distance")
    var prDistance: Double? = null,
    @b_2("currency")
    var currency: String? = null,
    @b_2("multiple_stops_count")
    var multipleStopsCount: Int? = null,
    @b_2("stop_id")
    var stopId: Int? = null

): GenericResponseModel()
