/*
 * Models the office response: the location, the hours for each day and the legal text, each bound
 * by @field:SerializedName and declared non-null.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

data class GetOfficeHoursResponseModel(

    @field:SerializedName("officeLocation")
    val officeLocation: OfficeLocation,

    @field:SerializedName("officeHours")
    val officeHours: List<OfficeHour>,

    @field:SerializedName("legal")
    val legal: Legal
)
