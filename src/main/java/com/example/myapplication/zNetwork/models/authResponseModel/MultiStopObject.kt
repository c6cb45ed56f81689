/*
 * Gson builds one stop record from JSON. It holds the chosen drop point and address, the actual
 * drop coordinates, and the session, order and stop ids.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON stays null. Flags such as
 * is_active stay raw integers.
 */
data class MultiStopObject(

    @field:SerializedName("session_id")
    var sessionId: Int? = null,

    @field:SerializedName("chosen_drop_latitude")
    var chosenDropLatitude: Double? = null,

    @field:SerializedName("chosen_drop_longitude")
    var chosenDropLongitude: Double? = null,

    @field:SerializedName("chosen_address")
    var chosenAddress: String? = null,

    @field:SerializedName("actual_drop_latitude")
    var actualDropLatitude: Double? = null,

    @field:SerializedName("actual_drop_longitude")
    var actualDropLongitude: Double? = null,

    @field:SerializedName("order_id")
    var orderId: Int? = null,

    @field:SerializedName("stop_status")
    var stopStatus: Int? = null,

    @field:SerializedName("stop_id")
    var stopId: Int? = null,

    @field:SerializedName("is_active")
    var isActive: Int? = null
)
