package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName

/**
 * Every field is nullable with a null default, so a payload missing any key still maps. Flags such
 * as is_enabled and is_selected arrive as Int, not Boolean, so callers compare numbers.
 */
data class VehicleTypes(
    @JsonFieldName("id")
    var id: Int? = null,
    @JsonFieldName("region_id")
    var regionId: Int? = null,
    @JsonFieldName("vehicle_type")
    var vehicleType: Int? = null,
    @JsonFieldName("ride_type")
    var rideType: Int? = null,
    @JsonFieldName("city_id")
    var cityId: Int? = null,
    @JsonFieldName("vehicle_name")
    var vehicleName: String? = null,
    @JsonFieldName("display_order")
    var displayOrder: Int? = null,
    @JsonFieldName("applicable_gender")
    var applicableGender: Int? = null,
    @JsonFieldName("is_enabled")
    var isEnable: Int? = null,
    @JsonFieldName("is_selected")
    var isSelected: Int? = null,
    @JsonFieldName("driver_icon")
    var driverIcon: String? = null
)
