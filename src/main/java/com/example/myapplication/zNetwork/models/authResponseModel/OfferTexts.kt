/*
 * Gson reads two optional strings from the text1 and text2 keys, on top of BaseResponseModel.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

import com.example.myapplication.zNetwork.models.BaseResponseModel

data class OfferTexts(
    @field:SerializedName("text1")
    var text1: String? = null,

    @field:SerializedName("text2")
    var text2: String? = null

) : BaseResponseModel()
