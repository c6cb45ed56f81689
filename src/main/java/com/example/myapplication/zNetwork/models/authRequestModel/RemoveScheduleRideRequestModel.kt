/*
 * Request body for removing a scheduled pickup; both fields are vars that default to null, so they
 * can be set after construction.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseRequestModel

data class RemoveScheduleRideRequestModel(
    @SerializedName("access_token")
    var accessToken: String? = null,

    @SerializedName("pickup_id")
    var pickupId : String? = null
): BaseRequestModel()
