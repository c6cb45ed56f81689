package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Model class for fetch required documents response.
 */
data class FetchRequiredDocumentsResponse(
        @SerializedName("flag")
    var flag: Int? = null,

        @SerializedName("data")
    var data: ArrayList<DocumentData> = arrayListOf(),

        @SerializedName("phone_no")
    var phoneNo: String? = null,

        @SerializedName("img_pixel")
    var imgPixel: Int? = null
)
