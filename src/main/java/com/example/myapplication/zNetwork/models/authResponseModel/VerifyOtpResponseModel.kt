package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Response of /driver/login and /login_using_access_token; flag tells login (407), document upload
 * (701) and invalid token (101) apart, and login holds the driver's data.
 */
data class VerifyOtpResponseModel(
    @JsonFieldName("flag")         var flag        : Int?       = null,
    @JsonFieldName("message")      var message     : String?    = null,
    @JsonFieldName("error")        var error       : String?    = null,
    @JsonFieldName("access_token") var accessToken : String?    = null,
    @JsonFieldName("login")        var login       : LoginData? = null,
    @JsonFieldName("driver_arrival_distance") var driverArrivalDistance : Double? = null
) : BaseResponseModel()
