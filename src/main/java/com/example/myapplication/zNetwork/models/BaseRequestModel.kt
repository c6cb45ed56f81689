package com.example.myapplication.zNetwork.models

import android.os.Build
import app.earnings.LocationHolder
import com.google.gson.annotations.SerializedName

/**
 * Device and app fields sent with every request; each request model extends it, so Gson writes
 * these keys next to the model's own.
 */
open class BaseRequestModel(
    @SerializedName("app_version") val app_version: String = "584",
    @SerializedName("customer_package_name") val customer_package_name: String = "production.rydedrive.driver",
    @SerializedName("device_type") val device_type: String = "0",
    @SerializedName("locale") val locale: String = LocationHolder.defaultLanguage,
    @SerializedName("login_type") val login_type: String = "1",
    @SerializedName("operator_token") val operator_token: String = "YOUR_OPERATOR_TOKEN",
    @SerializedName("device_name") val device_name: String = Build.MODEL ?: "",
    @SerializedName("os_version") val os_version: String = Build.VERSION.RELEASE ?: ""
)

/** The common fields as query or form parameters. */
fun BaseRequestModel.toMap(): Map<String, String> = mapOf(
    "app_version" to app_version,
    "customer_package_name" to customer_package_name,
    "device_type" to device_type,
    "locale" to locale,
    "login_type" to login_type,
    "operator_token" to operator_token,
    "device_name" to device_name,
    "os_version" to os_version
)

@JvmName("toMapOf")
fun toMap(model: BaseRequestModel): Map<String, String> = model.toMap()
