/*
 * Extends BaseResponseModel with user_total_distance, which Gson parses into a nullable Double
 * that stays null when absent.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

data class Profile(
    @SerializedName("user_total_distance")
    var userTotalDistance: Double? = null
) : BaseResponseModel()
