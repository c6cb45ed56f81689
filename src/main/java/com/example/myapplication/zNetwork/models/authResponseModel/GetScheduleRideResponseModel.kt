package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * Each list field defaults to empty, so a response without "data" gives an empty list, never null.
 */
data class GetScheduleRideResponseModel(

    @b_2("flag")
    var flag: Int? = null,

    @b_2("data")
    var data: ArrayList<ScheduleData> = arrayListOf(),

    )
