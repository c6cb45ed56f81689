package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName
import androidx.annotation.Keep

@Keep
data class Earnings(

    @field:JsonFieldName("date")
    var date: String? = null,

    @field:JsonFieldName("day")
    var day: String? = null,

    @field:JsonFieldName("earnings")
    var earnings: Double? = null,

    @field:JsonFieldName("currency")
    var currency: String? = "QR"
)
