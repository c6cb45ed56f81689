package com.example.myapplication.zNetwork.models.authRequestModel

import serialization.JsonFieldName

/**
 * A response model with no request base; data defaults to an empty RouteData rather than null.
 */
data class GetRouteResponseModel(
    @JsonFieldName("flag")
    var flag: Int? = null,
    @JsonFieldName("data")
    var data: RouteData? = RouteData()
)
