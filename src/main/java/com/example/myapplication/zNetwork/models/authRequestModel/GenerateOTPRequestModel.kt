/*
 * Holds phone, device and location details for an OTP request. toMap flattens them, together with
 * the base fields, into one string-to-string map.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel
import com.example.myapplication.zNetwork.models.toMap

/**
 * This is a plain class rather than a data class, so it has no generated equals or copy, and every
 * field is required and non-null.
 */
class GenerateOTPRequestModel(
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
    val last_push_time_diff: String
) : BaseRequestModel() {

    /**
     * Returns the base entries followed by the twelve fields of this class.
     */
    fun toMap(): Map<String, String> {
        // Base fields come from a fresh default model, not from this instance
        val baseData = BaseRequestModel().toMap()
        // Map plus keeps the right-hand value on a key clash, so any field here sharing a base key
        // replaces that base entry.
        return baseData + mapOf(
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
            "last_push_time_diff" to last_push_time_diff
        )
    }
}
