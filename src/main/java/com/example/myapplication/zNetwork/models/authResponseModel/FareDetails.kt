package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Fare settings for one ride, mapped field by field from the JSON keys named in each
 * SerializedName. Every field is nullable and defaults to null, so a key missing from the response
 * leaves its field null rather than failing the parse; readers must handle null for each value.
 * The types follow the JSON: most amounts are Double, while id, type and nightFareApplicable are
 * Int. The fields cancellationSubsidyAfterDriverArrival, convenienceCharge, customFare and
 * displayBaseFare are String, so they need parsing before any arithmetic and may hold text that is
 * not a number. All fields are var, so any holder of the same instance can change them after
 * parsing, and copy() is shallow.
 */
data class FareDetails(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("fare_fixed")
    var fareFixed: Double? = null,
    @SerializedName("fare_per_km")
    var farePerKm: Double? = null,
    @SerializedName("fare_threshold_distance")
    var fareThresholdDistance: Double? = null,
    @SerializedName("fare_per_km_threshold_distance")
    var farePerKmThresholdDistance: Double? = null,
    @SerializedName("fare_per_km_after_threshold")
    var farePerKmAfterThreshold: Double? = null,
    @SerializedName("fare_per_km_before_threshold")
    var farePerKmBeforeThreshold: Double? = null,
    @SerializedName("fare_per_min")
    var farePerMin: Double? = null,
    @SerializedName("fare_threshold_time")
    var fareThresholdTime: Double? = null,
    @SerializedName("night_fare_applicable")
    var nightFareApplicable: Int? = null,
    @SerializedName("fare_per_waiting_min")
    var farePerWaitingMin: Double? = null,
    @SerializedName("fare_threshold_waiting_time")
    var fareThresholdWaitingTime: Double? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("accept_subsidy_threshold_distance")
    var acceptSubsidyThresholdDistance: Double? = null,
    @SerializedName("accept_subsidy_before_threshold")
    var acceptSubsidyBeforeThreshold: Double? = null,
    @SerializedName("accept_subsidy_after_threshold")
    var acceptSubsidyAfterThreshold: Double? = null,
    @SerializedName("fare_minimum")
    var fareMinimum: Double? = null,
    @SerializedName("accept_subsidy_threshold_time")
    var acceptSubsidyThresholdTime: Double? = null,
    @SerializedName("accept_subsidy_per_min")
    var acceptSubsidyPerMin: Double? = null,
    @SerializedName("cancellation_charges")
    var cancellationCharges: Double? = null,
    @SerializedName("cancel_threshold_distance")
    var cancelThresholdDistance: Double? = null,
    @SerializedName("cancel_threshold_time")
    var cancelThresholdTime: Double? = null,
    @SerializedName("fare_per_baggage")
    var farePerBaggage: Double? = null,
    @SerializedName("tax_percentage")
    var taxPercentage: Double? = null,
    @SerializedName("fixed_tax_value")
    var fixedTaxValue: Double? = null,
    @SerializedName("fare_per_xmin")
    var farePerXmin: Double? = null,
    @SerializedName("no_of_xmin")
    var noOfXmin: Double? = null,
    @SerializedName("cancellation_charges_after_driver_arrival")
    var cancellationChargesAfterDriverArrival: Double? = null,
    @SerializedName("driver_wait_time_after_arrival")
    var driverWaitTimeAfterArrival: Double? = null,
    @SerializedName("scheduled_ride_fare")
    var scheduledRideFare: Double? = null,
    @SerializedName("cancellation_subsidy_after_driver_arrival")
    var cancellationSubsidyAfterDriverArrival: String? = null,
    @SerializedName("fare_per_min_threshold_time")
    var farePerMinThresholdTime: Double? = null,
    @SerializedName("fare_per_min_before_threshold")
    var farePerMinBeforeThreshold: Double? = null,
    @SerializedName("fare_per_min_after_threshold")
    var farePerMinAfterThreshold: Double? = null,
    @SerializedName("convenience_charge")
    var convenienceCharge: String? = null,
    @SerializedName("custom_fare")
    var customFare: String? = null,
    @SerializedName("display_base_fare")
    var displayBaseFare: String? = null
)
