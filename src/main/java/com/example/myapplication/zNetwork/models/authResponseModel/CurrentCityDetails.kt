package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * Every field has a default, so keys missing from the payload stay null or empty lists. The flags
 * are Int values, not Boolean, and are read as whole numbers.
 */
data class CurrentCityDetails(

    @b_2("city_id")
    var cityId: Int? = null,

        @b_2("city_name")
        var cityName: String? = null,

        @b_2("vehicle_types")
        var vehicleTypes: ArrayList<VehicleTypes> = arrayListOf(),

        @b_2("show_referral")
        var showReferral: Int? = null,

        @b_2("fleets")
        var fleets: ArrayList<Fleets> = arrayListOf(),

        @b_2("mandatory_fleet_registration")
        var mandatoryFleetRegistration: Int? = null,

        @b_2("elm_verification_enabled")
        var elmVerificationEnabled: Int? = null,

        @b_2("vehicle_model_enabled")
        var vehicleModelEnabled: Int? = null,
        @b_2("monthly_commission_info")
        var monthlyCommissionInfo: ArrayList<String> = arrayListOf()


)
