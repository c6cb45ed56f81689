/*
 * Holds a driver's booking summary read from JSON by Gson: a date and day, money amounts, trip
 * counts, lists of DailyParam and Trips entries, and currency and distance-unit labels for
 * display.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Each property's SerializedName sets its JSON key, so Kotlin names may be renamed freely. Keep
 * stops code shrinking from removing or renaming these members. Because every parameter has a
 * default, keys absent from the JSON keep null or an empty list.
 */
@Keep
data class GetDriverBookingResponseModel(
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("day")
    var day: String? = null,
    @SerializedName("missed")
    var missed: String? = null,
    @SerializedName("earnings")
    var earnings: Double? = null,
    @SerializedName("daily_param")
    var dailyParam: ArrayList<DailyParam> = arrayListOf(),
    @SerializedName("paid_by_customer")
    var paidByCustomer: Double? = null,
    @SerializedName("collect_cash")
    var collectCash: Int? = null,
    @SerializedName("account")
    var account: Double? = null,
    @SerializedName("total_distance_travelled")
    var totalDistanceTravelled: String? = null,
    @SerializedName("total_trips")
    var totalTrips: Int? = null,
    @SerializedName("delivery_trips")
    var deliveryTrips: Int? = null,
    @SerializedName("car_rental_trips")
    var carRentalTrips: Int? = null,
    @SerializedName("trips")
    var trips: ArrayList<Trips> = arrayListOf(),
    @SerializedName("history_size")
    var historySize: Int? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("currency_symbol")
    var currencySymbol: String? = null,
    @SerializedName("distance_unit")
    var distanceUnit: String? = null

)
