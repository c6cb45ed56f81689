package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * A missing "data" key still yields an empty RestrictedZoneData rather than null.
 */
data class RestrictedZoneResponseModel(
    @b_2("flag")
    var flag: Int? = null,

    @b_2("data")
    var data: RestrictedZoneData? = RestrictedZoneData()
)
