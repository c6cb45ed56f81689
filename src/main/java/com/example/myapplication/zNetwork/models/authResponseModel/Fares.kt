package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Fare settings deserialized from JSON by field name; each property defaults to null, so a key
 * missing from the response stays null rather than zero. The per-km, per-min-before-threshold and
 * fixed-km rates are Double while most other amounts are Int, so mixing them in arithmetic needs
 * conversion. isActive is a String, not a Boolean. Properties are var, so parsed values can be
 * changed after construction.
 */
data class Fares(

	@field:JsonFieldName("fare_per_km_threshold_distance")
	var farePerKmThresholdDistance: Int? = null,

	@field:JsonFieldName("fare_per_km_before_threshold")
	var farePerKmBeforeThreshold: Double? = null,

	@field:JsonFieldName("fare_per_km_after_threshold")
	var farePerKmAfterThreshold: Double? = null,

	@field:JsonFieldName("fare_fixed")
	var fareFixed: Int? = null,

	@field:JsonFieldName("fare_threshold_distance")
	var fareThresholdDistance: Int? = null,

	@field:JsonFieldName("ride_type")
	var rideType: Int? = null,

	@field:JsonFieldName("fare_threshold_time")
	var fareThresholdTime: Int? = null,

	@field:JsonFieldName("fare_per_min")
	var farePerMin: Int? = null,

	@field:JsonFieldName("accept_subsidy_threshold_distance")
	var acceptSubsidyThresholdDistance: Int? = null,

	@field:JsonFieldName("accept_subsidy_before_threshold")
	var acceptSubsidyBeforeThreshold: Int? = null,

	@field:JsonFieldName("accept_subsidy_after_threshold")
	var acceptSubsidyAfterThreshold: Int? = null,

	@field:JsonFieldName("package_name")
	var packageName: String? = null,

	@field:JsonFieldName("fare_minimum")
	var fareMinimum: Int? = null,

	@field:JsonFieldName("fare_per_baggage")
	var farePerBaggage: Int? = null,

	@field:JsonFieldName("id")
	var id: String? = null,

	@field:JsonFieldName("is_active")
	var isActive: String? = null,

	@field:JsonFieldName("fare_per_min_threshold_time")
	var farePerMinThresholdTime: Int? = null,

	@field:JsonFieldName("fare_per_min_before_threshold")
	var farePerMinBeforeThreshold: Double? = null,

	@field:JsonFieldName("fare_per_min_after_threshold")
	var farePerMinAfterThreshold: Int? = null,

	@field:JsonFieldName("fare_per_km")
	var farePerKm: Double? = null
) : BaseResponseModel()
