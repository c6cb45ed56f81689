/*
 * Request body that sends an access token together with a list of vehicle types under the key
 * vehicle_sets.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.example.myapplication.zNetwork.models.BaseRequestModel
import com.example.myapplication.zNetwork.models.authResponseModel.VehicleTypes

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class UpdateVehicleServiceDetailModel constructor(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("vehicle_sets")
    var serviceList: List<VehicleTypes>
) : BaseRequestModel()
