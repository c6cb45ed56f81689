/*
 * Gson-mapped session extras; every field defaults to null, so absent JSON keys read back as null.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

data class SessionAddnInfo(
    @SerializedName("customer_content_available")
    var customerContentAvailable: Boolean? = null,
    @SerializedName("pickup_point_id")
    var pickUpPointId: Int? = null
)
