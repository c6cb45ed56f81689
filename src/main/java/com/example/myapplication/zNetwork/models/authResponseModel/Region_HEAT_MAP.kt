/*
 * Holds one heat-map region that Gson parses from JSON, mapping each snake_case key to a camelCase
 * property. Every property is optional: scalars default to null and region to an empty list when
 * the key is absent.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Region_HEAT_MAP (

    @SerializedName("region_id") val regionId: Int? = null,
    @SerializedName("region") val region: List<List<Region_Cordinates>> = emptyList(),
    @SerializedName("city_id") val cityId: Int? = null,
    @SerializedName("driver_fare_factor") val driverFareFactor: Double? = null,
    @SerializedName("driver_fare_factor_priority") val driverFareFactorPriority: Int? = null,
    @SerializedName("heat_intensity") val heatIntensity: Double? = null,
    @SerializedName("region_name") val regionName: String? = null,
    @SerializedName("surge_label") val surgeLabel: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("stroke_color") val strokeColor: String? = null
)
