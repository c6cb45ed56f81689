/*
 * Holds one fare record parsed by Gson, with each property bound to its snake_case JSON key
 * through an annotation on the backing field, and it extends BaseResponseModel.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null and
 * callers must null-check before doing arithmetic. The per-km rates and
 * fare_per_min_before_threshold are Double, while the other numbers are Int. A fractional value
 * such as 2.5 under an Int key makes Gson fail the parse. isActive is kept as a String.
 */
data class Fares(

	@field:SerializedName("fare_per_km_threshold_distance")
	var farePerKmThresholdDistance: Int? = null,

	@field:SerializedName("fare_per_km_before_threshold")
	var farePerKmBeforeThreshold: Double? = null,

	@field:SerializedName("fare_per_km_after_threshold")
	var farePerKmAfterThreshold: Double? = null,

	@field:SerializedName("fare_fixed")
	var fareFixed: Int? = null,

	@field:SerializedName("fare_threshold_distance")
	var fareThresholdDistance: Int? = null,

	@field:SerializedName("ride_type")
	var rideType: Int? = null,

	@field:SerializedName("fare_threshold_time")
	var fareThresholdTime: Int? = null,

	@field:SerializedName("fare_per_min")
	var farePerMin: Int? = null,

	@field:SerializedName("accept_subsidy_threshold_distance")
	var acceptSubsidyThresholdDistance: Int? = null,

	@field:SerializedName("accept_subsidy_before_threshold")
	var acceptSubsidyBeforeThreshold: Int? = null,

	@field:SerializedName("accept_subsidy_after_threshold")
	var acceptSubsidyAfterThreshold: Int? = null,

	@field:SerializedName("package_name")
	var packageName: String? = null,

	@field:SerializedName("fare_minimum")
	var fareMinimum: Int? = null,

	@field:SerializedName("fare_per_baggage")
	var farePerBaggage: Int? = null,

	@field:SerializedName("id")
	var id: String? = null,

	@field:SerializedName("is_active")
	var isActive: String? = null,

	@field:SerializedName("fare_per_min_threshold_time")
	var farePerMinThresholdTime: Int? = null,

	@field:SerializedName("fare_per_min_before_threshold")
	var farePerMinBeforeThreshold: Double? = null,

	@field:SerializedName("fare_per_min_after_threshold")
	var farePerMinAfterThreshold: Int? = null,

	@field:SerializedName("fare_per_km")
	var farePerKm: Double? = null
) : BaseResponseModel()
