package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * Every field has a default, so a key absent from the payload keeps its default: null for scalars,
 * an empty metadata object, and empty lists for staging areas and boundaries.
 */
data class RestrictedZones (
    @b_2("zone_id")
    var zoneId: Int? = null,
    @b_2("zone_code")
    var zoneCode: String? = null,
    @b_2("zone_name")
    var zoneName: String? = null,
    @b_2("zone_type")
    var zoneType: String? = null,
    @b_2("city_id")
    var cityId: Int? = null,
    @b_2("status")
    var status: Int? = null,
    @b_2("restrict_pickup_to_points")
    var restrictPickupToPoints: Int? = null,
    @b_2("staging_enabled")
    var stagingEnabled: Int? = null,
    @b_2("metadata_json")
    var metadataJson: ZoneMetadataJson? = ZoneMetadataJson(),
    @b_2("staging_areas")
    var stagingAreas: ArrayList<StagingAreas> = arrayListOf(),
    @b_2("boundaries")
    var boundaries: ArrayList<Boundaries> = arrayListOf()
)
