/*
 * Gson model of one document field: its key, label, type, value and mandatory marker, all as
 * nullable strings.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Defaults on every parameter give a no-argument constructor, so keys missing from the JSON leave
 * their fields null.
 */
data class DocInfo(

    @SerializedName("key")
    var key: String? = null,

        @SerializedName("label")
        var label: String? = null,

        @SerializedName("type")
        var type: String? = null,

        @SerializedName("value")
        var value: String? = null,

        @SerializedName("mandatory")
    var mandatory: String? = null
)
