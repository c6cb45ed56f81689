/*
 * Gson fills this data class from one vehicle-type JSON object, matching each property to its
 * serialized key name.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its property
 * null; is_enabled and is_selected arrive as Int, not Boolean.
 */
data class VehicleTypes(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("region_id")
    var regionId: Int? = null,
    @SerializedName("vehicle_type")
    var vehicleType: Int? = null,
    @SerializedName("ride_type")
    var rideType: Int? = null,
    @SerializedName("city_id")
    var cityId: Int? = null,
    @SerializedName("vehicle_name")
    var vehicleName: String? = null,
    @SerializedName("display_order")
    var displayOrder: Int? = null,
    @SerializedName("applicable_gender")
    var applicableGender: Int? = null,
    @SerializedName("is_enabled")
    var isEnable: Int? = null,
    @SerializedName("is_selected")
    var isSelected: Int? = null,
    @SerializedName("driver_icon")
    var driverIcon: String? = null
)
