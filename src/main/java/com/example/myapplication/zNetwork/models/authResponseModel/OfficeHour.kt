/*
 * Holds one day's opening and closing times as strings, from the day, openAt and closeAt keys.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

data class OfficeHour(

    @field:SerializedName("day")
    val day: String,

    @field:SerializedName("openAt")
    val openAt: String,

    @field:SerializedName("closeAt")
    val closeAt: String
)
