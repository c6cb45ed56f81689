package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Response of /driver/login and /login_using_access_token; flag tells login (407), document upload
 * (701) and invalid token (101) apart, and login holds the driver's data.
 */
data class VerifyOtpResponseModel(
    @SerializedName("flag")         var flag        : Int?       = null,
    @SerializedName("message")      var message     : String?    = null,
    @SerializedName("error")        var error       : String?    = null,
    @SerializedName("access_token") var accessToken : String?    = null,
    @SerializedName("login")        var login       : LoginData? = null,
    @SerializedName("driver_arrival_distance") var driverArrivalDistance : Double? = null
) : BaseResponseModel()
