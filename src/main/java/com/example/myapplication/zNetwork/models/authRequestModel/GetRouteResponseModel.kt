/*
 * Route response holding a nullable flag and data; data starts as an empty RouteData, not null.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName

data class GetRouteResponseModel(
    @SerializedName("flag")
    var flag: Int? = null,
    @SerializedName("data")
    var data: RouteData? = RouteData()
)
