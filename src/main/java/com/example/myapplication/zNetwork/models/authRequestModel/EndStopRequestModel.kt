/*
 * Request body for ending a stop; Gson writes each property under the snake_case key in its
 * annotation.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Every field is a nullable var defaulting to null, so it can be set after construction.
 */
data class EndStopRequestModel(
    @SerializedName("access_token") var accessToken: String? = null,
    @SerializedName("stop_id") var stopId: String? = null,
    @SerializedName("latitude") var latitude: Double? = null,
    @SerializedName("engagement_id") var engagementId: String? = null,
    @SerializedName("longitude") var longitude: Double? = null
) : BaseRequestModel()
