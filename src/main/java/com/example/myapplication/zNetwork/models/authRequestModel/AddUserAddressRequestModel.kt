/*
 * Describes the body for adding a user address, with each JSON key set by a Gson SerializedName
 * annotation and every value, coordinates included, typed as a nullable string.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Every field starts null except deleteFlag, which defaults to "0" unless a caller passes another
 * value.
 */
data class AddUserAddressRequestModel(
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("is_confirmed")
    var isConfirmed: String? = null,
    @SerializedName("latitude")
    var latitude: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("google_place_id")
    var googlePlaceId: String? = null,
    @SerializedName("keep_duplicate")
    var keepDuplicate: String? = null,
    @SerializedName("longitude")
    var longitude: String? = null,
    @SerializedName("delete_flag")
    var deleteFlag: String? = "0"
) : BaseRequestModel()
