/*
 * Texts and a url for a rate-the-app dialog, read from JSON through Gson, with snake_case keys
 * mapped to camelCase properties by @SerializedName.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * All parameters default to null, so Kotlin also generates a no-argument constructor.
 */
data class RateAppDialogContent(
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("confirm_button_text")
    var confirmButtonText: String? = null,

    @SerializedName("cancel_button_text")
    var cancelButtonText: String? = null,

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("never_button_text")
    var neverButtonText: String? = null
) : BaseResponseModel()
