package com.example.myapplication.zNetwork.models.authResponseModel

import serialization.JsonFieldName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Response model for one fare rule; each property maps to the snake_case JSON key in its
 * JsonFieldName annotation. Every field is nullable with a null default, so a key absent from the
 * payload leaves null rather than failing, and callers must handle null before doing fare
 * arithmetic. Properties are var so a deserializer can fill them after calling the no-argument
 * constructor that the all-default parameters provide. As a data class, equality and copy cover
 * all these fields, and it inherits whatever BaseResponseModel declares.
 */
data class FareStructure(
    @field:JsonFieldName("fare_fixed") var fareFixed: Double? = null,
    @field:JsonFieldName("fare_type") var fareType: Int? = null,
    @field:JsonFieldName("fare_per_km") var farePerKm: Double? = null,
    @field:JsonFieldName("fare_threshold_distance") var fareThresholdDistance: Double? = null,
    @field:JsonFieldName("fare_per_km_threshold_distance") var farePerKmThresholdDistance: Double? = null,
    @field:JsonFieldName("fare_per_km_after_threshold") var farePerKmAfterThreshold: Double? = null,
    @field:JsonFieldName("fare_per_km_before_threshold") var farePerKmBeforeThreshold: Double? = null,
    @field:JsonFieldName("business_id") var businessId: Int? = null,
    @field:JsonFieldName("fare_per_min") var farePerMin: Double? = null,
    @field:JsonFieldName("fare_threshold_time") var fareThresholdTime: Double? = null,
    @field:JsonFieldName("fare_per_waiting_min") var farePerWaitingMin: Double? = null,
    @field:JsonFieldName("fare_threshold_waiting_time") var fareThresholdWaitingTime: Double? = null,
    @field:JsonFieldName("start_time") var startTime: String? = null,
    @field:JsonFieldName("end_time") var endTime: String? = null,
    @field:JsonFieldName("vehicle_type") var vehicleType: Int? = null,
    @field:JsonFieldName("ride_type") var rideType: Int? = null,
    @field:JsonFieldName("fare_minimum") var fareMinimum: Double? = null,
    @field:JsonFieldName("operator_id") var operatorId: Int? = null,
    @field:JsonFieldName("fare_per_baggage") var farePerBaggage: Double? = null,
    @field:JsonFieldName("region_id") var regionId: Int? = null,
    @field:JsonFieldName("fare_per_xmin") var farePerXmin: Double? = null,
    @field:JsonFieldName("no_of_xmin") var noOfXmin: Double? = null,
    @field:JsonFieldName("scheduled_ride_fare") var scheduledRideFare: Double? = null,
    @field:JsonFieldName("fare_per_min_threshold_time") var farePerMinThresholdTime: Double? = null,
    @field:JsonFieldName("fare_per_min_before_threshold") var farePerMinBeforeThreshold: Double? = null,
    @field:JsonFieldName("fare_per_min_after_threshold") var farePerMinAfterThreshold: Double? = null,
    @field:JsonFieldName("display_base_fare") var displayBaseFare: String? = null,
    @field:JsonFieldName("display_fare_text") var displayFareText: String? = null,
) : BaseResponseModel()
