/*
 * Holds pricing values that Gson reads from a JSON response, binding each property to the
 * snake_case key named in its @SerializedName, and extends BaseResponseModel.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Every property is nullable and defaults to null, so Kotlin generates a no-argument constructor
 * and any key missing from the JSON leaves its property null; only the two per-km fares are
 * Double, so a fractional number in any Int field fails to parse.
 */
data class Rates(
    @SerializedName("pickup_charges")
   var pickupCharges:Int?=null,

    @SerializedName("pickup_charges_threshold")
    var pickupChargesThreshold:Int?=null,

    @SerializedName("base_fare")
    var baseFare:Int?=null,

    @SerializedName("fare_per_km")
    var farePerKm:Double?=null,

    @SerializedName("fare_per_min")
    var farePerMin:Int?=null,

    @SerializedName("fare_per_km_threshold_distance")
    var farePerKmThresholdDistance:Int?=null,

    @SerializedName("fare_per_km_after_threshold")
    var farePerKmAfterThreshold:Double?=null,

    @SerializedName("fare_minimum")
    var fareMinimum:Int?=null,

    @SerializedName("fare_per_baggage")
    var farePerBaggage:Int?=null,

    @SerializedName("currency")
    var currency:String?=null,

    @SerializedName("distance_unit")
    var distanceUnit:String?=null,

    @SerializedName("pickup_charges_enabled")
    var pickupChargesEnabled:Int?=null,

    @SerializedName("in_ride_charges_enabled")
    var inRideChargesEnabled:Int?=null,

    @SerializedName("rate_card_info")
    var rateCardInfo:String?=null,

    @SerializedName("driver_to_customer_referral")
    var driverToCustomerReferral:Int?=null,

    @SerializedName("driver_to_driver_referral")
    var driverToDriverReferral:Int?=null

    ): BaseResponseModel()
