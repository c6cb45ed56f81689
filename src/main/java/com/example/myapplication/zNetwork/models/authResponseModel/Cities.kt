/*
 * Holds one city's settings, parsed by Gson from snake_case JSON keys, and shown in scan history
 * under its city name. The flag fields are nullable Ints rather than Booleans, so null means the
 * value was not given.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import app.scanhistory.ScanHistoryItem
import com.google.gson.annotations.SerializedName

/**
 * The list fields default to empty lists instead of null when built in Kotlin.
 */
data class Cities(
    @SerializedName("city_id")
    var cityId: Int? = null,
    @SerializedName("city_name")
    var cityName: String? = null,
    @SerializedName("mandatory_fleet_registration")
    var mandatoryFleetRegistration: Int? = null,
    @SerializedName("elm_verification_enabled")
    var elmVerificationEnabled: Int? = null,
    @SerializedName("vehicle_model_enabled")
    var vehicleModelEnabled: Int? = null,
    @SerializedName("vehicle_types")
    var vehicleTypes: ArrayList<VehicleTypes> = arrayListOf(),
    @SerializedName("fleets")
    var fleets: ArrayList<Fleets> = arrayListOf(),
    @SerializedName("show_referral")
    var showReferral: Int? = null,
    @SerializedName("monthly_commission_info")
    var monthlyCommissionInfo: ArrayList<String> = arrayListOf()
) : ScanHistoryItem() {
    /**
     * Gives an empty string when cityName is null, so the title is never null.
     */
    override val title: String
        get() = cityName.orEmpty()
}
