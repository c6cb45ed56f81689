/*
 * Carries app-wide data parsed by Gson: the city list, current city details, vehicle and offering
 * types, and several feature flags.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin generates a no-argument constructor and Gson keeps the
 * defaults for missing keys. Lists stay empty, currentCityDetails gets a fresh CurrentCityDetails,
 * and the rest stay null. An explicit JSON null still overwrites any default.
 */
data class AppDataResponse(
    @SerializedName("cities")
    var cities: ArrayList<Cities> = ArrayList(),
    @SerializedName("current_city_details")
    var currentCityDetails: CurrentCityDetails? = CurrentCityDetails(),
    @SerializedName("vehicle_types")
    var vehicleTypes: ArrayList<VehicleTypes> = ArrayList(),
    @SerializedName("current_city")
    var currentCity: String? = null,
    @SerializedName("city_id")
    var cityId: Int? = null,
    @SerializedName("offering_types")
    var offeringTypes: ArrayList<OfferingTypes> = ArrayList(),
    @SerializedName("show_referral")
    var showReferral: Int? = null,
    @SerializedName("is_driver_job_type_enabled")
    var isDriverJobTypeEnabled: String? = null,
    @SerializedName("is_driver_filter_enabled")
    var isDriverFilterEnabled: String? = null,
    @SerializedName("flag")
    var flag: Int? = null

)
