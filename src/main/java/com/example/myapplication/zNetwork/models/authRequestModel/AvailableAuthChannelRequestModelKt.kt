package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel
import com.example.myapplication.zNetwork.models.toMap

/**
 * Converts [AvailableAuthChannelRequestModel] to [Map<kotlin.String, kotlin.String>]
 */
fun AvailableAuthChannelRequestModel.toMap(): Map<String, String> {
    // Map.plus keeps the later value, so "latitude", "longitude" and "locale" here override any same-named keys
    // from the base map.
    return BaseRequestModel().toMap() +
        mapOf("latitude" to latitude, "longitude" to longitude, "locale" to locale)
}
