package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel
import com.google.gson.annotations.SerializedName

/**
 * Field names on the wire come from the SerializedName keys, not the property names, so businessId
 * is sent as ride_type. Latitude and longitude have no default and must always be given.
 */
data class AcceptNewRideRequestModel(
    @SerializedName("access_token")
    var accessToken: String,
    @SerializedName("customer_id")
    var customerId: String,
    @SerializedName("engagement_id")
    var engagementId: String,
    @SerializedName("imei")
    var imei: String? =null,
    @SerializedName("ride_type")
    var businessId: Int? =0,
    @SerializedName("reference_id")
    var referenceId : Int? = 0,
    @SerializedName("is_pooled")
    var is_Pooled : Int? = 0,
    @SerializedName("is_delivery")
    var isDelivery : Int? = 0,
    @SerializedName("latitude")
    var latitude : Double,
    @SerializedName("longitude")
    var longitude : Double ): BaseRequestModel()
