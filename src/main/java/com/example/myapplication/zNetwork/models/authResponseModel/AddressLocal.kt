/*
 * Holds one saved address, with its text, type, coordinates, place id and usage data, on top of
 * BaseResponseModel.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Only instr, engagement_id, last_used_on and addr_ln may be null.
 */
data class AddressLocal(
    val id: Int,
    val addr: String,
    val type: String,
    val instr: String?,
    val lat: Double,
    val lng: Double,
    val google_place_id: String,
    val freq: Int,
    val is_confirmed: Int,
    val engagement_id: Long?,
    val last_used_on: String?,
    val addr_ln: String?,
) : BaseResponseModel()
