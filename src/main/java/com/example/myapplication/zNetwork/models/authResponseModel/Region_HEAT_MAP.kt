package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName
import androidx.annotation.Keep

@Keep
data class Region_HEAT_MAP (

    @JsonFieldName("region_id") val regionId: Int? = null,
    @JsonFieldName("region") val region: List<List<Region_Cordinates>> = emptyList(),
    @JsonFieldName("city_id") val cityId: Int? = null,
    @JsonFieldName("driver_fare_factor") val driverFareFactor: Double? = null,
    @JsonFieldName("driver_fare_factor_priority") val driverFareFactorPriority: Int? = null,
    @JsonFieldName("heat_intensity") val heatIntensity: Double? = null,
    @JsonFieldName("region_name") val regionName: String? = null,
    @JsonFieldName("surge_label") val surgeLabel: String? = null,
    @JsonFieldName("color") val color: String? = null,
    @JsonFieldName("stroke_color") val strokeColor: String? = null
)
