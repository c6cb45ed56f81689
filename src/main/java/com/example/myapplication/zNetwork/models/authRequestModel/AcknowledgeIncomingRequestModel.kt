/*
 * Request model carrying an access token, network name, engagement id and acknowledgement
 * timestamp under snake_case keys.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel
import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var defaulting to null, so the object can be built empty and filled
 * afterwards.
 */
data class AcknowledgeIncomingRequestModel (
        @SerializedName("access_token")
        var accessToken: String? =null,
        @SerializedName("network_name")
        var networkName: String? =null,
        @SerializedName("engagement_id")
        var engagementId: String? =null,
        @SerializedName("ack_timestamp")
        var ackTimestamp: String?= null): BaseRequestModel()
