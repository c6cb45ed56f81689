package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2
import androidx.annotation.Keep

@Keep
data class DailyParam(
    @b_2("text")
    var text: String? = null ,
    @b_2("value")
    var value: Double? = null ,
    @b_2("currency")
    var currency: String? = null
)
