package com.example.myapplication.zNetwork.models.authRequestModel

import serialization.JsonFieldName

import com.example.myapplication.zNetwork.models.BaseRequestModel

import java.util.ArrayList

/**
 * The app field defaults to "driver", so callers only set it for another app; multiple
 * destinations default to an empty list, never null, though its entries may be null.
 */
data class GetRidePathRequestModel(
    @JsonFieldName("app")
    var app: String? = "driver",
    @JsonFieldName("latitude")
    var latitude: String? = null,
    @JsonFieldName("longitude")
    var longitude: String? = null,
    @JsonFieldName("op_drop_latitude")
    var opDropLatitude: String? = null,
    @JsonFieldName("op_drop_longitude")
    var opDropLongitude: String? = null,
    @JsonFieldName("pickup_point_id")
    var pickupPointId: Int? = null,
    @JsonFieldName("engagement_status")
    var engagementStatus: Int? = null,
    @JsonFieldName("multiple_destinations")
    var multipleDestinations: List<MultipleDestinations?> = ArrayList()
) : BaseRequestModel()
