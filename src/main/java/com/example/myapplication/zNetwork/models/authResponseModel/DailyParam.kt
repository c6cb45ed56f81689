/*
 * Gson model of a labelled numeric value with its currency; every field is nullable.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DailyParam(
    @SerializedName("text")
    var text: String? = null ,
    @SerializedName("value")
    var value: Double? = null ,
    @SerializedName("currency")
    var currency: String? = null
)
