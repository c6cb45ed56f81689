/*
 * Holds one vehicle entry that Gson fills from the annotated JSON keys; every field stays null
 * when its key is absent.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Enabled and selected flags are Int, not Boolean.
 */
data class VehicleSets(
    @SerializedName("vehicle_name")
    var vehicleName: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("vehicle_type")
    var vehicleType: Int? = null,
    @SerializedName("ride_type")
    var rideType: Int? = null,
    @SerializedName("is_enabled")
    var isEnabled: Int? = null,
    @SerializedName("is_selected")
    var isSelected: Int? = null
)
