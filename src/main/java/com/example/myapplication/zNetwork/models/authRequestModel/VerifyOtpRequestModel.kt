/*
 * Login OTP verification request that carries phone, device, location and client details as
 * strings and flattens them, with base fields, into one string map.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel
import com.example.myapplication.zNetwork.models.toMap

/**
 * Properties have snake_case names and no SerializedName annotations, so toMap writes out each key
 * by hand; all thirteen are non-null strings.
 */
class VerifyOtpRequestModel(
    val phone_no: String,
    val country: String,
    val last_opened_client_id: String,
    val latitude: String,
    val source: String,
    val client_id: String,
    val device_rooted: String,
    val country_code: String,
    val device_token: String,
    val unique_device_id: String,
    val longitude: String,
    val last_push_time_diff: String,
    val login_otp: String
) : BaseRequestModel() {
    /**
     * Map addition keeps right-hand entries on key clashes, so these thirteen values replace any
     * same-named base keys; base entries come from a new default model, not from this instance.
     */
    fun toMap(): Map<String, String> {
        // Base entries come from a freshly built default request model
        return BaseRequestModel().toMap() + mapOf(
            "phone_no" to phone_no,
            "country" to country,
            "last_opened_client_id" to last_opened_client_id,
            "latitude" to latitude,
            "source" to source,
            "client_id" to client_id,
            "device_rooted" to device_rooted,
            "country_code" to country_code,
            "device_token" to device_token,
            "unique_device_id" to unique_device_id,
            "longitude" to longitude,
            "last_push_time_diff" to last_push_time_diff,
            "login_otp" to login_otp
        )
    }
}
