/*
 * Push preference entry read from JSON through Gson, with each property bound to a same-named key
 * and extending BaseResponseModel.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON leaves that
 * property null.
 */
data class PushPref(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("is_editable")
    var isEditable: Int? = null,
    @SerializedName("status")
    var status: Int? = null
) : BaseResponseModel()
