package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Request body for changing a push setting; each field is sent under the key named in its SerializedName
 * annotation.
 */
data class UpdatePushPreferenceRequestModel constructor(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("push_type")
    var pushType: String? = null,
    @SerializedName("push_status")
    var pushStatus: String? = null
) : BaseRequestModel()
