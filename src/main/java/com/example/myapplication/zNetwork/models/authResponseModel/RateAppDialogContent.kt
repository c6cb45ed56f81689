package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * All texts default to null when absent, so callers must handle a missing title, button label or
 * url before showing the dialog.
 */
data class RateAppDialogContent(
    @JsonFieldName("title")
    var title: String? = null,

    @JsonFieldName("text")
    var text: String? = null,

    @JsonFieldName("confirm_button_text")
    var confirmButtonText: String? = null,

    @JsonFieldName("cancel_button_text")
    var cancelButtonText: String? = null,

    @JsonFieldName("url")
    var url: String? = null,

    @JsonFieldName("never_button_text")
    var neverButtonText: String? = null
) : BaseResponseModel()
