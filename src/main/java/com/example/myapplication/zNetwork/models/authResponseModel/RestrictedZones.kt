/*
 * Holds one restricted zone as Gson reads it from JSON, with each snake_case key mapped to a
 * property; flag-like fields such as status and staging_enabled stay raw Int values, while
 * metadata, staging areas and boundaries become their own model types.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; keys missing from
 * the JSON then leave metadataJson as an empty ZoneMetadataJson and both lists empty.
 */
data class RestrictedZones (
    @SerializedName("zone_id")
    var zoneId: Int? = null,
    @SerializedName("zone_code")
    var zoneCode: String? = null,
    @SerializedName("zone_name")
    var zoneName: String? = null,
    @SerializedName("zone_type")
    var zoneType: String? = null,
    @SerializedName("city_id")
    var cityId: Int? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("restrict_pickup_to_points")
    var restrictPickupToPoints: Int? = null,
    @SerializedName("staging_enabled")
    var stagingEnabled: Int? = null,
    @SerializedName("metadata_json")
    var metadataJson: ZoneMetadataJson? = ZoneMetadataJson(),
    @SerializedName("staging_areas")
    var stagingAreas: ArrayList<StagingAreas> = arrayListOf(),
    @SerializedName("boundaries")
    var boundaries: ArrayList<Boundaries> = arrayListOf()
)
