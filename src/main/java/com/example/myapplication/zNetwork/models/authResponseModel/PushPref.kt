package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Every field is nullable with a null default, so a missing JSON key leaves that property null
 * instead of failing.
 */
data class PushPref(
    @JsonFieldName("name")
    var name: String? = null,
    @JsonFieldName("content")
    var content: String? = null,
    @JsonFieldName("title")
    var title: String? = null,
    @JsonFieldName("is_editable")
    var isEditable: Int? = null,
    @JsonFieldName("status")
    var status: Int? = null
) : BaseResponseModel()
