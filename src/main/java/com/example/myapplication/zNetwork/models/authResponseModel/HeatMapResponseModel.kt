/*
 * Gson-mapped heat map response holding a flag, regions, restricted zones and operational hours
 * data.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * When its field is absent, operationalHoursData defaults to an empty OperationalHoursData
 * instance, not null.
 */
data class HeatMapResponseModel(

    @SerializedName("flag")
    val flag: Int? = null,

    @SerializedName("regions")
    val regions: List<Region_HEAT_MAP> = emptyList(),

    @SerializedName("restricted_zones")
    var restrictedZones: ArrayList<RestrictedZones> = arrayListOf(),

    @SerializedName("operational_hours_data")
    var operationalHoursData: OperationalHoursData? = OperationalHoursData()

)
