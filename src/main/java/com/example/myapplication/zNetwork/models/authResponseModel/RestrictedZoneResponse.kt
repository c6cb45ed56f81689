/*
 * Gson-mapped description of one zone: identifiers, name, type, city id, status and two boolean
 * flags, plus a nested metadata object. Every field is nullable and defaults to null, so absent
 * JSON keys stay null.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

data class RestrictedZoneResponse(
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
    var restrictPickupToPoints: Boolean? = null,

    @SerializedName("staging_enabled")
    var stagingEnabled: Boolean? = null,

    @SerializedName("metadata_json")
    var metaDataJson: ZoneMetadataJson? = null
)
