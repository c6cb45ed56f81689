/*
 * Gson model of a city's settings: id and name, vehicle types and fleets, several integer flags,
 * and commission text lines.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and fields absent from
 * the JSON stay null or stay empty lists.
 */
data class CurrentCityDetails(

    @SerializedName("city_id")
    var cityId: Int? = null,

        @SerializedName("city_name")
        var cityName: String? = null,

        @SerializedName("vehicle_types")
        var vehicleTypes: ArrayList<VehicleTypes> = arrayListOf(),

        @SerializedName("show_referral")
        var showReferral: Int? = null,

        @SerializedName("fleets")
        var fleets: ArrayList<Fleets> = arrayListOf(),

        @SerializedName("mandatory_fleet_registration")
        var mandatoryFleetRegistration: Int? = null,

        @SerializedName("elm_verification_enabled")
        var elmVerificationEnabled: Int? = null,

        @SerializedName("vehicle_model_enabled")
        var vehicleModelEnabled: Int? = null,
        @SerializedName("monthly_commission_info")
        var monthlyCommissionInfo: ArrayList<String> = arrayListOf()


)
