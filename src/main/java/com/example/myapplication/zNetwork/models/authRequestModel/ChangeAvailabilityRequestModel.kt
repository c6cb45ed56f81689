/*
 * Holds an access token, a flag, a business id and coordinates; unlike AddUserAddressRequestModel,
 * the coordinates here are Double and the flag and id are Int.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Every property defaults to null, so the class can be built with no arguments.
 */
data class ChangeAvailabilityRequestModel(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("flag")
    var flag: Int? = null,
    @SerializedName("business_id")
    var businessId: Int? = null,
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null
) : BaseRequestModel()
