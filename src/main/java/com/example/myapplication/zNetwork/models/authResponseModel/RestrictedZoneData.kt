/*
 * Groups a restricted zone, its pickup point, driver content and routes parsed by Gson. Absent
 * keys default to empty objects and empty lists rather than null.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

data class RestrictedZoneData (

    @SerializedName ("zone"           ) var zone          : RestrictedZoneResponse?    = RestrictedZoneResponse(),
    @SerializedName ("pickup_point"   ) var pickupPoint   : PickupPoint?   = PickupPoint(),
    @SerializedName ("driver_content" ) var driverContent : ArrayList<DriverContent> = arrayListOf(),
    @SerializedName ("routes"         ) var routes        : ArrayList<Routes>        = arrayListOf()

)
