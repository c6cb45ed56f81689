/*
 * Gson-mapped schedule-ride response holding an integer flag and a list of ScheduleData entries.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

data class GetScheduleRideResponseModel(

    @SerializedName("flag")
    var flag: Int? = null,

    @SerializedName("data")
    var data: ArrayList<ScheduleData> = arrayListOf(),

    )
