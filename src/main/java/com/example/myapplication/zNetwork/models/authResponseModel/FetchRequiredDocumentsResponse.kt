package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName

/**
 * Model class for fetch required documents response.
 */
data class FetchRequiredDocumentsResponse(
        @JsonFieldName("flag")
    var flag: Int? = null,

        @JsonFieldName("data")
    var data: ArrayList<DocumentData> = arrayListOf(),

        @JsonFieldName("phone_no")
    var phoneNo: String? = null,

        @JsonFieldName("img_pixel")
    var imgPixel: Int? = null
)
