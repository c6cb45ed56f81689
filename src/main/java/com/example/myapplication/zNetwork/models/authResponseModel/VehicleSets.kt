package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * Flags such as isEnabled and isSelected are Int, not Boolean, and stay null when the response
 * omits them.
 */
data class VehicleSets(
    @b_2("vehicle_name")
    var vehicleName: String? = null,
    @b_2("id")
    var id: Int? = null,
    @b_2("vehicle_type")
    var vehicleType: Int? = null,
    @b_2("ride_type")
    var rideType: Int? = null,
    @b_2("is_enabled")
    var isEnabled: Int? = null,
    @b_2("is_selected")
    var isSelected: Int? = null
)
