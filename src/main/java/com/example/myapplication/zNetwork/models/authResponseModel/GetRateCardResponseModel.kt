package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

import com.example.myapplication.zNetwork.models.BaseResponseModel

import java.util.ArrayList

/**
 * rates and driverSpecificFareRange are nullable but start as new empty objects, so they are null
 * only if set to null.
 */
data class GetRateCardResponseModel(
    @field:b_2("flag")
    var flag: Int? = null,

    @field:b_2("message")
    var message: String? = null,

    @field:b_2("rates")
    var rates: Rates? = Rates(),

    @field:b_2("regions")
    var regions: ArrayList<RateCardRegions> = ArrayList(),

    @field:b_2("driver_specific_fare_range")
    var driverSpecificFareRange: DriverSpecificFareRange? = DriverSpecificFareRange()

): BaseResponseModel()
