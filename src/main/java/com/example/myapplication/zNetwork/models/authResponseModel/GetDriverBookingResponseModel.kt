package com.example.myapplication.zNetwork.models.authResponseModel

import serialization.JsonFieldName
import androidx.annotation.Keep

@Keep
data class GetDriverBookingResponseModel(
    @JsonFieldName("date")
    var date: String? = null,
    @JsonFieldName("day")
    var day: String? = null,
    @JsonFieldName("missed")
    var missed: String? = null,
    @JsonFieldName("earnings")
    var earnings: Double? = null,
    @JsonFieldName("daily_param")
    var dailyParam: ArrayList<DailyParam> = arrayListOf(),
    @JsonFieldName("paid_by_customer")
    var paidByCustomer: Double? = null,
    @JsonFieldName("collect_cash")
    var collectCash: Int? = null,
    @JsonFieldName("account")
    var account: Double? = null,
    @JsonFieldName("total_distance_travelled")
    var totalDistanceTravelled: String? = null,
    @JsonFieldName("total_trips")
    var totalTrips: Int? = null,
    @JsonFieldName("delivery_trips")
    var deliveryTrips: Int? = null,
    @JsonFieldName("car_rental_trips")
    var carRentalTrips: Int? = null,
    @JsonFieldName("trips")
    var trips: ArrayList<Trips> = arrayListOf(),
    @JsonFieldName("history_size")
    var historySize: Int? = null,
    @JsonFieldName("currency")
    var currency: String? = null,
    @JsonFieldName("currency_symbol")
    var currencySymbol: String? = null,
    @JsonFieldName("distance_unit")
    var distanceUnit: String? = null

)
