package com.example.myapplication.zNetwork.models.authRequestModel

import I8.b_2
import androidx.annotation.Keep
import com.example.myapplication.zNetwork.models.BaseRequestModel
import com.example.myapplication.zNetwork.models.authResponseModel.VehicleTypes

/**
 * Unlike its neighbours, serviceList has no default, so every caller must pass the vehicle list
 * explicitly.
 */
@Keep
data class UpdateVehicleServiceDetailModel constructor(
    @b_2("access_token")
    var accessToken: String? = null,
    @b_2("vehicle_sets")
    var serviceList: List<VehicleTypes>
) : BaseRequestModel()
