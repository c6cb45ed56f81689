package com.example.myapplication.zNetwork.models.authRequestModel

import I8.b_2
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Every field is nullable with a null default, so any subset can be set; the annotation supplies
 * each wire name.
 */
data class EndStopRequestModel(
    @b_2("access_token") var accessToken: String? = null,
    @b_2("stop_id") var stopId: String? = null,
    @b_2("latitude") var latitude: Double? = null,
    @b_2("engagement_id") var engagementId: String? = null,
    @b_2("longitude") var longitude: Double? = null
) : BaseRequestModel()
