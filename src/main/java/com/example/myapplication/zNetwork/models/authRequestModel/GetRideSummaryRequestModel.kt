/*
 * Ride summary request body; both the access token and the engagement ID are required, read-only
 * strings.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel

data class GetRideSummaryRequestModel(
    val access_token: String,
    val engagement_id: String
) : BaseRequestModel()
