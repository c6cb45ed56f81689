package com.example.myapplication.zNetwork.models.authResponseModel

import serialization.JsonFieldName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Every field defaults to null, so a missing JSON key yields null rather than a parse failure; the
 * day and times are kept as strings.
 */
data class OperationalHoursData(
    @JsonFieldName("is_operation_available")
    var isOperationAvailable: Int?= null,
    @JsonFieldName("start_operation_time")
    var startOperationTime:String?= null,
    @JsonFieldName("end_operation_time")
    var endOperationTime:String?= null,
    @JsonFieldName("day_id")
    var dayId:String?= null,
): BaseResponseModel()
