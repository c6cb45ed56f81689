package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Adds only the user's total distance; every other field comes from BaseResponseModel.
 */
data class Profile(
    @JsonFieldName("user_total_distance")
    var userTotalDistance: Double? = null
) : BaseResponseModel()
