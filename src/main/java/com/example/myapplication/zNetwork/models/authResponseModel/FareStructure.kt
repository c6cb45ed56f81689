package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Response model for one fare rule; each property maps to the snake_case JSON key in its
 * SerializedName annotation. Every field is nullable with a null default, so a key absent from the
 * payload leaves null rather than failing, and callers must handle null before doing fare
 * arithmetic. Properties are var so a deserializer can fill them after calling the no-argument
 * constructor that the all-default parameters provide. As a data class, equality and copy cover
 * all these fields, and it inherits whatever BaseResponseModel declares.
 */
data class FareStructure(
    @field:SerializedName("fare_fixed") var fareFixed: Double? = null,
    @field:SerializedName("fare_type") var fareType: Int? = null,
    @field:SerializedName("fare_per_km") var farePerKm: Double? = null,
    @field:SerializedName("fare_threshold_distance") var fareThresholdDistance: Double? = null,
    @field:SerializedName("fare_per_km_threshold_distance") var farePerKmThresholdDistance: Double? = null,
    @field:SerializedName("fare_per_km_after_threshold") var farePerKmAfterThreshold: Double? = null,
    @field:SerializedName("fare_per_km_before_threshold") var farePerKmBeforeThreshold: Double? = null,
    @field:SerializedName("business_id") var businessId: Int? = null,
    @field:SerializedName("fare_per_min") var farePerMin: Double? = null,
    @field:SerializedName("fare_threshold_time") var fareThresholdTime: Double? = null,
    @field:SerializedName("fare_per_waiting_min") var farePerWaitingMin: Double? = null,
    @field:SerializedName("fare_threshold_waiting_time") var fareThresholdWaitingTime: Double? = null,
    @field:SerializedName("start_time") var startTime: String? = null,
    @field:SerializedName("end_time") var endTime: String? = null,
    @field:SerializedName("vehicle_type") var vehicleType: Int? = null,
    @field:SerializedName("ride_type") var rideType: Int? = null,
    @field:SerializedName("fare_minimum") var fareMinimum: Double? = null,
    @field:SerializedName("operator_id") var operatorId: Int? = null,
    @field:SerializedName("fare_per_baggage") var farePerBaggage: Double? = null,
    @field:SerializedName("region_id") var regionId: Int? = null,
    @field:SerializedName("fare_per_xmin") var farePerXmin: Double? = null,
    @field:SerializedName("no_of_xmin") var noOfXmin: Double? = null,
    @field:SerializedName("scheduled_ride_fare") var scheduledRideFare: Double? = null,
    @field:SerializedName("fare_per_min_threshold_time") var farePerMinThresholdTime: Double? = null,
    @field:SerializedName("fare_per_min_before_threshold") var farePerMinBeforeThreshold: Double? = null,
    @field:SerializedName("fare_per_min_after_threshold") var farePerMinAfterThreshold: Double? = null,
    @field:SerializedName("display_base_fare") var displayBaseFare: String? = null,
    @field:SerializedName("display_fare_text") var displayFareText: String? = null,
) : BaseResponseModel()
