package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel
import json.JsonFieldName

/**
 * Every field is nullable with a null default, so an instance can be built empty and filled later.
 * ackTimestamp is kept as a String, not a number.
 */
data class AcknowledgeIncomingRequestModel (
        @JsonFieldName("access_token")
        var accessToken: String? =null,
        @JsonFieldName("network_name")
        var networkName: String? =null,
        @JsonFieldName("engagement_id")
        var engagementId: String? =null,
        @JsonFieldName("ack_timestamp")
        var ackTimestamp: String?= null): BaseRequestModel()
