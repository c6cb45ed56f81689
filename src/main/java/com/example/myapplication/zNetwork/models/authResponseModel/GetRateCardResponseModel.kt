/*
 * Holds the rate card response: flag, message, rates, regions and the driver-specific fare range.
 * Each is keyed by @field:SerializedName, and the class extends BaseResponseModel.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

import com.example.myapplication.zNetwork.models.BaseResponseModel

import java.util.ArrayList

/**
 * rates and driverSpecificFareRange default to fresh objects and regions to an empty list. Their
 * nullable types still accept an explicit JSON null.
 */
data class GetRateCardResponseModel(
    @field:SerializedName("flag")
    var flag: Int? = null,

    @field:SerializedName("message")
    var message: String? = null,

    @field:SerializedName("rates")
    var rates: Rates? = Rates(),

    @field:SerializedName("regions")
    var regions: ArrayList<RateCardRegions> = ArrayList(),

    @field:SerializedName("driver_specific_fare_range")
    var driverSpecificFareRange: DriverSpecificFareRange? = DriverSpecificFareRange()

): BaseResponseModel()
