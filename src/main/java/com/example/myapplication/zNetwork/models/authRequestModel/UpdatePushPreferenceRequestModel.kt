package com.example.myapplication.zNetwork.models.authRequestModel

import I8.b_2
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Request body for changing a push setting; each field is sent under the key named in its b_2
 * annotation.
 */
data class UpdatePushPreferenceRequestModel constructor(
    @b_2("access_token")
    var accessToken: String? = null,
    @b_2("push_type")
    var pushType: String? = null,
    @b_2("push_status")
    var pushStatus: String? = null
) : BaseRequestModel()
