package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * Fields have no defaults; openAt and closeAt stay plain strings, unparsed.
 */
data class OfficeHour(

    @field:b_2("day")
    val day: String,

    @field:b_2("openAt")
    val openAt: String,

    @field:b_2("closeAt")
    val closeAt: String
)
