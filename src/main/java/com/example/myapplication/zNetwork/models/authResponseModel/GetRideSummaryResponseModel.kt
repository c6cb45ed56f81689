package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/** Response of /get_ride_summary: the finished ride's route, status and fare. */
data class GetRideSummaryResponseModel(
    @JsonFieldName("flag")             var flag            : Int?    = null,
    @JsonFieldName("message")          var message         : String? = null,
    @JsonFieldName("status")           var status          : Int?    = null,
    @JsonFieldName("created_at")       var createdAt       : String? = null,
    @JsonFieldName("pickup_address")   var pickupAddress   : String? = null,
    @JsonFieldName("drop_address")     var dropAddress     : String? = null,
    @JsonFieldName("pickup_latitude")  var pickupLatitude  : Double? = null,
    @JsonFieldName("pickup_longitude") var pickupLongitude : Double? = null,
    @JsonFieldName("drop_latitude")    var dropLatitude    : Double? = null,
    @JsonFieldName("drop_longitude")   var dropLongitude   : Double? = null,
    @JsonFieldName("currency")         var currency        : String? = null,
    @JsonFieldName("to_pay")           var toPay           : Double? = null
) : BaseResponseModel()
