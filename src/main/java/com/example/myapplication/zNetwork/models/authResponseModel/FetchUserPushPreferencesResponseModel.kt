package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Both fields have defaults, so a reply lacking "data" yields an empty list rather than null.
 */
data class FetchUserPushPreferencesResponseModel(
    @JsonFieldName("flag") var flag: Int? = null,
    @JsonFieldName("data") var data: ArrayList<PushPref> = arrayListOf()
) : BaseResponseModel()
