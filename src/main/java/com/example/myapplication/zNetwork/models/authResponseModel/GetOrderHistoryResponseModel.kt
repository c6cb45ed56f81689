/*
 * Holds a list of past rides with its flag and history_size. Because there is no SerializedName,
 * Gson matches the JSON keys by property name, history_size included.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.example.myapplication.zNetwork.models.BaseResponseModel

data class GetOrderHistoryResponseModel(
    val flag: Int,
    val data: List<RideData>,
    val history_size: Int
) : BaseResponseModel()
