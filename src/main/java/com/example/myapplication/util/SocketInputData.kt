package com.example.myapplication.util

import json.JsonFieldName

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming or removing these fields, which the JsonFieldName annotations
 * map to the socket keys. Every field is a nullable String, including numeric values such as
 * latitude, speed and battery percentage, so callers must format numbers themselves, and any field
 * left unset stays null.
 */
@Keep
data class SocketInputData(
    @field:JsonFieldName("driver_id")
    var driverId: String? = null,

    @field:JsonFieldName("power_off_state")
    var powerOffState: String? = null,

    @field:JsonFieldName("operator_token")
    var operatorToken: String? = null,

    @field:JsonFieldName("app_version")
    var appVersion: String? = null,

    @field:JsonFieldName("login_type")
    var loginType: String? = null,

    @field:JsonFieldName("bearing")
    var bearing: String? = null,

    @field:JsonFieldName("latitude")
    var latitude: String? = null,

    @field:JsonFieldName("device_type")
    var deviceType: String? = null,

    @field:JsonFieldName("locale")
    var locale: String? = null,

    @field:JsonFieldName("speed")
    var speed: String? = null,

    @field:JsonFieldName("is_charging")
    var isCharging: String? = null,

    @field:JsonFieldName("location_accuracy")
    var locationAccuracy: String? = null,

    @field:JsonFieldName("mobile_data_state")
    var mobileDataState: String? = null,

    @field:JsonFieldName("battery_percentage")
    var batteryPercentage: String? = null,

    @field:JsonFieldName("longitude")
    var longitude: String? = null
)
