package com.example.myapplication.util

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming or removing these fields, which the SerializedName annotations
 * map to the socket keys. Every field is a nullable String, including numeric values such as
 * latitude, speed and battery percentage, so callers must format numbers themselves, and any field
 * left unset stays null.
 */
@Keep
data class SocketInputData(
    @field:SerializedName("driver_id")
    var driverId: String? = null,

    @field:SerializedName("power_off_state")
    var powerOffState: String? = null,

    @field:SerializedName("operator_token")
    var operatorToken: String? = null,

    @field:SerializedName("app_version")
    var appVersion: String? = null,

    @field:SerializedName("login_type")
    var loginType: String? = null,

    @field:SerializedName("bearing")
    var bearing: String? = null,

    @field:SerializedName("latitude")
    var latitude: String? = null,

    @field:SerializedName("device_type")
    var deviceType: String? = null,

    @field:SerializedName("locale")
    var locale: String? = null,

    @field:SerializedName("speed")
    var speed: String? = null,

    @field:SerializedName("is_charging")
    var isCharging: String? = null,

    @field:SerializedName("location_accuracy")
    var locationAccuracy: String? = null,

    @field:SerializedName("mobile_data_state")
    var mobileDataState: String? = null,

    @field:SerializedName("battery_percentage")
    var batteryPercentage: String? = null,

    @field:SerializedName("longitude")
    var longitude: String? = null
)
