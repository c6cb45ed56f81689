/*
 * Holds an operating-hours entry that Gson fills from snake_case JSON keys; every field defaults
 * to null when its key is missing.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

data class OperationalHoursData(
    @SerializedName("is_operation_available")
    var isOperationAvailable: Int?= null,
    @SerializedName("start_operation_time")
    var startOperationTime:String?= null,
    @SerializedName("end_operation_time")
    var endOperationTime:String?= null,
    @SerializedName("day_id")
    var dayId:String?= null,
): BaseResponseModel()
