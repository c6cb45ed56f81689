/*
 * Gson model that reads two nullable integers from an object keyed by the strings "0" and "1".
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Gson matches these fields by the numeric-string keys, not by the property names.
 */
data class DataItem(

    @SerializedName("0")
    var androidVersion: Int? = null,

        @SerializedName("1")
        var iosVersion: Int? = null
)
