package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel
import json.JsonFieldName

/**
 * Field names on the wire come from the JsonFieldName keys, not the property names, so businessId
 * is sent as ride_type. Latitude and longitude have no default and must always be given.
 */
data class AcceptNewRideRequestModel(
    @JsonFieldName("access_token")
    var accessToken: String,
    @JsonFieldName("customer_id")
    var customerId: String,
    @JsonFieldName("engagement_id")
    var engagementId: String,
    @JsonFieldName("imei")
    var imei: String? =null,
    @JsonFieldName("ride_type")
    var businessId: Int? =0,
    @JsonFieldName("reference_id")
    var referenceId : Int? = 0,
    @JsonFieldName("is_pooled")
    var is_Pooled : Int? = 0,
    @JsonFieldName("is_delivery")
    var isDelivery : Int? = 0,
    @JsonFieldName("latitude")
    var latitude : Double,
    @JsonFieldName("longitude")
    var longitude : Double ): BaseRequestModel()
