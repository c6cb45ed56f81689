package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * Every field defaults to null, so a key missing from the response leaves its property null rather
 * than failing; callers must null-check each one.
 */
data class RestrictedZoneResponse(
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
    var restrictPickupToPoints: Boolean? = null,

    @b_2("staging_enabled")
    var stagingEnabled: Boolean? = null,

    @b_2("metadata_json")
    var metaDataJson: ZoneMetadataJson? = null
)
