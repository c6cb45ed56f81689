package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName

/**
 * A missing zone or pickup point yields an empty default object, never null. Missing lists yield
 * new, empty, mutable lists.
 */
data class RestrictedZoneData (

    @JsonFieldName ("zone"           ) var zone          : RestrictedZoneResponse?    = RestrictedZoneResponse(),
    @JsonFieldName ("pickup_point"   ) var pickupPoint   : PickupPoint?   = PickupPoint(),
    @JsonFieldName ("driver_content" ) var driverContent : ArrayList<DriverContent> = arrayListOf(),
    @JsonFieldName ("routes"         ) var routes        : ArrayList<Routes>        = arrayListOf()

)
