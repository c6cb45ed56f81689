package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/** The driver's account data sent back by a login. */
data class LoginData(
    @JsonFieldName("user_id")                   var userId                  : Long?   = null,
    @JsonFieldName("user_name")                 var userName                : String? = null,
    @JsonFieldName("user_email")                var userEmail               : String? = null,
    @JsonFieldName("user_image")                var userImage               : String? = null,
    @JsonFieldName("phone_no")                  var phoneNo                 : String? = null,
    @JsonFieldName("country_code")              var countryCode             : String? = null,
    @JsonFieldName("access_token")              var accessToken             : String? = null,
    @JsonFieldName("autos_available")           var autosAvailable          : Int?    = null,
    @JsonFieldName("meter_disp_min_threshold")  var meterDispMinThreshold   : Int?    = null,
    @JsonFieldName("start_ride_alert_radius")   var startRideAlertRadius    : String? = null,
    @JsonFieldName("vehicle_no")                var vehicleNo               : String? = null,
    @JsonFieldName("make_details")              var makeDetails             : String? = null,
    @JsonFieldName("requested_for_account_deletion") var requestedForAccountDeletion: Int? = null,
    @JsonFieldName("vehicle_sets")              var vehicleSets             : ArrayList<VehicleTypes>? = null
) : BaseResponseModel()
