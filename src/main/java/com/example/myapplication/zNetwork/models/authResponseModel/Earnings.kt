/*
 * Holds one day's earnings from JSON: the date, a day label, the amount and a currency code.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * A missing currency key leaves the default "QR", while other missing keys stay null.
 */
@Keep
data class Earnings(

    @field:SerializedName("date")
    var date: String? = null,

    @field:SerializedName("day")
    var day: String? = null,

    @field:SerializedName("earnings")
    var earnings: Double? = null,

    @field:SerializedName("currency")
    var currency: String? = "QR"
)
