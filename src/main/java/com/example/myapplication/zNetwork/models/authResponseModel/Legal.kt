/*
 * Pairs a non-null text with an optional image URL read from JSON.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

data class Legal(
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("text") val text: String
)
