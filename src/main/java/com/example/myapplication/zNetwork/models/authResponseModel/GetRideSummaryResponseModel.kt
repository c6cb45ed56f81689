package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/** Response of /get_ride_summary: the finished ride's route, status and fare. */
data class GetRideSummaryResponseModel(
    @SerializedName("flag")             var flag            : Int?    = null,
    @SerializedName("message")          var message         : String? = null,
    @SerializedName("status")           var status          : Int?    = null,
    @SerializedName("created_at")       var createdAt       : String? = null,
    @SerializedName("pickup_address")   var pickupAddress   : String? = null,
    @SerializedName("drop_address")     var dropAddress     : String? = null,
    @SerializedName("pickup_latitude")  var pickupLatitude  : Double? = null,
    @SerializedName("pickup_longitude") var pickupLongitude : Double? = null,
    @SerializedName("drop_latitude")    var dropLatitude    : Double? = null,
    @SerializedName("drop_longitude")   var dropLongitude   : Double? = null,
    @SerializedName("currency")         var currency        : String? = null,
    @SerializedName("to_pay")           var toPay           : Double? = null
) : BaseResponseModel()
