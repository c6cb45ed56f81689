/*
 * Gson model of one staging area: id, name, area and entry-point strings kept unparsed, a capacity
 * hint, an Int active marker and zone metadata.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class StagingAreas(
    @SerializedName("staging_id")
    var stagingId: Int? = null,
    @SerializedName("area_name")
    var areaName: String? = null,
    @SerializedName("area_wkt")
    var areaWkt: String? = null,
    @SerializedName("entry_point_wkt")
    var entryPointWkt: String? = null,
    @SerializedName("capacity_hint")
    var capacityHint: Int? = null,
    @SerializedName("is_active")
    var isActive: Int? = null,
    @SerializedName("metadata_json")
    var metadataJson: ZoneMetadataJson? = ZoneMetadataJson()
)
