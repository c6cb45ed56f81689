package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Both texts default to null, so either key may be absent.
 */
data class OfferTexts(
    @field:b_2("text1")
    var text1: String? = null,

    @field:b_2("text2")
    var text2: String? = null

) : BaseResponseModel()
