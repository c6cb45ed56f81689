package com.example.myapplication.zNetwork.models.authRequestModel

import serialization.JsonFieldName

import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Both fields default to null; the exclusion flag is a string, not a Boolean.
 */
data class GetScheduleRideRequestModel(
    @JsonFieldName("exclude_completed_schedules")
    var excludeCompletedSchedules: String? = null,
    @JsonFieldName("access_token")
    var accessToken: String? = null
) : BaseRequestModel()
