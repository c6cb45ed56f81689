package com.example.myapplication.zNetwork.models.authResponseModel

import serialization.JsonFieldName

/**
 * Fare settings for one ride, mapped field by field from the JSON keys named in each
 * JsonFieldName. Every field is nullable and defaults to null, so a key missing from the response
 * leaves its field null rather than failing the parse; readers must handle null for each value.
 * The types follow the JSON: most amounts are Double, while id, type and nightFareApplicable are
 * Int. The fields cancellationSubsidyAfterDriverArrival, convenienceCharge, customFare and
 * displayBaseFare are String, so they need parsing before any arithmetic and may hold text that is
 * not a number. All fields are var, so any holder of the same instance can change them after
 * parsing, and copy() is shallow.
 */
data class FareDetails(
    @JsonFieldName("id")
    var id: Int? = null,
    @JsonFieldName("fare_fixed")
    var fareFixed: Double? = null,
    @JsonFieldName("fare_per_km")
    var farePerKm: Double? = null,
    @JsonFieldName("fare_threshold_distance")
    var fareThresholdDistance: Double? = null,
    @JsonFieldName("fare_per_km_threshold_distance")
    var farePerKmThresholdDistance: Double? = null,
    @JsonFieldName("fare_per_km_after_threshold")
    var farePerKmAfterThreshold: Double? = null,
    @JsonFieldName("fare_per_km_before_threshold")
    var farePerKmBeforeThreshold: Double? = null,
    @JsonFieldName("fare_per_min")
    var farePerMin: Double? = null,
    @JsonFieldName("fare_threshold_time")
    var fareThresholdTime: Double? = null,
    @JsonFieldName("night_fare_applicable")
    var nightFareApplicable: Int? = null,
    @JsonFieldName("fare_per_waiting_min")
    var farePerWaitingMin: Double? = null,
    @JsonFieldName("fare_threshold_waiting_time")
    var fareThresholdWaitingTime: Double? = null,
    @JsonFieldName("type")
    var type: Int? = null,
    @JsonFieldName("accept_subsidy_threshold_distance")
    var acceptSubsidyThresholdDistance: Double? = null,
    @JsonFieldName("accept_subsidy_before_threshold")
    var acceptSubsidyBeforeThreshold: Double? = null,
    @JsonFieldName("accept_subsidy_after_threshold")
    var acceptSubsidyAfterThreshold: Double? = null,
    @JsonFieldName("fare_minimum")
    var fareMinimum: Double? = null,
    @JsonFieldName("accept_subsidy_threshold_time")
    var acceptSubsidyThresholdTime: Double? = null,
    @JsonFieldName("accept_subsidy_per_min")
    var acceptSubsidyPerMin: Double? = null,
    @JsonFieldName("cancellation_charges")
    var cancellationCharges: Double? = null,
    @JsonFieldName("cancel_threshold_distance")
    var cancelThresholdDistance: Double? = null,
    @JsonFieldName("cancel_threshold_time")
    var cancelThresholdTime: Double? = null,
    @JsonFieldName("fare_per_baggage")
    var farePerBaggage: Double? = null,
    @JsonFieldName("tax_percentage")
    var taxPercentage: Double? = null,
    @JsonFieldName("fixed_tax_value")
    var fixedTaxValue: Double? = null,
    @JsonFieldName("fare_per_xmin")
    var farePerXmin: Double? = null,
    @JsonFieldName("no_of_xmin")
    var noOfXmin: Double? = null,
    @JsonFieldName("cancellation_charges_after_driver_arrival")
    var cancellationChargesAfterDriverArrival: Double? = null,
    @JsonFieldName("driver_wait_time_after_arrival")
    var driverWaitTimeAfterArrival: Double? = null,
    @JsonFieldName("scheduled_ride_fare")
    var scheduledRideFare: Double? = null,
    @JsonFieldName("cancellation_subsidy_after_driver_arrival")
    var cancellationSubsidyAfterDriverArrival: String? = null,
    @JsonFieldName("fare_per_min_threshold_time")
    var farePerMinThresholdTime: Double? = null,
    @JsonFieldName("fare_per_min_before_threshold")
    var farePerMinBeforeThreshold: Double? = null,
    @JsonFieldName("fare_per_min_after_threshold")
    var farePerMinAfterThreshold: Double? = null,
    @JsonFieldName("convenience_charge")
    var convenienceCharge: String? = null,
    @JsonFieldName("custom_fare")
    var customFare: String? = null,
    @JsonFieldName("display_base_fare")
    var displayBaseFare: String? = null
)
