/*
 * Gson maps the JSON key "1" onto dataItem.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * dataItem defaults to a new DataItem rather than null.
 */
data class VersionCode(
    @SerializedName("1")
    var dataItem: DataItem? = DataItem()
)
