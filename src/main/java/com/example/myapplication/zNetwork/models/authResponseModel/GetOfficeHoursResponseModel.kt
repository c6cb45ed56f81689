package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * No property has a default or is nullable, so all three values must always be supplied.
 */
data class GetOfficeHoursResponseModel(

    @field:b_2("officeLocation")
    val officeLocation: OfficeLocation,

    @field:b_2("officeHours")
    val officeHours: List<OfficeHour>,

    @field:b_2("legal")
    val legal: Legal
)
