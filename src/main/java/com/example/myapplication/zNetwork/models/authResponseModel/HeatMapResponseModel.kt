package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * operationalHoursData defaults to a new instance, so it is non-null unless the response sends an
 * explicit null.
 */
data class HeatMapResponseModel(

    @b_2("flag")
    val flag: Int? = null,

    @b_2("regions")
    val regions: List<Region_HEAT_MAP> = emptyList(),

    @b_2("restricted_zones")
    var restrictedZones: ArrayList<RestrictedZones> = arrayListOf(),

    @b_2("operational_hours_data")
    var operationalHoursData: OperationalHoursData? = OperationalHoursData()

)
