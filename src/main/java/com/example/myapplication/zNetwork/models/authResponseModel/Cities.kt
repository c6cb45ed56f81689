package com.example.myapplication.zNetwork.models.authResponseModel

import app.scanhistory.ScanHistoryItem
import json.JsonFieldName

/**
 * Flags such as mandatoryFleetRegistration arrive as nullable Ints, not Booleans, so absent keys
 * stay null. The lists default to empty rather than null.
 */
data class Cities(
    @JsonFieldName("city_id")
    var cityId: Int? = null,
    @JsonFieldName("city_name")
    var cityName: String? = null,
    @JsonFieldName("mandatory_fleet_registration")
    var mandatoryFleetRegistration: Int? = null,
    @JsonFieldName("elm_verification_enabled")
    var elmVerificationEnabled: Int? = null,
    @JsonFieldName("vehicle_model_enabled")
    var vehicleModelEnabled: Int? = null,
    @JsonFieldName("vehicle_types")
    var vehicleTypes: ArrayList<VehicleTypes> = arrayListOf(),
    @JsonFieldName("fleets")
    var fleets: ArrayList<Fleets> = arrayListOf(),
    @JsonFieldName("show_referral")
    var showReferral: Int? = null,
    @JsonFieldName("monthly_commission_info")
    var monthlyCommissionInfo: ArrayList<String> = arrayListOf()
) : ScanHistoryItem() {
    /**
     * A city without a name yields an empty title instead of null.
     */
    override val title: String
        get() = cityName.orEmpty()
}
