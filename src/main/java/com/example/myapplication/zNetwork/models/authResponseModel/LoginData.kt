package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/** The driver's account data sent back by a login. */
data class LoginData(
    @SerializedName("user_id")                   var userId                  : Long?   = null,
    @SerializedName("user_name")                 var userName                : String? = null,
    @SerializedName("user_email")                var userEmail               : String? = null,
    @SerializedName("user_image")                var userImage               : String? = null,
    @SerializedName("phone_no")                  var phoneNo                 : String? = null,
    @SerializedName("country_code")              var countryCode             : String? = null,
    @SerializedName("access_token")              var accessToken             : String? = null,
    @SerializedName("autos_available")           var autosAvailable          : Int?    = null,
    @SerializedName("meter_disp_min_threshold")  var meterDispMinThreshold   : Int?    = null,
    @SerializedName("start_ride_alert_radius")   var startRideAlertRadius    : String? = null,
    @SerializedName("vehicle_no")                var vehicleNo               : String? = null,
    @SerializedName("make_details")              var makeDetails             : String? = null,
    @SerializedName("requested_for_account_deletion") var requestedForAccountDeletion: Int? = null,
    @SerializedName("vehicle_sets")              var vehicleSets             : ArrayList<VehicleTypes>? = null
) : BaseResponseModel()
