/*
 * Request body for scheduled rides; exclude_completed_schedules and access_token are the wire
 * names, and both are nullable strings that default to null.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName

import com.example.myapplication.zNetwork.models.BaseRequestModel

data class GetScheduleRideRequestModel(
    @SerializedName("exclude_completed_schedules")
    var excludeCompletedSchedules: String? = null,
    @SerializedName("access_token")
    var accessToken: String? = null
) : BaseRequestModel()
