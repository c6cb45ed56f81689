package com.example.myapplication.zNetwork.models.authRequestModel

import json.JsonFieldName
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Every field is sent as a string, including coordinates and flags. Only deleteFlag has a non-null
 * default, "0", so it is present unless a caller overrides it.
 */
data class AddUserAddressRequestModel(
    @JsonFieldName("address")
    var address: String? = null,
    @JsonFieldName("is_confirmed")
    var isConfirmed: String? = null,
    @JsonFieldName("latitude")
    var latitude: String? = null,
    @JsonFieldName("type")
    var type: String? = null,
    @JsonFieldName("access_token")
    var accessToken: String? = null,
    @JsonFieldName("google_place_id")
    var googlePlaceId: String? = null,
    @JsonFieldName("keep_duplicate")
    var keepDuplicate: String? = null,
    @JsonFieldName("longitude")
    var longitude: String? = null,
    @JsonFieldName("delete_flag")
    var deleteFlag: String? = "0"
) : BaseRequestModel()
