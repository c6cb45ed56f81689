/*
 * Gson maps the keys flag and data, a PushPref list, into a BaseResponseModel; every field has a
 * default, so none is required.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

data class FetchUserPushPreferencesResponseModel(
    @SerializedName("flag") var flag: Int? = null,
    @SerializedName("data") var data: ArrayList<PushPref> = arrayListOf()
) : BaseResponseModel()
